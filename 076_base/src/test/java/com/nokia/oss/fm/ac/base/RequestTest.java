package com.nokia.oss.fm.ac.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RequestTest {

    /** A command whose parameters merely contain "bc" is not a backward correlation request. */
    @Test
    void parameterContainingBcIsNotBackwardCorrelation() throws Exception {
        Request request = new Request(1L, 5000L, 7L, "cx abc_rules.xml on");

        assertEquals(3, request.getLength());
        assertEquals("on", request.getString(2));
    }
}
