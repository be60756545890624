package com.jalsalor.widgets.text;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Text field of the widgets. It can show a prompt in gray while it is empty and has no focus.
 * Its validation listeners check the input after each edit; input they refuse gives the look and
 * feel's error feedback where flash usage is on.
 */
public class PTextField extends JTextField {
	private String myPrompt;
	private final List<PValidationListener> myValidationListeners = new ArrayList<PValidationListener>();
	private boolean myFlashUsage = true;
	private boolean myMandatoryEntry;
	private DocumentListener myEditListener;

	public PTextField() {
		super();
	}

	public PTextField(String text) {
		super(text);
	}

	public PTextField(int columns) {
		super(columns);
	}

	public void addValidationListener(PValidationListener listener) {
		myValidationListeners.add(listener);
		if (myEditListener == null) {
			myEditListener = new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					fireValidation();
				}

				public void removeUpdate(DocumentEvent e) {
					fireValidation();
				}

				public void changedUpdate(DocumentEvent e) {
				}
			};
			getDocument().addDocumentListener(myEditListener);
		}
	}

	public void addDocumentListener(DocumentListener listener) {
		getDocument().addDocumentListener(listener);
	}

	public void setDocument(Document document) {
		Document old = getDocument();
		if (myEditListener != null && old != null) {
			old.removeDocumentListener(myEditListener);
		}
		super.setDocument(document);
		if (myEditListener != null && document != null) {
			document.addDocumentListener(myEditListener);
		}
	}

	/**
	 * Runs the validation listeners on the current input.
	 *
	 * @return whether every listener accepted it
	 */
	public boolean fireValidation() {
		updateRequiredButMissing();
		PValidationEvent event = new PValidationEvent(this);
		boolean valid = true;
		for (PValidationListener listener : new ArrayList<PValidationListener>(myValidationListeners)) {
			try {
				listener.validate(event);
			} catch (PValidationException e) {
				valid = false;
			}
		}
		if (!valid && myFlashUsage) {
			UIManager.getLookAndFeel().provideErrorFeedback(this);
		}
		return valid;
	}

	public void setFlashUsage(boolean flash) {
		myFlashUsage = flash;
	}

	/**
	 * A mandatory field that is empty carries the "requiredButMissing" client property, which the
	 * look and feel flags; it is checked again on each validation.
	 */
	public void setMandatoryEntry(boolean mandatory) {
		myMandatoryEntry = mandatory;
		updateRequiredButMissing();
	}

	private void updateRequiredButMissing() {
		putClientProperty("requiredButMissing", Boolean.valueOf(myMandatoryEntry && getDocument().getLength() == 0));
	}

	/**
	 * A clearable field empties on Escape while it holds text; when empty, Escape goes on to the
	 * window.
	 */
	public void setClearable(boolean clearable) {
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), clearable ? "clearText" : null);
		getActionMap().put("clearText", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				setText("");
			}

			public boolean accept(Object sender) {
				return getDocument().getLength() > 0;
			}
		});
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
