package com.jalsalor.widgets.buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * A button with a drop-down menu. As a split button, a press on the arrow at its right shows the
 * menu and a click elsewhere runs its action; otherwise every press shows the menu. Subclasses
 * give the menu through getPopupMenu().
 */
public class MenuButton extends JButton {

	private static final long serialVersionUID = 1L;

	private static final int ARROW_WIDTH = 12;

	private boolean splitButton;

	public MenuButton() {
		super();
		setRolloverEnabled(true);
	}

	public boolean isSplitButton() {
		return splitButton;
	}

	public void setSplitButton(boolean splitButton) {
		this.splitButton = splitButton;
		revalidate();
		repaint();
	}

	/**
	 * The menu shown below the button; none here.
	 */
	public JPopupMenu getPopupMenu() {
		return null;
	}

	@Override
	public Dimension getPreferredSize() {
		final Dimension size = super.getPreferredSize();
		if (!isPreferredSizeSet()) {
			size.width += ARROW_WIDTH;
		}
		return size;
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled()
				&& (!splitButton || e.getX() >= getWidth() - ARROW_WIDTH)) {
			showPopupMenu();
			e.consume();
			return;
		}
		super.processMouseEvent(e);
	}

	private void showPopupMenu() {
		final JPopupMenu menu = getPopupMenu();
		if (menu != null && menu.getComponentCount() > 0) {
			menu.show(this, 0, getHeight());
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		final Insets insets = getInsets();
		final int x = getWidth() - ARROW_WIDTH + (ARROW_WIDTH - 7) / 2 - insets.right / 2;
		final int y = getHeight() / 2 - 1;
		g.setColor(isEnabled() ? getForeground() : getBackground().darker());
		for (int i = 0; i < 4; i++) {
			g.drawLine(x + i, y + i, x + 6 - i, y + i);
		}
		if (splitButton && getModel().isRollover()) {
			g.drawLine(getWidth() - ARROW_WIDTH - 1, insets.top, getWidth() - ARROW_WIDTH - 1,
					getHeight() - insets.bottom - 1);
		}
	}
}
