/*
 * Checks that the trigger factory keeps a weekly trigger's type and its start time, day of week,
 * hour and minute in the trigger data, and that it refuses an hour of 24, an end date before the
 * start and a blank name with IllegalArgumentException.
 */
package com.nokia.oss.interfaces.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TriggerFactoryTest {

	@Test
	void weeklyTriggerCarriesItsTypeAndData() {
		// The epoch date is enough here, because the test only checks that the same date comes
		// back from the trigger data.
		Date start = new Date(0L);
		JobTrigger trigger = TriggerFactory.createWeeklyTrigger("t", "g", start, Calendar.MONDAY, 9, 30);
		assertEquals(TriggerType.WEEKLY_JOB_TRIGGER, trigger.getTriggerType());
		Map data = trigger.getTriggerData();
		assertEquals(start, data.get(TriggerParameterKey.INVOCATION_START_TIME));
		assertEquals(Calendar.MONDAY, data.get(TriggerParameterKey.DAY_OF_WEEK));
		assertEquals(9, data.get(TriggerParameterKey.HOUR));
		assertEquals(30, data.get(TriggerParameterKey.MINUTE));
	}

	@Test
	void outOfRangeValuesAreRefused() {
		Date start = new Date(1000L);
		assertThrows(IllegalArgumentException.class, () -> TriggerFactory.createDailyTrigger("t", "g", start, 24, 0));
		// The second date is 999 ms, one millisecond before the 1000 ms start.
		assertThrows(IllegalArgumentException.class,
				() -> TriggerFactory.createOnetimeRepeatTrigger("t", "g", start, new Date(999L), 1, 10L));
		// A name of only a space counts as blank, not just an empty string.
		assertThrows(IllegalArgumentException.class, () -> TriggerFactory.createOnetimeTrigger(" ", "g", start));
	}
}
