package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * ObjectFilterCacheRemoveHelper is responsible for removing the Domain Entity from ObjectFilterCache
 * It also takes care of removing the MR and Site Association with the given Domain Entity from ObjectFilterCache
 */
class ObjectFilterCacheRemoveHelper {

    /**
     * Controller to be used
     */
    private EntityDetailsController controller;
    
    /**
     * Logger for logging
     */
    private static final Logger LOGGER = Logger.getLogger(ObjectFilterCacheRemoveHelper.class.getName());
    
    /**
     * Constructor for ObjectFilterCacheRemoveHelper
     * @param controller Parameter to set the controller for ObjectFilterCacheRemoveHelper
     */
    public ObjectFilterCacheRemoveHelper(EntityDetailsController controller){
        this.controller = controller;
    }
    
    /**
     * It removes Domain Entity from ObjectFilterCache.
     * It also removes the macthing MR and Site from ObjectFilterCache.
     * @param de Domain Entity which is to be removed from ObjectFilterCache
     * @throws AgentException Exception thrown by Domain Entity
     */
    void removeManagedObject(DomainEntity de) throws AgentException {
        // Associations are removed first, while the maps still hold this entity's entries.
        removeAssociatedMR(de);
        removeAssociatedSite(de);
        removeFromObjectFilterCache(de.getKey());
        EntitySet alarmingObjects = getModel().getAlarmingObjects();
        EntitySet controllingNEs = getModel().getControllingNEs();
        UpdateAlarmDetailsHelper updateUIhelper = getUpdateUIHelper();
        // The UI is notified only when the set actually held the entity.
        if(alarmingObjects.remove(de)){
            updateUIhelper.notifyAlarmingObjectsUpdated(alarmingObjects);
        }
        if(controllingNEs.remove(de)){
            updateUIhelper.notifyControllingNEsUpdated(controllingNEs);
        }
        // An AgentException here propagates, unlike in removeDomainEntityListener, which only logs
        // it. It comes after the cache removal and UI update.
        de.removeDomainEntityListener(getListener());
    }

    /**
     * It removes associated MR from ObjectFilterCache and removes the Domain Entity Listener from it.
     * @param mo Domain Entity for which associated MR has to be removed
     */
    void removeAssociatedMR(DomainEntity mo) {
        Map<DomainEntity,DomainEntity> moToMR = getMRmapping();
        DomainEntity mr = moToMR.get(mo);
        // The MR leaves the cache only when no other object maps to it. With A and B sharing MR M,
        // removing A keeps M, and removing B drops it.
        moToMR.remove(mo);
        if (mr != null && !moToMR.containsValue(mr)) {
            removeFromObjectFilterCache(mr.getKey());
            removeDomainEntityListener(mr);
        }
    }
    
    /**
     * It removes associated Site from ObjectFilterCache and removes the Domain Entity Listener from it.
     * @param mo Domain Entity for which associated Site has to be removed
     */
    void removeAssociatedSite(DomainEntity mo) {
        Map<DomainEntity,DomainEntity> moToSite = getSitemapping();
        DomainEntity site = moToSite.get(mo);
        moToSite.remove(mo);
        // Same rule for sites: a site still mapped by another object stays registered.
        if (site != null && !moToSite.containsValue(site)) {
            removeFromObjectFilterCache(site.getKey());
            removeDomainEntityListener(site);
        }
    }
    
    /**
     * It removes the given DE from ObjectFilterCache
     * @param deKey DE to be removed from ObjectFilterCache
     */
    void removeFromObjectFilterCache(DomainEntityKey deKey) {
        getObjectFilterCache().removeFlatHierarchy(deKey);
    }
    
    /**
     * It removes the model's Domain Entity Listener from the given Domain Entity
     * @param de Domain Entity from which listener has to be removed
     */
    private void removeDomainEntityListener(DomainEntity de) {
        // Failures are logged, so removing an association never aborts the removal of the entity.
        try {
            de.removeDomainEntityListener(getListener());
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Exception occured while removing DomainEntityListener", e);
        }
    }
    
    /**
     * It returns Listener of the model associated with the controller
     * @return Listener
     */
    private EntityDetailsChangeListener getListener(){
        return getModel().getEntityListener();
    }
    
    /**
     * It returns MR mapping for DE i.e. <alarming/controlling object,MR>
     */
    private Map<DomainEntity,DomainEntity> getMRmapping() {
        return getModel().getMRMapping();
    }
    
    /**
     * It returns Site mapping for DE i.e. <alarming/controlling object,Site>
     */
    private Map<DomainEntity, DomainEntity> getSitemapping() {
        return getModel().getSiteMapping();
    }
    
    /**
     * It returns the model associated with the controller
     * @return Emtity Details Model
     */
    private EntityDetailsModel getModel(){
        return this.controller.getModel();
    }
    
    /**
     * It gets the Object for ObjectFilterCache
     * @return Objectfiltercache
     */
    private static ObjectFilterCache getObjectFilterCache() {
        // Looked up on every call, unlike the cached instance in the add helper.
        return Lookup.getDefault().lookup(ObjectFilterCache.class);
    }
    
    /**
     * 
     * @return UpdateAlarmDetailsHelper the helper which updates Alarm Details UI
     */
    UpdateAlarmDetailsHelper getUpdateUIHelper(){
        // A new helper is created on each call.
        return new UpdateAlarmDetailsHelper(controller);
    }

}
