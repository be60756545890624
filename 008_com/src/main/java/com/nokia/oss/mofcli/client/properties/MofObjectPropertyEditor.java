package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desser.serreg.properties.DomainEntityPropertyEditor;

import java.awt.Component;

/**
 * A custom property editor for Managed Object(s).
 * 
 *  
 */
public abstract class MofObjectPropertyEditor extends DomainEntityPropertyEditor {

    public MofObjectPropertyEditor() {
        super();
    }
    
    
    /**
     * Called to determine if this editor provides a custom editor or not. A custom editor is
     * provided only when multiple selection is allowed.
     * 
     * @return true if multiple selection is allowed<br>
     *         false otherwise
     */
    public final boolean supportsCustomEditor() {
        // Without multiple selection, no custom editor is offered, so the chooser panel is only
        // shown for multi-select properties.
        if (isMultipleSelectionAllowed()) {
            return true;
        }
        return false;
    }

    /**
     * Gets the subclass' type of Managed Object (MO).
     * 
     * @return the type of Managed Objects that invoking the Managed Object Chooser
     */
    public abstract String getObjectClass();

    /**
     * Gets the MOs of a particular Type.
     * 
     * @return the retrieved iterator
     * @throws AgentException
     *             if any of the managed objects cannot be loaded from the MOF
     */
    public abstract EntityIterator queryObjects() throws AgentException;
    
    /**
     * Gets the custom editor component.
     * 
     * @return the custom component within a {@link MofObjectChooserCustomEditor} panel
     */
    public final Component getCustomEditor() {
    	// A new chooser panel is built on every call; each one registers its own listeners on this
    	// editor while it is displayed.
    	return new MofObjectChooserCustomEditor(this);
    }

    /**
     * @return true if the Maintenance Region Regional Node Relationship or Aggregate Site Node Relationship MO can be propagated
     *         <br>
     *         false otherwise
     * @throws AgentException
     */
    public abstract boolean checkIfUserHasPropagatePermission() throws AgentException;
}
