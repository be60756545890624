/*
 * Checks that a signed-integer field's document refuses a minus sign placed after digits already
 * in the field.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

class SignedIntegerTextFieldTest {
    @Test
    void signAfterDigitsIsRefused() throws Exception {
        SignedIntegerTextField field = new SignedIntegerTextField();
        field.setText("12");
        Document document = field.getDocument();

        // Offset 2 lies just after "12". The insert must be dropped quietly, because a thrown
        // exception would fail the test.
        document.insertString(2, "-", null);

        assertEquals("12", field.getText());
    }
}
