/*
 * Schedules three one-shot Timer tasks for a certificate: at the first and second notification
 * offsets before its expiry, and at expiry itself. Each runs a KeyStoreRenewalTimerTask on the
 * shared renewal data. Each task gets its own named Timer thread. The second and third timers are
 * registered with the renewal data, which the renewal run later cancels.
 */
package com.nokia.oss.j2ee.client.library.keystore.renewal;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KeyStoreRenewScheduler {
	private static final String CLASS_NAME = KeyStoreRenewScheduler.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(KeyStoreRenewScheduler.class.getName());

	public KeyStoreRenewScheduler() {
		super();
	}

	public void schedule(KeyStoreRenewalData keyStoreRenewalData) {
		LOGGER.entering(CLASS_NAME, "schedule", keyStoreRenewalData);
		scheduleTimers(keyStoreRenewalData);
		LOGGER.exiting(CLASS_NAME, "schedule");
	}

	private void scheduleTimers(KeyStoreRenewalData keyStoreRenewalData) {
		// Offsets are negated, so a preference of 30 minutes schedules the task 30 minutes before
		// notValidAfter; an offset of 0 is the expiry instant itself.
		Date timerTaskSchduledTime = getTimerTaskScheduledTime(
				keyStoreRenewalData.getNotValidAfter(), -KeyStoreRenewalPreferences.getDefault().getFirstNotifTimeInMinutes());
		scheduleTimer(keyStoreRenewalData, "KeyStoreRenewal1stTimer",
				timerTaskSchduledTime);
		
		//Schedule another timer at the second notification time
		Date timerTaskSchduledTime2 = getTimerTaskScheduledTime(
				keyStoreRenewalData.getNotValidAfter(), -KeyStoreRenewalPreferences.getDefault().getSecondNotifTimeInMinutes());
		Timer timer = scheduleTimer(keyStoreRenewalData, "KeyStoreRenewal2ndTimer", timerTaskSchduledTime2);
		keyStoreRenewalData.addTimer(timer);
		
		//Schedule another timer at the certificate expiry time
		Date timerTaskSchduledTime3 = getTimerTaskScheduledTime(
				keyStoreRenewalData.getNotValidAfter(), 0);
		timer = scheduleTimer(keyStoreRenewalData, "KeyStoreRenewal3rdTimer", timerTaskSchduledTime3);
		keyStoreRenewalData.addTimer(timer);
	}

	private Date getTimerTaskScheduledTime(Date notValidAfter, int timeInMinutes) {
		Calendar instance = Calendar.getInstance();
		instance.setTime(notValidAfter);
		instance.add(Calendar.MINUTE, timeInMinutes);
		Date timerTaskScheduledTime = instance.getTime();
		LOGGER.log(Level.FINE, "Timer task scheduled time: {0}",
				timerTaskScheduledTime);
		return timerTaskScheduledTime;
	}

	private Timer scheduleTimer(KeyStoreRenewalData keyStoreRenewalData, String timerName,
			Date timerTaskScheduledTime) {
		KeyStoreRenewalTimerTask keystoreRenewalTimerTask = new KeyStoreRenewalTimerTask(keyStoreRenewalData);
		Timer timer = new Timer(timerName);
		// Timer runs a task whose Date is already in the past immediately, so notifications whose
		// time has passed fire at once.
		timer.schedule(keystoreRenewalTimerTask, timerTaskScheduledTime);
		return timer;
	}

}
