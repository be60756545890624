/*
 * Puts a card at first index 1 of a two-by-one slot array, shrinks the first count to 1 and checks
 * that the card is no longer contained.
 */
package ilog.tgo.model.internal;

import static org.junit.jupiter.api.Assertions.assertFalse;

import ilog.tgo.model.IltCard;

import org.junit.jupiter.api.Test;

class IltSlotArrayTest {

    @Test
    void itemOfADroppedColumnIsNoLongerContained() {
        IltCard card = new IltCard("card-2");
        IltSlotArray slots = new IltSlotArray(2, 1);
        slots.setItem(1, 0, card);

        slots.setSlotCount(1, 1);

        assertFalse(slots.contains(card));
    }
}
