package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.ErrorManager;

/**
 * all values for alarm forward property user interface. if a field is 'blank'
 * the initial value is kept.
 * 
 */
public class AlarmForwardCustomEditor extends JPanel implements DocumentListener, ItemListener,
        ComponentListener {

    private static final long serialVersionUID = 1L;

    /** All prefixes which describe the values. */
    private String[] myPrefixes = null;

    /** All suffixes which describe the values. */
    private String mySuffixes = null;

    /** All types of the values. */
    private String[] myTypes = null;

    /** All values. */
    private String[] myValues = null;

    /** Copy of values. To distinguish between 'null' values and empty */
    private String[] initialValues = null;

    /** All editable fields which enable a user to change the values. */
    private JTextField[] myEditableField;

    /** All prefixes which describe the values. To label editable fields */
    private JLabel[] myPrefixLabel;

    /** All suffixes which describe the values. To label editable fields */
    private JLabel mySuffixLabel;

    /** All checkbox names which describe the values. To label checkboxes */
    private String[] checkboxNames = null;

    /** if checkbox is checked , value is true */
    private boolean[] checkboxValues = null;

    /** To create GUI components checkboxes */
    private JCheckBox[] myCheckBoxes;

    private static int validget = 0;
    private String oldAlarmValue = null;

    /**
     * values must be non-null with at least two entries, and prefixes needs at least two.
     * myTagValues needs one entry per tag name.
     */
    public AlarmForwardCustomEditor(String[] prefixes, String suffixes, String[] types,
            String values[], String[] myTags, boolean[] myTagValues) {

        myPrefixes = prefixes;
        mySuffixes = suffixes;
        myTypes = types;
        myValues = values;
        // This snapshot is taken before any editing, and a field left blank falls back to its
        // entry here. The values array itself is shared with the caller, so edits below write
        // straight into it.
        initialValues = Arrays.copyOf(myValues, myValues.length);
        checkboxNames = myTags;
        checkboxValues = myTagValues;
        // There are exactly two fields: index 0 holds the alarm variable and index 1 the e-mail
        // addresses.
        myEditableField = new JTextField[2];
        myPrefixLabel = new JLabel[myPrefixes.length];
        mySuffixLabel = new JLabel();
        myCheckBoxes = new JCheckBox[checkboxNames.length];
        buildUI();

    }

    /**
     * adding target components
     */
    private void buildUI() {

        setLayout(new GridBagLayout());

        addValueWidgets(this);
        GridBagConstraints c = new GridBagConstraints();

        c.gridwidth = GridBagConstraints.REMAINDER;

    }

    /**
     * This method is responsible to adding the required components to this
     * panel.
     * 
     * @param panel
     *            to which the components to be added.
     */
    private void addValueWidgets(JPanel panel) {

        // / JLabel
        myPrefixLabel[0] = new JLabel(myPrefixes[0]);

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(10, 5, 0, 0);
        c.fill = GridBagConstraints.HORIZONTAL;
        panel.add(myPrefixLabel[0], c);

        // / JTextfield
        myEditableField[0] = new JTextField(5);
        myEditableField[0].setName(myPrefixes[0] + " TextField");
        c.gridx = 1;
        c.gridy = 0;
        c.insets = new Insets(10, 70, 0, 0);
        c.fill = GridBagConstraints.NONE;
        // Fixing the minimum at the preferred size keeps GridBagLayout from collapsing the narrow
        // field when space is short.
        myEditableField[0].setMinimumSize(myEditableField[0].getPreferredSize());

        // A null value leaves the field empty, because getText would fail on null.
        if (myValues[0] != null) {
            myEditableField[0].setText(getText(0));
        }
        myEditableField[0].getDocument().addDocumentListener(this);

        panel.add(myEditableField[0], c);

        // / JLabel
        mySuffixLabel = new JLabel(mySuffixes);
        c.gridx = 2;
        c.gridy = 0;
        c.weighty = 0;
        c.insets = new Insets(10, 2, 0, 0);
        panel.add(mySuffixLabel, c);

        // JLabel
        myPrefixLabel[1] = new JLabel(myPrefixes[1]);

        c.gridwidth = 4;
        c.gridx = 0;
        c.gridy = 1;
        c.insets = new Insets(10, 5, 0, 0);
        c.anchor = GridBagConstraints.WEST;
        panel.add(myPrefixLabel[1], c);

        // JTextfield
        myEditableField[1] = new JTextField(60);
        myEditableField[1].setName(myPrefixes[1] + " TextField");
        c.gridx = 1;
        c.gridy = 1;
        c.gridwidth = 4;
        c.insets = new Insets(10, 70, 0, 5);

        if (myValues[1] != null) {
            myEditableField[1].setText(getText(1));
        }

        myEditableField[1].getDocument().addDocumentListener(this);
        c.fill = GridBagConstraints.HORIZONTAL;
        myEditableField[1].setMinimumSize(myEditableField[1].getPreferredSize());
        panel.add(myEditableField[1], c);

        int nextLine = 0;
        // / To add CheckBoxes
        for (int i = 0; i < checkboxNames.length; i++) {

            // Checkboxes start unselected here. Their state is set later through setMyTagValues.
            myCheckBoxes[i] = new JCheckBox(checkboxNames[i]);
            myCheckBoxes[i].setName(checkboxNames[i] + " CheckBox");
            myCheckBoxes[i].addItemListener(this);
            // Checkboxes fill rows 3 onward, one per row. nextLine keeps the last row used so the
            // filler panel goes below it.
            c.gridy = 3 + i;
            c.gridx = 1;
            c.fill = GridBagConstraints.NONE;
            c.insets = new Insets(10, 70, 0, 0);
            panel.add(myCheckBoxes[i], c);
            nextLine = c.gridy;
        }

        // / To adjust CheckBoxes and Text Fields
        JPanel bottomPanel = new JPanel();
        c = new GridBagConstraints();
        c.gridy = nextLine + 1;
        c.weightx = 3;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.NONE;
        // The empty filler panel takes the spare height and width, which keeps the widgets packed
        // at the top left.
        c.weighty = 1;
        c.gridx = 0;
        panel.add(bottomPanel, c);
    }

    /**
     * Returns values which are displayed in the dialog.
     * 
     * @return all values which are displayed
     */
    public String[] getValues() {

        return myValues;
    }

    /**
     * Getting Text Field values.
     * 
     * @param index
     *            index to get the value 0-> Alarm ID 1-> Email value.
     * @return String updated Text Field value
     */
    private String getText(int index) {

        // For an alarm variable the stored leading "A" is dropped for display, so "AXY" is shown
        // as "XY". Other types are shown unchanged.
        String value = myValues[index];
        String type = myTypes[index];
        String returnString = value;
        if (type.equals("AlarmVariable")) {
            returnString = value.replaceFirst("A", "");
        }
        return returnString;

    }

    /**
     * Updates values from the editor fields.
     * 
     * @param index
     *            index of the value.
     * @return <code>String</code> new value.
     */
    private String getValue(int index) {

        // The rules per field are: a blank field restores the initial value; alarm text must be
        // one or more letters A to Z and is stored with an "A" in front, so "XY" becomes "AXY";
        // e-mail text is taken as typed.
        String returnString = myValues[index];
        oldAlarmValue = myValues[index];
        if (myEditableField[index] != null) {
            String text = myEditableField[index].getText();
            String type = myTypes[index];
            returnString = text;
            if (!returnString.equals("")) {
                if (type.equals("AlarmVariable")) {

                    // Lowercase letters, digits or spaces fail, for example "Xy" or "X1".
                    if (!text.matches("[A-Z][A-Z]*")) {
                        String localizedMessage = PropertiesHandler.getMessage(
                                ActionRelationCustomEditor.class, "StringIsNoAlarmVariable");
                        IllegalArgumentException exception = new IllegalArgumentException(
                                localizedMessage);
                        ErrorManager.getDefault().annotate(exception, localizedMessage);
                        ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);

                        // A rejected alarm entry is reported, and the value held before this call
                        // is returned.
                        returnString = oldAlarmValue;
                        myValues[index] = "";
                    }
                    else {
                        returnString = "A" + text;
                    }
                }

                else if (type.equals("emailids")) {

                    returnString = text;
                }
            }
            // an empty field keeps the initial value
            else if (type.equals("AlarmVariable") || type.equals("emailids")) {
                returnString = initialValues[index];
            }

        }
        return returnString;

    }

    /**
     * Returns CheckBoxes values, which are displayed in the dialog.
     * 
     * @return all values which are displayed
     */
    public boolean[] getMyTagValues() {

        return checkboxValues;
    }

    /**
     * To set a particular CheckBox Value.
     * 
     * @param tagValues
     * 
     */
    public void setMyTagValues(boolean[] tagValues) {

        // tagValues needs an entry for every checkbox. Setting a box to a new state fires
        // itemStateChanged, which writes back into the array just stored.
        checkboxValues = tagValues;
        for (int i = 0; i < checkboxNames.length; i++) {
            myCheckBoxes[i].setSelected(tagValues[i]);
        }
    }

    /**
     * To set a number of values to Text Fields
     * 
     * @param tagValues
     *            AlarmID And EMailID
     */
    public void setValuesTextboxes(String[] tagValues) {

        // The value array and the snapshot that a blank field falls back to are updated, and the
        // matching text field shows the new value.
        for (int i = 0; i < myTypes.length; i++) {
            if (myTypes[i].equals("AlarmVariable")) {
                myValues[i] = tagValues[0];
                initialValues[i] = myValues[i];
                myEditableField[i].setText(myValues[i] != null ? getText(i) : "");
            }
            else if (myTypes[i].equals("emailids")) {
                myValues[i] = tagValues[1];
                initialValues[i] = myValues[i];
                myEditableField[i].setText(myValues[i] != null ? getText(i) : "");
            }
        }

    }

    /**
     * Update changed values to the textFields.
     * 
     * @param event
     *            the document event.
     */
    public void changedUpdate(DocumentEvent event) {

        // Each event re-reads both fields, not only the edited one, so an invalid alarm entry is
        // reported again on every change to either field.
        for (int i = 0; i < myValues.length; i++) {
            if (i == 1) {
                validget++;
            }
            myValues[i] = getValue(i);
        }
    }

    /**
     * Update inserted values to the textFields.
     * 
     * 
     * @param event
     *            the document event.
     */
    public void insertUpdate(DocumentEvent event) {

        for (int i = 0; i < myValues.length; i++) {
            if (i == 1) {
                validget++;
            }
            myValues[i] = getValue(i);
        }
    }

    /**
     * Update removed values to the textFields.
     * 
     * @param event
     *            the document event.
     */
    public void removeUpdate(DocumentEvent event) {

        for (int i = 0; i < myValues.length; i++) {
            if (i == 1) {
                validget++;
            }
            myValues[i] = getValue(i);
        }
    }

    /**
     * Implements item listener to get the state of the CheckBoxes
     * 
     * @param e
     *            ItemEvent
     */
    public void itemStateChanged(ItemEvent e) {
        Object source = e.getItemSelectable();

        // The source is matched by identity to find which flag to update.
        for (int i = 0; i < myCheckBoxes.length; i++) {
            if (source == myCheckBoxes[i]) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    checkboxValues[i] = true;
                }
                else if (e.getStateChange() == ItemEvent.DESELECTED) {
                    checkboxValues[i] = false;
                }
            }
        }
    }

    public void componentHidden(ComponentEvent event) {
    }

    public void componentMoved(ComponentEvent event) {
    }

    public void componentResized(ComponentEvent event) {
    }

    public void componentShown(ComponentEvent event) {
    }

}
