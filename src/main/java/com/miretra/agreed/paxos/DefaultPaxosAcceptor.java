/*
 * Answers the three Paxos phases against a PaxosAcceptorState holding the highest promised number,
 * the last accepted proposal and the committed one. A proposer calls prepare, then accept, then
 * commit. Each method is synchronized, so an acceptor handles one call at a time.
 */
package com.miretra.agreed.paxos;

import com.miretra.agreed.NoConsensusException;
import com.miretra.agreed.paxos.messages.Accept;
import com.miretra.agreed.paxos.messages.Accepted;
import com.miretra.agreed.paxos.messages.Prepare;
import com.miretra.agreed.paxos.messages.Promise;

public class DefaultPaxosAcceptor<T> implements PaxosAcceptor<T> {
    private final PaxosAcceptorState<T> state;

    public DefaultPaxosAcceptor(final PaxosAcceptorState<T> state) {
        this.state = state;
    }

    public synchronized Promise<T> prepare(final Prepare prepare) {
        // A lower or equal number leaves the promise unchanged, but the reply still carries the
        // current promise, so a proposer whose number differs from it knows it was outbid.
        if (prepare.sequenceNumber() > state.getPromised()) {
            state.setPromised(prepare.sequenceNumber());
        }
        return new Promise<>(state.getPromised(), state.getAccepted());
    }

    public synchronized Accepted accept(final Accept<T> accept) {
        // A number equal to the promise passes, so the proposer that was just promised can have
        // its value accepted.
        if (accept.sequenceNumber() < state.getPromised()) {
            return new Accepted(false);
        }
        state.setAccepted(accept);
        return new Accepted(true);
    }

    public synchronized void commit(final Accept<T> accept) throws NoConsensusException {
        if (accept.sequenceNumber() < state.getPromised()) {
            throw new ProposalRejectedException("A later proposal was promised: " + state.getPromised());
        }
        state.setCommitted(accept);
    }

    public synchronized Accept<T> getCurrent() throws NoConsensusException {
        if (state.getCommitted() == null) {
            throw new NoConsensusException("Nothing is committed");
        }
        return state.getCommitted();
    }
}
