package com.jalsalor.widgets.buttons;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A toolbar button: icon only (the action's name becomes no text), no focus, rollover border.
 */
public class PToolButton extends JButton {
	public PToolButton() {
		this(null);
	}

	public PToolButton(Action action) {
		super(action);
		setHideActionText(getIcon() != null);
		setFocusable(false);
		setRolloverEnabled(true);
		setBorderPainted(false);
		setContentAreaFilled(false);
		getModel().addChangeListener(e -> setBorderPainted(getModel().isRollover() && isEnabled()));
	}
}
