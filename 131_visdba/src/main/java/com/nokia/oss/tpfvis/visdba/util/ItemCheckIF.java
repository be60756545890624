/*
 * Checks that view items run before they are stored: name collisions and renaming, attributes for
 * templates and for views, populated keys, and the mandatory values of an insert. It extends
 * Serializable, so implementations can be kept in serialized objects. Failures of checked items
 * surface as OssIllegalArgumentException; the name-collision check can also fail on naming or
 * database access.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;

import java.util.List;

import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;

/**
 * Checks view items before they are stored: names, attributes, keys and the mandatory values of
 * a new item.
 */
public interface ItemCheckIF extends java.io.Serializable {

	/**
	 * Returns an item, so callers go on with the returned value rather than the one passed in.
	 */
	public ViewItemValue checkForNameCollision(ViewItemValue item, boolean assignNewName)
		throws NamingException, DBAccessFrameworkException, OssIllegalArgumentException;

	/**
	 * Takes the names in use as a raw List.
	 */
	public String assignNewNameIfNecessary(String oldName, List nameList);

	public boolean checkTemplateAttributes(ViewItemValue template, String[] attributes)
		throws OssIllegalArgumentException;

	public boolean isView(ViewItemKey[] keys) throws OssIllegalArgumentException;

	/**
	 * Returns an attribute array rather than a yes or no, so callers use the result in place of
	 * their input.
	 */
	public String[] validateAttributes(boolean isView, String[] attributes)
		throws OssIllegalArgumentException;

	public void checkMandatoryAttributesForInsert(ViewItemValue viewItem)
		throws OssIllegalArgumentException;

	public void checkKeyIsPopulated(ViewItemValue item) throws OssIllegalArgumentException;

	public void validateName(ViewItemValue value) throws OssIllegalArgumentException;
}
