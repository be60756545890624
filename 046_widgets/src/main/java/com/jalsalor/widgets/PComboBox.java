package com.jalsalor.widgets;

import javax.swing.JComboBox;

/**
 * Combo box of the widgets.
 */
public class PComboBox extends JComboBox {
	public PComboBox() {
		super();
	}
}
