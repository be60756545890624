package com.jalsalor.laf.netbeans;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads the tab displayers' icons from the resources beside this class, once each.
 */
final class IconFactory {
	private static final Map<String, Icon> ICONS = new HashMap<String, Icon>();

	private IconFactory() {
	}

	static synchronized Icon loadIcon(String name) {
		Icon icon = ICONS.get(name);
		if (icon == null) {
			URL url = IconFactory.class.getResource("resources/" + name);
			if (url == null) {
				throw new IllegalArgumentException("No icon " + name);
			}
			icon = new ImageIcon(url);
			ICONS.put(name, icon);
		}
		return icon;
	}
}
