/*
 * Drives a countdown label toward a certificate expiry instant. On each action event it computes
 * the whole seconds remaining, renders them as HH:mm:ss through a localized message, and once none
 * remain asks a MonitorKiller to close the monitor. The expiry date is copied on construction, so
 * later changes to the caller's Date do not move the deadline.
 */
package com.nokia.oss.j2ee.client.library.keystore.renewal;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.j2ee.client.library.util.MonitorKiller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class BaseTimerActionListener implements ActionListener {
	
	private static final String CLASS_NAME=BaseTimerActionListener.class.getSimpleName();
	private static final Logger LOGGER=Logger.getLogger(BaseTimerActionListener.class.getName());
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
	private Date notValidAfter;
	private DFLabel timerLabel;
	
    public BaseTimerActionListener(Date notValidAfter, DFLabel timerLabel) {
        this.notValidAfter = new Date(notValidAfter.getTime());
        this.timerLabel = timerLabel;
    }

	@Override
    public void actionPerformed(ActionEvent e) {
        LOGGER.entering(CLASS_NAME,"actionPerformed",e);
        Calendar calendar = Calendar.getInstance();

        Date currentTime = calendar.getTime();
        long timeDifference = notValidAfter.getTime() - currentTime.getTime();
        int seconds = getSeconds(timeDifference);
        LOGGER.log(Level.FINEST, "Current time: {0}, Seconds left: {1}", new Object[]{currentTime,seconds});

        // Sets the time of day to midnight plus the remaining seconds so the formatter shows them
        // as hours, minutes and seconds; with 125 seconds left the label shows 00:02:06 after the
        // added second, and a day or more wraps around since only HH is shown.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, seconds);
        calendar.add(Calendar.MILLISECOND, 1000); //add a second
        this.timerLabel.setText(getRunningTimerLabel(calendar.getTime()));

        if (seconds <= 0) {     	
        	createMonitorKiller().killMonitor();
        }
        LOGGER.exiting(CLASS_NAME,"actionPerformed");
    }

    private String getRunningTimerLabel(Date date) {
        return NbBundle.getMessage(BaseTimerActionListener.class, "monitor_close_label", simpleDateFormat.format(date));
    }

    /**
     * Truncates toward zero, so 999 ms left yields 0 and triggers closing.
     */
    int getSeconds(long timeDifference) {
        Long secondsInLong = TimeUnit.MILLISECONDS.toSeconds(timeDifference);
        return secondsInLong.intValue();
    }

	MonitorKiller createMonitorKiller(){
		return new MonitorKiller();
	}
}
