/*
 * A first-phase request asking an acceptor to promise this sequence number.
 */
package com.miretra.agreed.paxos.messages;

public record Prepare(long sequenceNumber) {
}
