package com.nokia.oss.mofcli.cliwiz.view;

import java.awt.Component;

/**
 * This class represents the item base which will be added in GUI.
 * 
 */
public abstract class AbstractItem {

    /** label describing the display text */
    private String myDisplayText;

    /**
     * Constructor of the class.
     * 
     * @param text
     *            display name for field componant
     */
    protected AbstractItem(String text) {
        // The text is stored exactly as passed, null included. No member of this class reassigns
        // it, so getText returns the constructor value.
        myDisplayText = text;

    } // CONSTR

    /**
     * This methods gives display text
     * 
     * @return String
     */
    public String getText() {
        return myDisplayText;
    }

    /**
     * This methods creates and return field componants
     * 
     * @return Component
     */
    public abstract Component getFieldComponent();
}
