/*
 * Handles a deleted managed object. If the model's MR mapping or site mapping has it as a value,
 * every association that points to it is removed, the affected alarming objects and controlling
 * NEs are reported to the UI, and the model's entity listener is detached from it. Otherwise, an
 * object whose event details equal Server is removed from the object filter cache. Each call
 * creates fresh helper objects through package-private factories.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DeleteEntityHelper {
    
    private EntityDetailsController controller;
    
    public DeleteEntityHelper(EntityDetailsController controller) {
        this.controller = controller;
    }
    
    /**
     * The MR mapping is checked first, so an entity that is a value in both mappings is handled
     * only through the MR mapping. An entity in neither mapping and without Server details is
     * ignored.
     */
    void deleteManagedObject(DomainEntity entity, String eventDetails) throws AgentException {
        
        if (isValidMR(entity)) {
            deleteMROrSite(entity, getModel().getMRMapping());
        } else if (isValidSite(entity)) {
            deleteMROrSite(entity, getModel().getSiteMapping());
        } else if ("Server".equals(eventDetails)) {
            getObjectCacheRemoveHelper().removeManagedObject(entity);
        }
    }
    
    /**
     * Scans every mapping entry whose value is the deleted MR or site. Each matching key goes into
     * the alarming set, the controlling set, both or neither, depending on the model's lists, and
     * is queued for removal. The cache removal for the deleted entity's key runs once per matching
     * entry.
     */
    private void deleteMROrSite(DomainEntity mrOrSite, Map<DomainEntity, DomainEntity> associationMap) throws AgentException {
        EntitySet alarmingObjectstoUpdate = createEntitySet();
        EntitySet controllingObjectstoUpdate = createEntitySet();
        UpdateAlarmDetailsHelper updateUIhelper = getUpdateAlarmDetailsHelper();
        ObjectFilterCacheRemoveHelper cacheRemoveHelper = getObjectCacheRemoveHelper();
        
        List<DomainEntity> associationsToRemove = new ArrayList<DomainEntity>();
        for (Map.Entry<DomainEntity, DomainEntity> entry : associationMap.entrySet()) {
            
            if (entry.getValue().equals(mrOrSite)) {
                cacheRemoveHelper.removeFromObjectFilterCache(mrOrSite.getKey());
                
                DomainEntity mo = entry.getKey();
                
                if (isValidAlarmingObject(mo)) {
                    alarmingObjectstoUpdate.add(mo);
                }
                
                if (isValidControllingNE(mo)) {
                    controllingObjectstoUpdate.add(mo);
                }
                
                associationsToRemove.add(mo);
                
            }
        } // End for each()
        
        // Keys are removed only after the loop, because removing from a standard map while
        // iterating its entrySet throws ConcurrentModificationException.
        removeAssociationsFromModel(associationMap, associationsToRemove);
        
        // Each UI notification fires only when its set is not empty, so a deleted MR or site with
        // no matching objects triggers neither.
        if (!alarmingObjectstoUpdate.isEmpty()) {
            updateUIhelper.notifyAlarmingObjectsUpdated(alarmingObjectstoUpdate);
        }
        
        if (!controllingObjectstoUpdate.isEmpty()) {
            updateUIhelper.notifyControllingNEsUpdated(controllingObjectstoUpdate);
        }
        
        
        // The model's entity listener is detached even when no association matched.
        mrOrSite.removeDomainEntityListener(getModel().getEntityListener()); 
        
    } // END deleteMROrSite()
    
    private void removeAssociationsFromModel(Map<DomainEntity, DomainEntity> associationMap, List<DomainEntity> associationsToRemove){
        for (DomainEntity mo : associationsToRemove) {
            associationMap.remove(mo);
        }
    } // END removeAssociationsFromModel()
    
    private boolean isValidControllingNE(DomainEntity entity) {
        return getModel().getControllingNEs().contains(entity);
    }
    
    private boolean isValidAlarmingObject(DomainEntity entityToUpdate) {
        return getModel().getAlarmingObjects().contains(entityToUpdate);
    }
         
    /**
     * Matching is on mapping values: an MR is something that managed objects map to, not a key.
     */
    private boolean isValidMR(DomainEntity entity) {
        return getModel().getMRMapping().containsValue(entity);
    }
    
    private boolean isValidSite(DomainEntity entity) {
        return getModel().getSiteMapping().containsValue(entity);
    }
    
    private EntityDetailsModel getModel() {
        return controller.getModel();
    }
   
    //Package private
    
    ObjectFilterCacheRemoveHelper getObjectCacheRemoveHelper(){
        return new ObjectFilterCacheRemoveHelper(controller);
    }
    
    /**
     * Sets created here hold MOFCLI_MofObject entities, the type that the alarming and controlling
     * sets collect.
     */
    EntitySet createEntitySet() {
        return new EntitySet("MOFCLI_MofObject");
     }
    
    UpdateAlarmDetailsHelper getUpdateAlarmDetailsHelper() {
        return new UpdateAlarmDetailsHelper(controller);
    }
    
}
// End DeleteEntityHelper
