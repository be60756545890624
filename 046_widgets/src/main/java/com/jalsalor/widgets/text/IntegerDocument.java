package com.jalsalor.widgets.text;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that holds only a whole number: digits, and a leading minus sign where the minimum is
 * negative. Before each change it tells its listeners the new value (property "value", null while
 * the text is no number), so that a range validator sees what the field will hold.
 */
public class IntegerDocument extends PlainDocument {
	public static final String VALUE_PROPERTY = "value";

	private final long myMinimum;
	private final long myMaximum;
	private final PropertyChangeSupport mySupport = new PropertyChangeSupport(this);
	private Long myValue;

	public IntegerDocument(int minimum, int maximum) {
		this((long) minimum, (long) maximum);
	}

	protected IntegerDocument(long minimum, long maximum) {
		myMinimum = minimum;
		myMaximum = maximum;
	}

	public long getMinimum() {
		return myMinimum;
	}

	public long getMaximum() {
		return myMaximum;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		mySupport.addPropertyChangeListener(listener);
	}

	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (text == null || text.isEmpty()) {
			return;
		}
		String current = getText(0, getLength());
		String next = current.substring(0, offset) + text + current.substring(offset);
		if (!isNumberText(next)) {
			return;
		}
		announce(next);
		super.insertString(offset, text, attributes);
	}

	public void remove(int offset, int length) throws BadLocationException {
		String current = getText(0, getLength());
		String next = current.substring(0, offset) + current.substring(offset + length);
		if (!next.isEmpty() && !isNumberText(next)) {
			return;
		}
		announce(next);
		super.remove(offset, length);
	}

	private boolean isNumberText(String text) {
		int start = (myMinimum < 0 && text.startsWith("-")) ? 1 : 0;
		for (int i = start; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				return false;
			}
		}
		// Digits beyond what a long holds are refused too.
		return text.length() - start <= 18;
	}

	private void announce(String text) {
		Long old = myValue;
		myValue = (text.isEmpty() || text.equals("-")) ? null : Long.valueOf(text);
		mySupport.firePropertyChange(VALUE_PROPERTY, old, myValue);
	}
}
