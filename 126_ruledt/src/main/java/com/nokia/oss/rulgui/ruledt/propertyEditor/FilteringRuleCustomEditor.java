/*
 * Builds a Swing panel for editing a filtering rule action. It has a row holding an alarm base
 * name field between a prefix label and a suffix label, one check box per filtering target, and a
 * numeric filter id field beside the last check box. The constructor stores the caller's arrays
 * and lays out the widgets. Check box events write straight into the stored tag values array, and
 * text edits in either field recompute alarm value 0 and the filter id. Selecting the check box
 * labelled with the "filterTypeDisplay_DB" message selects and locks all other boxes, and
 * deselecting it unlocks them.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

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
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.ErrorManager;

/**
 * This class is responsible for the displaying the custom editor and contains the UI Logic.It
 * contains the logic for Filter rule's custom Editor and contains handlers for action and listener
 * events.
 */
public class FilteringRuleCustomEditor extends JPanel implements DocumentListener, ItemListener, ComponentListener {
    /** constant */
    private static final long serialVersionUID = 1L;

    private String myPrefix = null;

    private String mySuffix = null;

    private String[] myTags = null;

    /**
     * Check box labels. The DB and NMI special cases match these texts against localized messages,
     * so the labels must equal those messages.
     */
    private String[] myDisplayTags = null;

    private String[] myAlarmValues = null;

    /**
     * Copy taken at construction. getValue falls back to it when the alarm field is emptied.
     */
    private String[] initialAlarmValues = null;

    /**
     * One flag per target, indexed like myTags and myCheckBoxes. itemStateChanged writes into this
     * array in place, so the caller's array sees every change.
     */
    private boolean[] myTagValues = null;

    /**
     * The value 0 means no filter id and is shown as an empty field.
     */
    private int myfilterId = 0;

    private String myInfoText = null;

    private JTextField myEditableField = null;

    private JTextField myFilterField = null;

    private JLabel myPrefixLabel;

    private JLabel mySuffixLabel;

    private JCheckBox[] myCheckBoxes;

    /**
     * constructor
     * 
     * @param prefix
     * @param suffix
     * @param tags
     * @param displayTags
     * @param infoText
     * @param alarmValues
     * @param tagValues
     * @param filterId
     */
    public FilteringRuleCustomEditor(final String prefix, final String suffix, final String[] tags,
            final String[] displayTags, final String infoText, final String[] alarmValues,
            final boolean[] tagValues, final int filterId) {
        super();

        myPrefix = prefix;

        mySuffix = suffix;

        myInfoText = infoText;

        myAlarmValues = alarmValues;

        // alarmValues must be non-null here because its length is read. The copy keeps later
        // writes to myAlarmValues[index] from changing the fallback values.
        initialAlarmValues = Arrays.copyOf(myAlarmValues, myAlarmValues.length);

        myTags = tags;

        myDisplayTags = displayTags;

        myTagValues = tagValues;

        myfilterId = filterId;

        myEditableField = new JTextField(5);

        myFilterField = new JTextField(5);

        myEditableField.setName(myPrefix + " TextField");

        myFilterField.setName(mySuffix + " TextField");

        myPrefixLabel = new JLabel(myPrefix);

        // The array is sized from tags but filled from displayTags in addValueWidgets, so both
        // arrays must have the same length.
        myCheckBoxes = new JCheckBox[tags.length];

        mySuffixLabel = new JLabel(mySuffix);

        setAlarmValues(alarmValues);

        setMyFilterId(filterId);

        buildUI();

    }

    /**
     * method to return alarmValues
     * 
     * @return alarm values
     */
    public String[] getAlarmValues() {
        return myAlarmValues;
    }

    /**
     * method to set alarmvalues
     * 
     * @param alarmValues
     */
    public void setAlarmValues(final String[] alarmValues) {
        myAlarmValues = alarmValues;

        if (alarmValues == null || alarmValues[0] == null) {
            myEditableField.setText("");
        } else {
            // Shows the name without its leading letter, so "AFOO" appears as "FOO". getValue puts
            // the "A" back when reading.
            myEditableField.setText(alarmValues[0].replaceFirst("A", ""));
        }

    }

    /**
     * method to return the myTagValue
     * 
     * @return my Tag Values
     */
    public boolean[] getMyTagValues() {
        // Returns the live array that the check box handler updates.
        return myTagValues;
    }

    /**
     * method to set my Tag value
     * 
     * @param tagValues
     */
    public void setMyTagValues(final boolean[] tagValues) {
        // Loops over myTags but indexes myCheckBoxes and tagValues, so both must hold at least
        // myTags.length entries, and the boxes must already exist.
        myTagValues = tagValues;
        final String mydisplayDB = PropertiesHandler.getMessage(FilteringRulePropertyEditor.class,
                "filterTypeDisplay_DB");
        for (int i = 0; i < myTags.length; i++) {
            // A set flag on the DB box selects and disables every other box, which mirrors what
            // itemStateChanged does when that box is ticked.
            if (myCheckBoxes[i].getText().equals(mydisplayDB) && tagValues[i]) {
                for (int j = 0; j < myCheckBoxes.length; j++) {
                    if (!mydisplayDB.equals(myCheckBoxes[j].getText())) {
                        myCheckBoxes[j].setSelected(tagValues[i]);
                        myCheckBoxes[j].setName(myCheckBoxes[j].getText() + " CheckBox");
                        myCheckBoxes[j].setEnabled(false);
                    }
                }
            }
            // Each box finally takes its own stored value. Listeners are already attached, so any
            // actual change also runs itemStateChanged.
            myCheckBoxes[i].setSelected(tagValues[i]);
        }
    }

    /**
     * method to set MyFilter Id
     * 
     * @param filterId
     */
    public void setMyFilterId(final int filterId) {
        this.myfilterId = filterId;
        if (filterId == 0) {
            this.myFilterField.setText("");
        } else {
            // For example, an id of 12 is shown as "12".
            this.myFilterField.setText(Integer.valueOf(myfilterId).toString());
        }
    }

    /**
     * method gets the filterId
     * 
     * @return filterId
     */

    public int getFilterId() {
        // Holds the last result of getFilterValue or setMyFilterId, which is 0 when the field is
        // empty or invalid.
        return myfilterId;
    }

    /**
     * build the UI
     */
    private void buildUI() {
        setLayout(new GridBagLayout());
        final int line = addValueWidgets(this);
        // addValueWidgets returns the check box count, and the boxes occupy rows 1 to n. For
        // example, 4 boxes fill rows 1 to 4, so the info widgets start at row 6.
        EditorsHelper.addInfoWidgets(this, line + 1 + 1, myInfoText);
        final GridBagConstraints c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER;
    }

    /**
     * add values widgets to panel
     * 
     * @param panel
     * @return number of checkboxes
     */

    private int addValueWidgets(final JPanel panel) {
        int i;
        final GridBagConstraints c = new GridBagConstraints();
        // Row 0 holds the prefix label, the alarm field and the suffix label in columns 0 to 2.
        c.insets = new Insets(10, 5, 0, 0);
        c.gridx = 0;
        c.gridy = 0;
        panel.add(myPrefixLabel, c);
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        myEditableField = new JTextField(5);
        // Sets the minimum size to the preferred size, so GridBagLayout keeps the field at its
        // preferred width instead of shrinking it when space is tight.
        myEditableField.setMinimumSize(myEditableField.getPreferredSize());
        myEditableField.setName("Alarm TextField");
        if (!(myAlarmValues == null || myAlarmValues[0] == null)) {
            myEditableField.setText(myAlarmValues[0].replaceFirst("A", ""));
        }
        // The listener is attached after the initial text is set, so filling the field does not
        // trigger validation.
        myEditableField.getDocument().addDocumentListener(this);
        panel.add(myEditableField, c);
        c.gridx = 2;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(10, 0, 0, 0);
        panel.add(mySuffixLabel, c);
        c.insets = new Insets(10, 5, 0, 0);
        c.anchor = GridBagConstraints.WEST;
        // Each box sits in column 1 on row i + 1, below the alarm row.
        for (i = 0; i < myDisplayTags.length; i++) {
            myCheckBoxes[i] = new JCheckBox(myDisplayTags[i]);
            myCheckBoxes[i].setName((myDisplayTags[i]) + " CheckBox");
            myCheckBoxes[i].addItemListener(this);
            c.gridx = 1;
            c.gridy = i + 1;
            // Only the fourth target (index 3) decides whether the filter id field starts enabled.
            // With fewer than four targets this branch never runs, and the field keeps its default
            // enabled state.
            if (i == 3) {

                if (myTagValues[i]) {
                    myFilterField.setEnabled(true);
                    myFilterField.setText(myFilterField.getText());

                } else {
                    myFilterField.setEnabled(false);
                    myFilterField.setText("");
                }
            }
            panel.add(myCheckBoxes[i], c);
        }

        // Applies the stored flags now that every box exists and has its listener.
        setMyTagValues(myTagValues);
        // Puts the filter field in column 2 on the row of the last check box. For example, 4
        // targets give row 4, beside the box at index 3.
        c.gridy = (myDisplayTags.length - 1) + 1;
        c.gridx = 2;
        c.insets = new Insets(10, 5, 0, 0);
        myFilterField.getDocument().addDocumentListener(this);
        myFilterField.setMinimumSize(myFilterField.getPreferredSize());
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.WEST;
        panel.add(myFilterField, c);
        // The result equals myDisplayTags.length and is used by buildUI to position the info rows.
        return i;

    }

    /**
     * method to get the filter value
     * 
     * @return the filter id entered, or 0 if empty or invalid
     */
    private int getFilterValue() {
        // Empty text gives 0 without any message. Text such as "abc" or "0" notifies the user and
        // also gives 0. A negative number such as "-5" is returned unchanged.
        int returnInt = 0;

        if (myFilterField != null) {
            final String text = myFilterField.getText();
            Integer myNumber = null;
            try {
                if (text == null || (text.equals(""))) {
                } else {

                    myNumber = Integer.valueOf(text);
                    returnInt = myNumber.intValue();

                    // returnInt was already assigned, so a typed "0" still returns 0 through the
                    // catch path.
                    if (myNumber.intValue() == 0) {
                        throw new NumberFormatException();
                    }
                }

            } catch (final NumberFormatException e) {
                final IllegalArgumentException exception = new IllegalArgumentException(
                        PropertiesHandler.getMessage(FilteringRulePropertyEditor.class, "NMIFilterValidWarning"));
                ErrorManager.getDefault().annotate(exception,
                        "North Mediation Target value should be a number between 10-50");
                ErrorManager.getDefault().notify(ErrorManager.USER, exception);
                // The clear is deferred because this code runs inside a DocumentListener callback,
                // and Swing forbids changing a document during its own notification. The later
                // clear fires removeUpdate, which then sees empty text and returns 0 silently.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {

                        myFilterField.setText("");
                    }
                });
            }
        }

        return returnInt;
    }

    /**
     * method to get the values
     * 
     * @param index
     * @return the alarm value for the given index
     */
    private String getValue(final int index) {
        String returnString = null;

        if (myEditableField != null) {
            final String text = myEditableField.getText();
            returnString = text;

            // An emptied field falls back to the value captured at construction instead of an
            // empty name.
            if (returnString.equals("")) {
                returnString = initialAlarmValues[index];
            } else {
                // check that the alarm base name consists of upper-case letters only
                if (!text.matches("[A-Z][A-Z]*")) {
                    final String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
                            "StringIsNoAlarmVariable");
                    final IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);
                    ErrorManager.getDefault().annotate(exception, localizedMessage);
                    ErrorManager.getDefault().notify(ErrorManager.USER, exception);
                    returnString = "";
                    myAlarmValues[index] = "";
                } else {
                    returnString = "A" + text;
                }
            }
        }

        return returnString;
    }

    /**
     * method to handle the item state change
     * 
     * @param e
     */
    @Override
    public void itemStateChanged(final ItemEvent e) {
        // Boxes are matched by identity, and the DB and NMI roles are recognized only by comparing
        // box texts with the localized display messages.
        final Object source = e.getItemSelectable();
        final String nmiString = PropertiesHandler.getMessage(FilteringRulePropertyEditor.class,
                "filterTypeDisplay_NMI");
        final String dbAndUIString = PropertiesHandler.getMessage(FilteringRulePropertyEditor.class,
                "filterTypeDisplay_DB");
        for (int i = 0; i < myCheckBoxes.length; i++) {
            if (source == myCheckBoxes[i]) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    if (dbAndUIString.equals(myCheckBoxes[i].getText())) {
                        for (int j = 0; j < myCheckBoxes.length; j++) {
                            if (!dbAndUIString.equals(myCheckBoxes[j].getText())) {
                                myTagValues[j] = true;
                                myCheckBoxes[j].setSelected(true);
                                myCheckBoxes[j].setEnabled(false);
                            }
                            if (nmiString.equals(myCheckBoxes[j].getText())) {
                                myFilterField.setEnabled(false);
                                myFilterField.setText(myFilterField.getText());
                            }
                        }
                    }
                    // Records the clicked box's state in the shared array that callers read
                    // through getMyTagValues.
                    myTagValues[i] = true;
                    if ((myCheckBoxes[i].getText()).equals(nmiString)) {
                        myFilterField.setEnabled(true);

                    }
                } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                    if (myCheckBoxes[i].getText().equals(dbAndUIString)) {
                        for (int j = 0; j < myCheckBoxes.length; j++) {
                            if (!dbAndUIString.equals(myCheckBoxes[j].getText())) {
                                myTagValues[j] = false;
                                myCheckBoxes[j].setSelected(false);
                                myCheckBoxes[j].setEnabled(true);
                            }
                            if (nmiString.equals(myCheckBoxes[j].getText())) {
                                myFilterField.setEnabled(true);
                                myFilterField.setText("");
                            }
                        }
                    }
                    myTagValues[i] = false;
                    if ((myCheckBoxes[i].getText().equals(nmiString))) {
                        myFilterField.setEnabled(false);
                        myFilterField.setText("");
                    }
                }
            }
        }
    }

    /**
     * method to handle the document event
     * 
     * @param e
     */
    @Override
    public void changedUpdate(final DocumentEvent e) {
        // Both text fields share this listener, so an edit to either one recomputes both the alarm
        // value and the filter id.
        myAlarmValues[0] = getValue(0);

        myfilterId = getFilterValue();

    }

    /**
     * method to handle the document event
     * 
     * @param e
     */
    @Override
    public void insertUpdate(final DocumentEvent e) {
        // Runs on every typed character, so validation messages can appear mid-entry. Element 0 of
        // the live alarm array is overwritten each time.
        myAlarmValues[0] = getValue(0);
        myfilterId = getFilterValue();

    }

    /**
     * method to handle the document event
     * 
     * @param e
     */
    @Override
    public void removeUpdate(final DocumentEvent e) {

        // Deleting all text in the alarm field restores the construction-time alarm value through
        // getValue. Deleting all text in the filter field yields 0.
        myAlarmValues[0] = getValue(0);
        myfilterId = getFilterValue();

    }

    /**
     * method to handle the component
     * 
     * @param e
     */
    @Override
    public void componentHidden(final ComponentEvent e) {
    }

    /**
     * method to handle the component
     * 
     * @param e
     */
    @Override
    public void componentMoved(final ComponentEvent e) {
    }

    /**
     * method to handle the component
     * 
     * @param e
     */
    @Override
    public void componentResized(final ComponentEvent e) {
    }

    /**
     * method to to handle the component
     * 
     * @param e
     */
    @Override
    public void componentShown(final ComponentEvent e) {
    }

    /**
     * Replaces the boxes used by setMyTagValues and itemStateChanged. The new array must cover
     * myTags.length entries, and its boxes get no listener from this method.
     */
    void setMyCheckBoxes(final JCheckBox[] myCheckBoxes) {
        this.myCheckBoxes = myCheckBoxes;
    }

    /**
     * Replaces the field that setMyFilterId and getFilterValue use. No listener is attached to the
     * new field here.
     */
    void setMyFilterField(final JTextField myFilterField) {
        this.myFilterField = myFilterField;
    }
}
