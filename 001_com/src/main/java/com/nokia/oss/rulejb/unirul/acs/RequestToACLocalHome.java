/*
 * Local home that creates the request-sending bean and declares a fixed JNDI name string.
 */
package com.nokia.oss.rulejb.unirul.acs;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface RequestToACLocalHome
  extends EJBLocalHome
{
  String FIXED_NAME_JNDI = "cell/persistent/FM.RequestToAC";

  RequestToACLocal create()
    throws CreateException;

}
