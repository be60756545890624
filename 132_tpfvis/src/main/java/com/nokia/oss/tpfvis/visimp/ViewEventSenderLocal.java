/*
 * Gives local callers the bean's two operations: publishing view events on a topic and queueing
 * one rebuild request.
 */
package com.nokia.oss.tpfvis.visimp;

import java.util.List;

import javax.ejb.EJBLocalObject;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * The Local interface for the ViewEventSenderBean
 *
 */
public interface ViewEventSenderLocal extends EJBLocalObject {

    /**
     * A null list sends nothing; each event gets up to three publish attempts.
     */
    void send(List viewEventList) throws JMSException, NamingException;

    void sendRebuildEvent() throws JMSException, NamingException;
}
