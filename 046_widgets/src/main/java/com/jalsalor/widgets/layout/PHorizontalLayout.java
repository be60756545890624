package com.jalsalor.widgets.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible children out from left to right at their preferred widths, each centered
 * vertically, with a gap between two children and a margin around them all.
 */
public class PHorizontalLayout implements LayoutManager {
	private final int myGap;

	private final int myTopMargin;

	private final int myBottomMargin;

	private final int mySideMargin;

	public PHorizontalLayout() {
		this(0, 0, 0, 0);
	}

	/**
	 * @param gap pixels between two children
	 * @param topMargin pixels above the children
	 * @param bottomMargin pixels below the children
	 * @param sideMargin pixels left of the first and right of the last child
	 */
	public PHorizontalLayout(int gap, int topMargin, int bottomMargin, int sideMargin) {
		myGap = gap;
		myTopMargin = topMargin;
		myBottomMargin = bottomMargin;
		mySideMargin = sideMargin;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return size(parent, false);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return size(parent, true);
	}

	private Dimension size(Container parent, boolean minimum) {
		int width = 0;
		int height = 0;
		int count = 0;
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				Dimension d = minimum ? c.getMinimumSize() : c.getPreferredSize();
				width += d.width;
				height = Math.max(height, d.height);
				count++;
			}
		}
		Insets ins = parent.getInsets();
		width += Math.max(0, count - 1) * myGap + 2 * mySideMargin + ins.left + ins.right;
		height += myTopMargin + myBottomMargin + ins.top + ins.bottom;
		return new Dimension(width, height);
	}

	public void layoutContainer(Container parent) {
		Insets ins = parent.getInsets();
		int x = ins.left + mySideMargin;
		int top = ins.top + myTopMargin;
		int available = parent.getHeight() - top - ins.bottom - myBottomMargin;
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				Dimension d = c.getPreferredSize();
				int h = Math.min(d.height, Math.max(available, 0));
				c.setBounds(x, top + (available - h) / 2, d.width, h);
				x += d.width + myGap;
			}
		}
	}
}
