/*
 * Defines the acceptor side of a Paxos exchange: a Prepare is answered with a Promise and an
 * Accept with an Accepted, while commit and getCurrent may throw NoConsensusException.
 */
package com.miretra.agreed.paxos;

import com.miretra.agreed.NoConsensusException;
import com.miretra.agreed.paxos.messages.Accept;
import com.miretra.agreed.paxos.messages.Accepted;
import com.miretra.agreed.paxos.messages.Prepare;
import com.miretra.agreed.paxos.messages.Promise;

public interface PaxosAcceptor<T> {
    Promise<T> prepare(final Prepare prepare);
    Accepted accept(final Accept<T> accept);
    void commit(final Accept<T> accept) throws NoConsensusException;
    Accept<T> getCurrent() throws NoConsensusException;
}
