/*
 * Unchecked exception with no message, so methods throwing it need no throws clause.
 */
package com.miretra.agreed.paxos.messages;

public class PaxosResponseException extends RuntimeException {
    public PaxosResponseException() {
        super();
    }
}
