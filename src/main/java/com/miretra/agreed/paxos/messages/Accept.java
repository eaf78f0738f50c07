/*
 * Carries a proposal number with its value; acceptors store it as accepted and committed.
 */
package com.miretra.agreed.paxos.messages;

public record Accept<T>(long sequenceNumber, T value) {
}
