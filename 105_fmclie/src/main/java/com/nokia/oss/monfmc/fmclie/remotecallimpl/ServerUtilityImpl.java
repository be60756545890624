/*
 * Fetches a date-time value from the alarm monitor server for six calendar fields, wrapped in the
 * retry mechanism from JVTNokiaAlarmMonitorConnectorAdapter. getServerDateTime builds a
 * ServerUtilityRetryTask with the fields and runs it through getNewRetriableTaskInstance. The task
 * calls getServerDateTime on the alarm monitor session and returns its Timestamp. A
 * ConnectionLossException that escapes the retry wrapper goes to throwCorrospondingAgentException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.logging.Logger;

public class ServerUtilityImpl extends JVTNokiaAlarmMonitorConnectorAdapter {

    /**
     * Used both as the logged method name and as the operation name passed to
     * handleRemoteException.
     */
    private static final String METHOD_NAME = "getServerDateTime";
    private static final Logger LOGGER = Logger.getLogger(ServerUtilityImpl.class.getName());
    private static final String CLASS_NAME = ServerUtilityImpl.class.getSimpleName();

    /**
     * Return the server DateTime.
     *
     * @param year the year.
     * @param monthOfYear month of the year.
     * @param dayOfMonth day of the month.
     * @param hourOfDay hour of the day.
     * @param minuteOfHour minute of the hour.
     * @param secondOfMinute seconds of the minute.
     *
     * @return the result server DateTime.
     * @throws AgentException
     */
    public Timestamp getServerDateTime(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minuteOfHour, int secondOfMinute) throws AgentException {
        LOGGER.entering(CLASS_NAME, METHOD_NAME);
        RetryCallable<Timestamp> retryTask = new ServerUtilityRetryTask(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour, secondOfMinute);
        Timestamp resultServerDateTime = null;
        try {
            resultServerDateTime = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            // Should this return without throwing, null is returned.
            throwCorrospondingAgentException(connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, METHOD_NAME);
        return resultServerDateTime;
    }

    /**
     * Holds copies of the six ints, which are primitives, so every call sends the same values.
     */
    private class ServerUtilityRetryTask implements RetryCallable<Timestamp> {
        private int year;
        private int monthOfYear;
        private int dayOfMonth;
        private int hourOfDay;
        private int minuteOfHour;
        private int secondOfMinute;

        public ServerUtilityRetryTask(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minuteOfHour, int secondOfMinute) {
            this.year = year;
            this.monthOfYear = monthOfYear;
            this.dayOfMonth = dayOfMonth;
            this.hourOfDay = hourOfDay;
            this.minuteOfHour = minuteOfHour;
            this.secondOfMinute = secondOfMinute;
        }

        @Override
        public Timestamp call() throws ConnectionLossException {
            Timestamp serverDateTime = null;
            try {
                // The fields are forwarded unchanged, with no range checks here, so their meaning,
                // such as the base of monthOfYear, is fixed by the remote method.
                serverDateTime = getJVTNokiaAlarmMonitorSession().getServerDateTime(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour, secondOfMinute);
            } catch (RemoteException e) {
                // Only RemoteException is caught; if handleRemoteException returns without
                // throwing, serverDateTime stays null.
                handleRemoteException(e, METHOD_NAME);
            }
            return serverDateTime;
        }
    }
}
