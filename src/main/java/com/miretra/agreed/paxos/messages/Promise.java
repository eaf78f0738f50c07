/*
 * An acceptor's reply to prepare: its current promise and its last accepted proposal, or null.
 */
package com.miretra.agreed.paxos.messages;

public record Promise<T>(long promised, Accept<T> accepted) {
}
