/*
 * Swing panel with one check box per tag that keeps a display string listing the checked tags.
 * Checking or unchecking a box updates that tag's flag in myTagIsUsed, and the string is then
 * rebuilt from the flags. Tags therefore always appear in array order, not in click order, joined
 * by the localized OrDisplayString word. setDisplayString works the other way: it ticks every box
 * whose tag occurs in the given text.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A property editor customizer GUI that lets you add or remove alternatives
 * from a text string with check boxes.
 * <p>
 * For example, the alternatives A, B, C, D can be set and reset in any order.  Any
 * combination of these will preserve their original order.
 */
public class NegatableStringCustomEditor extends JPanel implements ItemListener
{
    private static final long serialVersionUID = 1L;
    /**
     * The boxes are package-visible, and box i belongs to myTags[i].
     */
    JCheckBox[] myButtons ;
    private String[] myTags;
    /**
     * Parallel to myTags: an entry is true while that tag is part of the display string.
     */
    private boolean[] myTagIsUsed;
    private String myDisplayString = null;
	
    /**
     * @param tags the alternatives offered by the editor
     */
    public NegatableStringCustomEditor (String[] tags) {
        super(new BorderLayout());
        myTags = tags;
        myTagIsUsed = new boolean[tags.length];

        //Create the check boxes.
        JPanel checkPanel = new JPanel(new GridLayout(0, 1));

        myButtons = new JCheckBox[tags.length];
        for(int i = 0; i < tags.length; i++)
        {
            myButtons[i] = new JCheckBox(tags[i]);
            // Each box's component name is the tag followed by " CheckBox", so the tag Major gives
            // "Major CheckBox".
            myButtons[i].setName(tags[i] + " CheckBox");
            myButtons[i].addItemListener(this);
            checkPanel.add(myButtons[i]);
        }

        add(checkPanel, BorderLayout.BEFORE_LINE_BEGINS);
        
        setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
    }

    public void itemStateChanged(ItemEvent e)
    {
        Object source = e.getItemSelectable();

        for(int i = 0; i < myButtons.length; i++)
        {
            // The box that raised the event is found by identity. DESELECTED removes its tag and
            // every other state change adds it.
            if(source == myButtons[i])
            {
                if(e.getStateChange() == ItemEvent.DESELECTED)
                    removeFromDisplayString(myTags[i]);
                else
                    addToDisplayString(myTags[i]);
            }
        }   
    }
    
    private void addToDisplayString(String newItem)
    {
        // The string is rebuilt from scratch. Taking the separator as "or", with tags {A, B, C}
        // and C already checked, checking A builds "A " then "A or C " and trims to "A or C".
        myDisplayString = "";
        boolean alreadySomething = false;
        for(int i = 0; i < myTags.length; i++)
        {
            if(newItem.equals(myTags[i]))        myTagIsUsed[i] = true;
            if(myTagIsUsed[i])
            {
                if(alreadySomething)
                    myDisplayString += PropertiesHandler.
                    getMessage(NegatableStringCustomEditor.class, 
                    "OrDisplayString") + " ";
                myDisplayString += myTags[i] + " ";
                alreadySomething = true;
            }
        }
        // Removes the trailing space added after the last tag.
        myDisplayString = myDisplayString.
                    substring(0, myDisplayString.length() - 1);
    }
    
    private void removeFromDisplayString(String oldItem)
    {
        myDisplayString = "";
        boolean alreadySomething = false;
        for(int i = 0; i < myTags.length; i++)
        {
            if(oldItem.equals(myTags[i]))       myTagIsUsed[i] = false;
            if(myTagIsUsed[i])
            {
                if(alreadySomething)
                    myDisplayString += PropertiesHandler.
                    getMessage(NegatableStringCustomEditor.class, 
                    "OrDisplayString") + " ";
                myDisplayString += myTags[i] + " " ;
                alreadySomething = true;
            }
        }
        // Unchecking the last box leaves "", so the trim is guarded and the display string stays
        // empty rather than null.
        if (!"".equals(myDisplayString))
            myDisplayString = myDisplayString.
                        substring(0, myDisplayString.length() - 1);
    }

    public String getDisplayString()
    {
        return myDisplayString;
    }
	
    public void setDisplayString(String string)
    {
        for(int i = 0; i < myTags.length; i++)
        {
            myDisplayString = string;
            // The tag is inserted into the regex unescaped, with any letters, spaces or commas
            // allowed around it, so "Minor or Major" ticks both Minor and Major. Calling
            // setSelected fires itemStateChanged whenever a box's state flips, which rebuilds
            // myDisplayString. The assignment at the start of the next iteration resets it to
            // string, so after the loop it is string unless the last box flipped.
            if(myDisplayString != null && myDisplayString.matches("[A-Za-z ,]*" + myTags[i] + "[A-Za-z ,]*"))
            {
                myButtons[i].setSelected(true);
                myTagIsUsed[i] = true;
            }
            else
            {
                myButtons[i].setSelected(false);
                myTagIsUsed[i] = false;
            }
        }
    }
}
