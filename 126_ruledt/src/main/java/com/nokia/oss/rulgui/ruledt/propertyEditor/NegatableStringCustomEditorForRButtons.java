package com.nokia.oss.rulgui.ruledt.propertyEditor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A property editor customizer GUI that lets you choose from radio buttons of single values for a
 * property.
 * <p>
 * For example, of the alternatives A, B, C, D only one can be selected at any point of time.
 */
public class NegatableStringCustomEditorForRButtons
    extends JPanel
    implements ActionListener
{
    private static final long serialVersionUID = 1L;
    JRadioButton[] myRButtons;
    private String[] myTags;
    ButtonGroup myButtonGroup = new ButtonGroup ();
    private String myDisplayString = null;
	
    /**
     * Construct an editor with the strings from tags
     * @param tags the possible text components of the property
     */
    public NegatableStringCustomEditorForRButtons (String[] tags) 
    {
        super(new BorderLayout());
        myTags = tags;
        //Create the radio buttons.
        JPanel checkPanel = new JPanel(new GridLayout(0, 1));

        myRButtons = new JRadioButton[tags.length];
        for (int i = 0; i < tags.length; i++)
        {
            myRButtons[i] = new JRadioButton (tags[i]);
            // The first tag starts out selected, so one option is always chosen.
            if (i == 0){
                myRButtons[i].setSelected(true);
            }
            myButtonGroup.add(myRButtons[i]);
            myRButtons[i].addActionListener(this);
            checkPanel.add(myRButtons[i]);
        }

        add(checkPanel, BorderLayout.BEFORE_LINE_BEGINS);
        
        setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
    }

    /**
     * A button is matched to its tag by identity with the event source.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        for(int i = 0; i < myRButtons.length; i++)
        {
            if(source == myRButtons[i])
                modifyDisplayString(myTags[i]);
        }   
    }
    
    /**
     * Sets the text value to the given item if it is one of the tags, and tells the property
     * change listeners when it changes.
     * @param item
     */
    public void modifyDisplayString(String item)
    {
        // An item that is not one of the tags leaves the display string unchanged. A null item
        // throws NullPointerException.
        String oldDisplayString = myDisplayString;
        for(int i = 0; i < myTags.length; i++)
        {
            if(item.equals(myTags[i]))
                myDisplayString = item;
        }
        firePropertyChange("displayString", oldDisplayString, myDisplayString);
    }

    /**
     * @return the text representation of the currently chosen option.
     */
    public String getDisplayString()
    {
        return myDisplayString;
    }
	
    /**
     * @param string the text value to display in the editor.
     */
    public void setDisplayString(String string)
    {
        for(int i = 0; i < myTags.length; i++)
        {
            // Reassigned on every pass, as in the check-box editor.
            myDisplayString = string;
            if(myDisplayString != null && myDisplayString.equals(myTags[i]))
            {
                myRButtons[i].setSelected(true);
            }
            else
            {
                myRButtons[i].setSelected(false);
            }
        }
        // Null or empty text falls back to the first tag, as in the constructor.
        if ((myDisplayString == null)||(myDisplayString.equals("")))
        {
            myRButtons[0].setSelected(true);
            myDisplayString = myTags[0];
        }
    }
}
