package com.nokia.oss.interfaces.uimodule.uicomponents.text;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Marks a text component that shows the "not set" placeholder: the placeholder is drawn grey and is
 * selected when the component gains focus, so that typing replaces it.
 */
public class NotSetStringObserver {
	public static final String NOT_SET = "<Not Set>";

	private JTextComponent textComponent;

	public void connect(JTextComponent jTextComponent) {
		this.textComponent = jTextComponent;
		this.textComponent.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				if (isNotSet()) {
					textComponent.selectAll();
				}
			}
		});
		this.textComponent.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				setForeground();
			}

			public void removeUpdate(DocumentEvent e) {
				setForeground();
			}

			public void changedUpdate(DocumentEvent e) {
				setForeground();
			}
		});
		setForeground();
	}

	private boolean isNotSet() {
		return NOT_SET.equals(textComponent.getText());
	}

	private void setForeground() {
		textComponent.setForeground(isNotSet() ? Color.GRAY : UIManager.getColor("TextField.foreground"));
	}
}
