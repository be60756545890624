package com.nokia.oss.interfaces.uimodule.uicomponents.dateandtime;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Editable time combo box with a localized time format.
 * The popup list offers the 24 full hours of a day.
 */
public class TimeComboBox extends JComboBox {

    public TimeComboBox(int timeFormat) {
        setName("TimeComboBox");

        // Must run before createPopupList, which formats the entries with this format.
        setTimeFormat(timeFormat);
        
        createPopupList();

        setEditable(true);
        setAlignmentX(LEFT_ALIGNMENT);

        // Get combo editor component
        myComboEditorComp = (JTextField) getEditor().getEditorComponent();

        // Add a listener for the time text
        myComboEditorComp.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    validateTime();
                }
                public void removeUpdate(DocumentEvent e) {
                    validateTime();
                }
                public void changedUpdate(DocumentEvent e) {
                    validateTime();
                }});

        // Add a listener to the popup combo list
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                JComboBox comboBox = (JComboBox) e.getSource();
                String newSelection = (String) comboBox.getSelectedItem();
                
                // Stores the validity of the chosen text and selects it only when it parses.
                if (myTimeValid = testTime(newSelection)) {
                    setSelectedItem(newSelection);
                }
                
                // Fired with differing values 1 and 2 even for invalid text, so listeners should
                // check isTimeValid.
                firePropertyChange("TIME", 1, 2);
            }});
    }
    
    /** 
     * Gets the time in String format
     */
    public String getTime() {
        // Returns the selected item, which can differ from text still being typed in the editor.
        return getSelectedItem().toString();
    }

    /** 
     * Sets the time, time has to be in String format
     * @param time Time in String format
     */
    public void setTime(final String time) {
        // Text that does not parse is ignored without notice.
        if (testTime(time)) {
            myComboEditorComp.setText(time);
            setSelectedItem(time);
        }
    }

    /** 
     * Checks whether current time value is valid or not.
     * 
     * @return true if valid<br>
     * false if invalid
     */
    public boolean isTimeValid() {
        return myTimeValid;
    }

    void validateTime() {
        String time = myComboEditorComp.getText();
        myTimeValid = testTime(time);
    }

    boolean testTime(final String time) {
        boolean retval = false;
        
        try {
            ParsePosition parsePosition = new ParsePosition(0);
            myTimeFormat.parse(time, parsePosition);
            // Text with trailing characters is rejected. Empty text passes, since index 0 equals
            // length 0.
            if (parsePosition.getIndex() != time.length()) {
                // Bad pattern
                throw new ParseException(time, parsePosition.getIndex());
            }
            
            retval = true;
        } catch (ParseException e) {
            logger.log(Level.INFO, "Parse exception in " + getClass().getName()
                    + ": " + e);
        }

        // @todo fix placing of valid/invalid flags
        LafUtil.setFlag(myComboEditorComp, "invalidEntry", !retval);
        
        return retval;
    }

    private void setTimeFormat(final int format) {
        myTimeFormat = DateFormat.getTimeInstance(format);
        myTimeFormat.setLenient(false);
    }

    /** 
     * Creates list of 24 times and adds them to the popup menu
     */
    private void createPopupList() {
        GregorianCalendar cal = new GregorianCalendar();
        // roll adds one hour without carrying into the day, so the loop gives exactly 24 entries
        // from midnight through 23:00, shown in the locale's time format.
        cal.setLenient(false);

        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.SECOND,0);
        
        for (int i= 0; i < 24; i++) {
            addItem(myTimeFormat.format(cal.getTime()));
            cal.roll(Calendar.HOUR_OF_DAY,true);
        }       
    }
    
    /**
     * Starts true, so the field reports a valid time before any validation.
     */
    boolean myTimeValid = true;
    private JTextField myComboEditorComp;
    private DateFormat myTimeFormat;

    private Logger logger = Logger.getLogger(getClass().getName());

}
