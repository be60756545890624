/*
 * Remote EJB session that adds importing of view files into a target folder to all operations of
 * JVTViewSession, and returns the keys of the imported view items.
 */
package com.nokia.oss.tpfvis.visirp;

import java.rmi.RemoteException;

import javax.oss.OssIllegalArgumentException;

public interface JVTViewMigrationSession extends javax.ejb.EJBObject, JVTViewSession 
{
	public ViewItemKey[] importViewFilesToFolder(String [] xmlDataString, FolderKey targetFolder) throws RemoteException, OssIllegalArgumentException;
	public ViewItemKey[] tryImportViewFiles(java.lang.String sessionId, FolderKey targetFolder) throws java.rmi.RemoteException, OssIllegalArgumentException;
	
}
