/*
 * A NoConsensusException subtype, so any catch of NoConsensusException also catches a rejected
 * proposal.
 */
package com.miretra.agreed.paxos;

import com.miretra.agreed.NoConsensusException;

public class ProposalRejectedException extends NoConsensusException {
    public ProposalRejectedException() {
        super();
    }

    public ProposalRejectedException(final String message) {
        super(message);
    }
}
