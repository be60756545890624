package com.nokia.oss.rulgui.ruledt.propertyEditor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Creates a custom editor for days that correspoind to the tags array passed.
 *
 */
public class DaysCustomEditor extends JPanel
    implements ItemListener {
    /**
     * Fixed serialVersionUID for the serializable JPanel.
     */
    private static final long serialVersionUID = 1L;
    /** The check boxes for the days. */
    JCheckBox[] myButtons;

    /** The display values for the days. */
    private String[] myTags;

    /** Boolean array to keep track of selected items */
    private boolean[] myTagIsUsed;

    /** String containing the string to be displayed by the propertyEditor. */
    private String myDisplayString = null;

    /**
     * Constructor of DaysCustomEditor
     */
    public DaysCustomEditor(String[] tags) {
        super(new BorderLayout());
        myTags = tags;
        // myTagIsUsed, myButtons and myTags are parallel arrays indexed alike.
        myTagIsUsed = new boolean[tags.length];

        JPanel checkPanel = new JPanel(new GridLayout(0, 1));
        myButtons = new JCheckBox[tags.length];

        for (int i = 0; i < tags.length; i++) {
            myButtons[i] = new JCheckBox(tags[i]);
            myButtons[i].setName(tags[i] + " CheckBox");
            myButtons[i].addItemListener(this);
            checkPanel.add(myButtons[i]);
        }

        // BEFORE_LINE_BEGINS puts the check boxes on the leading edge, which is left in
        // left-to-right locales.
        add(checkPanel, BorderLayout.BEFORE_LINE_BEGINS);

        setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
    }

    /**
     * Updates the display string when a check box changes state.
     */
    public void itemStateChanged(ItemEvent e) {
        Object source = e.getItemSelectable();
        for (int i = 0; i < myButtons.length; i++) {
            // Only the box that fired the event is updated.
            if (source == myButtons[i]) {
                // Item not selected.
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                    removeFromDisplayString(myTags[i]);
                } else {
                    // Selected.
                    addToDisplayString(myTags[i]);
                }
            }
        }
    }

    /**
     * Adds a string to myDisplayString
     * @param newItem string to be added
     */
    private void addToDisplayString(String newItem) {
        // The string is rebuilt in tag order, not click order. With weekday tags, checking Friday
        // then Monday gives "Monday Friday".
        myDisplayString = "";
        for (int i = 0; i < myTags.length; i++) {
            if (newItem.equals(myTags[i])) {
                myTagIsUsed[i] = true;
            }

            if (myTagIsUsed[i]) {
                myDisplayString += myTags[i] + " ";
            }
        }

        //remove the last space.
        myDisplayString = myDisplayString.substring(0,
                                                    myDisplayString.length() -
                                                    1);
    }

    /**
     * Removes a string from myDisplayString
     * @param oldItem String to be removed
     */
    private void removeFromDisplayString(String oldItem) {
        // Removing the last selected tag leaves an empty string, not null.
        myDisplayString = "";
        for (int i = 0; i < myTags.length; i++) {
            if (oldItem.equals(myTags[i])) {
                myTagIsUsed[i] = false;
            }

            if (myTagIsUsed[i]) {
                myDisplayString += myTags[i] + " ";
            }
        }
        //remove the last space
        if (!"".equals(myDisplayString)) {
            myDisplayString = myDisplayString.substring(0,
                myDisplayString.length() - 1);
        }
    }

    /**
     * Returns myDisplayString
     * @return String myDisplayString
     */
    public String getDisplayString() {
        return myDisplayString;
    }

    /**
     * sets the value of myDisplayString to string
     * @param string String new value of myDisplayString
     */
    public void setDisplayString(String string) {
        // myDisplayString is reset on every pass because setSelected may fire itemStateChanged,
        // which rebuilds it from myTagIsUsed. A tag counts as selected when the whole string is
        // letters, spaces and commas around it. A null string clears every box.
        for (int i = 0; i < myTags.length; i++) {
            myDisplayString = string;
            if (myDisplayString != null &&
                myDisplayString.matches("[A-Za-z ,]*" + myTags[i] +
                                        "[A-Za-z ,]*")) {
                myButtons[i].setSelected(true);
                myTagIsUsed[i] = true;
            } else {
                myButtons[i].setSelected(false);
                myTagIsUsed[i] = false;
            }
        }
    }
}
