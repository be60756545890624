package com.jalsalor.widgets.buttons;

import javax.swing.JButton;

/**
 * The plain push button of the widget set.
 */
public class PButton extends JButton {
	public PButton() {
		super();
	}
}
