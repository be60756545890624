package com.jalsalor.laf.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.util.List;

import javax.swing.UIManager;

/**
 * Paints the gradients that the look and feel keeps in the UIManager. A gradient key maps to an
 * array (or list) of colours from top to bottom; where the key is not set, the gradient runs from
 * a lighter shade of the component's background to the background itself.
 */
public final class GradientUtils {
	private GradientUtils() {
	}

	/**
	 * Fills the rectangle with a gradient from its top edge (first colour) to its bottom edge (last
	 * colour), so each horizontal line has one colour.
	 */
	public static void drawHorizontalGradient(Component c, Graphics g, String key, int x, int y, int w, int h) {
		Color[] colors = getColors(c, key);
		fill(g, x, y, w, h, colors[0], colors[colors.length - 1]);
	}

	/**
	 * Fills the upper half with a gradient from the first to the middle colour and the lower half
	 * from the middle colour to the last one (back to the first where the key holds two colours).
	 */
	public static void drawDoubleGradient(Component c, Graphics g, String key, int x, int y, int w, int h) {
		Color[] colors = getColors(c, key);
		Color top = colors[0];
		Color middle = colors[1];
		Color bottom = colors.length > 2 ? colors[2] : colors[0];
		int upper = h / 2;
		fill(g, x, y, w, upper, top, middle);
		fill(g, x, y + upper, w, h - upper, middle, bottom);
	}

	static Color[] getColors(Component c, String key) {
		Object value = UIManager.get(key);
		if (value instanceof List) {
			value = ((List<?>) value).toArray(new Color[0]);
		}
		if (value instanceof Color[] && ((Color[]) value).length >= 2) {
			return (Color[]) value;
		}
		Color base = c != null && c.getBackground() != null ? c.getBackground() : UIManager.getColor("control");
		if (base == null) {
			base = Color.LIGHT_GRAY;
		}
		return new Color[] { blend(base, Color.WHITE), base };
	}

	private static Color blend(Color a, Color b) {
		return new Color((a.getRed() + b.getRed()) / 2, (a.getGreen() + b.getGreen()) / 2, (a.getBlue() + b.getBlue()) / 2);
	}

	private static void fill(Graphics g, int x, int y, int w, int h, Color from, Color to) {
		if (w <= 0 || h <= 0) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g;
		Paint oldPaint = g2.getPaint();
		g2.setPaint(new GradientPaint(x, y, from, x, y + h, to));
		g2.fillRect(x, y, w, h);
		g2.setPaint(oldPaint);
	}
}
