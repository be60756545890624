/*
 * Checks the width that a LED reports after its width attribute is set to null.
 */
package ilog.tgo.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class IltLedTest {

    @Test
    void unsetWidthFallsBackTo15() {
        IltLed led = new IltLed("led");

        led.setAttributeValue(IltLed.WidthAttribute, null);

        // Because the expected value is a boxed Float, the returned value must also be of type
        // Float.
        assertEquals(15f, led.getAttributeValue(IltLed.WidthAttribute));
    }
}
