/*
 * Colours a text component's background to show its input state, and repaints it whenever the
 * text, the enabled flag or the editable flag changes. The component is white when its text is
 * valid, red when the validator rejects the text, yellow when it is empty and marked as required,
 * and uncoloured when it is disabled or read-only. connect must be called before anything else,
 * because every other method reads the stored component.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.text;

import com.nokia.oss.interfaces.uimodule.uicomponents.OESClientProperties;
import com.nokia.oss.interfaces.uimodule.uicomponents.validators.Validator;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class JTextComponentValidityObserver {
	private JTextComponent textComponent;
	private final Validator validator;

	public JTextComponentValidityObserver(Validator validator) {
		this.validator = validator;
	}

	public void connect(JTextComponent jTextComponent) {
            this.textComponent = jTextComponent;

            this.textComponent.addPropertyChangeListener(new EnabledStateListener());
            // Listening on the document means every insertion, removal or attribute change
            // triggers a recolour.
            this.textComponent.getDocument().addDocumentListener(new TextChangeListener());

            // This applies the colour for the starting state, since no event has fired yet.
            setComponentToIndicateValueState();
	}

	private void setComponentToIndicateValueState() {
            if ( (textComponent.isEnabled()) && (textComponent.isEditable()) ) {
				setAsEnabled();
				// The order matters: white is set first, red then overrides it for invalid text,
				// and yellow overrides both, so an empty required field shows yellow even when the
				// validator rejects it.
				setAsInvalid();
				setMissingIfValueIsRequired();
		} else
			setAsDisabled();
	}

	private void setAsInvalid() {
		if (!validator.isValid(textComponent.getText())) {
			setBackgroundTo(Color.RED);
		}
	}

	private void setMissingIfValueIsRequired() {
		boolean isRequired = new OESClientProperties().isValueRequired(textComponent);
		if (textComponent.getText().length() <= 0 && isRequired)
			setAsMissing();
	}

	private void setAsDisabled() {
		// A null background removes the explicit colour, so a disabled or read-only field loses
		// any red or yellow.
		setBackgroundTo(null);
	}
	
	private void setAsEnabled() {
		setBackgroundTo(Color.WHITE);
	}

	private void setAsMissing() {
		setBackgroundTo(Color.YELLOW);

	}
	
	private void setBackgroundTo(Color color) {
		textComponent.setBackground(color);
	}

	private final class EnabledStateListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) {
			// JComponent fires "enabled" and JTextComponent fires "editable"; other property
			// changes are ignored.
			if (evt.getPropertyName().equals("enabled") || evt.getPropertyName().equals("editable"))
				setComponentToIndicateValueState();
		}

	}
	
	private final class TextChangeListener implements DocumentListener {
		@Override
		public void changedUpdate(DocumentEvent e) {
			setComponentToIndicateValueState();
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			setComponentToIndicateValueState();
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			setComponentToIndicateValueState();
		}
	}

}
