package com.jalsalor.widgets.text;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Text field of the widgets. It can show a prompt in gray while it is empty and has no focus.
 */
public class PTextField extends JTextField {
	private String myPrompt;

	public PTextField() {
		super();
	}

	public PTextField(String text) {
		super(text);
	}

	public PTextField(int columns) {
		super(columns);
	}

	public void setPrompt(String prompt) {
		myPrompt = prompt;
		repaint();
	}

	public String getPrompt() {
		return myPrompt;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (myPrompt != null && getDocument().getLength() == 0 && !hasFocus()) {
			Insets ins = getInsets();
			Color disabled = UIManager.getColor("TextField.inactiveForeground");
			g.setColor(disabled != null ? disabled : Color.GRAY);
			g.setFont(getFont());
			int baseline = ins.top + (getHeight() - ins.top - ins.bottom - g.getFontMetrics().getHeight()) / 2
					+ g.getFontMetrics().getAscent();
			g.drawString(myPrompt, ins.left + 2, baseline);
		}
	}
}
