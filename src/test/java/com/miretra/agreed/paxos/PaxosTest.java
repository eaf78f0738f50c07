package com.miretra.agreed.paxos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PaxosTest {
    @Test
    public void sequenceNumberTakesNextRoundWithUnsignedNodeId() {
        assertEquals(0x0203, SequenceNumber.getNext((byte) 3, 0x0105));
        assertEquals(0x02C8, SequenceNumber.getNext((byte) 200, 0x0105));
        assertThrows(IllegalStateException.class, () -> SequenceNumber.getNext((byte) 1, 0x7FFFFFFFFFFFFF01L));
    }
}
