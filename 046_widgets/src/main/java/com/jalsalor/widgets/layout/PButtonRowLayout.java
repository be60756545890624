/*
 * Places the visible children of a container in one row against its right inset, each sized to the
 * largest preferred width and height among them, with a fixed gap between neighbors. Cell size and
 * count are computed again on every size query and layout pass, so hidden children take neither
 * room nor gap.
 */
package com.jalsalor.widgets.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays a row of buttons out right-aligned, all as wide as the widest one and as high as the
 * highest one, with a gap between two buttons.
 */
public class PButtonRowLayout implements LayoutManager {
	public static final int DEFAULT_GAP = 6;

	private final int myGap;

	public PButtonRowLayout() {
		this(DEFAULT_GAP);
	}

	public PButtonRowLayout(int gap) {
		myGap = gap;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	/**
	 * Hidden children are skipped, so with no visible child the cell is 0 by 0.
	 */
	private Dimension cellSize(Container parent) {
		Dimension cell = new Dimension();
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				Dimension d = c.getPreferredSize();
				cell.width = Math.max(cell.width, d.width);
				cell.height = Math.max(cell.height, d.height);
			}
		}
		return cell;
	}

	private int visibleCount(Container parent) {
		int count = 0;
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				count++;
			}
		}
		return count;
	}

	public Dimension preferredLayoutSize(Container parent) {
		Dimension cell = cellSize(parent);
		int count = visibleCount(parent);
		Insets ins = parent.getInsets();
		// Example: three buttons, the widest 80 wide, with gap 6 give 3*80 + 2*6 = 252 plus the
		// side insets; with no visible child the gap term is clamped to 0.
		return new Dimension(count * cell.width + Math.max(0, count - 1) * myGap + ins.left + ins.right,
				cell.height + ins.top + ins.bottom);
	}

	/**
	 * Minimum equals preferred, so the row never asks to shrink below full cell widths.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Dimension cell = cellSize(parent);
		int count = visibleCount(parent);
		Insets ins = parent.getInsets();
		int rowWidth = count * cell.width + Math.max(0, count - 1) * myGap;
		// The row ends at the right inset; if the parent is narrower than the row, the row starts
		// at the left inset instead and runs past the right edge.
		int x = Math.max(ins.left, parent.getWidth() - ins.right - rowWidth);
		// The row is centered vertically inside the insets; when the parent is shorter than a
		// cell, it sits at the top inset.
		int y = ins.top + Math.max(0, (parent.getHeight() - ins.top - ins.bottom - cell.height) / 2);
		for (Component c : parent.getComponents()) {
			if (c.isVisible()) {
				c.setBounds(x, y, cell.width, cell.height);
				x += cell.width + myGap;
			}
		}
	}
}
