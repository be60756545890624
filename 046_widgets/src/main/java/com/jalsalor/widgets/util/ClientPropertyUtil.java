package com.jalsalor.widgets.util;

import javax.swing.JComponent;

/**
 * Reads typed client properties.
 */
public final class ClientPropertyUtil {
	private ClientPropertyUtil() {
	}

	/**
	 * True where the client property is Boolean.TRUE or the text "true" (any case).
	 */
	public static boolean booleanValue(JComponent comp, String key) {
		Object value = comp.getClientProperty(key);
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : Boolean.parseBoolean(String.valueOf(value));
	}
}
