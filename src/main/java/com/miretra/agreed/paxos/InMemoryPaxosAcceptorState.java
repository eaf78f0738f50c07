/*
 * Keeps an acceptor's promise and proposals in plain fields that live only as long as the object;
 * it starts with promise 0 and nothing accepted or committed, and close has nothing to release.
 */
package com.miretra.agreed.paxos;

import com.miretra.agreed.paxos.messages.Accept;

public class InMemoryPaxosAcceptorState<T> implements PaxosAcceptorState<T> {
    private long promised;
    private Accept<T> accepted;
    private Accept<T> committed;

    public long getPromised() {
        return promised;
    }

    public void setPromised(final long value) {
        promised = value;
    }

    public Accept<T> getAccepted() {
        return accepted;
    }

    public void setAccepted(final Accept<T> value) {
        accepted = value;
    }

    public Accept<T> getCommitted() {
        return committed;
    }

    public void setCommitted(final Accept<T> value) {
        committed = value;
    }

    public void close() {
    }
}
