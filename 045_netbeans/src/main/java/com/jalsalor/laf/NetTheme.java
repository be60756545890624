/*
 * Holds the shared fonts and colours as constants; NetLookAndFeel builds its gradients from blues
 * 1 to 3 and grays 1 to 3 and uses gray 10 as its black.
 */
package com.jalsalor.laf;

import java.awt.Color;
import java.awt.Font;

/**
 * The colours and fonts of the look and feel. Blues run from light (1) to dark (6), grays from
 * near white (1) to near black (10).
 */
public final class NetTheme {
	public static final Font FONT_NORMAL = new Font("Dialog", Font.PLAIN, 11);

	/**
	 * Derived from FONT_NORMAL, so it keeps the Dialog family and size 11 and follows any change
	 * made there.
	 */
	public static final Font FONT_BOLD = FONT_NORMAL.deriveFont(Font.BOLD);

	public static final Color COLOR_BLUE_1 = new Color(234, 240, 250);

	public static final Color COLOR_BLUE_2 = new Color(204, 220, 242);

	public static final Color COLOR_BLUE_3 = new Color(160, 190, 230);

	public static final Color COLOR_BLUE_4 = new Color(102, 146, 208);

	public static final Color COLOR_BLUE_5 = new Color(38, 88, 168);

	public static final Color COLOR_BLUE_6 = new Color(18, 50, 110);

	public static final Color COLOR_GRAY_1 = new Color(250, 250, 250);

	public static final Color COLOR_GRAY_2 = new Color(238, 238, 238);

	public static final Color COLOR_GRAY_3 = new Color(224, 224, 224);

	public static final Color COLOR_GRAY_4 = new Color(208, 208, 208);

	public static final Color COLOR_GRAY_5 = new Color(184, 184, 184);

	public static final Color COLOR_GRAY_6 = new Color(150, 150, 150);

	public static final Color COLOR_GRAY_7 = new Color(120, 120, 120);

	public static final Color COLOR_GRAY_8 = new Color(90, 90, 90);

	public static final Color COLOR_GRAY_9 = new Color(60, 60, 60);

	public static final Color COLOR_GRAY_10 = new Color(30, 30, 30);

	/**
	 * Private so the class only holds constants and is never instantiated.
	 */
	private NetTheme() {
	}
}
