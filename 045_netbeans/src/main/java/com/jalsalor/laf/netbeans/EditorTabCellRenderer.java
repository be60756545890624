/*
 * Paints editor tabs for the NetBeans tab control: the painter frames each tab on the left, top
 * and right, fills its inside with one of two double gradients chosen by selection, and draws the
 * close button as a cross in the rectangle that getCloseButtonRectangle computes.
 */
package com.jalsalor.laf.netbeans;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;

import javax.swing.JComponent;

import org.netbeans.swing.tabcontrol.plaf.AbstractTabCellRenderer;
import org.netbeans.swing.tabcontrol.plaf.TabPainter;

import com.jalsalor.laf.NetTheme;
import com.jalsalor.laf.util.GradientUtils;

/**
 * Renders one editor tab: the selected tab gets the rollover gradient, the others the plain tab
 * gradient, each framed on top and the sides. The close button sits at the right end.
 */
class EditorTabCellRenderer extends AbstractTabCellRenderer {
	private static final int CLOSE_SIZE = 8;

	EditorTabCellRenderer() {
		super(new EditorTabPainter(), new Dimension(32, 5));
		setFont(NetTheme.FONT_NORMAL);
	}

	private static final class EditorTabPainter implements TabPainter {
		public Insets getBorderInsets(Component c) {
			// The right inset of 17 (5, plus the 8-pixel cross, plus 4) keeps the tab text clear
			// of the close button.
			return new Insets(3, 5, 1, 5 + CLOSE_SIZE + 4);
		}

		public boolean isBorderOpaque() {
			return false;
		}

		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			NetBeansGraphicsUtils.paintTopTabBorder(g, x, y, width, height);
		}

		public Polygon getInteriorPolygon(Component c) {
			// Starts at x 1 and y 2, inside the frame that paintTopTabBorder draws along the left
			// edge and one pixel below the top.
			Polygon p = new Polygon();
			p.addPoint(1, 2);
			p.addPoint(c.getWidth() - 1, 2);
			p.addPoint(c.getWidth() - 1, c.getHeight());
			p.addPoint(1, c.getHeight());
			return p;
		}

		public void paintInterior(Graphics g, Component c) {
			EditorTabCellRenderer ren = (EditorTabCellRenderer) c;
			String key = ren.isSelected() ? "TabbedPane.nsnRolloverGradient" : "TabbedPane.nsnGradient";
			GradientUtils.drawDoubleGradient(c, g, key, 1, 2, c.getWidth() - 2, c.getHeight() - 2);
			if (ren.isShowCloseButton()) {
				Rectangle r = new Rectangle();
				// For a 100 by 20 tab the cross covers x 86 to 93 and y 7 to 14; it turns blue
				// while the mouse is over it.
				getCloseButtonRectangle(ren, r, new Rectangle(0, 0, c.getWidth(), c.getHeight()));
				g.setColor(ren.inCloseButton() ? NetTheme.COLOR_BLUE_5 : NetTheme.COLOR_GRAY_7);
				g.drawLine(r.x, r.y, r.x + r.width - 1, r.y + r.height - 1);
				g.drawLine(r.x, r.y + r.height - 1, r.x + r.width - 1, r.y);
			}
		}

		public void getCloseButtonRectangle(JComponent jc, Rectangle rect, Rectangle bounds) {
			rect.x = bounds.x + bounds.width - CLOSE_SIZE - 6;
			rect.y = bounds.y + (bounds.height - CLOSE_SIZE) / 2 + 1;
			rect.width = CLOSE_SIZE;
			rect.height = CLOSE_SIZE;
		}

		public boolean supportsCloseButton(JComponent c) {
			// Expects the renderer itself as c; any other component fails the cast.
			return ((AbstractTabCellRenderer) c).isShowCloseButton();
		}
	}
}
