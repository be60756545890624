/*
 * Checks ScheduleApplier.applyScheduling against the current date. Each case passes six schedule
 * fields and asserts whether the rule applies now. The default locale is switched to US for every
 * test and restored afterwards, because the fields hold English month and day names.
 */
package com.nokia.oss.rulejb.unirul;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScheduleApplierTest {

    /**
     * Indexed as Calendar.DAY_OF_WEEK minus one: Calendar gives SUNDAY 1, here it is 0.
     */
    private static final String[] DAYS = { "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY" };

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

    /**
     * Lists every day name except the one at index skipped, each followed by a space. -1 matches
     * no index, so daysBut(-1) names all seven days.
     */
    private static String daysBut(int skipped) {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < DAYS.length; i++) {
            if (i != skipped) {
                days.append(DAYS[i]).append(' ');
            }
        }
        return days.toString();
    }

    @Test
    void ruleRunsOnlyOnItsDaysAndBeforeItsStopDate() {
        // Today's index into DAYS. The second case lists every day but today, so the rule must not
        // apply.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // start date, stop date, start time, stop time, days, schedule type
        assertTrue(new ScheduleApplier(new String[] { "January 1 2001", "", "", "", daysBut(-1), "" }).applyScheduling());
        assertFalse(new ScheduleApplier(new String[] { "", "", "", "", daysBut(today), "" }).applyScheduling());
        // A stop date long past keeps the rule from applying.
        assertFalse(new ScheduleApplier(new String[] { "January 1 2001", "February 1 2001", "", "", "", "" }).applyScheduling());
    }

    @Test
    void continuousRuleRunsOnlyWithinItsDates() {
        // With type CONTINUOUS only the dates decide. A range around now applies; a start date in
        // the future or a stop date in the past does not.
        assertTrue(new ScheduleApplier(new String[] { "January 1 2001", "January 1 2999", "", "", "", "CONTINUOUS" }).applyScheduling());
        assertFalse(new ScheduleApplier(new String[] { "January 1 2999", "", "", "", "", "CONTINUOUS" }).applyScheduling());
        assertFalse(new ScheduleApplier(new String[] { "", "February 1 2001", "", "", "", "CONTINUOUS" }).applyScheduling());
    }
}
