/*
 * A text field kept in two-way sync with a DateEditorModel. Edits to the text are pushed into the
 * model, and date or time changes in the model are formatted back into the text. A
 * DateValidator-backed observer colours the field by validity. Text is rewritten only when the
 * formatted date differs, so the model and the field do not keep updating each other.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.text;

import com.nokia.oss.desuic.uiclib.validators.DateValidator;
import com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime.DateEditorModel;
import com.nokia.oss.interfaces.uimodule.uicomponents.dateutils.OESDateFormat;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeEvent;
import com.nokia.oss.interfaces.uimodule.uicomponents.listener.DateChangeListener;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * 
 * Lookalike text field that plays with {@link DateEditorModel}.
 * 
 * 
 *
 */
@SuppressWarnings("serial")
public class ValidatingDateTextField extends JTextField implements DocumentListener, DateChangeListener{

    private DateFormat dateFormat = new OESDateFormat();
    
	private final DateEditorModel dateModel;

	DateValidator dateValidator;

    public ValidatingDateTextField(DateEditorModel dateModel, boolean isEnabled) {
        this.dateModel = dateModel;
        setName("dateField");
        // The field is filled from the model before any listener is attached, so this first
        // setText does not push the text back to the model.
        updateDateInTextField(this.dateModel.getDate());

        dateValidator = new DateValidator();
        JTextComponentValidityObserver validityObserver = new JTextComponentValidityObserver(dateValidator);

        getDocument().addDocumentListener(this);
        dateModel.addDateChangeListener(this);
        validityObserver.connect(this);
        // The flag controls editability, not enablement; it is set last, and the "editable"
        // property change causes the observer to recolour.
        setEditable(isEnabled);
    }


    @Override
    public void changedUpdate(DocumentEvent e) {
        reactOnTextUpdate();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        reactOnTextUpdate();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        reactOnTextUpdate();
    }

    @Override
    public void dateStateChanged(DateChangeEvent event) {
        modelStateChanged();
    }

    @Override
    public void timeStateChanged(DateChangeEvent event) {
        modelStateChanged();
    }

    private void reactOnTextUpdate() {
    	// Empty text is skipped so that clearing the field, including the removal step of a
    	// setText replace, never sends an empty string to the model.
    	if(! getText().isEmpty()) {
    		dateModel.setDate(getText());
    	}
    }

    private void modelStateChanged() {
        Date newDate = dateModel.getDate();
        updateDateInTextField(newDate);
    }

    private void updateDateInTextField(Date newDate) {
        String date = dateFormat.format(newDate);
        // The comparison stops the loop: a model change caused by typing formats back to the same
        // text and so does not reset the field.
        if (!getText().equals(date)) {
            setText(date);
        }
    }
}
