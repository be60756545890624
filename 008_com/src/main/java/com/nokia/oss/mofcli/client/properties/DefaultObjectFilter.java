package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.desexp.explor.AttributeAccessFilter;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.oss.AttributeAccess;

import org.openide.util.NbBundle;

/**
 * Implementation of AttributeAccessFilter. Its functionality is simple:
 * it rejects the nodes representing MOFCLI_MofObjects whose class id
 * is "Internal".
 */

public class DefaultObjectFilter implements AttributeAccessFilter {
    /**
     * display name
     */
    private String myDisplayName;
    /**
     * property change support
     */
    private PropertyChangeSupport myPropertySupport;
    /**
     * default constructor
     */
    public DefaultObjectFilter() {
        // The default display name comes from the bundle key DefaultObjectFilter.name.
        this(NbBundle.getMessage(DefaultObjectFilter.class,
                                 "DefaultObjectFilter.name"));
    }
    /**
     * constructor
     */
    public DefaultObjectFilter(String displayName) {
        myDisplayName = displayName;
        // Events from this support report the filter as their source.
        myPropertySupport = new PropertyChangeSupport(this);
    }

    //AttributeAccessFilter
    /**
     * decides whether tree node for MOFCLI_MofObject should be accepted.
     * Nodes whose class id is "Internal" are rejected.
     * @param arr pointer to <code>AttributeAccess</code> object for the
     *            node check.
     * @return true if node should be accepted or false if it shouldn't.
     */
    public boolean accept(AttributeAccess [] arr) {
        // An empty array is accepted. Every entry needs a non-null ClassDef under "classDef", or
        // the check throws.
        boolean acceptable = true;
        ClassDef def;
        // Scanning stops at the first entry whose class id is exactly "Internal", and the whole
        // array is then rejected.
        for (int index = 0; acceptable && index < arr.length; ++index) {
            def = (ClassDef)arr[index].getAttributeValue("classDef");
            acceptable = !("Internal".equals(def.getId()));
        }
        return acceptable;
    }
    //PropertyChangeSupport
    /**
     * adds property change listener to this filter
     * @param listener property change listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        myPropertySupport.addPropertyChangeListener(listener);
    }
    /**
     * no display name is provided for the filter
     * @return null
     */
    public String getDisplayName() {
        return null;
    }
    /**
     * returns property change listeners
     * @return array of property change listeners.
     */
    public PropertyChangeListener[] getPropertyChangeListeners() {
        return myPropertySupport.getPropertyChangeListeners();
    }
    /**
     * removes property change listener from this filter
     * @param listener property change listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        myPropertySupport.removePropertyChangeListener(listener);
    }
}
