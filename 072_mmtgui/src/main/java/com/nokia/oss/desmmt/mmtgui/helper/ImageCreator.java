package com.nokia.oss.desmmt.mmtgui.helper;

import java.awt.Image;

import org.openide.util.Utilities;

public abstract class ImageCreator {

	/**
	 * Get the path(relative) where icon images to NetBeans module are stored
	 */
	public static final String IMAGE_RESOURCE_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/";

	/**
	 * the name should consist of the tool name as well as the pst and size
	 * postfix
	 */
	public static final String IMAGE_NAME_POSTFIX = "_window_basic_16.gif";

	/**
	 * Loads the image for the given type
	 * 
	 * @param type
	 *            the tool represented by the given image
	 * 
	 * @see #IMAGE_NAME_POSTFIX
	 */
	public static Image createImage(final String type) {
		// The type "foo" gives
		// "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/foo_window_basic_16.gif", a
		// classpath path with no leading slash.
		final String imageName = IMAGE_RESOURCE_PATH + type + IMAGE_NAME_POSTFIX;
		return Utilities.loadImage(imageName);
	}

}
