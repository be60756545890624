package com.nokia.oss.desser.serreg.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.PropertyEditorSupport;

import org.junit.jupiter.api.Test;

class AttributeValueTextEditorPanelTest {

    /** A shorter value from the editor replaces the text while the caret stood at its end. */
    @Test
    void shorterValueFromTheEditorIsShown() {
        PropertyEditorSupport editor = new PropertyEditorSupport();
        editor.setValue("PLMN-PLMN/BSC-12");
        AttributeValueTextEditorPanel panel = new AttributeValueTextEditorPanel(editor);
        panel.setCaretPosition(panel.getDocument().getLength());

        editor.setValue("BSC-1");
        panel.propertyEditorValueChanged();

        assertEquals("BSC-1", panel.getText());
    }
}
