package com.jalsalor.widgets.text;

/**
 * Text field of the widgets for values in a given format, checked by its validation listeners.
 */
public class PFormattedTextField extends PTextField {
	public PFormattedTextField() {
		super();
	}
}
