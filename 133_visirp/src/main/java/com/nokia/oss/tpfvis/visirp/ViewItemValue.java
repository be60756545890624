package com.nokia.oss.tpfvis.visirp;

import java.util.Date;

import javax.oss.AttributeAccess;

/**
 * The ViewItemValue entity instance is the superclass for the ViewValue and a 
 * folder instance. It contains the name and location of the item. The ViewItemValueBeanManager
 * utilizes configured topologies to provide the location of topology related
 * view items.
 * 
 */

public interface ViewItemValue extends AttributeAccess
{
	/**
	 * Attribute keys for generic AttributeAccess calls. Each names one of the typed properties
	 * declared below. PARENT_FOLDER holds a FolderKey and links the item into the folder
	 * hierarchy.
	 */
	public static  final String NAME = "name";
	public static final String KEY = "key";
	public static final String PARENT_FOLDER = "parentFolder";
	public static final String TIMESTAMP = "timestamp";
	public static final String USER = "user";
	
	/**
	 * Sets the name attributeValue of the ViewItemValue object.
	 *
	 * @param name a String value.
	 * @exception OssSetException if the name attribute has not been defined.
	 */
	public void setName(String name);

	/**
	 * Property providing the read access of the name attribute of the
	 * ViewItemValue object. The name is displayed in operation explorer for
	 * the view.
	 *
	 * @return String value.
	 * @exception OssIllegalStateException if the name attribute has not been set.
	 */
	public String getName();

	/**
	 * Sets the key of this entity instance.
	 * @param argKey ViewItemKey. The value is consistent with the entity.
	 */
	public void setKey(ViewItemKey argKey);

	/**
	 * Makes a new ViewItemKey and then sets that in the ViewItemValue. 
	 *
	 * @return ViewItemKey - returns null if the primary key is not already defined.
	 */
	public ViewItemKey makeKey();

	/**
	 * Returns the key which is consistent with this entity.
	 *
	 * @return ViewItemKey - returns null if the primary key is not already defined.
	 */
	public ViewItemKey getKey();

	/**
	 * Sets the parentFolder attributeValue of the ViewItemValue object.
	 *
	 * @param parentFolder FolderKey object.
	 */
	public void setParentFolder(FolderKey parentFolder);

	/**
	 * Property providing the read access of the FolderKey attribute of the
	 * ContentItemValue object.
	 *
	 * @return FolderKey object.
	 */
	public FolderKey getParentFolder();

	/**
	 * Sets the timestamp attributeValue of the ViewItemValue object.
	 *
	 * @param timestamp Date object.
	 */
	public void setTimestamp(Date timestamp);
	
	/**
	 * Property providing the read access of the Date attribute of the
	 * ViewItemValue object.
	 *
	 * @return Date object.
	 */
	public Date getTimestamp();

	/**
	 * Sets the user attributeValue of the ViewItemValue object.
	 *
	 * @param user String value.
	 */
	public void setUser(String user);
	
	/**
	 * Property providing the read access of the String attribute of the
	 * ViewItemValue object.
	 *
	 * @return String value.
	 */
	public String getUser();

	/**
	 * Unlike the properties above, this has no attribute key constant in this interface. It can be
	 * set and read only through these typed methods.
	 */
	public void setLastUpdateVersionNumber(long p1);	
	
	public long getLastUpdateVersionNumber();

    public void setAttributesForLogging();
}
