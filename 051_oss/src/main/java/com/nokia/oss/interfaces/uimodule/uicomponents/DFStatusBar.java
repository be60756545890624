package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.OverlayLayout;
import javax.swing.UIManager;

/**
 * DFStatusBar is a custom panel with three distinct areas.
 * <p>
 * The left area depicts the status of possible actions.
 * <p>
 * The middle area is for system status.
 * <p>
 * The right area is for user activity feedback.
 */
@SuppressWarnings("serial")
public class DFStatusBar extends DFPanel {

	/**
	 * Creates a status bar panel.
	 */
	public DFStatusBar() {
		buildUI();
	}

	/**
	 * Answers the left area for actions feed back.
	 * 
	 * @return DFPanel
	 */
	public DFPanel getPossibleActionsArea() {
		
		// Every call replaces the layout with a new HorizontalLayout. The BorderLayout set in
		// buildUI only lasts until the first call.
		myPossibleActionsArea.setLayout(new HorizontalLayout(HorizontalLayout.CENTER, 5, 5, 0));
		return myPossibleActionsArea;
	}

	/**
	 * Answers the middle area for system status messages.
	 * 
	 * @return DFPanel
	 */
	public DFPanel getSystemActivityArea() {
		

		// Like the actions area, this replaces the BorderLayout on each call.
		mySystemActivityArea.setLayout(new HorizontalLayout(HorizontalLayout.CENTER, 5, 5, 0));
		return mySystemActivityArea;
	}

	/**
	 * Answers the right area for user activities feedback messages.
	 * 
	 * @return DFPanel
	 */
	public DFPanel getUserActivityArea() {
		// Unlike the other two areas, the layout is left unchanged. The OverlayLayout stacks its
		// children on top of each other.
		return myUserActivityArea;
	}
	
	private DFPanel myPossibleActionsArea;
	private DFPanel mySystemActivityArea;
	private DFPanel myUserActivityArea;

	private void buildUI() {
		setForegroundArea(true);
		setVisibleUpperEdge(true);
		// Children are added in order: actions, system, user. Only index 0 stretches to fill the
		// width, so the order matters.
		setLayout(new DFStatusBarLayout());

		myPossibleActionsArea = new DFPanel(new BorderLayout());
		myPossibleActionsArea.setForegroundArea(true);
		add(myPossibleActionsArea);

		mySystemActivityArea = new DFPanel(new BorderLayout());
		mySystemActivityArea.setForegroundArea(true);
		add(mySystemActivityArea);

		myUserActivityArea = new DFPanel();
		// OverlayLayout needs the target container, so the panel is created before its layout.
		myUserActivityArea.setLayout(new OverlayLayout(myUserActivityArea));
		myUserActivityArea.setForegroundArea(true);
		add(myUserActivityArea);
	}

	/**
	 * This layout for the status bar panel gives all components a fixed height.
	 * <P>
	 * The first component takes the width left over by the preferred widths of the other
	 * components, which get their preferred width. Invisible components are not placed.
	 */
	private class DFStatusBarLayout implements LayoutManager
	{

		public DFStatusBarLayout() {
		}
		
		/**
		 * Adds a component. Is a no-op.
		 * 
		 * @param name is ignored.
		 * @param comp is ignored.
		 */
		public void addLayoutComponent(String name, Component comp) {}

		/**
		 *  Removes a component. Is no operation.
		 */
		public void removeLayoutComponent(Component comp) {}

		/**
		 * Determines the dimension of the panel.
		 * 
		 * @param target the container relative to which the dimensions are to be determined
		 * @return Dimension returns a Dimension of the widest visible component times the component
		 *         count plus the horizontal insets, and the fixed height less the vertical insets
		 */
		public Dimension preferredLayoutSize(Container target) {
			int numComponents = target.getComponentCount();

			// finding maximum visible component width
			int maxWidth = 0;
			for (int i = 0; i < numComponents; ++i) {
				Component comp = target.getComponent(i);
				Dimension compPrefSize = comp.getPreferredSize();
				if (comp.isVisible()) {
					maxWidth = Math.max(maxWidth, compPrefSize.width);
				}
			}

			// The count includes invisible components. For example, 3 components with the widest
			// visible one at 200 give 600 plus the horizontal insets.
			Insets insets = target.getInsets();

			// "fixing" preferred size to common height and summing up width. 
			int preferredWidth = insets.left + insets.right + maxWidth * numComponents;
			int preferredHeight = MAX_HEIGHT - insets.top - insets.bottom;
			return new Dimension(preferredWidth, preferredHeight);
		}

		public Dimension minimumLayoutSize(Container target) {
			return preferredLayoutSize(target);
		}

		/**
		 * Lays out the container given by target.
		 * 
		 * @param target the container to lay out
		 */
		public void layoutContainer(Container target) {
			int numComponents = target.getComponentCount();
			Insets insets = target.getInsets();
			Dimension size = target.getSize();

			// Every child gets this height, whatever its preferred height.
			int targetHeight = MAX_HEIGHT - insets.top - insets.bottom;
			boolean leftToRight = target.getComponentOrientation().isLeftToRight();

			int x = 0;
			int nextX = 0;
			for (int i = 0; i < numComponents; ++i) {
				Component comp = target.getComponent(i);
				if (i == 0) {
					// Component 0 gets whatever width the others leave over, and may become narrow
					// or negative.
					nextX = getLeadingWidth(target);
				} else {
					nextX += comp.getPreferredSize().width;
				}
				// An invisible component is not positioned, but its preferred width is still
				// reserved.
				if (comp.isVisible()) {
					if (leftToRight) {
						comp.setLocation(x + insets.left, insets.top);
					} else {
						// Right to left mirrors the layout: nextX is measured from the right inner
						// edge.
						comp.setLocation(size.width - insets.right - nextX, insets.top);
					}
					comp.setSize(nextX - x, targetHeight);
				}
				x = nextX;
			}
		}

		private int getLeadingWidth(Container target) {
			int numComponents = target.getComponentCount();
			Insets insets = target.getInsets();
			Dimension size = target.getSize();

			// Example: width 600, insets 2 and 2, trailing widths 150 and 100. That gives 596 -
			// 250 = 346 for component 0. Components then sit at 2, 348 and 498.
			int targetWidth = size.width - insets.left - insets.right;
			int trailingCompsWidth = 0;
			for (int i = 0; i < numComponents; ++i) {
				Component comp = target.getComponent(i);
				if (i != 0) {
					trailingCompsWidth += comp.getPreferredSize().width;
				}
			}

			return targetWidth - trailingCompsWidth;
		}

		/**
		 * Field initialisers run in declaration order, so the font must come before SCALE and
		 * SCALE before MAX_HEIGHT. A null Label.font fails construction.
		 */
		private final Font NORMAL_FONT = UIManager.getFont("Label.font");
		private float SCALE = NORMAL_FONT.getSize() / 12.0f;
		/**
		 * A 12-point font gives 20 pixels. A 15-point font gives round(25.0) = 25.
		 */
		private final int MAX_HEIGHT = Math.round(20.0f * SCALE);
	}

}
