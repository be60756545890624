/*
 * Checks the unsigned integer in-place editor obtained from its factory. Once connected to a
 * property editor that holds no value it shows 0, and text that is not an unsigned number leaves
 * the field empty.
 */
package com.nokia.oss.desser.serreg.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.FeatureDescriptor;
import java.beans.PropertyEditorSupport;

import org.junit.jupiter.api.Test;
import org.openide.explorer.propertysheet.PropertyEnv;

class UnsignedIntegerInplaceEditorTest {
    @Test
    void connectedEditorShowsTheDefaultForNoValueAndTakesOnlyUnsignedNumbers() {
        UnsignedIntegerInplaceEditor editor =
                (UnsignedIntegerInplaceEditor) UnsignedIntegerInplaceEditor.FACTORY.getInplaceEditor();
        PropertyEditorSupport propertyEditor = new PropertyEditorSupport();

        editor.connect(propertyEditor, PropertyEnv.create(new FeatureDescriptor()));
        assertEquals("0", editor.getText());

        editor.setText("12a");
        assertEquals("", editor.getText());
        editor.setText("-5");
        assertEquals("", editor.getText());
        // The largest int value is kept, so the accepted range reaches at least Integer.MAX_VALUE.
        editor.setText("2147483647");
        assertEquals("2147483647", editor.getText());
    }
}
