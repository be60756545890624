package com.nokia.oss.mofmet.metaif.common;

/**
 * The interface <code>NamedItem</code> specifies the general methods for
 * representing an O2ML item which has an ID, a presentation name and a description.
 * 
 */
public interface NamedItem {

	/**
	 * The method answers the item's ID.
	 *
	 * @return the item's ID.
	 */
	public String getId();

	/**
	 * The method answers the items presentation name.
	 *
	 * @return the presentation name of the item.
	 */
	public String getPresentation();

	/**
	 * The method answers the description of the item.
	 *
	 * @return the description of the item.
	 */
	public String getDescription();
}
