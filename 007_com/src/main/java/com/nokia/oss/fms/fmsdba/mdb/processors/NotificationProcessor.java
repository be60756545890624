/*
 * Contract for handling one notification message routed to it by object type.
 */
package com.nokia.oss.fms.fmsdba.mdb.processors;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public interface NotificationProcessor {
    void process(final ObjectMessage objectMessage) throws JMSException;
}
