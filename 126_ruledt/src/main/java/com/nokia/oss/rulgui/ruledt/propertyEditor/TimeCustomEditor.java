package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Private helper class. Used as an editor for time (HH:MM:SS) to be entered by
 * the user.
 * 
 * 
 */
public class TimeCustomEditor extends JPanel implements DocumentListener {

    private static final long serialVersionUID = 1L;

    private TimePropertyEditor myEditor;

    /**
     * Hours are 0-23 and minutes and seconds 0-59, each with one or two digits. For example
     * "7:5:9" and "23:59:59" match, while "24:00:00" and "12:60:00" do not.
     */
    private Pattern myPattern =  Pattern.compile("^([0-9]|[01]\\d|2[0-3])[:]([0-9]|[0-5]\\d)[:]([0-9]|[0-5]\\d)");

    private String myInfoText;

	private JTextField myEditableField;

	private JLabel myPrefixLabel;

	private static final Color YELLOW = new Color(245, 240, 171);

    /**
     * Constructs this custom editor passing the infoText that gets displayed
     * in addition to the editable field.
     * 
     * @param prefix
     *            The label text shown before the editable field
     * @param infoText
     *            The information text that can be added to this custom editor
     * @param editor
     *            The property editor
     */
    public TimeCustomEditor(String prefix, String infoText, TimePropertyEditor editor) {
    	this.myInfoText = infoText;
        myEditor = editor;
        this.myEditableField = new JTextField(10);
        myEditableField.setName(prefix + " TextField"); //$NON-NLS-1$ //$NON-NLS-2$
        // The initial text is set before buildUI attaches the document listener, so filling it in
        // does not trigger react.
        myEditableField.setText(myEditor.getTime());
        myEditableField.setBackground(null);
        this.myPrefixLabel = new JLabel(prefix);
        buildUI();
    }

    private void buildUI() {
        setLayout(new GridBagLayout());
        // addValueWidgets returns 2, and the increment gives 3, so the info widgets go on grid
        // line 4.
        int line = addValueWidgets(this);
        // now add the info widgets on yet another line
        line++;
        EditorsHelper.addInfoWidgets(this, line + 1, this.myInfoText);
        GridBagConstraints c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER;
    }

    /**
     * Add the prefix label and the text field to the panel. Return the index
     * of the next line.
     */
    private int addValueWidgets(JPanel panel) {
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(10, 5, 0, 0);
        panel.add(myPrefixLabel, c);
        myEditableField.getDocument().addDocumentListener(this);
        panel.add(myEditableField, c);
        return 2;
    }

    /**
     * Obtains the value of time. The initial value is obtained from the borrowing
     * property editor.
     * 
     * @return The string value from the text field.
     */
    public String getTime() {
        // Returns an empty string instead of null, so callers can compare or match without a null
        // check.
        return myEditableField.getText() == null ? "" : myEditableField.getText();
    }

    /**
     * Sets the value that is in the text field.
     * @param timeStr the time value to set to the text field.
     */
    public void setTime(String timeStr) {
        // setText fires document events, so react runs and pushes the new text, or null if
        // invalid, to the property editor.
        myEditableField.setText(timeStr);   
    }

   	/**
   	 * On every edit, valid text becomes the value and the highlight is cleared. Invalid text sets
   	 * the value to null and highlights the field. Listeners are notified in both cases.
   	 */
   	private void react() {
        if (isTimeValid()) {
           	myEditor.setValue(myEditableField.getText()); 
        	myEditableField.setBackground(null);
        } else {
        	myEditor.setValue(null);
        	myEditableField.setBackground(YELLOW);
        }
        myEditor.firePropertyChange();
    }
    
    private boolean isTimeValid() {
    	// matches() requires the whole text to fit the pattern, so trailing characters make it
    	// invalid.
    	if (myPattern.matcher(myEditableField.getText()).matches()) {
			return true;
		} else {			
			return false;
		}
    }
    
    /**
     * Checks if the time value is in correct format or not.
     * 
     * @param time
     *            String to test.
     * @return boolean true if it is valid format.
     */
    public boolean isTimeValid(String time) {
        if (myPattern.matcher(time).matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
     */
    public void changedUpdate(DocumentEvent e) {
		react();
    }

    /**
     * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
     */
    public void insertUpdate(DocumentEvent e) {
		react();
    }

    /**
     * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
     */
    public void removeUpdate(DocumentEvent e) {
		react();
    }
}
