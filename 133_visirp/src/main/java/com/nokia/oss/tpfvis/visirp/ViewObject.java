package com.nokia.oss.tpfvis.visirp;

import java.util.Map;

import javax.oss.AttributeAccess;

/**
 * The ViewObject entity instance represents an object that will be rendered in the view         
 * at runtime.         
 *         
 * Note: that objects at the view level (level 0) of a hierarchy do not         
 * have objectKey or objectValue information and will return invalid identifier         
 * exceptions. An exception should also be returned as a local system exception         
 * via the getObjectValue() operation for an incorrect objectKey attributeValue.         
 *  See the containsSubview attribute for more information on the requirements         
 * associated with containment of a sub-view within a view in scope.
 *
 */
public interface ViewObject extends AttributeAccess
{
	/**
	 * inventoryId is a Long and inventoryType a String. They are the same kinds of value that
	 * QueryViewsByObjects searches by, objectIds as Long and objectTypes as String.
	 */
	public static final String INVENTORY_ID = "inventoryId";
	public static final String INVENTORY_TYPE = "inventoryType";
	/**
	 * A set subview key makes this object stand for another view nested inside the current one.
	 * Subview states are read through getSubviewStatesByKey.
	 */
	public static final String SUBVIEW_KEY = "subviewKey";
	/**
	 * The traits Map is a raw type. Keys and values carry no declared type, so callers must cast
	 * what they read.
	 */
	public static final String TRAITS = "traits";
	public static final String IMPLEMENTATION_CLASS = "implementationClass";
	
    public static final String KEY = "key";
    /**
     * Written in a different style from the camel-case attribute keys above. The
     * objectDistinguishedName property below has no key constant of its own.
     */
    public static final String DN_NOT_EXIST = "DN_NOT_EXIST";
	
	/**
	 * Returns the key of this entity instance.
	 * Makes a new ViewObjectKey and then sets that in the ViewObject.
	 * @return ViewObjectKey. The returned key is consistent with this instance.
	 */
	public ViewObjectKey makeViewObjectKey();
	
	/**
	 * Sets the key of this entity instance.
	 * @param argKey ViewObjectKey. The value is consistent with the entity.
	 */
	public void setKey(ViewObjectKey argKey);
	
	/**
	 * Returns the ViewObjectKey which is consistent with this entity.
	 * 
	 * @return ViewObjectKey - returns null if the primary key is not already defined.
	 * 
	 */
	public ViewObjectKey getKey();	
	/**
	 * Sets the Long attributeValue inventoryId of the ViewObject object.
	 *
	 * @param value Long value.
	 */
	public void setInventoryId(Long value);
	
	/**
	 * @return a Long value. null indicates that the attribute has not been set.
	 */
	public Long getInventoryId();
	/**
	 * Sets the AnObjectInstanceType attributeValue inventoryType of the ViewObject object.
	 *
	 * @param value InventoryType object.
	 */
	public void setInventoryType(String value);
	
	/**
	 * @return a InventoryType object. null indicates that the attribute has not been set.
	 */
	public String getInventoryType();
	/**
	 * Sets the ViewKey attributeValue subviewKey of the ViewObject object.
	 *
	 * @param value ViewKey object.
	 */
	public void setSubviewKey(ViewKey value);
	
	/**
	 * @return a ViewKey object. null indicates that the attribute has not been set.
	 */
	public ViewKey getSubviewKey();
	/**
	 * Sets the Map attributeValue traits of the ViewObject object.
	 * 
	 * @param traits a Map of traits.
	 */
	public void setTraits(Map traits);
	
	/**
	 * @return a Map of traits. null indicates that the attribute has not been set.
	 */
	public Map getTraits();
	/**
	 * Sets the ImplementationClass attributeValue implementationClass of the ViewObject object.
	 *
	 * @param value ImplementationClass object.
	 */
	public void setImplementationClass(String value);
	
	/**
	 * @return a ImplementationClass object. null indicates that the attribute has not been set.
	 */
	public String getImplementationClass();

	/**
	 * Sets the String attributeValue objectDistinguishedName of the ViewObject object.
	 *
	 * @param value String value.
	 */
	public void setObjectDistinguishedName(String value);
	
	/**
	 * @return a String value. null indicates that the attribute has not been set.
	 */
	public String getObjectDistinguishedName();
}
