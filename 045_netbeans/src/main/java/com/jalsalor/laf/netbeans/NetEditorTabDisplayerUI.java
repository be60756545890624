/*
 * Editor tab strip look built on the Aqua editor tab displayer. install sets the text font and the
 * "control" background and registers this object for resize and mouse events. Height follows the
 * font metrics. paintAfterTabs draws a bottom line that breaks under the selected tab and adds a
 * dotted focus outline. createControlButtons supplies the flat scroll and tab-list buttons, whose
 * rollover painting comes from the nested button classes.
 */
package com.jalsalor.laf.netbeans;

import com.jalsalor.laf.NetTheme;
import com.jalsalor.laf.util.NetUtils;
import com.jalsalor.widgets.icons.PArrowIcon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import org.netbeans.swing.tabcontrol.TabData;
import org.netbeans.swing.tabcontrol.TabDisplayer;
import org.netbeans.swing.tabcontrol.TabListPopupAction;
import org.netbeans.swing.tabcontrol.plaf.AquaEditorTabDisplayerUI;
import org.netbeans.swing.tabcontrol.plaf.BasicScrollingTabDisplayerUI;
import org.netbeans.swing.tabcontrol.plaf.TabCellRenderer;

public class NetEditorTabDisplayerUI extends AquaEditorTabDisplayerUI implements ComponentListener, MouseListener {
	public NetEditorTabDisplayerUI(TabDisplayer displayer) {
		super(displayer);
	}

	protected TabCellRenderer createDefaultRenderer() {
		return new EditorTabCellRenderer();
	}

	public static ComponentUI createUI(JComponent c) {
		return new NetEditorTabDisplayerUI((TabDisplayer) c);
	}

	public Dimension getMinimumSize(JComponent c) {
		//# is it ok to hard-code to proper defaults?
		return new Dimension(80, 27);
	}

	/**
	 * Width follows the displayer's current width. Height falls back to 27 when no offscreen
	 * graphics exist; otherwise a 16-pixel font gives 16 + 0 + 1 + 5 = 22.
	 */
	public Dimension getPreferredSize(JComponent c) {
		int prefHeight = 27;
		Graphics g = BasicScrollingTabDisplayerUI.getOffscreenGraphics();

		if (g != null) {
			FontMetrics fm = g.getFontMetrics(displayer.getFont());
			Insets ins = getTabAreaInsets();
			prefHeight = fm.getHeight() + ins.top + ins.bottom + /*# how to avoid this constant ?*/5;
		}

		return new Dimension(displayer.getWidth(), prefHeight);
	}

	protected int createRepaintPolicy() {
		return 181;
	}

	public Insets getTabAreaInsets() {
		// The one-pixel bottom inset leaves the row at height - 1 free, which is where
		// paintAfterTabs draws its line.
		return new Insets(0, 0, 1, 75);
	}

	public void install() {
		super.install();
		displayer.addComponentListener(this);
		displayer.addMouseListener(this);
		displayer.setFont(getTxtFont());
		displayer.setBackground(UIManager.getColor("control"));
	}

	protected void uninstall() {
		super.uninstall();
		displayer.removeComponentListener(this);
	}

	protected Font createFont() {
		return getTxtFont();
	}

	//# component sizes and paddings - put them to abstract TD model?
	private static final int TXT_X_PAD = 5;

	private static final int ICON_X_LEFT_PAD = 5;

	private static final int ICON_X_RIGHT_PAD = 22;

	protected Font getTxtFont() {
		return NetTheme.FONT_NORMAL;
	}

	/**
	 * The bottom line runs from 0 to the selected tab's x, then resumes at its right edge. This
	 * leaves a gap so the selected tab looks joined to the content below.
	 */
	protected void paintAfterTabs(Graphics g) {
		Rectangle r = new Rectangle();
		getTabsVisibleArea(r);
		r.width = displayer.getWidth();

		int selectedTab = displayer.getSelectionModel().getSelectedIndex();
		// With no selection the line spans the full width, and there is no focus outline to draw.
		if (selectedTab < 0) {
			g.setColor(NetTheme.COLOR_BLUE_5);
			g.drawLine(0, displayer.getHeight() - 1, displayer.getWidth(), displayer.getHeight() - 1);
			return;
		}
		Rectangle selectedRect = new Rectangle();
		getTabRect(selectedTab, selectedRect);
		g.setColor(NetTheme.COLOR_BLUE_5);
		g.drawLine(0, displayer.getHeight() - 1, selectedRect.x, displayer.getHeight() - 1);
		// getTabRect adds one pixel to the width, so the -1 brings the line back to the unwidened
		// edge. For x=10 and a base width of 50, the width becomes 51 and the line resumes at 60.
		g.drawLine(selectedRect.x + selectedRect.width - 1, displayer.getHeight() - 1, displayer.getWidth(),
				displayer.getHeight() - 1);

		TabData tabData = displayer.getModel().getTab(selectedTab);

		String text = tabData.getText();
		// The width is measured with the graphics' current font, which may differ from the font
		// the renderer paints with.
		double fontWidth = g.getFontMetrics().getStringBounds(text, g).getWidth();

		// The outline starts 3 pixels inside the tab and is the text width plus 5 + 5 + 22. For a
		// 60-pixel title that is 92 pixels wide and displayer height - 6 tall.
		if (isFocused(selectedTab) && displayer.hasFocus()) {
			NetBeansGraphicsUtils.drawDottedLine((Graphics2D) g, NetTheme.COLOR_GRAY_6, selectedRect.x + 3,
					selectedRect.y + 3, (int) fontWidth + TXT_X_PAD + ICON_X_LEFT_PAD + ICON_X_RIGHT_PAD,
					displayer.getHeight() - 6);
		}

	}

	/**
	 * Backward and forward use timer buttons; the third opens the tab list popup. All three are
	 * fixed at 16 by 16.
	 */
	protected AbstractButton[] createControlButtons() {
		JButton result[] = new JButton[] {
				new NetTimerButton(scroll().getBackwardAction()),
				new NetTimerButton(scroll().getForwardAction()),
				new NetOnPressButton(new TabListPopupAction(displayer)) };

		//# be prepared for resolution-independent
		// arrows
		configureButton(result[0], new PArrowIcon(4, 4, Color.BLACK, 7));
		configureButton(result[1], new PArrowIcon(4, 4, Color.BLACK, 3));
		configureButton(result[2], new PArrowIcon(4, 4, Color.BLACK, 5));

		result[0].setPreferredSize(new Dimension(16, 16));
		result[1].setPreferredSize(new Dimension(16, 16));
		result[2].setPreferredSize(new Dimension(16, 16));

		// Both scroll actions receive the displayer under the "control" key.
		scroll().getBackwardAction().putValue("control", displayer);
		scroll().getForwardAction().putValue("control", displayer);

		return result;
	}

	/**
	 * Makes the button icon-only, transparent and unable to take focus. The "hideActionText"
	 * property keeps the action's name from appearing beside the arrow.
	 */
	private static void configureButton(JButton button, Icon icon) {
		button.setIcon(icon);
		button.setMargin(null);
		button.setText(null);
		button.setOpaque(false);
		button.setContentAreaFilled(false);
		button.putClientProperty("hideActionText", Boolean.TRUE);
		button.setFocusable(false);
	}

	/**
	 * Each tab rectangle is one pixel wider than the superclass reports, so neighbouring tabs
	 * share a border pixel.
	 */
	public Rectangle getTabRect(int idx, Rectangle rect) {
		Rectangle retValue;

		retValue = super.getTabRect(idx, rect);
		retValue.width++;
		return retValue;
	}

	protected static class NetTimerButton extends JButton {
		public NetTimerButton(Action action) {
			super(action);
		}

		/**
		 * On rollover without press, fills white before the normal paint and draws the rollover
		 * decoration after it. The fill covers width - 1 by height - 1.
		 */
		protected void paintComponent(Graphics graphics) {
			if (getModel().isRollover() && !getModel().isPressed()) {
				Color oldColor = graphics.getColor();
				graphics.setColor(Color.WHITE);
				graphics.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
				graphics.setColor(oldColor);
			}
			super.paintComponent(graphics);
			if (getModel().isRollover() && !getModel().isPressed()) {
				NetUtils.drawRollover(graphics, this);
			}
		}
	}

	protected static class NetOnPressButton extends JButton {
		public NetOnPressButton(Action action) {
			super(action);
		}

		/**
		 * Paints exactly like NetTimerButton; only the class differs.
		 */
		protected void paintComponent(Graphics graphics) {
			if (getModel().isRollover() && !getModel().isPressed()) {
				Color oldColor = graphics.getColor();
				graphics.setColor(Color.WHITE);
				graphics.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
				graphics.setColor(oldColor);
			}
			super.paintComponent(graphics);
			if (getModel().isRollover() && !getModel().isPressed()) {
				NetUtils.drawRollover(graphics, this);
			}
		}
	}

	/**
	 * Repaints the whole strip on resize, because the broken bottom line and the outline depend on
	 * the width.
	 */
	public void componentResized(ComponentEvent e) {
		displayer.repaint();
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void componentHidden(ComponentEvent e) {
	}

	protected final boolean isSelected(int index) {
		return selectionModel.getSelectedIndex() == index;
	}

	/**
	 * A tab counts as focused only when it is selected and the displayer is active. paintAfterTabs
	 * also requires keyboard focus.
	 */
	protected final boolean isFocused(int index) {
		return isSelected(index) && isActive();
	}

	protected final boolean isActive() {
		return displayer.isActive();
	}

	/**
	 * Repaints the component three levels up. Each step is null-checked so a displayer that is not
	 * yet nested that deep is skipped rather than failing.
	 */
	public void mouseReleased(MouseEvent e) {
		if (displayer.getParent() != null && displayer.getParent().getParent() != null
				&& displayer.getParent().getParent().getParent() != null) {
			Component editorAreaComponent = displayer.getParent().getParent().getParent();
			editorAreaComponent.repaint();
		}

	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
