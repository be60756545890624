/*
 * Checks that RuleStartDateImpl turns the text "August 11 2001" into the ISO date 2001-08-11. The
 * default locale is set to US before each test for the English month name, and the saved locale is
 * restored afterwards so that other tests see the machine's locale.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RuleStartDateImplTest {

    private Locale locale;

    @BeforeEach
    void englishDates() {
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @AfterEach
    void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    void monthDayYearTextIsStoredAsIsoDate() {
        RuleStartDateImpl startDate = new RuleStartDateImpl();
        startDate.setAttributesFromString("August 11 2001");
        assertEquals("2001-08-11", startDate.getStartDate());
    }
}
