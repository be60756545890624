/*
 * Remote home for the rule event sender: create returns the remote component interface, and
 * FIXED_NAME_JNDI holds a fixed JNDI name for it.
 */
package com.nokia.oss.rulejb.unirul.events;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface RuleEventSenderHome extends EJBHome
{
  public static final String FIXED_NAME_JNDI = "cell/persistent/FM.RuleEventSender";

  public abstract RuleEventSender create()
    throws CreateException, RemoteException;
}
