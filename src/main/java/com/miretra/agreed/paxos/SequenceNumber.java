package com.miretra.agreed.paxos;

/**
 * This class generates monotonically increasing sequence numbers that are unique to a node. The round is kept in
 * the upper bits and the node id in the lowest 8 bits.
 */
class SequenceNumber {
    private static final int NODEID_OFFSET = 8;
    private static final long MAX_ROUND = 0x007FFFFFFFFFFFFFL;

    /**
     * Returns the next sequence number for the given node id. These values are monotonically increasing for a single
     * node.
     * 
     * @param nodeId The node ID that this sequence number is for.  They are unique to a node.
     * @param sequenceNumber the last sequence number
     * @return the sequence number
     */
    public static long getNext(final byte nodeId, final long sequenceNumber) {
        // Dropping the low 8 bits discards whichever node id the last number carried, leaving only
        // its round.
        long nextSequenceNumber = sequenceNumber >> NODEID_OFFSET;
        nextSequenceNumber = nextSequenceNumber + 1; // Increment the sequence;
        // This limit keeps the round, shifted left 8 bits, below 2^63, so the result stays a
        // positive long.
        if (Long.compareUnsigned(nextSequenceNumber, MAX_ROUND) > 0) {
            throw new IllegalStateException(
                    "The sequence number has exceeded the maximum value that it can represent");
        }
        // For example, node 3 after 0x0105: round 1 becomes 2, giving 0x0203 (515).
        nextSequenceNumber = (nextSequenceNumber << NODEID_OFFSET) | (nodeId & 0xFF);
        return nextSequenceNumber;
    }
}
