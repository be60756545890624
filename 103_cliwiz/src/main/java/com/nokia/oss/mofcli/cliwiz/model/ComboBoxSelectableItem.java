/*
 * Supplies a named drop-down field for a wizard item: the constructor or create stores the label
 * text, name and option strings, and getFieldComponent builds a 125 by 20 combo box from them.
 */
package com.nokia.oss.mofcli.cliwiz.model;

import com.nokia.oss.mofcli.cliwiz.view.AbstractItem;
import com.nokia.oss.mofcli.cliwiz.view.Constants;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComboBox;

public class ComboBoxSelectableItem extends AbstractItem implements Constants
{

    private JComboBox mySelectableItemJComboBox;
    private String[] mySource;
    private String myName;

    public static ComboBoxSelectableItem create(String name, String text, String[] source) {
        return new ComboBoxSelectableItem(name,text, source);
    }

    public ComboBoxSelectableItem(String name, String text, String[] source) {
        super(text);
        mySource = source;
        myName = name;
    }

    @Override
    public Component getFieldComponent()
    {
        // Each call replaces the stored box with a new one, so setPreferredSize only affects the
        // most recently returned component.
        mySelectableItemJComboBox = new JComboBox();
        mySelectableItemJComboBox.setName(myName);
        this.setPreferredSize(125,20);
        String[] texts = mySource;
        for (String aTitle : texts) {
            mySelectableItemJComboBox.addItem(aTitle);
        }
        return mySelectableItemJComboBox;
    }

    /**
     * Needs getFieldComponent to have run first; until then the box field is null.
     */
    public void setPreferredSize(int width, int height) {
        mySelectableItemJComboBox.setPreferredSize(new Dimension(width,height));
    }
}
