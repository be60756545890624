package com.jalsalor.laf;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Icons of the look and feel.
 */
public final class NetIconFactory {
	private static final Icon EMPTY_ICON = new EmptyIcon(16, 16);

	private NetIconFactory() {
	}

	/**
	 * A transparent 16x16 icon, for rows that have no icon but must line up with those that have.
	 */
	public static Icon getEmptyIcon() {
		return EMPTY_ICON;
	}

	private static final class EmptyIcon implements Icon {
		private final int myWidth;

		private final int myHeight;

		EmptyIcon(int width, int height) {
			myWidth = width;
			myHeight = height;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
		}

		public int getIconWidth() {
			return myWidth;
		}

		public int getIconHeight() {
			return myHeight;
		}
	}
}
