package com.jalsalor.widgets.text;

import java.util.EventObject;

/**
 * Asks the validation listeners of a text field, its source, to check the field's input.
 */
public class PValidationEvent extends EventObject {
	public PValidationEvent(Object source) {
		super(source);
	}
}
