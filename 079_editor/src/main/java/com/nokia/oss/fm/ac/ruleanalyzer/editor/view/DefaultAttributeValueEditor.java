/*
 * Supplies a single-line text field as the value editor for an attribute. The field starts with
 * the default value fully selected. Every document change is checked by the validator chosen for
 * the attribute, which enables or disables OK. OK stores the typed text as the value and closes
 * the dialog.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class DefaultAttributeValueEditor extends AbstractAttributeValueEditor {

    private InputValidator inputValidator ;

    public DefaultAttributeValueEditor(Attribute attribute, String defaultValue)  {
        super(attribute, defaultValue);

        buildUI();
        // Assigned only after buildUI returns, so handleUserInput must not run during buildUI; the
        // listener order in createUserInputComponent keeps the default text from triggering it.
        inputValidator = InputValidatorProvider.getValidator(attribute);
    }

    protected ActionListener getAttributeValueActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The raw field text is stored untrimmed, so " 42 " is kept exactly as typed.
                setValue(((DFTextField)getUserInputComponent()).getText());
                getDisplayDialog().dispose();
            }
        };
    }

    protected Component createUserInputComponent() {
    	final DFTextField inputField = new DFTextField();
        String defaultValue = getDefaultValue();
        if ( defaultValue != null) {
        	inputField.setText(defaultValue);
        	// Selecting the whole default means the first keystroke replaces it instead of
        	// appending to it.
        	inputField.setSelectionStart(0);
        	inputField.setSelectionEnd(defaultValue.length());
        }
        // Attached after setText, so filling in the default does not trigger validation; with a
        // null default the field stays empty and OK is not touched until the first edit.
        addListener(inputField);
        return inputField;
    }

    private void addListener(final DFTextField inputField) {
    	Document document = inputField.getDocument();
    	document.addDocumentListener(new DocumentListener() {
			@Override
			public void removeUpdate(DocumentEvent e) {
				handleUserInput(inputField.getText());
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				handleUserInput(inputField.getText());
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				handleUserInput(inputField.getText());
			}
		});

    }

    private void handleUserInput(String text) {
        // Whitespace-only text fails every validator handed out by InputValidatorProvider, since
        // each one starts with the non-blank check of InputValidator.
        if ( inputValidator.isValid(text)) {
            enableOkButton();
        } else {
            disableOkButton();
        }
    }
}
