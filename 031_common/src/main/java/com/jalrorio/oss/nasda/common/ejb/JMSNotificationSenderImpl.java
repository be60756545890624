package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.PerformanceReport;

import javax.jms.JMSException;

/**
 * Implementation of JMSNotificationSender.
 */
public class JMSNotificationSenderImpl implements JMSNotificationSender {
    /**
     * Name of property used to turn on performance tracing.
     */
    public static final String PERFORMANCE_TRACE = "com.jalrorio.oss.nasda.jms.performance";

    /**
     * Used to send a message to a specified destination.
     */
    private final JMSHelper myJMSHelper;

    /**
     * Used to report performance data.
     */
    private PerformanceReport myPerfReport;

    @Override
    public synchronized <T> void sendMessage(JMSDestinationPair destinationPair,
        MessageTranslator<T> msgTranslator, T message) {
        if (Boolean.getBoolean(PERFORMANCE_TRACE)) {
            long startTime = System.currentTimeMillis();

            try {
                doSendMessage(destinationPair, msgTranslator, message);
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;

                if (myPerfReport == null) {
                    myPerfReport = PerformanceReport.newPerformanceReport("JMS",
                        JMSNotificationSender.class);
                }

                myPerfReport.record(destinationPair.getDestinationName(), elapsedTime);
            }
        } else {
            doSendMessage(destinationPair, msgTranslator, message);
        }
    }

    public JMSNotificationSenderImpl(JMSHelper jmsHelper) {
        ValidateArgument.notNull(jmsHelper);

        myJMSHelper = jmsHelper;
    }

    /**
     * Sends a message to a JMS destination.
     *
     * @param destinationPair JMS connection factory and destination names.
     * @param msgTranslator message translator.
     * @param message message.
     * @throws IllegalArgumentException if any argument is null.
     * @throws SystemException if there is a JMS problem.
     */
    private synchronized <T> void doSendMessage(JMSDestinationPair destinationPair, MessageTranslator<T> msgTranslator, T message) {
        try {
            myJMSHelper.sendMessage(destinationPair, msgTranslator, message);
        } catch (JMSException e) {
            throw new SystemException(destinationPair.toString(), e);
        } catch (SystemException e) {
            // Pass on unchanged.
            throw e;
        }
    }
}
