package com.jalsalor.widgets.labels;

import javax.swing.Icon;
import javax.swing.JLabel;

import com.jalsalor.widgets.ClientProperties;

/**
 * Label of the widgets. Its "labelType" client property (one of ClientProperties' LABEL_ values)
 * tells the look and feel how to paint it.
 */
public class PLabel extends JLabel {
	public PLabel() {
		this("");
	}

	public PLabel(String text) {
		super(text);
	}

	public PLabel(Icon icon) {
		super(icon);
	}

	/** A label showing a value, such as a count or a field's content. */
	public static PLabel createValueText() {
		PLabel label = new PLabel();
		label.putClientProperty("labelType", ClientProperties.LABEL_VALUE_TEXT);
		return label;
	}
}
