/*
 * Drives one proposal through every acceptor in the shared list in three passes: prepare, accept
 * and commit. Each of the first two passes must reach a strict majority before the next runs. The
 * node's own acceptor wraps its private state. highestSeen carries the largest promise reported
 * back, so a refused node outbids it on its next proposal.
 */
package com.miretra.agreed.paxos;

import com.miretra.agreed.AgreedNode;
import com.miretra.agreed.NoConsensusException;
import com.miretra.agreed.paxos.messages.Accept;
import com.miretra.agreed.paxos.messages.Prepare;
import com.miretra.agreed.paxos.messages.Promise;
import java.util.List;

/**
 * Single-decree Paxos: once a value is agreed, later proposals return it. Every node of a cluster shares the
 * cluster list, to which each adds its own acceptor.
 */
public class PaxosNode<T> implements AgreedNode<T> {
    private final byte nodeId;
    private final PaxosAcceptorState<T> state = new InMemoryPaxosAcceptorState<>();
    private final List<PaxosAcceptor<T>> cluster;
    private long highestSeen;

    public PaxosNode(final byte nodeId, final List<PaxosAcceptor<T>> cluster) {
        this.nodeId = nodeId;
        this.cluster = cluster;
        cluster.add(new DefaultPaxosAcceptor<>(state));
    }

    public synchronized T propose(final T proposal) throws NoConsensusException {
        final long number = SequenceNumber.getNext(nodeId, highestSeen);
        highestSeen = number;
        // Sequence number 0 lets any previously accepted proposal with a positive number replace
        // this node's own value, so an already agreed value wins over the new proposal.
        Accept<T> latest = new Accept<>(0, proposal);
        int promises = 0;
        for (final PaxosAcceptor<T> acceptor : cluster) {
            final Promise<T> promise = acceptor.prepare(new Prepare(number));
            highestSeen = Math.max(highestSeen, promise.promised());
            // Only an acceptor whose promise equals this number counts; one that reports a higher
            // promise has refused.
            if (promise.promised() == number) {
                promises++;
            }
            if (promise.accepted() != null && promise.accepted().sequenceNumber() > latest.sequenceNumber()) {
                latest = promise.accepted();
            }
        }
        // With three acceptors two promises are needed: 2*2=4 exceeds 3, while 1*2=2 does not; an
        // empty cluster always fails here.
        if (promises * 2 <= cluster.size()) {
            throw new ProposalRejectedException("Proposal " + number + " was not promised by a majority");
        }
        final Accept<T> accept = new Accept<>(number, latest.value());
        int accepted = 0;
        for (final PaxosAcceptor<T> acceptor : cluster) {
            if (acceptor.accept(accept).accepted()) {
                accepted++;
            }
        }
        if (accepted * 2 <= cluster.size()) {
            throw new ProposalRejectedException("Proposal " + number + " was not accepted by a majority");
        }
        // The commit goes to every acceptor; a refusal from one is swallowed, and the remaining
        // acceptors still get the commit.
        for (final PaxosAcceptor<T> acceptor : cluster) {
            try {
                acceptor.commit(accept);
            } catch (final NoConsensusException e) {
                // It has promised a later number, which carries the same value.
            }
        }
        return accept.value();
    }

    public T getCurrent() throws NoConsensusException {
        // Returns the first committed value found in list order, so a single committed acceptor is
        // enough.
        for (final PaxosAcceptor<T> acceptor : cluster) {
            try {
                return acceptor.getCurrent().value();
            } catch (final NoConsensusException e) {
                // Nothing committed here; ask the next acceptor.
            }
        }
        throw new NoConsensusException("No value has been agreed");
    }

    public void close() throws Exception {
        state.close();
    }
}
