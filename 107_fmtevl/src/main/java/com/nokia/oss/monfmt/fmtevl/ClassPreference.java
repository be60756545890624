package com.nokia.oss.monfmt.fmtevl;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import org.netbeans.swing.etable.ETableColumn;
import org.netbeans.swing.etable.ETableColumnModel;

/**
 * Column preferences for one event class. myAttributeNames[i] is the name of myAttributePrefs[i];
 * readSettings and clone keep these two arrays parallel and in the same order.
 */
public class ClassPreference implements Cloneable
{
    private static final String SEVERITY_COLUMN = "severity";
    private static final String CLASS_NAME = "ClassName";
    private static final String ATTR_NAME = "AttrName";
    private static final String ATTR_NUMBER = "AttrNumber";

    private String myClassName;
    private AttributePreference [] myAttributePrefs;
    private String [] myAttributeNames = new String [0];
    /**
     * Volatile, and rebuilt only by the synchronized resetVisibleAttributeNames, so readers on
     * other threads see the most recently assigned array.
     */
    private volatile String [] myVisibleAttributeNames;
    private int myBlinkingColumn; // index of column which can show blinking items or -1
    private PreferenceController myPreferenceController;

    public ClassPreference()
    {
        myAttributePrefs = new AttributePreference[0];
        myBlinkingColumn = -1;

        ToolLogger.getTraceLog().fine("ClassPreference constructed");
    }

    /**
     * Writes the class preference and its attribute preferences to the given properties.
     * @param outProps properties to write to
     */
    public void writeSettings( Properties outProps )
    {
        ToolLogger.getTraceLog().fine("Writing Properties");
        ToolLogger.getTraceLog().fine("Size of attribute preferences:" + myAttributePrefs.length);
        // Properties rejects null keys and values, so myClassName must be set before writing.
        outProps.setProperty(CLASS_NAME, myClassName);
        // Layout: ClassName, AttrNumber = n, AttrName0 .. AttrName(n-1). For example, three
        // attributes give AttrNumber=3 and AttrName0, AttrName1, AttrName2. readSettings relies on
        // this same numbering.
        outProps.setProperty(ATTR_NUMBER, Integer.toString(myAttributePrefs.length));
        for(int i = 0; i < myAttributePrefs.length; i++)
        {
            outProps.setProperty(ATTR_NAME+Integer.toString(i),myAttributePrefs[i].getAttributeName());
            // call method to write properties of descendant object (AttributePreference):
            myAttributePrefs[i].writeSettings(outProps);
        }

        // begin - write sorted preferences to the trace log for debug purpose
 
        final String openingPropName = "<propertyName=\"";
        final String closingPropName = "\"";
        final String openingPropValue = " value=\"";
        final String closingPropValue = "\" />";
        
        // Sorts every key in outProps, including keys that were there before this call and keys
        // written by the attribute preferences.
        TreeSet sorter = new TreeSet(outProps.keySet());
        Iterator iter;
        StringBuffer stringBuffer = new StringBuffer();

        iter = sorter.iterator();

        while(iter.hasNext())
        {
            String key = (String) iter.next();
            stringBuffer.append(openingPropName);
            stringBuffer.append(key);
            stringBuffer.append(closingPropName);
            stringBuffer.append(openingPropValue);
            stringBuffer.append(outProps.getProperty(key));
            stringBuffer.append(closingPropValue);
            stringBuffer.append("\n");
        }
        
        ToolLogger.getTraceLog().fine(stringBuffer.toString());

        // End - write sorted preferences to the trace log for debug purpose
        
        ToolLogger.getTraceLog().fine("Written:"+ outProps);
    }

    /**
     * Reads the class preference and its attribute preferences from the given properties.
     * Each read AttributePreference gets this object set as its class preference.
     * @param inProps The properties to read the values from
     */
    public void readSettings( Properties inProps )
    {
        ToolLogger.getTraceLog().fine("Reading Properties");
        myClassName = (String) inProps.get(CLASS_NAME);
        // IMPORTANT: since inProps may not be sorted, the nested array writing and reading order of
        // AttributePreferences must be deterministic!
        String attrNumberStr = inProps.getProperty(ATTR_NUMBER);
        // Throws NumberFormatException when AttrNumber is missing or not numeric; in that case no
        // field has been changed yet.
        int numberOfAttributes = Integer.parseInt( attrNumberStr );
        myAttributeNames = new String[numberOfAttributes];
        myAttributePrefs = new AttributePreference[numberOfAttributes];
        // Reset before the loop so a stale index never survives a reload. If several attributes
        // are named "severity", the last one wins.
        myBlinkingColumn = -1;
        for(int i = 0; i < numberOfAttributes; i++)
        {
            String attributeName = inProps.getProperty(ATTR_NAME+i);
            AttributePreference anAttr = new AttributePreference(attributeName, myClassName);
            anAttr.readSettings(inProps);
            // Each attribute is parented to this object, not to whichever preference it was read
            // for.
            anAttr.setClassPref( this );
            myAttributePrefs[i] = anAttr;
            myAttributeNames[i] = attributeName;
            if (SEVERITY_COLUMN.equals(myAttributeNames[i]))
            {
                myBlinkingColumn = i;
            }
        }

        // Rebuilt after every attribute has been read, because visibility comes from the new
        // preferences.
        resetVisibleAttributeNames();
    }

    /**
     * returns the array of attribute names for the class specified by this object
     * @return String [] array of the attribute names
     */
    public String [] getAttributeNames()
    {
        return myAttributeNames;
    }

    /**
     * returns array of visible attribute names
     * (the member array itself is returned, not a copy)
     * @return String array
     */
    public String [] getVisibleAttributeNames()
    {
        // Built lazily on first access; later rebuilds happen only in readSettings and uploadCSS.
        if (myVisibleAttributeNames == null)
            resetVisibleAttributeNames();
        return myVisibleAttributeNames;
    }

    /**
     * Deep copy: each attribute preference is cloned and re-parented to the copy. The preference
     * controller is not carried over, and the visible names are rebuilt on demand.
     */
    public Object clone()
    {
        ToolLogger.getTraceLog().fine("Clone ClassPreference");
        ClassPreference copy = new ClassPreference();
        copy.myClassName = myClassName;
        copy.myBlinkingColumn = myBlinkingColumn;
        copy.myAttributeNames = new String[myAttributeNames.length];
        copy.myAttributePrefs = new AttributePreference[myAttributePrefs.length];
        for(int i = 0; i < myAttributeNames.length; i++)
        {
            AttributePreference tmp = myAttributePrefs[i];
            AttributePreference attrPref = (AttributePreference) tmp.clone();
            attrPref.setClassPref(copy);
            copy.myAttributePrefs[i] = attrPref;
            copy.myAttributeNames[i] = attrPref.getAttributeName();
        }
        return copy;
    }

    /**
     * Returns the attribute preferences object or null if there is not such.
     * @param name name of attribute
     * @return AttributePreference instance
     */
    public AttributePreference getAttributePreference(String name)
    {
        AttributePreference pref = null;
        // Returns the first match. A null name never matches, so the result is null.
        for(int i=0; (i < myAttributeNames.length) && (pref == null); i++)
        {
            if(myAttributeNames[i].equals( name ) )
                pref = myAttributePrefs[i];
        }
        return pref;
    }
    
    /**
     * Returns whether the attribute column with the specified index can show blinking values (for the class, defined by this object).
     * @param column index of column in question
     * @return boolean
     */
    public boolean isBlinking(int column)
    {
        return column == myBlinkingColumn;
    }

    /*
     * Download attribute preferences from table column model.
     * Also corrects invalid column view indexes of its member attributes.
     */
    public void downloadCSS()
    {
        ToolLogger.getTraceLog().entering("ClassPreference","downloadCSS",new Integer(myAttributePrefs.length));
        
        AttributePreference [] sortedAttributePrefs = new AttributePreference[myAttributePrefs.length];
        // Arrays.asList is backed by a copy of myAttributePrefs, so this sort leaves that array in its order.
        List myAttributePrefList = Arrays.asList(myAttributePrefs.clone());
        Collections.sort(myAttributePrefList, new AttributePreferenceSortComparator());
        // Preferences are handed the shared target array in sort order: lowest order index first,
        // preferences without sorting criteria last.
        for (Iterator iter = myAttributePrefList.iterator(); iter.hasNext();)
        {
            AttributePreference attributePreference = (AttributePreference)iter.next();
            attributePreference.download(sortedAttributePrefs);
        }
        for( int i = 0; i < sortedAttributePrefs.length; i++ )
        {
            // Slots that no preference filled stay null.
            if (sortedAttributePrefs[i] != null)
                sortedAttributePrefs[i].setColumnViewIndexToView();
        }

        ToolLogger.getTraceLog().fine("done");
    }
    
    /*
     * Update table column model using the up to date class preferences data
     */
    public void uploadCSS()
    {
        
        for(int i = 0; i < myAttributePrefs.length; i++)
        {
            myAttributePrefs[i].upload();
        }
        // Visible names can change during upload, so the cache is rebuilt after every attribute
        // has been uploaded.
        resetVisibleAttributeNames();
        ToolLogger.getTraceLog().fine("done");
    }

    /**
     * returns the class name (EventClass) specified by this preference
     * @return String class name
     */
    public String getClassName()
    {
        return myClassName;
    }

    /**
     * sets the class name contained in the class preferences
     * (<em>Attention:</em>The sequence of AttributePreferences attribute names only
     * fits to  the original class name's attribute names!)
     * @param className
     */
    public void setClassName(String className)
    {
        myClassName = className;
    }

    /**
     * returns the array of attribute preferences for the class specified by this
     * object
     * @return array of AttributePreferences
     */
    public AttributePreference [] getAttributePreferences()
    {
        return myAttributePrefs;
    }

    /**
     * sets preference controller for the class specified by this object
     * @param prefCtrl instance of PreferenceController
     */
    public void setPreferenceController( PreferenceController prefCtrl )
    {
        myPreferenceController = prefCtrl;
    }

    /**
     * returns preference controller
     * @see #setPreferenceController
     * @return instance of PreferenceController
     */
    public PreferenceController getPreferenceController()
    {
        return myPreferenceController;
    }

    /**
     * returns the column of the preference controller's column model whose
     * identifier equals the given attribute name
     * @param attributeName attribute name
     * @return matching ETableColumn or null if there is no such column
     */
    public ETableColumn getTableColumn(String attributeName)
    {
        // Requires setPreferenceController to have been called first. Returns null when no column
        // has this identifier.
        ETableColumnModel tcm =myPreferenceController.getColumnModel();
        ETableColumn etc = null;
        for(Enumeration columns = tcm.getColumns();columns.hasMoreElements();)
        {
            ETableColumn tc = (ETableColumn)columns.nextElement();
            
            if (tc.getIdentifier().equals(attributeName))
            {
                etc = tc;
                break;
            }
        }
        return etc;
    }

    /**
     * Returns index of ETableColumn in the current column model,
     * specified by its attribute name
     * @param attributeName attribute name
     * @return int column index
     */
    public int getColumnIndex(String attributeName)
    {
        // DefaultTableColumnModel.getColumnIndex throws IllegalArgumentException when no column
        // has this identifier.
        return myPreferenceController.getColumnModel().getColumnIndex(attributeName);
    }

    /**
     * Two passes: count the visible attributes, then fill in attribute order. For example, four
     * preferences with the 2nd and 4th visible give an array of length 2 holding those two names.
     */
    private synchronized void resetVisibleAttributeNames()
    {
        int visible = 0;
        for( int i = 0; i < myAttributePrefs.length; i++ )
        {
            if (myAttributePrefs[i].isVisible())
                visible++;
        }
        
        myVisibleAttributeNames = new String [ visible ];
        
        int j = 0;
        for( int i = 0; i < myAttributePrefs.length; i++ )
        {
            if (myAttributePrefs[i].isVisible())
            {
                myVisibleAttributeNames[j] = myAttributePrefs[i].getAttributeName();
                j++;
            }
        }
    }
    
    private static class AttributePreferenceComparator implements Comparator, Serializable
    {
        public int compare(Object o1, Object o2)
        {
            final String string1 = ((AttributePreference)o1).getAttributeName();
            return string1.compareTo(((AttributePreference)o2).getAttributeName());
        }
        
    }

    static class AttributePreferenceSortComparator implements Comparator<AttributePreference>, Serializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Orders by ascending myOrderIdx. A null sorting criteria sorts after any non-null one,
         * and two nulls compare equal.
         */
        public int compare(AttributePreference o1, AttributePreference o2)
        {
            AttributePreference.SortingCriteria sortingCriteria1 = o1.getSortingCriteria();
            AttributePreference.SortingCriteria sortingCriteria2 = o2.getSortingCriteria();
            if (sortingCriteria1 == null && sortingCriteria2 == null)
                return 0;
            if (sortingCriteria1 == null || sortingCriteria2 == null)
            {
                return (sortingCriteria1 == null) ? 1 : -1;
            }
            return sortingCriteria1.myOrderIdx - sortingCriteria2.myOrderIdx;
        }
    }
    
    void setMyAttributePrefs(AttributePreference[] myAttributePrefs)
    {
        // Only the array is copied; the AttributePreference objects are shared with the caller's
        // array. The names, blinking column and visible names are left as they were.
        this.myAttributePrefs = myAttributePrefs.clone();
    }
}
