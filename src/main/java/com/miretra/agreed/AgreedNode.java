package com.miretra.agreed;

/**
 * A node in a Agreed cluster.  Implementations of this interface will provide an implementation of a consensus
 * algorithm.
 * 
 * @param <T> The message type used for the consensus algorithm.
 */
public interface AgreedNode<T> extends AutoCloseable {
    /**
     * Proposes a value in this node to be used for consensus.  If the value can be agreed upon, then that agreed
     * value is returned. If it can not be agreed upon then a NoConsensusException will be thrown
     * @param proposal The value to agree upon
     * @return If consensus can be acheieved then the accepted value is returned
     * @throws NoConsensusException If consensus can not be acheived
     */
    T propose(final T proposal) throws NoConsensusException;

    /**
     * Returns the current agreed value.
     * @return the current agreed value
     * @throws NoConsensusException if no consensus has been achieved
     */
    T getCurrent() throws NoConsensusException;
}
