/*
 * Local business interface whose send publishes a list of events; calls reach
 * RuleEventSenderBean.send through the container wrapper.
 */
package com.nokia.oss.rulejb.unirul.events;

import java.util.List;

import javax.ejb.EJBLocalObject;
import javax.jms.JMSException;
import javax.naming.NamingException;

public abstract interface RuleEventSenderLocal extends EJBLocalObject
{
  public abstract void send(List ruleEventList)
    throws JMSException, NamingException;
}
