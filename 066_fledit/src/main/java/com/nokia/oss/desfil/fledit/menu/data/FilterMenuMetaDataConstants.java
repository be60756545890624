/*
 * Fixed strings for the menu metadata code: the custom menu name prefix, the classpath path of the
 * XML resource, and an empty replacement string.
 */
package com.nokia.oss.desfil.fledit.menu.data;

public enum FilterMenuMetaDataConstants {

	CUSTOM_MENU_NAME_CONFLICT_RESOLVER_PREFIX("MONFMC_Custom_Menu_"),
	META_DATA_FILE("/filterMenuItemMetadata.xml"),
	EPMTY_VALUE("");

	private String name;
	
	FilterMenuMetaDataConstants(String name)
	{
		this.name = name;	
	}

	public String getName() {
		return name;
	}
	
	
}
