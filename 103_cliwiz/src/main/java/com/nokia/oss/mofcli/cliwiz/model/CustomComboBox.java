package com.nokia.oss.mofcli.cliwiz.model;

import com.nokia.oss.mofcli.cliwiz.view.Constants;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * 
 * Custom object class list combo box.
 * 
 */

public class CustomComboBox extends JComboBox implements Constants 
{

    
    private static final long serialVersionUID = 1L;
    private ArrayList myClassDefList = new ArrayList();
    /**
     * Keys have the form "presentation (id):index". The index suffix keeps keys unique when two
     * class definitions share a presentation name and id, so neither overwrites the other.
     */
    private Hashtable myKeyValueMap = new Hashtable();
    private List<ClassDef> myClassDef;
    Logger logger = Logger.getLogger(CustomComboBox.class.getPackage().getName());

   /**
     * Constructor fills the combo box with the given class definitions.
     * 
     * @param classDefs
     *            class definitions to list
     */
    public CustomComboBox(List<ClassDef> classDefs) 
    {
        super();
        myClassDef = classDefs;
        setName("Object Class:");
        setPreferredSize(new Dimension(200, 20));

        sortClassDef(myClassDef);
        
        setRenderer(new MyComboBoxRenderer());
    }
    /**
     * Updates the combo box with information received from classDef.
     * 
     */
    public void sortClassDef(List<ClassDef> classDefs) 
    {
        // This appends to the existing items and key map. Callers must call clearItem first, or
        // earlier entries are listed again.
        setKeyValueMap(classDefs);
        setSortedKeyValueMap(myKeyValueMap);
        setEnabled(true); // enables the Combo Box
    }
    /**
     * Sorts the object class list.
     * 
     * @param hashMap
     */
    public void setSortedKeyValueMap(Hashtable hashMap) 
    {
        Set<String> v = hashMap.keySet();
        
        String[] classDefNames = new String[v.size()];
        v.toArray(classDefNames);
        // Keys are compared as whole strings, so among equal names the index suffix decides the
        // order textually. For example, "Cell (C):10" sorts before "Cell (C):2".
        Arrays.sort(classDefNames, new AlphabeticComparator());
        
        for (String element: classDefNames) 
        {
            // Only the index suffix after the last colon is cut, so colons inside a presentation
            // name survive. For example, "BTS (B):3" becomes "BTS (B)".
            String myItemName = (element.substring(0, element.lastIndexOf(":")))
                    .trim();
            addItem(myItemName, (ClassDef) hashMap.get(element));
        }
    }

    /**
     * Store the associated ClassDef along with its presentation name.
     * 
     * 
     * @param classDefs
     */
    protected void setKeyValueMap(List<ClassDef> classDefs) 
    {
        for (int i = 0; i < classDefs.size(); i++) 
        {
            String myItemName = getPresentationName(classDefs.get(i)) + " ("
                    + classDefs.get(i).getId() + "):" + i;
            myKeyValueMap.put(myItemName, classDefs.get(i));
        }
    }

    /**
     * Returns the presentation name of the class, or its id if it has none.
     * @param classDef
     * @return presentation name
     */
    public String getPresentationName(ClassDef classDef) 
    {
        String myPresentationName = null;
        myPresentationName = classDef.getPresentation();

        // The literal text "null", in any case, also counts as missing.
        if (myPresentationName == null || myPresentationName.equalsIgnoreCase("null")) 
        {
            myPresentationName = classDef.getId();
        }
        return myPresentationName;
    }
    /**
     * Used to add an item
     * @param className
     * @param classDef
     */
    public void addItem(String className, ClassDef classDef) 
    {
        // myClassDefList runs parallel to the combo items: entry i belongs to item i. Both must be
        // added and cleared together, or getSelectedClassDef returns the wrong definition.
        myClassDefList.add(classDef);
        addItem(makeComboObj(className));
    }
    /**
     * Wraps the presentation name in a combo object
     * @param item
     * @return Object whose toString is the presentation name
     */
    private Object makeComboObj(final String item) 
    {
        // Each item is a distinct object, so two entries with equal text stay separately
        // selectable. Selection by equal strings would always match the first one.
        return new Object() 
        {
            public String toString() 
            {
                return item;
            }
        };
    }
    /**
     * To retrieve the selected class definition.
     * 
     * @return ClassDef
     */
    public ClassDef getSelectedClassDef() 
    {
        // This needs a selection; with index -1 the list lookup throws. It also updates the combo
        // tooltip as a side effect.
        ClassDef classdef = (ClassDef) myClassDefList
                .get(getSelectedIndex());
        
        logger.log(Level.FINE," Tooltip for Class ID in combo box "+getPresentationName(classdef).concat(" (" + classdef.getId() + ") "));
        this.setToolTipText(getPresentationName(classdef).concat(" ("+ classdef.getId() + ") "));
        return classdef;
    }
    
    /**
     * Removes all items and their class definitions.
     */
    public void clearItem() 
    {
        removeAllItems();
        myKeyValueMap.clear();
        myClassDefList.clear();
    }

    /**
     * This is comparator used for sorting the string as per alphabetical oder.
     * 
     */
    private class AlphabeticComparator implements Comparator<String> 
    {
        public int compare(String s1, String s2) 
        {
            return s1.compareToIgnoreCase(s2);
        }
        
    }

    class MyComboBoxRenderer extends BasicComboBoxRenderer
    {
      public Component getListCellRendererComponent(
        JList list, Object value, int index,
        boolean isSelected, boolean cellHasFocus) 
      {
        if (isSelected)
        {
          setBackground(list.getSelectionBackground());
          setForeground(list.getSelectionForeground());
          // Index -1 is the closed combo's displayed value, which has no row in myClassDefList.
          if ( -1 < index)
      {
            logger.log(Level.FINE," tooltip for object class wizard "+myClassDefList.get(index).toString());
            
            ClassDef classdef = (ClassDef) myClassDefList.get(index);
            list.setToolTipText(getPresentationName(classdef).concat(" ("+ classdef.getId() + ") "));
      }
       } 
        else 
        {
          setBackground(list.getBackground());
          setForeground(list.getForeground());
        }
 
        setFont(list.getFont());
        setText((value == null) ? "" : value.toString());
        return this;
      }
    }

}
