/*
 * Reads view items, meaning views and folders, from the view tables, by template or by key. Each
 * query takes the attribute names to fill. Every method except checkNamesForMove declares checked
 * exceptions, so a failed read reaches the caller as an exception.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;

import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;

/**
 * Reads view items (views and folders) from the view tables.
 */
public interface ItemQueryIF {

	public ViewItemValue[] queryByTemplateDirectly(ViewItemValue template, String[] attrs)
		throws OssIllegalArgumentException, ObjectNotFoundException;

	/**
	 * Declares ObjectNotFoundException, whereas queryByKeys does not declare it.
	 */
	public ViewItemValue queryByKey(ViewItemKey key, String[] attrs)
		throws OssIllegalArgumentException, ObjectNotFoundException, DBAccessFrameworkException,
		NamingException;

	public ViewItemValue[] queryByKeys(ViewItemKey[] keys, String[] attrs)
		throws OssIllegalArgumentException, NamingException, DBAccessFrameworkException;

	/**
	 * Returns nothing, so a key that is not a folder can only be reported by an exception.
	 */
	public void isReallyFolder(FolderKey key)
		throws OssIllegalArgumentException, DBAccessFrameworkException, NamingException;

	public ViewItemValue[] checkNamesForMove(ViewItemValue[] items, FolderKey folderKey);
}
