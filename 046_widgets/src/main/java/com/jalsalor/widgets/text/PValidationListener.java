package com.jalsalor.widgets.text;

import java.util.EventListener;

/**
 * Checks the input of a text field; throws when the input is not acceptable.
 */
public interface PValidationListener extends EventListener {
	void validate(PValidationEvent event) throws PValidationException;
}
