/*
 * Validates a single-line name dialog as the user types: a name of 1 to 32 characters, each a
 * digit or a member of the allowed set that subclasses fill. Every document change rewrites the
 * error label and switches the dialog's validity, and a key listener stops typing once 32
 * characters are present. show blocks on the displayer and calls onOKClick only on OK.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.utils.InputLineWithErrorMessage;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;

/**
 * Abstract class for creating group,value type dialogs.*
 * <ul>
 *   <li>Shows an error message if the user inputs invalid characters or a name of invalid length.</li>
 *   <li>Typing stops at the maximum number of allowable characters.</li>
 * </ul>
 */
public abstract class AbstractNBCreateDialog extends InputLineWithErrorMessage {

    private InputLineListener il;
    private TextLengthLimiter limiter;
    private final static int MIN_FIELD_LENGTH = 1;
    private final static int MAX_FIELD_LENGTH = 32;
    /**
     * Filled by initAllowedCharacters; digits are accepted separately through Character.isDigit,
     * so they never need to be added here.
     */
    final protected HashSet<Character> allowedCharacters = new HashSet<Character>();
    private String invalidInputLocalizationKey = null;

    /**
     * @param dialogHeader
     * @param textFieldLabel
     * @param invalidInputI18Key key of the message shown for invalid characters
     */
    public AbstractNBCreateDialog(String dialogHeader, String textFieldLabel, String invalidInputI18Key) {
        super(dialogHeader, textFieldLabel);
        // Runs during the superclass-chain construction, so a subclass implementation cannot rely
        // on its own instance fields, which are not yet initialized.
        initAllowedCharacters();
        invalidInputLocalizationKey = invalidInputI18Key;
        errorLabel.setForeground(Color.RED);
        createAndAddListeners();
        // The field starts empty, which would fail the minimum length, so the dialog starts
        // invalid.
        setValid(false);
    }

    /**
     * the allowed character list (besides digits) is filled here by sub
     * classes.*
     */
    protected abstract void initAllowedCharacters();

    public void show() {
        // Blocks until the dialog closes; a null result means it was closed without a button.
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
        limiter = new TextLengthLimiter();
        textField.addKeyListener(limiter);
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
            // The boolean result is unused; the visible effect is the error label and the validity
            // flag.
            isNameValid(textField.getText());
        }
    }

    private boolean isNameValid(String groupName) {
        Character currentChar = null;
        int namelength = groupName.length();
        if (namelength < MIN_FIELD_LENGTH) {
            // The message is the bundle text with the limit appended, e.g. text followed by "1".
            errorLabel.setText(NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_MinLengthLabel") + "" + MIN_FIELD_LENGTH);
            setValid(false);
            return false;
        }

        // Reachable even though typing is capped, for example through pasted text, which the key
        // listener does not see.
        if (namelength > MAX_FIELD_LENGTH) {
            errorLabel.setText(NbBundle.getMessage(PEMDataModel.class, "AbstractNBCreateDialog_MaxLengthLabel") + "" + MAX_FIELD_LENGTH);
            setValid(false);
            return false;
        }

        for (int charNO = 0; charNO < namelength; charNO++) {
            currentChar = groupName.charAt(charNO);
            // Example with allowed set {a, b}: for "ab-1", '-' is neither a digit nor allowed, so
            // the error is shown at index 2.
            if (!Character.isDigit(groupName.charAt(charNO)) && !allowedCharacters.contains(currentChar)) {
                errorLabel.setText(NbBundle.getMessage(PEMDataModel.class, invalidInputLocalizationKey));
                setValid(false);
                return false;
            }
        }

        // Clearing the label and marking the dialog valid happens only after every check has
        // passed.
        errorLabel.setText("");
        setValid(true);
        return true;

    }

    private class TextLengthLimiter extends KeyAdapter {

        public void keyTyped(KeyEvent e) {
            // Backspace is let through so a full field can still be shortened.
            if (e.getKeyChar() == '\b') {
                return;
            }
            // At 32 characters any typed key is consumed, even one that would replace a selection,
            // so no 33rd character is typed.
            if (textField.getText().length() >= MAX_FIELD_LENGTH) {
                e.consume();
            }
        }
    }

}
