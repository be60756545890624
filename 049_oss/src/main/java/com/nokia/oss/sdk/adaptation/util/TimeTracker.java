package com.nokia.oss.sdk.adaptation.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility class to help track a specified task.
 * The messages are returned as Strings.
 *
 * NOTE: this class should only be used in real-live usage for instance
 * to log that some complex transformation takes a lot of time.
 *
 */
public class TimeTracker {
    private long startMillis;

    private long stopMillis;

    private String taskName;

    /**
     * This is shared by every tracker, and SimpleDateFormat is not synchronized. The output is in
     * the local time zone, with 24-hour clock and milliseconds.
     */
    private static final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss:SSS");

    /**
     * Thousands are grouped with the default locale's separator, e.g. 12345 gives "12,345".
     */
    private static final DecimalFormat msFormatter = new DecimalFormat("##,###");

    /**
     * TimeTracker for taskname
     *
     * @param taskName task
     */
    public TimeTracker(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Mark start of task
     *
     * @return message telling task is started
     */
    public String start() {
        startMillis = System.currentTimeMillis();
        return "Task '" + taskName + "' started at " + formatter.format(new Date(startMillis));
    }

    /**
     * Mark stop of task.
     *
     * @return message telling task stopped including elapsed execution time
     */
    public String stop() {
        // If start() was never called, startMillis is 0 and the elapsed time is the whole clock
        // value.
        stopMillis = System.currentTimeMillis();
        return "Task '" + taskName + "' stopped at : " + formatter.format(new Date(stopMillis))
                + ", elapsed time: " + getFormattedTimeDiff();
    }

    private String getFormattedTimeDiff() {
        return "" + msFormatter.format(stopMillis - startMillis) + " ms";
    }
}
