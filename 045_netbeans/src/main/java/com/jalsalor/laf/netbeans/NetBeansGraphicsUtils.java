package com.jalsalor.laf.netbeans;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.UIManager;

import com.jalsalor.laf.NetTheme;

/**
 * Painting of the tab borders, highlights and focus frames of the look and feel's tab displayers.
 */
final class NetBeansGraphicsUtils {
	private NetBeansGraphicsUtils() {
	}

	/**
	 * Draws a dotted rectangle (the focus frame) in the given colour.
	 */
	static void drawDottedLine(Graphics2D g, Color color, int x, int y, int w, int h) {
		Color oldColor = g.getColor();
		Stroke oldStroke = g.getStroke();
		g.setColor(color);
		g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] { 1f, 1f }, 0f));
		g.drawRect(x, y, w, h);
		g.setStroke(oldStroke);
		g.setColor(oldColor);
	}

	/**
	 * Draws the highlight of a selected or rolled-over tab: lines of the given thickness along the
	 * top and the sides inside the tab, in the selection colour where the tab is selected and in
	 * the rollover colour otherwise.
	 */
	static void drawTabHighlight(Graphics g, int tabIndex, boolean selected, boolean rollover, int thickness, int x,
			int y, int w, int h) {
		Color oldColor = g.getColor();
		g.setColor(selected ? NetTheme.COLOR_BLUE_5 : NetTheme.COLOR_BLUE_3);
		for (int i = 0; i < thickness; i++) {
			g.drawLine(x + 1, y + 1 + i, x + w - 1, y + 1 + i);
		}
		if (rollover && !selected) {
			g.drawLine(x + 1, y + 1, x + 1, y + h - 1);
			g.drawLine(x + w - 1, y + 1, x + w - 1, y + h - 1);
		}
		g.setColor(oldColor);
	}

	/**
	 * Draws the shadow of an unselected tab: lines of the given thickness along its bottom edge.
	 */
	static void drawTabShadow(Graphics g, int thickness, int x, int y, int w, int h) {
		Color oldColor = g.getColor();
		Color shadow = UIManager.getColor("controlShadow");
		g.setColor(shadow != null ? shadow : NetTheme.COLOR_GRAY_5);
		for (int i = 0; i < thickness; i++) {
			g.drawLine(x + 1, y + h - 1 - i, x + w - 1, y + h - 1 - i);
		}
		g.setColor(oldColor);
	}

	/**
	 * Draws the border of a tab open at the bottom: left, top and right edges.
	 */
	static void paintTopTabBorder(Graphics g, int x, int y, int w, int h) {
		Color oldColor = g.getColor();
		g.setColor(NetTheme.COLOR_GRAY_6);
		g.drawLine(x, y + h - 1, x, y + 1);
		g.drawLine(x, y + 1, x + w - 1, y + 1);
		g.drawLine(x + w - 1, y + 1, x + w - 1, y + h - 1);
		g.setColor(oldColor);
	}
}
