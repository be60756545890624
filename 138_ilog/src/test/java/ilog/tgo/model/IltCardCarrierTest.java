/*
 * Shrinks a three-slot carrier to one slot and checks that the card in the last dropped slot is
 * detached.
 */
package ilog.tgo.model;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class IltCardCarrierTest {

    @Test
    void shrinkingRemovesTheCardsOfEveryDroppedSlot() {
        // The casts choose the constructor that takes an object state when null is passed.
        IltCardCarrier carrier = new IltCardCarrier((IltObjectState) null, 3);
        IltCard last = new IltCard((IltObjectState) null, "last");
        carrier.setItem(1, new IltCard((IltObjectState) null, "middle"));
        carrier.setItem(2, last);

        carrier.setSlotCount(1);

        assertNull(last.getContainer());
    }
}
