/*
 * An acceptor's reply to an accept request: whether the proposal was taken.
 */
package com.miretra.agreed.paxos.messages;

public record Accepted(boolean accepted) {
}
