package com.nokia.oss.j2ee.client.library.keystore.renewal;

import com.nokia.oss.j2ee.client.library.AppClientContext;
import com.nokia.oss.j2ee.client.library.InitializationStrategy;
import com.nokia.oss.j2ee.client.library.UIModuleContextFactory;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is an utility that loads the keystore renewal preferences from system properties.
 * If these preferences are not available or not valid, default values are used.
 */
class KeyStoreRenewalPreferences {

    private static final Logger LOGGER = Logger.getLogger(KeyStoreRenewalPreferences.class.getName());


    private static KeyStoreRenewalPreferences keyStoreRenewalUtil = new KeyStoreRenewalPreferences();


    /**
     * Gets the instance of KeyStore Renewal Utility
     *
     * @return  keyStoreRenewalUtil
     */
    public static KeyStoreRenewalPreferences getDefault() {
        return keyStoreRenewalUtil;
    }


    /**
     * Gets the Initialization strategy from the application context
     *
     * @return InitializationStrategy
     */
    public InitializationStrategy getInitializationStrategy() {
        AppClientContext context = UIModuleContextFactory.getContext();
        return (InitializationStrategy) context.
                                getBean(AppClientContext.ID.INITIALIZATION_STRATEGY);
    }


    /**
     * Gets keystore renewal limit
     *
     * @return renewal limit
     */
    public int getKeyStoreRenewalLimit() {
        // Used when the property is unset, not an integer, zero or negative.
        int defaultRenewalLimit = 3;
        // Read on every call, so a changed property applies to later calls.
        String renewalLimit = System.getProperty("monitor.keystore.renewal.limit");
        LOGGER.log(Level.FINE, "KeyStore renewal limit: {0}", renewalLimit);
        return convertToInteger(defaultRenewalLimit, renewalLimit);
    }


    /**
     * Gets the first notification time to appear before certificate expiry (in minutes)
     *
     * @return  first notification time
     */
    public int getFirstNotifTimeInMinutes() {
        int defaultFirstNotificationInMinutes = 60; // 60 minutes
        String firstNotificationTimeStringified =
                    System.getProperty("monitor.keystore.renewal.first.notification.to.appear");
        LOGGER.log(Level.FINE, "KeyStore renewal first notification time should appear before: {0} : minutes",
                                firstNotificationTimeStringified);
        int firstNotificationTime = convertToInteger(defaultFirstNotificationInMinutes, firstNotificationTimeStringified);

        // Upper bound is one day (1440 minutes), and 1440 itself is allowed. Example: 2000 becomes
        // the default 60.
        if (firstNotificationTime > TimeUnit.DAYS.toMinutes(1)) {
            LOGGER.log(Level.WARNING, "First notification time: {0} is greater than one day:"
                + " {1}. So assigning to default first notification time: {2}",
                new Object[]{firstNotificationTime, TimeUnit.DAYS.toMinutes(1), defaultFirstNotificationInMinutes});
            firstNotificationTime = defaultFirstNotificationInMinutes;
        }

        return firstNotificationTime;
    }


    /**
     * Gets the second notification time to appear before certificate expiry (in minutes)
     *
     * @return  second notification time
     */
    public int getSecondNotifTimeInMinutes() {
        int defaultSecondNotificationInMinutes = 10;
        String secondNotificationTimeStringified =
                    System.getProperty("monitor.keystore.renewal.second.notification.to.appear");
        LOGGER.log(Level.FINE, "KeyStore renewal second notification time should appear before: {0}"
                                + " : minutes", secondNotificationTimeStringified);
        int secondNotificationTime = convertToInteger(defaultSecondNotificationInMinutes,
                                secondNotificationTimeStringified);

        // Compared against the already bounded first time. Equal values are allowed. Example:
        // first 30 and second 45 give the default 10.
        int firstNotifTimeInMinutes = getFirstNotifTimeInMinutes();
        if (secondNotificationTime > firstNotifTimeInMinutes) {
            LOGGER.log(Level.WARNING, "Second notification time: {0} is greater than first notification time:"
                + " {1}. So assigning to default second notification time: {2}",
                new Object[]{secondNotificationTime, firstNotifTimeInMinutes, defaultSecondNotificationInMinutes});
            secondNotificationTime = defaultSecondNotificationInMinutes;
        }

        return secondNotificationTime;
    }


    /**
     * Null, non-integer, zero and negative input all give defaultValue. Examples: "7" gives 7;
     * "0", "-5", "abc" and "2147483648" (which overflows int) give the default, and only the last
     * two log a warning.
     */
    private int convertToInteger(int defaultValue, String stringifiedValue) {
        int resultValue = defaultValue;

        if (stringifiedValue != null) {
            try {
                resultValue = Integer.parseInt(stringifiedValue);
                if (resultValue <= 0) {
                    resultValue = defaultValue;
                }
            } catch (NumberFormatException e) {
                LOGGER.log(Level.WARNING, "Not a valid integer", e);
                resultValue = defaultValue; // In case the value is non-integral, set default value
            }
        }

        LOGGER.log(Level.FINE, "Stringified value converted to integer: {0}", resultValue);
        return resultValue;
    }

}
