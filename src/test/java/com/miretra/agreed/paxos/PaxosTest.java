/*
 * Checks sequence-number derivation, a single acceptor's promise rules, and three-node clusters
 * that agree or recover from being outbid.
 */
package com.miretra.agreed.paxos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.miretra.agreed.NoConsensusException;
import com.miretra.agreed.paxos.messages.Accept;
import com.miretra.agreed.paxos.messages.Prepare;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class PaxosTest {
    @Test
    public void sequenceNumberTakesNextRoundWithUnsignedNodeId() {
        // For node 3, 0x0105 becomes 0x0203: the upper part goes from 1 to 2 and the node id fills
        // the low byte. Node 200 yields 0xC8 rather than a sign-extended negative byte. A round at
        // the top of the long range throws.
        assertEquals(0x0203, SequenceNumber.getNext((byte) 3, 0x0105));
        assertEquals(0x02C8, SequenceNumber.getNext((byte) 200, 0x0105));
        assertThrows(IllegalStateException.class, () -> SequenceNumber.getNext((byte) 1, 0x7FFFFFFFFFFFFF01L));
    }

    @Test
    public void acceptorKeepsItsPromise() throws Exception {
        final PaxosAcceptor<String> acceptor = new DefaultPaxosAcceptor<>(new InMemoryPaxosAcceptorState<>());
        assertThrows(NoConsensusException.class, acceptor::getCurrent);
        final Accept<String> proposal = new Accept<>(5, "x");
        assertEquals(5, acceptor.prepare(new Prepare(5)).promised());
        assertEquals(5, acceptor.prepare(new Prepare(4)).promised());
        assertFalse(acceptor.accept(new Accept<>(4, "y")).accepted());
        acceptor.accept(proposal);
        // The promise rises to 6, but the reply still returns the proposal accepted under 5, so
        // the commit of that proposal is refused below.
        assertEquals(proposal, acceptor.prepare(new Prepare(6)).accepted());
        assertThrows(ProposalRejectedException.class, () -> acceptor.commit(proposal));
        acceptor.commit(new Accept<>(6, "x"));
        assertEquals("x", acceptor.getCurrent().value());
    }

    @Test
    public void nodesAgreeOnTheFirstProposal() throws Exception {
        final List<PaxosAcceptor<String>> cluster = new ArrayList<>();
        final PaxosNode<String> node1 = new PaxosNode<>((byte) 1, cluster);
        final PaxosNode<String> node2 = new PaxosNode<>((byte) 2, cluster);
        new PaxosNode<>((byte) 3, cluster);
        assertThrows(NoConsensusException.class, node1::getCurrent);
        assertEquals("a", node1.propose("a"));
        // Node 2's prepare reports "a" as accepted, so its own "b" is dropped.
        assertEquals("a", node2.propose("b"));
        assertEquals("a", node2.getCurrent());
    }

    @Test
    public void refusedNodeOutbidsOnItsNextProposal() throws Exception {
        final List<PaxosAcceptor<String>> cluster = new ArrayList<>();
        final PaxosNode<String> node = new PaxosNode<>((byte) 1, cluster);
        new PaxosNode<>((byte) 2, cluster);
        new PaxosNode<>((byte) 3, cluster);
        cluster.get(1).prepare(new Prepare(0x0502));
        cluster.get(2).prepare(new Prepare(0x0502));
        // Two of the three acceptors already promised 0x0502, so only node 1's own acceptor
        // promises. The failure raises highestSeen to 0x0502, and the retry, numbered 0x0601 by
        // the pattern checked above, wins all three.
        assertThrows(ProposalRejectedException.class, () -> node.propose("a"));
        assertEquals("a", node.propose("a"));
    }
}
