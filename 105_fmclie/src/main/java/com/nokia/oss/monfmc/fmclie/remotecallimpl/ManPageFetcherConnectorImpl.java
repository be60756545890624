/*
 * Fetches the man page for an alarm and saves user comments for an alarm, both through the man
 * page lookup session. Each public method builds a retry task from a factory method, wraps it in a
 * new RetriableTask and calls it. Any ConnectionLossException is turned into an AgentException.
 * Inside the tasks, lookup failures are logged and wrapped as ConnectionLossException. A missing
 * man page is only logged as a warning, so the result in that case is null. On a successful fetch
 * the task also logs whether a locale-specific file path came back for the US locale.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.data.ManPageInfo;
import com.jalrorio.oss.fm.ejb.exceptions.ManPageLookupException;
import com.jalrorio.oss.fm.ejb.exceptions.ManPageNotFoundException;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ManPageConnectorImpl supporting all operations in ManPage
 */
@SuppressWarnings("PMD")
public class ManPageFetcherConnectorImpl extends ManPageConnectorAdapter {
    private static final String CLASS_NAME = ManPageFetcherConnectorImpl.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
    private static final String SET_USER_COMMENTS_FOR_ALARM = "setUserCommentsForAlarm";
    private static final String BUNDLE_KEY_MAN_PAGE_NOT_FOUND = "ManPageNotFound";
    /**
     * This key is used with the getManPageForAlarm operation name in the fetch task. The comments
     * task writes the same text as a literal.
     */
    private static final String BUNDLE_KEY_MAN_PAGE_LOOKUP_FAILED = "ManPageLookUpFailed";

    /**
     * fetchs the man page information from MDL
     */
    public ManPageInfo getManPageInfo(String alarmId, String dn, int alarmNumber, long time) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getManPageInfo");
        ManPageInfo manPageInfo = null;
        // Built through a package-private factory method rather than with new, so a subclass in
        // the same package can supply another task.
        RetryCallable<ManPageInfo> retryTask = getNewManPageFetchRetryTask(alarmId, dn, alarmNumber, time);
        try {
            // Returns null when the lookup throws ManPageNotFoundException, because the task
            // catches that exception and logs it as a warning.
            manPageInfo = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "getManPageInfo");
        return manPageInfo;
    }

    /**
     * sets the user comments for the alarm and returns the resulting comments.
     */
    public String setUserCommentsForAlarm(String comment, int alarmNumber, String adaptationId) throws AgentException {
        LOGGER.entering(CLASS_NAME, "setUserCommentsForAlarm");
        // Starts out empty, so if throwCorrospondingAgentException returns without throwing, the
        // caller gets an empty string rather than null.
        String comments = "";
        RetryCallable<String> retryTask = getNewManPageSetCommentsRetryTask(comment, alarmNumber, adaptationId);
        try {
            comments = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "setUserCommentsForAlarm");
        return comments;
    }

    /**
     * Get the default locale of the client.
     *
     * @return It returns the locale and the country information to fetch the correct man page.
     */
    String getLocaleInfo() {
        // Locale.toString joins language and country with an underscore, for example en_US.
        // logManPageLocaleInfo depends on that format when it splits the string.
        String localeInfo = Locale.getDefault().toString();
        LOGGER.log(Level.FINEST, " Locale Id as set by the user: {0} ", localeInfo);
        return localeInfo;
    }

    private class ManPageFetchRetryTask implements RetryCallable<ManPageInfo> {
        private String alarmId;
        private String dn;
        private int alarmNumber;
        private long time;

        ManPageFetchRetryTask(String alarmId, String dn, int alarmNumber, long time) {
            this.alarmId = alarmId;
            this.dn = dn;
            this.alarmNumber = alarmNumber;
            this.time = time;
        }

        @Override
        public ManPageInfo call() throws ConnectionLossException {
            LOGGER.entering(CLASS_NAME, "call ManPageFetchRetryTask");
            ManPageInfo manPageInfo = null;
            try {
                // The default locale is read on every attempt, so a locale change between retries
                // is picked up.
                final String localeInfo = getLocaleInfo();

                manPageInfo = getManPageLookUpSession().getManPageForAlarm(alarmId, dn, alarmNumber, time, localeInfo);
                // The returned file path is checked only for logging; manPageInfo is passed back
                // unchanged.
                logManPageLocaleInfo(manPageInfo.getFilePath(), localeInfo);
            } catch (ManPageNotFoundException manPageNotFoundException) {
                // Not rethrown, so the task finishes normally with a null result and the retry
                // wrapper sees no failure.
                LOGGER.log(Level.WARNING, manPageNotFoundException.getMessage());

            } catch (ManPageLookupException manPageLookupException) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, BUNDLE_KEY_MAN_PAGE_LOOKUP_FAILED, "getManPageForAlarm",
                        new Object[] {alarmNumber}, manPageLookupException);
            } catch (RemoteException remoteException) {
                // Remote failures go to the shared base-class handler under the getManPageForAlarm
                // operation name.
                handleRemoteException(remoteException, "getManPageForAlarm");
            }
            LOGGER.exiting(CLASS_NAME, "call ManPageFetchRetryTask");

            return manPageInfo;
        }

        /**
         * This method is used to log the locale information in the log file. For the US locale it checks whether
         * the man page file path contains the locale id; if not, the default English man page was fetched.
         *
         * @param manFileName
         *            Contains the man page file path returned by the lookup session.
         * @param localeInfo
         *            Contains the locale (language and country).
         */
        private void logManPageLocaleInfo(String manFileName, String localeInfo) {
            // Only the US locale is examined. For any other locale nothing is logged.
            if (Locale.US.toString().equalsIgnoreCase(localeInfo)) {
                // The name reads inverted: the call returns true when the path does NOT contain
                // the locale marker. For example, localeInfo en_US and path alarm.man give true,
                // so the INFO message is logged. A path ending in .en_US.man, or a null path,
                // gives false.
                if (hasLocaleId(manFileName, localeInfo)) {
                    // Index 1 always exists here, because localeInfo has already matched en_US,
                    // which contains one underscore.
                    String[] split = localeInfo.split("_");
                    LOGGER.log(Level.INFO, " Man page information is not found for selected language {0}. Default English man page is fetched ",
                            new Locale(split[0], split[1]).getDisplayLanguage());
                } else {
                    LOGGER.log(Level.FINEST, "Locale Id {0} found in the file path {1}", new Object[] {localeInfo, manFileName});
                }
            }
        }

        private boolean hasLocaleId(String manFileName, String localeInfo) {
            // The null check makes a null path count as locale-specific, so the FINEST branch is
            // taken.
            return manFileName != null && !manFileName.contains("." + localeInfo + ".man");
        }

    }

    /**
     * Holds the comment, alarm number and adaptation id so that every retry attempt sends the same
     * values.
     */
    private class ManPageSetCommentsRetryTask implements RetryCallable<String> {
        private String comment;
        private int alarmNumber;
        private String adaptationId;

        ManPageSetCommentsRetryTask(final String comment, final int alarmNumber, final String adaptationId) {
            this.comment = comment;
            this.alarmNumber = alarmNumber;
            this.adaptationId = adaptationId;
        }

        @Override
        public String call() throws ConnectionLossException {
            LOGGER.entering(CLASS_NAME, "call ManPageSetCommentsRetryTask");
            String userComments = "";
            try {
                // Returns the comment text as given back by the remote session, not the comment
                // that was passed in.
                userComments = getManPageLookUpSession().setUserCommentsForAlarm(comment, this.alarmNumber, this.adaptationId);
            } catch (ManPageLookupException manPageLookupException) {
                // Logged under the same bundle key as a failed man page fetch, but with the
                // setUserCommentsForAlarm operation name. The alarm number is the only message
                // argument.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "ManPageLookUpFailed", SET_USER_COMMENTS_FOR_ALARM, new Object[] {alarmNumber},
                        manPageLookupException);
            } catch (RemoteException remoteException) {
                handleRemoteException(remoteException, SET_USER_COMMENTS_FOR_ALARM);
            }
            LOGGER.exiting(CLASS_NAME, "call ManPageSetCommentsRetryTask");

            return userComments;
        }

    }

    @Override
    protected <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        // Each call wraps the task in a new RetriableTask, so separate operations share no retry
        // state.
        return new RetriableTask<T>(retryTask);
    }

    /**
     * Package-private so that code in the same package can replace the task or call it directly.
     */
    ManPageFetchRetryTask getNewManPageFetchRetryTask(final String alarmId, final String dn, final int alarmNumber, final long time) {
        return new ManPageFetchRetryTask(alarmId, dn, alarmNumber, time);
    }

    ManPageSetCommentsRetryTask getNewManPageSetCommentsRetryTask(final String comment, final int alarmNumber, final String adaptationId) {
        return new ManPageSetCommentsRetryTask(comment, alarmNumber, adaptationId);
    }
}
