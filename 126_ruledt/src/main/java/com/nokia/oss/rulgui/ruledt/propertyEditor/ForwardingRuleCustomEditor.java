/*
 * Swing panel that edits a forwarding rule action: one alarm variable, a checkbox for each
 * forwarding target, and a numeric forward id for the NMI target. The caller passes in its own
 * alarm, tag and id values. The alarm and tag arrays are kept by reference, so whatever the
 * listeners write into them is seen by anyone holding the same arrays. The panel listens to its
 * own widgets: an edit in either text field recomputes the alarm value and the forward id, and a
 * checkbox toggle updates its tag flag and enables or clears the forward field. The constructor
 * stores the fields before buildUI, which lays out the rows and wires the listeners.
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

public class ForwardingRuleCustomEditor extends JPanel implements
        DocumentListener, ItemListener, ComponentListener {

    private static final long serialVersionUID = 1L;

    private String myPrefix = null;

    private String mySuffix = null;

    private String[] myTags = null;

    private String[] myDisplayTags = null;

    /**
     * Shared with the caller; index 0 holds the alarm variable in stored form, such as "AX", and
     * is rewritten on each text edit.
     */
    private String[] myAlarmValues = null;

    /**
     * Copy taken on each setAlarmValues call, kept apart from the shared array; getValue falls
     * back to it when the alarm field is emptied.
     */
    private String[] initialAlarmValues = null;

    /**
     * One flag per tag, in the same order as myTags and the checkboxes; shared with the caller and
     * updated by itemStateChanged.
     */
    private boolean[] myTagValues = null;

    /**
     * Zero means no forward id, and the forward field is then shown empty.
     */
    private int myforwardId = 0;

    private String myInfoText = null;

    private JTextField myEditableField = null;

    private JTextField myForwardField = null;

    private JLabel myPrefixLabel;

    private JLabel mySuffixLabel;

    /**
     * Allocated in the constructor with one slot per tag but filled only in addValueWidgets, so
     * setMyTagValues can only run after buildUI has started laying out the rows.
     */
    private JCheckBox[] myCheckBoxes;

    // Constructor
    public ForwardingRuleCustomEditor(final String prefix, final String suffix,
            final String[] tags, final String[] displayTags,
            final String infoText, final String[] alarmValues,
            final boolean tagValues[], final int forwardId) {

        // tags and displayTags must have the same length, and tagValues at least that many
        // entries, because the checkbox array, the layout loop and setMyTagValues all index them
        // in step.
        myPrefix = prefix;
        mySuffix = suffix;
        myInfoText = infoText;

        myAlarmValues = alarmValues;
        myTags = tags;
        myDisplayTags = displayTags;
        myTagValues = tagValues;
        myforwardId = forwardId;

        myEditableField = new JTextField(5);
        myEditableField.setName(myPrefix + "Alarm TextField");
        myForwardField = new JTextField(5);
        myForwardField.setName(mySuffix + " TextField");

        myPrefixLabel = new JLabel(myPrefix);
        myCheckBoxes = new JCheckBox[tags.length];
        mySuffixLabel = new JLabel(mySuffix);

        // These write into the fields created just above; addValueWidgets later replaces the alarm
        // field with a new one and fills it again from myAlarmValues.
        setAlarmValues(alarmValues);
        setMyForwardId(forwardId);
        buildUI();
    }

    public String[] getAlarmValues() {

        return myAlarmValues;
    }

    public void setAlarmValues(final String[] alarmValues) {

        myAlarmValues = alarmValues;
        // The snapshot lets a field that is later emptied give back the value the editor started
        // with.
        initialAlarmValues = Arrays.copyOf(myAlarmValues,
                myAlarmValues.length);

        // The stored value carries a leading "A" that the field does not show: "AX" is displayed
        // as "X", and getValue adds the "A" back.
        if (alarmValues != null && alarmValues[0] != null) {
            myEditableField.setText(alarmValues[0].replaceFirst("A", ""));
        } else {
            myEditableField.setText("");
        }
    }

    public boolean[] getMyTagValues() {

        return myTagValues;
    }

    public void setMyTagValues(final boolean[] tagValues) {

        myTagValues = tagValues;

        // Selecting a box fires itemStateChanged, which writes the same flag back into
        // myTagValues; each box is also named after its label.
        for (int i = 0; i < myTags.length; i++) {
            myCheckBoxes[i].setSelected(tagValues[i]);
            myCheckBoxes[i].setName(myCheckBoxes[i].getText() + " CheckBox");
        }
    }

    public void setMyForwardId(final int forwardId) {

        myforwardId = forwardId;
        // 0 is shown as an empty field; 12 is shown as "12".
        if (forwardId != 0) {
            myForwardField.setText(Integer.valueOf(forwardId).toString());
        } else {
            myForwardField.setText("");

        }
    }

    public int getForwardId() {

        return myforwardId;
    }

    private void buildUI() {

        setLayout(new GridBagLayout());
        // addValueWidgets returns the checkbox count n, and the checkboxes fill rows 1 to n, so
        // the info widgets go at row n + 2, below them.
        int line = addValueWidgets(this);
        EditorsHelper.addInfoWidgets(this, line + 1 + 1, myInfoText);
        GridBagConstraints c = new GridBagConstraints();

        c.gridwidth = GridBagConstraints.REMAINDER;
    }

    /**
     * Row 0 holds the prefix label, the alarm field and the suffix label in columns 0 to 2. Each
     * checkbox sits in column 1 on its own row, starting at row 1. The forward field sits in
     * column 2 on the row of the last checkbox. Returns the number of checkboxes.
     */
    private int addValueWidgets(final JPanel panel) {

        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(10, 5, 0, 0);
        c.gridx = 0;
        c.gridy = 0;
        panel.add(myPrefixLabel, c);

        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        // This field replaces the one made in the constructor; it is the one laid out and listened
        // to.
        myEditableField = new JTextField(5);
        // Pinning the minimum size to the preferred size keeps GridBagLayout from shrinking the
        // five-column field when space is short.
        myEditableField.setMinimumSize(myEditableField.getPreferredSize());
        myEditableField.setName(myPrefixLabel.getText() + " TextField");
        if (myAlarmValues != null && myAlarmValues[0] != null) {
            myEditableField.setText(myAlarmValues[0].replaceFirst("A", ""));
        }
        myEditableField.getDocument().addDocumentListener(this);
        panel.add(myEditableField, c);

        c.gridx = 2;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(10, 0, 0, 0); // top padding
        panel.add(mySuffixLabel, c);

        c.insets = new Insets(10, 5, 0, 0); // top padding
        c.anchor = GridBagConstraints.WEST;
        int i = 0;
        for (i = 0; i < myDisplayTags.length; i++) {

            myCheckBoxes[i] = new JCheckBox(myDisplayTags[i]);
            myCheckBoxes[i].addItemListener(this);
            myCheckBoxes[i].setName(myDisplayTags[i] + " CheckBox");

            c.gridx = 1;
            c.gridy = i + 1;

            // The fourth target's flag decides whether the forward field starts enabled; when the
            // flag is off, the field is also cleared.
            if (i == 3) {
                if (myTagValues[i]) {
                    myForwardField.setEnabled(true);
                    myForwardField.setText(myForwardField.getText());
                } else {
                    myForwardField.setEnabled(false);
                    myForwardField.setText("");
                }
            }
            panel.add(myCheckBoxes[i], c);
        }

        // Applies the flags now that every checkbox exists.
        setMyTagValues(myTagValues);

        // This is the row of the last checkbox, for example row 4 with four targets.
        c.gridy = (myDisplayTags.length - 1) + 1;
        c.gridx = 2;
        c.insets = new Insets(10, 5, 0, 0); // top padding
        myForwardField.getDocument().addDocumentListener(this);
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.NONE;
        myForwardField.setMinimumSize(myForwardField.getPreferredSize());
        panel.add(myForwardField, c);

        // After the loop, i equals myDisplayTags.length.
        return i;
    }

    /**
     * Reads the forward field as an int: empty text gives 0 and "12" gives 12. Text that is not a
     * number, or is "0", raises an error notification, returns 0 and clears the field.
     */
    private int getForwardValue() {

        int returnInt = 0;
        if (myForwardField != null) {
            final String text = myForwardField.getText();
            Integer myNumber = null;
            try {
                if (text != null && !text.equals("")) {
                    myNumber = Integer.valueOf(text);
                    returnInt = myNumber;
                    if (myNumber == 0) {
                        throw new NumberFormatException();
                    }
                }
            } catch (NumberFormatException e) {
                final IllegalArgumentException exception = new IllegalArgumentException(
                        PropertiesHandler.getMessage(
                                ForwardingRulePropertyEditor.class,
                                "NMIForwardValidWarning"));
                ErrorManager
                        .getDefault()
                        .annotate(exception,
                                "North Mediation Target value should be a number between 10-50");
                ErrorManager.getDefault().notify(ErrorManager.ERROR,
                        exception);

                // Swing rejects changes to a document while it is notifying its listeners, so the
                // clearing is queued. When it runs it fires removeUpdate again with empty text,
                // which yields 0.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {

                        myForwardField.setText("");
                    }

                });

            }
        }
        return returnInt;
    }

    /**
     * Converts the alarm field into stored form: "X" becomes "AX". Text that is not all uppercase
     * letters, such as "x1", raises an error notification and gives "". An empty field gives back
     * the initial value at index i.
     */
    private String getValue(final int i) {

        String returnString = null;
        if (myEditableField != null) {
            final String text = myEditableField.getText();

            returnString = text;
            if (!returnString.equals("")) {
                if (!text.matches("[A-Z][A-Z]*")) {
                    final String localizedMessage = PropertiesHandler
                            .getMessage(ActionRelationCustomEditor.class,
                                    "StringIsNoAlarmVariable");
                    final IllegalArgumentException exception = new IllegalArgumentException(
                            localizedMessage);
                    ErrorManager.getDefault().annotate(exception,
                            localizedMessage);
                    ErrorManager.getDefault().notify(ErrorManager.ERROR,
                            exception);

                    returnString = "";
                    // Clears the shared entry at once; the document callbacks then write the same
                    // empty result into index 0.
                    myAlarmValues[i] = "";
                } else {
                    returnString = "A" + text;
                }
            } else {
                returnString = initialAlarmValues[i];
            }
        }

        return returnString;
    }

    /**
     * Finds the checkbox index of the event source and copies the new state into myTagValues. Only
     * a box whose label equals the NMI display text controls the forward field: selecting it
     * enables the field, and deselecting it disables and empties the field.
     */
    public void itemStateChanged(final ItemEvent e) {

        final Object source = e.getItemSelectable();
        final String nmiString = PropertiesHandler.getMessage(
                ForwardingRulePropertyEditor.class, "forwardTypeDisplay_NMI");

        for (int i = 0; i < myCheckBoxes.length; i++) {

            if (source == myCheckBoxes[i]) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    myTagValues[i] = true;
                    if (myCheckBoxes[i].getText().equals(nmiString)) {
                        myForwardField.setEnabled(true);
                    }
                } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                    myTagValues[i] = false;
                    if (myCheckBoxes[i].getText().equals(nmiString)) {
                        myForwardField.setEnabled(false);
                        myForwardField.setText("");
                    }
                }
            }
        }
    }

    /**
     * All three document callbacks fire for edits in either text field and recompute both values,
     * so an edit in one field also re-validates the other.
     */
    public void changedUpdate(final DocumentEvent e) {

        myAlarmValues[0] = getValue(0);
        myforwardId = getForwardValue();
    }

    public void insertUpdate(final DocumentEvent e) {

        myAlarmValues[0] = getValue(0);
        myforwardId = getForwardValue();
    }

    public void removeUpdate(final DocumentEvent e) {

        myAlarmValues[0] = getValue(0);
        myforwardId = getForwardValue();
    }

    public void componentHidden(final ComponentEvent e) {

    }

    public void componentMoved(final ComponentEvent e) {

    }

    public void componentResized(final ComponentEvent e) {

    }

    public void componentShown(final ComponentEvent e) {

    }

}
