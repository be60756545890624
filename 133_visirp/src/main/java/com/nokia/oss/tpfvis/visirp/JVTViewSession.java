/*
 * Remote EJB contract for handling view items, both views and folders, as value objects. Factory
 * methods build blank values, keys and named queries from a type string. Readers return one value,
 * an array, or an iterator for larger results. Writers create, update, delete, move or copy items
 * between folders. Several writers come in pairs, where one form takes an extra String argument.
 */
package com.nokia.oss.tpfvis.visirp;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.JVTSession;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssSetException;

/**
 * Joins the EJB remote object contract with the generic JVTSession contract, which is why every
 * method here declares RemoteException.
 */
public interface JVTViewSession extends EJBObject,JVTSession 
{
	public ViewItemValue   makeViewItemValue(String arg0) throws OssIllegalArgumentException, javax.ejb.CreateException, java.rmi.RemoteException;
	public ViewItemKey     makeViewItemKey(String arg0) throws OssIllegalArgumentException, CreateException, java.rmi.RemoteException;
	/**
	 * Query results come back as an iterator that is read in batches rather than as one array.
	 */
	public ViewItemValueIterator queryViewItems(NamedQueryValue arg0, String[] arg1) throws OssIllegalArgumentException, RemoteException;
	public ViewItemValue   getViewItemByKey(ViewItemKey arg0, String[] arg1) throws OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException;
	public ViewItemValue[] getViewItemsByKeys(ViewItemKey[] arg0, String[] arg1) throws OssIllegalArgumentException, java.rmi.RemoteException;
	public ViewItemValueIterator getViewItemsByTemplate(ViewItemValue arg0, String[] arg1) throws OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException;
	public ViewItemValueIterator getViewItemsByTemplates(ViewItemValue[] arg0, String[] arg1) throws OssIllegalArgumentException, javax.oss.OssUnsupportedOperationException, FinderException, java.rmi.RemoteException;
	public String[] getViewItemTypes() throws java.rmi.RemoteException;
	public String getBackgroundUrlByViewKey(ViewKey arg0, long arg1, String arg2, short arg3) throws OssIllegalArgumentException, java.rmi.RemoteException, javax.oss.OssResyncRequiredException;
	/**
	 * Returns a ViewItemValue after the write, and reports failures through the declared Oss
	 * exceptions, among them OssResyncRequiredException, which getBackgroundUrlByViewKey also
	 * declares.
	 */
	public ViewItemValue setViewItemByValue(ViewItemValue arg0) throws OssIllegalArgumentException,      OssSetException, OssIllegalStateException, ObjectNotFoundException, javax.oss.OssResyncRequiredException, RemoteException;
	public void deleteViewItemsByKeys(ViewItemKey[] arg0) throws java.rmi.RemoteException, OssIllegalStateException, OssIllegalArgumentException;
	public void deleteViewItemsByKeys(ViewItemKey[] arg0, String arg1) throws java.rmi.RemoteException, OssIllegalStateException, OssIllegalArgumentException;
	/**
	 * Move only changes where the items sit and returns nothing, while the copy below returns the
	 * keys of the new items.
	 */
	public void moveViewItemsByKeys(ViewItemKey[] arg0, FolderKey arg1) throws java.rmi.RemoteException, OssIllegalArgumentException;
	public ViewItemKey[] copyViewItemsByKeys(ViewItemKey[] arg0, FolderKey arg1) throws java.rmi.RemoteException, OssIllegalArgumentException;

	public String[] getEventTypes() throws RemoteException;
	
	public String[] getNamedQueryTypes() throws java.rmi.RemoteException; 
	public NamedQueryValue makeNamedQueryValue(String arg0) throws OssIllegalArgumentException, java.rmi.RemoteException;
	public String[] getEntityTypes() throws java.rmi.RemoteException;
	public ViewItemKey createViewItemByValue(ViewItemValue arg0) throws java.rmi.RemoteException, OssIllegalArgumentException;
	/**
	 * Gives the root folder's key, which can be passed wherever a FolderKey target is expected.
	 */
	public FolderKey getRootFolderKey() throws java.rmi.RemoteException;
	/**
	 * The overload with an extra String matches JVTViewSessionLocal, which names that argument
	 * applicationDN.
	 */
	public ViewItemKey createViewItemByValue(ViewItemValue arg0, java.lang.String arg1) throws OssIllegalArgumentException, java.rmi.RemoteException; 
	public ViewItemValue setViewItemByValue(ViewItemValue arg0, java.lang.String arg1) throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, javax.oss.OssResyncRequiredException, java.rmi.RemoteException; 

	/**
	 * Each key maps to a Set, so the strings under one key hold no duplicates.
	 */
	public java.util.Map<String,java.util.Set<String>> getStateMap() throws OssIllegalArgumentException, java.rmi.RemoteException;
}
