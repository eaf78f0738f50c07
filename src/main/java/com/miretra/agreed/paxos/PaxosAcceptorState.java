/*
 * Holds an acceptor's promised number and its accepted and committed Accept values; being
 * AutoCloseable, holders should close it.
 */
package com.miretra.agreed.paxos;

import com.miretra.agreed.paxos.messages.Accept;

public interface PaxosAcceptorState<T> extends AutoCloseable {
    long getPromised();
    void setPromised(final long value);
    Accept<T> getAccepted();
    void setAccepted(final Accept<T> value);
    Accept<T> getCommitted();
    void setCommitted(final Accept<T> value);
}
