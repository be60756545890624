package com.jalsalor.widgets.text;

import javax.swing.JTextArea;

/**
 * Text area of the widgets.
 */
public class PTextArea extends JTextArea {
	public PTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
	}
}
