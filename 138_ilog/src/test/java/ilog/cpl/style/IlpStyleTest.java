/*
 * Registers one listener on a new IlpStyle and checks that doGetStyleListeners returns exactly
 * that listener as a one-element array.
 */
package ilog.cpl.style;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import ilog.cpl.style.key.IlpKey;

import org.junit.jupiter.api.Test;

class IlpStyleTest {

    @Test
    void registeredStyleListenersAreReturned() {
        IlpStyle style = new IlpStyle();
        StyleListener listener = new StyleListener() {
            public void startChangingStyleValues() {
            }

            public void styleValueChanged(IlpAbstractStyle s, IlpKey key) {
            }

            public void endChangingStyleValues() {
            }
        };
        style.addStyleListener(listener);
        // assertArrayEquals compares the lengths and then each element, so an extra or missing
        // listener fails the test.
        assertArrayEquals(new StyleListener[] { listener }, style.doGetStyleListeners());
    }
}
