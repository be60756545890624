/*
 * Updates the view each time the static working set model reports a property change. For the
 * domainEntity property, it first detaches the view's current entity listener from the old entity.
 * It then asks the view to attach a listener when there is a new entity. Every event then
 * refreshes the view and the save state through the controller.
 */
package com.nokia.oss.tpftpt.tptmos.staticworkingset;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StaticWSPropertyChangeListener implements PropertyChangeListener {

    private DomainEntityListener myEntityListener;
    
    private StaticWSController wsController;
    
    private static final Logger LOGGER = Logger.getLogger(StaticWSController.class.getName());

    public StaticWSPropertyChangeListener(DomainEntityListener myEntityListener, StaticWSController wsController) {
        this.myEntityListener = myEntityListener;
        this.wsController = wsController;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals(StaticWSModel.DOMAIN_ENTITY_ELEMENT)) {
            try {
                // The tool's listener is read now: this listener is made in buildUI, before
                // addEntityListener makes the first one, and each new entity gets a new one.
                myEntityListener = wsController.getView().getEntityListener();
                // Detaches only when both an old entity and a listener exist, then drops the
                // reference so a stale listener is not reused.
                if (evt.getOldValue() != null && myEntityListener != null) {
                    DomainEntity oldEntity = (DomainEntity) evt.getOldValue();
                    oldEntity.removeDomainEntityListener(myEntityListener);
                    myEntityListener = null;
                }
                // The view creates and registers the listener for the new entity; a null new
                // entity leaves none attached.
                if(evt.getNewValue()!= null){
                    wsController.getView().addEntityListener();
                }
            } catch (AgentException e) {
                LOGGER.log(Level.SEVERE, "entity Listener was not able to be removed", e);
            }

        }
        
        // Runs for every property, including key-list changes, not only for entity changes.
        wsController.getView().modelChanged();
        wsController.setSaveEnable();
    }

    DomainEntityListener getMyEntityListener() {
        return myEntityListener;
    }
}
