/*
 * Local home whose create returns a RuleEventSenderLocal;
 * EJSLocalStatelessRuleEventSenderHome_dd21dae2 implements it.
 */
package com.nokia.oss.rulejb.unirul.events;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public abstract interface RuleEventSenderLocalHome extends EJBLocalHome
{
  public abstract RuleEventSenderLocal create()
    throws CreateException;
}
