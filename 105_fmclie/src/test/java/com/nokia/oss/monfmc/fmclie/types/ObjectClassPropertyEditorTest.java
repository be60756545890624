package com.nokia.oss.monfmc.fmclie.types;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

/**
 * Object class and agent class pairs typed in Properties in the documented format.
 */
class ObjectClassPropertyEditorTest {

    @Test
    void pairsTypedWithASpaceAfterEachCommaAreRead() {
        ObjectClassPropertyEditor editor = new ObjectClassPropertyEditor();
        editor.setAsText("BTS [BSC], BCF [*]");

        assertArrayEquals(new String[] { "BTS:BSC", "BCF:*" }, (String[]) editor.getValue());
    }
}
