/*
 * Local EJB view of the request-sending bean, with one overload for raw text plus server id and
 * one for a built Request.
 */
package com.nokia.oss.rulejb.unirul.acs;

import com.nokia.oss.fm.ac.base.Request;

import javax.ejb.EJBLocalObject;
import javax.jms.JMSException;
import javax.naming.NamingException;

public interface RequestToACLocal
  extends EJBLocalObject
{
  void send(String request, long serverId)
    throws JMSException, NamingException;
  void send(Request req)
  throws JMSException, NamingException;
}
