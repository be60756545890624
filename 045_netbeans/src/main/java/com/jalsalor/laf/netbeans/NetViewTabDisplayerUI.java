package com.jalsalor.laf.netbeans;

import com.jalsalor.laf.NetTheme;
import com.jalsalor.laf.util.GradientUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SingleSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;

import org.netbeans.swing.tabcontrol.TabData;
import org.netbeans.swing.tabcontrol.TabDisplayer;
import org.netbeans.swing.tabcontrol.TabDisplayerUI;
import org.netbeans.swing.tabcontrol.plaf.AbstractViewTabDisplayerUI;
import org.netbeans.swing.tabcontrol.plaf.MetalViewTabDisplayerUI;
import org.netbeans.swing.tabcontrol.plaf.TabLayoutModel;
import org.openide.awt.HtmlRenderer;
import org.openide.util.NbBundle;

/**
 * Looks and feels like MetalViewTabDisplayer, but allows embedding a
 * component (for e.g. TopDockButtons)
 */
public class NetViewTabDisplayerUI extends TabDisplayerUI implements MouseInputListener {
	//# component sizes and paddings - put them to abstract TD model?
	private static final int TXT_X_PAD = 5;

	private static final int ICON_X_LEFT_PAD = 5;

	private static final int ICON_X_RIGHT_PAD = 5;

	private FontMetrics fm;

	protected Rectangle myCloseIconRect = new Rectangle();

	/**
	 * Sits far off the component so no tab or close rectangle contains it. mouseExited restores
	 * it.
	 */
	private Point myMousePosition = new Point(-100, -100);

	/**
	 * One shared Dimension is changed and returned by every getPreferredSize call. Its width
	 * always stays 100.
	 */
	private Dimension myPrefSize = new Dimension(100, 18);

	/** the delegate to utilize the layout capabilities of Metal */
	MetalViewTabDisplayerUI myDelegateUI;

	/**
	 * public factory method for TabDisplayerUI creation
	 * 
	 * @param c
	 * @return
	 */
	public static ComponentUI createUI(JComponent c) {
		return new NetViewTabDisplayerUI((TabDisplayer) c);
	}

	public NetViewTabDisplayerUI(TabDisplayer displayer) {
		super(displayer);
	}

	/** install sub components */
	public void installUI(JComponent component) {
		super.installUI(component);

		// The Metal delegate provides the layout model, hit testing, drop indications and
		// shortcuts. It must be installed before anything paints or lays out, and it is
		// uninstalled last.
		myDelegateUI = (MetalViewTabDisplayerUI) (Object) MetalViewTabDisplayerUI.createUI(displayer);
		myDelegateUI.installUI(displayer);

		((TabDisplayer) component).addMouseListener(this);
		((TabDisplayer) component).addMouseMotionListener(this);
	}

	/** uninstall sub components */
	public void uninstallUI(JComponent component) {
		super.uninstallUI(component);

		((TabDisplayer) component).removeMouseListener(this);
		((TabDisplayer) component).removeMouseMotionListener(this);

		myDelegateUI.uninstallUI(component);
	}

	public void paint(Graphics g, JComponent c) {
		g.setColor(displayer.getBackground());
		g.fillRect(0, 0, displayer.getWidth(), displayer.getHeight());

		int x, y, w, h;
		String text;
		for (int i = 0; i < displayer.getModel().size(); i++) {
			TabData tabData = displayer.getModel().getTab(i);

			x = myDelegateUI.getLayoutModel().getX(i);
			y = myDelegateUI.getLayoutModel().getY(i);
			w = myDelegateUI.getLayoutModel().getW(i);
			h = myDelegateUI.getLayoutModel().getH(i);

			text = tabData.getText();
			// is in clip?
			if (g.hitClip(x, y, w, h)) {
				// Background, content, border: this order lets the border overlay the gradient and
				// text.
				paintTabBackground(g, i, x, y, w, h);
				paintTabContent(g, i, text, x, y, w, h);
				paintTabBorder(g, i, x, y, w, h);
			}
		}

	}

	/***************************************************************************
	 * delegate the polygon generation method callbacks
	 **************************************************************************/

	/**
	 * The TabDisplayer is a component dispenser that requests an indication
	 * object to visualize a certain exact position of the tab
	 * 
	 * @param index
	 *            - the "exact" index (as the mouse was moved there)
	 * @return the polygon to paint the visualization
	 */
	public java.awt.Polygon getExactTabIndication(int index) {
		return myDelegateUI.getExactTabIndication(index);
	}

	/**
	 * The TabDisplayer is a component dispenser that requests an indication
	 * object to visualize a certain position for insert
	 * 
	 * @param index
	 *            - the "exact" index (as the mouse was moved there)
	 * @return the polygon to paint the visualization
	 */
	public Polygon getInsertTabIndication(int index) {
		return myDelegateUI.getInsertTabIndication(index);
	}

	/***********************************************************************
	 * delegate other layout related callbacks to MetalUI
	 **********************************************************************/

	public int tabForCoordinate(Point point) {
		return myDelegateUI.tabForCoordinate(point);
	}

	public Rectangle getTabRect(int i, Rectangle rectangle) {
		return myDelegateUI.getTabRect(i, rectangle);
	}

	protected SingleSelectionModel createSelectionModel() {
		return new NetDefaultTabSelectionModel(displayer.getModel());
	}

	/**
	 * Return the command at point.
	 */
	public String getCommandAtPoint(Point point) {
		int tab = tabForCoordinate(point);
		if (tab < 0) {
			return null;
		}
		return isSelected(tab) && displayer.isShowCloseButton() && getCloseIconRect(myCloseIconRect, tab).contains(point)
				? TabDisplayer.COMMAND_CLOSE : TabDisplayer.COMMAND_SELECT;
	}

	public int dropIndexOfPoint(Point point) {
		return myDelegateUI.dropIndexOfPoint(point);
	}

	public void registerShortcuts(JComponent jComponent) {
		myDelegateUI.registerShortcuts(jComponent);
	}

	public void unregisterShortcuts(JComponent jComponent) {
		myDelegateUI.unregisterShortcuts(jComponent);
	}

	protected void requestAttention(int i) {
	}

	protected void cancelRequestAttention(int i) {
	}

	/************************************************************************************************
	 * overridden methods to e.g. be allowed to paint a component
	 ***********************************************************************************************/

	public Dimension getPreferredSize(JComponent c) {
		FontMetrics fm = getTxtFontMetrics();

		// For ascent 12 and descent 3 this gives 12 + 6 + 2 = 20, plus insets. Without metrics the
		// fallback is 21.
		int h = (fm == null ? 21 : fm.getAscent() + 2 * fm.getDescent() + 2);
		Insets insets = c.getInsets();
		myPrefSize.height = h + insets.bottom + insets.top;
		return myPrefSize;
	}

	private void paintBottomBorder(Graphics g, JComponent c) {
	}

	protected void paintTabContent(Graphics g, int index, String text, int x, int y, int width, int height) {
		// Paints on a copy that is disposed at the end, so font and colour changes do not leak to
		// the other tabs.
		Graphics2D g2 = (Graphics2D) g.create();

		FontMetrics fm = getTxtFontMetrics();

		g2.setFont(displayer.getFont());

		int txtWidth = width;
		int closeIconSpace = 0;
		if (isSelected(index)) {
			if (displayer.isShowCloseButton()) {
				getCloseIconRect(myCloseIconRect, index);
				Icon closeIcon = getCloseIcon(index);

				closeIcon.paintIcon(displayer, g2, myCloseIconRect.x, myCloseIconRect.y);
				// Close icon width plus 5 + 5 padding. An 8-pixel icon takes 18 pixels from the
				// text.
				closeIconSpace = myCloseIconRect.width + ICON_X_LEFT_PAD + ICON_X_RIGHT_PAD;
				txtWidth -= closeIconSpace;
			}

			Component buttons = null;
			if (displayer.getComponentCount() > 0) {
				// Only the first child is taken as the embedded component, and it is moved to the
				// right end of the selected tab.
				buttons = displayer.getComponent(0);
			}
			if (buttons != null) {
				Dimension buttonsSize = buttons.getPreferredSize();
				// Recomputed from the full width, so the close-icon space is subtracted only once.
				// For width 200, a 40-pixel embedded component and no close icon: 200 - 60 = 140
				// for text, with the component at x + 150.
				txtWidth = width - (buttonsSize.width + ICON_X_LEFT_PAD + ICON_X_RIGHT_PAD + 10) - closeIconSpace;
				buttons.setLocation(x + txtWidth + 10, y + (height - buttonsSize.height) / 2 + 1);
			}

			Font txtFont = getTxtFont();
			if (isActive()) {
				txtFont = txtFont.deriveFont(Font.BOLD);
				if (isFocused(index) && displayer.hasFocus()) {
					double fontWidth = g2.getFontMetrics().getStringBounds(text, g2).getWidth();
					NetBeansGraphicsUtils.drawDottedLine(g2, NetTheme.COLOR_GRAY_6, x + 3, y + 3, (int) fontWidth
							+ TXT_X_PAD, height - 6);
				}
			}

			HtmlRenderer.renderString(text, g2, x + ICON_X_LEFT_PAD, height - fm.getDescent() - 2, txtWidth, height,
					txtFont, UIManager.getColor("textText"), HtmlRenderer.STYLE_TRUNCATE, true);

		} else {
			// Unselected tabs show no close icon and no embedded component, and keep 10 pixels of
			// slack.
			txtWidth = width - 10;
			HtmlRenderer.renderString(text, g2, x + ICON_X_LEFT_PAD, height - fm.getDescent() - 2, txtWidth, height,
					getTxtFont(), UIManager.getColor("textText"), HtmlRenderer.STYLE_TRUNCATE, true);

		}

		g2.dispose();
	}

	protected void paintTabBackground(Graphics g, int tabIndex, int x, int y, int w, int h) {
		// all but the last tab overlap their right neighbour by one pixel
		if (tabIndex < displayer.getModel().size() - 1) {
			w += 1;
		}

		// A tab gets the rollover gradient when it is selected in an active displayer or when the
		// pointer is over it.
		boolean selectedOrRollovered = (isSelected(tabIndex) && isActive()) || hasRollover(tabIndex);
		String key = null;

		boolean isEnabled = displayer.isEnabled();
		if (selectedOrRollovered) {
			key = "TabbedPane.nsnRolloverGradient";
		} else {
			key = "TabbedPane.nsnGradient";
		}

		GradientUtils.drawDoubleGradient(displayer, g, key, x + 1, y + 2, w - 2, h - 2);
		if (selectedOrRollovered) {
			NetBeansGraphicsUtils.drawTabHighlight(g, tabIndex, isSelected(tabIndex), hasRollover(tabIndex), 1, x, y, w
					- 1, h);
		} else {
			if (isEnabled) {
				NetBeansGraphicsUtils.drawTabShadow(g, 1, x, y, w - 1, h);
			}
		}

	}

	/**
	 * Check if mouse is in the close button
	 */
	protected boolean isMouseInCloseButton(int index) {
		return getCloseIconRect(myCloseIconRect, index).contains(myMousePosition);
	}

	/** Is specified tab currently selected? */
	protected final boolean isSelected(int index) {
		return selectionModel.getSelectedIndex() == index;
	}

	/** Is the displayer currently active? */
	protected final boolean isActive() {
		return displayer.isActive();
	}

	protected final boolean isFocused(int index) {
		return isSelected(index) && isActive();
	}

	protected void paintTabBorder(Graphics g, int index, int x, int y, int width, int height) {
		if (index < displayer.getModel().size() - 1) {
			// Widened by one pixel to match the overlap in paintTabBackground.
			width += 1;
		}

		NetBeansGraphicsUtils.paintTopTabBorder(g, x, y, width, height + 1);
	}

	/** used on draw icon */
	protected final int getCenteredIconY(Icon icon, int index) {
		TabLayoutModel tlm = myDelegateUI.getLayoutModel();
		int y = tlm.getY(index);
		int h = tlm.getH(index);
		int iconHeight = icon.getIconHeight();
		// Math.max stops a tall icon from rising above the tab top. For h 20 and icon height 8
		// this gives y + 6 + 2.
		return y + Math.max(0, h / 2 - iconHeight / 2) + 2;
	}

	protected Font getTxtFont() {
		return NetTheme.FONT_NORMAL;
	}

	protected final FontMetrics getTxtFontMetrics() {
		// Computed once on first use and reused afterwards.
		if (fm == null) {
			fm = displayer.getFontMetrics(getTxtFont());
		}

		return fm;
	}

	private boolean isClosePressed(int index) {
		return false;
	}

	private String findIconPath(int index) {
		if (isClosePressed(index)) {
			return "org/netbeans/swing/tabcontrol/resources/met-bigclose-pressed.gif";
		} else {
			if (isMouseInCloseButton(index)) {
				return "org/netbeans/swing/tabcontrol/resources/met-bigclose-focus.gif";
			} else {
				return "org/netbeans/swing/tabcontrol/resources/met-bigclose-normal.gif";
			}
		}
	}

	/**
	 * Fills and returns the given rectangle. Callers pass the shared myCloseIconRect, so its
	 * contents hold only until the next call.
	 */
	private Rectangle getCloseIconRect(Rectangle rect, int index) {
		TabLayoutModel tlm = myDelegateUI.getLayoutModel();

		int x = tlm.getX(index);
		int w = tlm.getW(index);

		Icon openCloseIcon = IconFactory.loadIcon("view_tab_close.gif");
		int iconWidth = openCloseIcon.getIconWidth();
		int iconHeight = openCloseIcon.getIconHeight();

		// The icon's right edge sits TXT_X_PAD pixels inside the tab's right edge.
		rect.x = (x + w) - iconWidth - TXT_X_PAD;
		rect.y = getCenteredIconY(openCloseIcon, index) - 1;
		rect.width = iconWidth;
		rect.height = iconHeight;
		return rect;
	}

	/**
	 * Get the close icon for specified tab
	 */
	private Icon getCloseIcon(int tabIndex) {
		Icon closeIcon = null;

		if (hasCloseIconRollover(tabIndex)) {
			// There is a close rollover, show the accented close icon.
			closeIcon = IconFactory.loadIcon("view_tab_rollover.gif");
		} else {
			// Get the basic closebutton image.
			closeIcon = IconFactory.loadIcon("view_tab_close.gif");
		}

		return closeIcon;
	}

	public String getTooltipForButtons(Point mousePosition) {
		String tooltipText = null;

		// the index of the rectangle the mouse is hovering

		int tabIndex = myDelegateUI.getLayoutModel().indexOfPoint(mousePosition.x, mousePosition.y);

		// indexOfPoint may return a negative index outside all tabs. hasCloseIconRollover returns
		// false for it, so there is no tooltip.
		if (hasCloseIconRollover(tabIndex)) {
			tooltipText = NbBundle.getMessage(AbstractViewTabDisplayerUI.class, "Tip_Close_Window");
		}

		return tooltipText;
	}

	/**
	 * Finds out if given tab has a rollover display.
	 * 
	 * @param tabIndex -
	 *            position in tabDatamodel
	 */
	private boolean hasRollover(int tabIndex) {
		// Excludes the close icon, so tab highlight and close rollover never show together.
		return (getTabRect(tabIndex, new Rectangle()).contains(myMousePosition) && !hasCloseIconRollover(tabIndex));
	}

	/**
	 * Checks if mouse pointer is inside close button
	 */
	private boolean hasCloseIconRollover(int tabIndex) {
		if (tabIndex >= 0) {
			Rectangle closeIconRect = getCloseIconRect(myCloseIconRect, tabIndex);
			return closeIconRect.contains(myMousePosition);
		}
		return false;
	}

	/***** mouse listener ************************************************************************************************/

	public void mouseEntered(MouseEvent me) {
		myMousePosition = me.getPoint();

		displayer.repaint();
	}

	public void mouseExited(MouseEvent me) {
		myMousePosition = new Point(-100, -100);

		displayer.repaint();
	}

	public void mousePressed(MouseEvent me) {
	}

	public void mouseDragged(MouseEvent me) {
		// Rollover is worked out during paint from the stored pointer, so every move triggers a
		// full repaint.
		myMousePosition = me.getPoint();

		displayer.repaint();
	}

	public void mouseMoved(MouseEvent e) {
		myMousePosition = e.getPoint();

		displayer.repaint();
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}
}
