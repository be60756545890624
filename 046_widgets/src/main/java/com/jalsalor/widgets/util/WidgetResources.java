package com.jalsalor.widgets.util;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * Texts and images of the widgets, from WidgetResources.properties beside this class. An
 * additional language bundle, set by the application, overrides the texts it holds.
 */
public final class WidgetResources {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.jalsalor.widgets.util.WidgetResources");

	private static volatile Properties ourAdditionalLanguageBundle;

	private WidgetResources() {
	}

	public static void setAdditionalLanguageBundle(Properties bundle) {
		ourAdditionalLanguageBundle = bundle;
	}

	public static String getString(String key) {
		Properties additional = ourAdditionalLanguageBundle;
		if (additional != null && additional.getProperty(key) != null) {
			return additional.getProperty(key);
		}
		return BUNDLE.getString(key);
	}

	/**
	 * The image whose resource path (relative to this class's package) the bundle holds under the
	 * key.
	 */
	public static ImageIcon getImageIcon(String key) {
		String path = BUNDLE.getString(key);
		URL url = WidgetResources.class.getResource(path);
		if (url == null) {
			throw new MissingResourceException("No image " + path, WidgetResources.class.getName(), key);
		}
		return new ImageIcon(url);
	}
}
