/*
 * Local EJB view of part of the view session, covering key lookup, the value factory, create,
 * update and the root folder, called in the same JVM without RemoteException.
 */
package com.nokia.oss.tpfvis.visirp;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;

public interface JVTViewSessionLocal extends EJBLocalObject
{
	public ViewItemValue getViewItemByKey(ViewItemKey janusKey, String [] attrKeys) throws OssIllegalArgumentException, ObjectNotFoundException;

	public  ViewItemValue makeViewItemValue(String type) throws OssIllegalArgumentException, CreateException;

	/**
	 * The applicationDN argument is passed with each write, as in the remote overloads that take
	 * an extra String.
	 */
	public  ViewItemValue setViewItemByValue(ViewItemValue parentDomain, String applicationDN)
	throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, 
				   OssResyncRequiredException;

	public ViewItemKey createViewItemByValue(ViewItemValue janusValue, String applicationDN) throws OssIllegalArgumentException;

    /**
     * Declares no checked exceptions, unlike the other methods in this interface.
     */
    public FolderKey getRootFolderKey();	
}
