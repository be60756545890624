package com.jalsalor.widgets.text;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;

import com.jalsalor.widgets.util.WidgetResources;

/**
 * Accepts a number between a minimum and a maximum, both included. It learns the number from the
 * "value" changes of the document it listens to; an empty field passes.
 */
public class NumberRangeValidator implements PValidationListener, PropertyChangeListener {
	private final double myMinimum;
	private final double myMaximum;
	private Number myValue;

	public NumberRangeValidator(double minimum, double maximum) {
		myMinimum = minimum;
		myMaximum = maximum;
	}

	public void propertyChange(PropertyChangeEvent event) {
		if (IntegerDocument.VALUE_PROPERTY.equals(event.getPropertyName())) {
			myValue = (Number) event.getNewValue();
		}
	}

	public void validate(PValidationEvent event) throws PValidationException {
		if (myValue != null && (myValue.doubleValue() < myMinimum || myValue.doubleValue() > myMaximum)) {
			throw new PValidationException(MessageFormat.format(WidgetResources.getString("NumberRange_Error"),
					format(myMinimum), format(myMaximum)));
		}
	}

	private static String format(double bound) {
		return bound == Math.rint(bound) ? String.valueOf((long) bound) : String.valueOf(bound);
	}
}
