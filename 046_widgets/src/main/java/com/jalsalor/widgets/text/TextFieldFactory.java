package com.jalsalor.widgets.text;

/**
 * Makes the widgets' text fields for typed values.
 */
public final class TextFieldFactory {

	private TextFieldFactory() {
	}

	/**
	 * A field that takes only whole numbers from minimum to maximum; its columns fit the widest.
	 */
	public static PTextField createIntegerTextField(int minimum, int maximum) {
		PTextField field = new PTextField(TextFieldValidationUtils.getColumns(minimum, maximum, null));
		IntegerDocument document = new IntegerDocument(minimum, maximum);
		field.setDocument(document);
		NumberRangeValidator validator = new NumberRangeValidator(minimum, maximum);
		document.addPropertyChangeListener(validator);
		field.addValidationListener(validator);
		return field;
	}
}
