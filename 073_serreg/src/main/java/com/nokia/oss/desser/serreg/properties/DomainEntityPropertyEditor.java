package com.nokia.oss.desser.serreg.properties;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;

import java.beans.FeatureDescriptor;
import java.beans.PropertyEditorSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * This class enables multi-selection of elements. The results are then presented to the user giving them
 * this format: "entity1, entity2, ..."
 *
 */
public class DomainEntityPropertyEditor extends PropertyEditorSupport implements ExPropertyEditor {
    
    /** Text shown when the value is not an entity */
    private static final String UNAVAILABLE = NbBundle.getMessage(DomainEntityPropertyEditor.class, 
            "DomainEntityPropertyEditor.unavailable");
    
    /** Text shown when reading the entities fails */
    private static final String FAILURE = NbBundle.getMessage(DomainEntityPropertyEditor.class, 
            "DomainEntityPropertyEditor.failure");  
    
    /** Delimiter for joining the entity's names */
    private static final String DELIMITER = ", ";
    
    /** Is it a property that allows multi-selection of values? */
    private boolean allowMutipleSelection = false;
    
    /** Logger */
    private static final Logger LOGGER = Logger.getLogger(DomainEntityPropertyEditor.class.getPackage().getName());

    @Override
    public String getAsText() {
        
        // Values that are neither a DomainEntity nor an EntityList, including null, show the
        // unavailable text.
        String display = UNAVAILABLE;
        
        final Object value = getValue();
        
        EntityList entityList = null;
        if (value instanceof DomainEntity) {
            // A single entity is wrapped so it is shown like a one-element list.
            entityList = new EntityList((DomainEntity) value);
        } else if (value instanceof EntityList) {
            entityList = (EntityList) value;
        }
        
        if (entityList != null) {
            try{
                display = getDisplayNameForEntityListSelection(entityList);
            } catch (AgentException e) {
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
                // An AgentException from any entity replaces the whole text with the failure text.
                display = FAILURE;
            }            
        }  
        
        return display;
    }

    @Override
    public void setAsText(final String text) throws IllegalArgumentException {
        // Text edits are ignored. The value is only shown, never parsed.
        assert text != null;
    }

    @Override
    public void attachEnv(final PropertyEnv env) {
        
        if (!(env.getClass().getName().endsWith("ReusablePropertyEnv"))) {
            env.registerInplaceEditorFactory(ReadOnlyTextInplaceEditor.FACTORY);
        }
        
        final FeatureDescriptor featDesc = env.getFeatureDescriptor();
        if (featDesc instanceof Node.Property) {
            final Node.Property prop = (Node.Property) featDesc;
            // This only ever switches multi-selection on. A later environment with another value
            // type does not switch it off.
            if(prop.getValueType() == EntityList.class) {
                allowMutipleSelection = true;
            }
        }         
    }
    
    /**
     * Gets the display name of a selected DomainEntity.
     * @param entity the selcted entity
     * @return the entity's name, as a String.
     * @throws AgentException if an Agent exception happens
     * @throws EntityDeletedException if the entity was deleted
     */
    protected String getDisplayName(final DomainEntity entity) throws AgentException, EntityDeletedException {
        // The entity stays pinned only while its distinguished name is read.
        final Pin pin = entity.pin(false);
        
        // the attribute holding the name is assumed to be "distinguishedName" for all entities
        String dn = (String) entity.getAttributeValue("distinguishedName");
        
        entity.unpin(pin);
        
        return dn;
    }
    
    private String getDisplayNameForEntityListSelection(final EntityList entityList) throws AgentException {
        final StringBuffer displayList = new StringBuffer();
        final int listSize = entityList == null ? 0 : entityList.size();
        boolean firstEntry = true;
        // Deleted entities are skipped, and the delimiter goes only between names that were read.
        // For example, A, deleted, C gives "A, C". An empty list gives "".
        for (int index = 0; index < listSize; ++index){
            try {
                final String text = getDisplayName(entityList.get(index));
                if (!firstEntry) {
                    displayList.append(DELIMITER);
                }
                displayList.append(text);
                firstEntry = false;
            } catch (EntityDeletedException ed) {
                LOGGER.logp(Level.FINEST, CoordinateModel.class.getPackage().getName(), 
                    "getDisplayNameForEntityListSelection", " EntityDeletedException" + ed.getMessage());
            }
        }
        return displayList.toString();
    }    
    
    /**
     * Tells if multiple items can be set in the property 
     * @return a boolean
     */
    public boolean isMultipleSelectionAllowed() {
        return allowMutipleSelection;
    }     
}
