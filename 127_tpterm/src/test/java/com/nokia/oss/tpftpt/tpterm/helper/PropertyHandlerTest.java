package com.nokia.oss.tpftpt.tpterm.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PropertyHandlerTest {

    /** A single quote in an attribute value must not end the quoting of the substituted value. */
    @Test
    void singleQuoteInAValueStaysInsideTheQuotedWord() {
        PropertyHandler handler = new PropertyHandler(null, "telnet", "rexec://telnet $userLabel", null);

        assertEquals("'O\\'\\''Brien\\ site'", handler.replaceSpecialChar("O'Brien site"));
    }
}
