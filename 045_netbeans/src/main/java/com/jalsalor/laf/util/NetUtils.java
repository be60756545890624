package com.jalsalor.laf.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.UIManager;

import com.jalsalor.laf.NetTheme;

/**
 * Painting helpers shared by the look and feel's component UIs.
 */
public final class NetUtils {
	private NetUtils() {
	}

	/**
	 * Draws the rollover outline: a rectangle in the rollover colour around the given area.
	 */
	public static void drawRollover(Graphics g, int x, int y, int w, int h) {
		Color oldColor = g.getColor();
		Color rollover = UIManager.getColor("Button.rolloverBorderColor");
		g.setColor(rollover != null ? rollover : NetTheme.COLOR_BLUE_4);
		g.drawRect(x, y, w - 1, h - 1);
		g.setColor(oldColor);
	}

	/**
	 * Draws the rollover outline along the inside of the component's bounds.
	 */
	public static void drawRollover(Graphics g, Component c) {
		drawRollover(g, 0, 0, c.getWidth(), c.getHeight());
	}

	/**
	 * Draws the keyboard focus as a dotted rectangle around the given area.
	 */
	public static void drawFocus(Graphics g, int x, int y, int w, int h) {
		Graphics2D g2 = (Graphics2D) g;
		Color oldColor = g2.getColor();
		Stroke oldStroke = g2.getStroke();
		Color focus = UIManager.getColor("Button.focus");
		g2.setColor(focus != null ? focus : NetTheme.COLOR_GRAY_6);
		g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] { 1f, 1f }, 0f));
		g2.drawRect(x, y, w - 1, h - 1);
		g2.setStroke(oldStroke);
		g2.setColor(oldColor);
	}
}
