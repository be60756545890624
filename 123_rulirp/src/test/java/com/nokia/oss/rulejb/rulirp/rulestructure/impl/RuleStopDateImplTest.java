/*
 * Checks that a date already in ISO form, 2024-03-04, comes back unchanged from
 * getDisplayAttributes after setAttributesFromString, for both the stop date and the start date.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RuleStopDateImplTest {

    @Test
    void storedIsoDateIsTakenBackAsItIs() {
        RuleStopDateImpl stopDate = new RuleStopDateImpl();
        stopDate.setAttributesFromString("2024-03-04");
        assertEquals("2024-03-04", stopDate.getDisplayAttributes());
        RuleStartDateImpl startDate = new RuleStartDateImpl();
        startDate.setAttributesFromString("2024-03-04");
        assertEquals("2024-03-04", startDate.getDisplayAttributes());
    }
}
