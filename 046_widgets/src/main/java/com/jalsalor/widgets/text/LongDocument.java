package com.jalsalor.widgets.text;

/**
 * Document that holds only a whole number in the range of a long, as IntegerDocument does for
 * an int range.
 */
public class LongDocument extends IntegerDocument {
	public LongDocument(long minimum, long maximum) {
		super(minimum, maximum);
	}
}
