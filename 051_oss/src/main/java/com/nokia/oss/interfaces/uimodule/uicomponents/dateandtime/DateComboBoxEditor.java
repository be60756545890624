package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafUtil;

import java.awt.Component;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.metal.MetalComboBoxEditor;

/**
 * Custom editor for the date combo box. Validates the entered text
 * against the given date format whenever it changes.
 */
public class DateComboBoxEditor extends MetalComboBoxEditor {
    
	/**
	 * The same instance the combo box uses; its leniency is set by the caller.
	 */
	private final DateFormat FORMAT;
	
    public DateComboBoxEditor(final DateFormat format) {
    	this.FORMAT = format;

        addChangeListener();
    }
    
    public boolean isDateValid() {
        return myDateValid;
    }
    
    public boolean validateDate() {  
    	// The text of the combo box editor
    	String date = getDateStr(); 
        // Cleared before parsing, so any failure leaves it false.
        myDateValid = false;
        
        try {
            // This parse does not throw, so the end index is compared with the length. A valid
            // date followed by "x" stops one character short and is rejected. Empty text passes,
            // since index 0 equals length 0.
            ParsePosition parsePosition = new ParsePosition(0);
			FORMAT.parse(date, parsePosition);
			if (parsePosition.getIndex() != date.length()) {
				// Bad pattern
				throw new ParseException(date, parsePosition.getIndex());
			}
			myDateValid = true;
        } catch (ParseException e) {
            logger.log(Level.INFO, "Parse exception in date validation in "
                    + getClass().getName() + ": " + e);
        }
        
        LafUtil.setFlag((JComponent) myTextField, "invalidEntry", !myDateValid);
        
        return myDateValid;
    }
    
    /**
     * Gets the date string of the current item.
     */
    public String getDateStr() {
        return getItem().toString();
    }
    
    /**
     * Adds a document listener which validates the date whenever
     * the value in the date field changes.
     */
    private void addChangeListener() {
        try {
            // If the component is not a JTextField, the failure is logged and the editor runs
            // without validation.
            JTextField textField = (JTextField) myTextField; 
			textField.getDocument().addDocumentListener(
			        new DocumentListener() {

						public void insertUpdate(final DocumentEvent e) {
							validateDate();
						}
						
						public void removeUpdate(final DocumentEvent e) {
							validateDate();
						}
						
						public void changedUpdate(final DocumentEvent e) {
							validateDate();
						}});
            
        }
        catch (Exception e) {
            logger.log(Level.INFO, "Exception in constructor of "
                    + getClass().getName() + ": " + e);
        }
    }
    
	/**
	 * Marks the editor as supplied by the look and feel, so Swing may replace it when the UI is
	 * reinstalled.
	 */
	public static class UIResource extends DateComboBoxEditor implements javax.swing.plaf.UIResource {
		UIResource(final DateFormat format) {
			super(format);
		}
	}

    /**
     * Field initializers run before the constructor body, so addChangeListener already sees this
     * value. Assigning it in the body after that call would leave it null there.
     */
    private Component myTextField = getEditorComponent(); // Internal subcomponent

    /**
     * Starts true, so an editor that has not validated yet reports a valid date.
     */
    private boolean myDateValid = true; // Whether the current text is a valid date

    private Logger logger = Logger.getLogger(getClass().getName());
}
