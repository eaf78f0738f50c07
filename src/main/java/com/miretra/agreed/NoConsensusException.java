/*
 * Checked exception for failed agreement, created with or without a message.
 */
package com.miretra.agreed;

public class NoConsensusException extends Exception {
    public NoConsensusException(final String message) {
        super(message);
    }

    public NoConsensusException() {
        super();
    } 
}
