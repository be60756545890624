package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.pem.gui.utils.InputLineWithErrorMessage;

import java.awt.Color;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;

/**
 * Abstract class for creating value dialogs.*
 * <ul>
 *   <li>The input is validated on every change by isValueValid().</li>
 *   <li>Sub classes might want to perform semantic validation on the value.</li>
 * </ul>
 */
public abstract class AbstractNBValueDialog extends InputLineWithErrorMessage {

    private InputLineListener il;

    /**
     * @param dialogHeader
     * @param textFieldLabel
     * @param invalidInputI18Key
     */
    public AbstractNBValueDialog(String dialogHeader, String textFieldLabel, String invalidInputI18Key) {
        super(dialogHeader, textFieldLabel);
        errorLabel.setForeground(Color.RED);
        createAndAddListeners();
        // The dialog stays invalid until isValueValid() marks it valid.
        setValid(false);
    }

    public void show() {
        // notify blocks until the dialog is dismissed.
        Object result = DialogDisplayer.getDefault().notify(this);
        // null means user has dismissed the dialog by closing
        if (result != null && result.equals(DialogDescriptor.OK_OPTION)) {
            onOKClick();
        }
    }

    protected abstract void onOKClick();

    //------------------------------------------------------------------------------
    private void createAndAddListeners() {
        il = new InputLineListener();
        textField.getDocument().addDocumentListener(il);
    }

    private class InputLineListener implements DocumentListener {

        public void changedUpdate(DocumentEvent event) {
            doOnChange();
        }

        public void insertUpdate(DocumentEvent event) {
            doOnChange();
        }

        public void removeUpdate(DocumentEvent event) {
            doOnChange();
        }

        private void doOnChange() {
            // The return value is ignored, so implementations must call setValid and set
            // errorLabel themselves.
            isValueValid(textField.getText());
        }
    }

    /*
     * All the prima facie validation happens here
     */
    protected abstract boolean isValueValid(String valueName);

}
