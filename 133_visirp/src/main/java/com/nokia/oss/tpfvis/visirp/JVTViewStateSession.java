/*
 * Session contract for reading view states: one view, a view's subviews, several views by key, or
 * named-query results through a batched iterator. Unlike JVTViewSession, it does not extend
 * EJBObject.
 */
package com.nokia.oss.tpfvis.visirp;

import javax.oss.JVTSession;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;

public interface JVTViewStateSession extends  JVTSession 
{
	public ViewState[]  getSubviewStatesByKey(ViewKey arg0) throws OssIllegalArgumentException, java.rmi.RemoteException;
	public ViewState getViewStateByKey(ViewKey arg0) throws OssIllegalArgumentException, java.rmi.RemoteException;
	public ViewState[]  getViewStatesByKeys(ViewKey[] arg0) throws OssIllegalArgumentException, java.rmi.RemoteException;
	public ViewStateIterator queryStates(NamedQueryValue arg0, java.lang.String[] arg1) throws OssIllegalArgumentException, java.rmi.RemoteException;
	public String[] getNamedQueryTypes() throws java.rmi.RemoteException; 
	public NamedQueryValue makeNamedQueryValue(String arg0) throws OssIllegalArgumentException, java.rmi.RemoteException;

}
