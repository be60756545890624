package com.nokia.oss.tpftpt.tptmos.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MOPathSymbolConvertorTest {

    /** A percent sign escaped in the typed path stays escaped, so the search matches a literal percent. */
    @Test
    void anEscapedPercentMatchesAPercent() {
        assertEquals("PLMN-1/BSC-50\\%*", MOPathSymbolConvertor.toMOPathWildcards("PLMN-1/BSC-50\\%\\*"));
    }
}
