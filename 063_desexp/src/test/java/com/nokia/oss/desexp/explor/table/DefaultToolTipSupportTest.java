package com.nokia.oss.desexp.explor.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A long tooltip is cut into lines of at most the given width, and its last allowed line ends in "...".
 */
class DefaultToolTipSupportTest {

    /** The last line's window "a bcd" has its only space at position 1: the line is all "...". */
    @Test
    void theLastLineEndsInDotsWhenItsOnlySpaceIsNearItsStart() {
        assertEquals("Site \n...", DefaultToolTipSupport.formatToolTip("Site a bcdefghij", 5, 2));
    }
}
