package com.nokia.oss.rulgui.ruledt.propertyEditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The radio button editor as the object class scope property opens it: a button clicked there
 * becomes the property editor's text.
 */
class NegatableStringCustomEditorForRButtonsTest {

    @Test
    void aClickedButtonBecomesThePropertyText() {
        ObjectClassScopePropertyEditor propertyEditor = new ObjectClassScopePropertyEditor();
        propertyEditor.setValue("THIS");
        NegatableStringCustomEditorForRButtons editor =
            (NegatableStringCustomEditorForRButtons) propertyEditor.getCustomEditor();

        editor.myRButtons[2].doClick();

        assertEquals(editor.myRButtons[2].getText(), propertyEditor.getAsText());
    }
}
