/*
 * Holds two shared arrow icons, one pointing up and one pointing down, each built once; every
 * getter call returns that same instance.
 */
package com.jalsalor.widgets.icons;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * Icons that many widgets share.
 */
public final class CommonIcons {
	private static final Icon MOVE_UP = new PArrowIcon(7, 4, Color.BLACK, SwingConstants.NORTH);

	private static final Icon MOVE_DOWN = new PArrowIcon(7, 4, Color.BLACK, SwingConstants.SOUTH);

	private CommonIcons() {
	}

	public static Icon getMoveUpIcon() {
		return MOVE_UP;
	}

	public static Icon getMoveDownIcon() {
		return MOVE_DOWN;
	}
}
