package com.nokia.oss.pem.gui;

/**
 * This is for defining any general PEM specific constants.
 * 
 */
public interface PEMConstants {
	/**
	 * Classpath-relative image folders; callers append a file name, as in RESOURCE_BASE_OBJECTS +
	 * "oes_group_explorer.png".
	 */
	String RESOURCE_BASE_TOOLS = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/";

	String RESOURCE_BASE_DIALOGS = "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/";

	String RESOURCE_BASE_OBJECTS = "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/";

	String RESOURCE_BASE_LOGOS = "com/nokia/oss/interfaces/uimodule/imagelibrary/logos/";


}
