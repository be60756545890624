package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * ObjectFilterCacheAddHelper is responsible for adding the Domain Entity into ObjectFilterCache
 * It also takes care of adding the MR and Site Association with the given Domain Entity into ObjectFilterCache
 * This is done by looking up the Aspect RelationshipAspect#Nasda
 */
class ObjectFilterCacheAddHelper {

    /**
     * Controller to be used
     */
    private EntityDetailsController controller;

    /**
     * Looked up once when the class loads and shared by all instances.
     */
    private static ObjectFilterCache objectFilterCache = getObjectFilterCache();
    private static Logger LOGGER = Logger.getLogger(ObjectFilterCacheAddHelper.class.getName());
    
    /**
     * Constructor for ObjectFilterCacheAddHelper
     * @param controller Parameter to set the controller for ObjectFilterCacheAddHelper
     */
    public ObjectFilterCacheAddHelper(EntityDetailsController controller){
        this.controller = controller;
    }
    
    
    /**
     * It adds listener to DE, register it into ObjectFilterCache,
     * fetch associated MR and then finally add it to ObjectFilterCache.
     * It also fetches associated Site and add it to ObjectFilterCache.
     * @param de Domain Entity which is to be added to ObjectFilterCache
     * @throws AgentException Exception thrown by Domain Entities
     */
    void addManagedObject(DomainEntity de) throws AgentException {
        de.addDomainEntityListener(getListener());
        // The entity stays registered even if fetching its MR or site fails. A deletion during
        // that step is only logged.
        addIntoObjectFilterCache(de);
        try {
            addAssociatedMR(de);
            addAssociatedSite(de);
        } catch (EntityDeletedException ede) {
            LOGGER.log(Level.FINEST, "Exception thrown while fetching alarming/controlling object for Alarm Details", ede);
        }
    }
    
    /**
     * It first fetches the associated MR for given Domain Entity.
     * The MR are fetched from Relationship Aspect "Maintenance.maintenanceRegion"
     * @param de Domain Entity for which associated MR has to be fetched
     * @throws AgentException Exception thrown by Domain Entity
     * @throws EntityDeletedException Exception thrown by Pin during pinning the DE
     */
    void addAssociatedMR(DomainEntity de) throws AgentException, EntityDeletedException {
        // The MR and site lookups each fetch the aspect separately. When the aspect is null,
        // nothing is added.
        Aspect relationshipAspect = getRelationshipAspect(de);
        if (!isNull(relationshipAspect)) {
            DomainEntity mrDE = (DomainEntity) relationshipAspect.getAttributeValue("Relationship.Maintenance.maintenanceRegion");
            if(!isNull(mrDE)){
                // The object-to-MR entry lets the remove helper drop a shared MR only when its
                // last object goes.
                getMRassociation().put(de, mrDE);
                mrDE.addDomainEntityListener(getListener());
                addIntoObjectFilterCache(mrDE);
            }
        }   
    }
    
    /**
     * It first fetches the associated Site for given Domain Entity.
     * The Site are fetched from Relationship Aspect "SiteRel.site"
     * @param de Domain Entity for which associated Site has to be fetched
     * @throws AgentException Exception thrown by Domain Entity
     * @throws EntityDeletedException Exception thrown by Pin during pinning the DE
     */
    void addAssociatedSite(DomainEntity de) throws AgentException, EntityDeletedException {
        Aspect relationshipAspect = getRelationshipAspect(de);
        if (!isNull(relationshipAspect)) {
            DomainEntity siteDE = (DomainEntity) relationshipAspect.getAttributeValue("Relationship.SiteRel.site");
            if(!isNull(siteDE)){
                // Same bookkeeping for sites, read by the remove helper.
                getSiteAssociation().put(de, siteDE);
                siteDE.addDomainEntityListener(getListener());
                addIntoObjectFilterCache(siteDE);
            }
        }
    }
    
    private Aspect getRelationshipAspect(DomainEntity de) throws AgentException, EntityDeletedException {
        // The pin is held only while the aspect is fetched; the aspect is read after unpinning.
        Pin pin = de.pin();
        Aspect relationshipAspect = de.getAspect("RelationshipAspect#Nasda", pin);
        de.unpin(pin);
        return relationshipAspect;
    }
    
    /**
     * It registers the given DE into ObjectFilterCache.
     * @param de Domain Entity which is to be added into ObjectFilterCache
     */
    void addIntoObjectFilterCache(DomainEntity de) {
        objectFilterCache.addFlatHierarchy(de.getKey());
    }
    
    /**
     * It returns true if input is null
     * @param obj input object
     * @return Boolean isNull
     */
    private boolean isNull(Object obj) {
        return obj == null;
    }
    
    /**
     * It returns the Entity Listener of the model associated with the controller
     * @return Entity Listener
     */
    private EntityDetailsChangeListener getListener(){
        // Taken from the model on each call. Removal uses the same model listener, so both sides
        // must agree on it.
        return getModel().getEntityListener();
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
     * @return ObjectFilterCache
     */
    private static ObjectFilterCache getObjectFilterCache() {
        return Lookup.getDefault().lookup(ObjectFilterCache.class);
    }
    
    /**
     * It returns map containing MR association i.e. <alarming/controlling object,MR>
     * @return Map<DomainEntity, DomainEntity> containing MR association i.e. <alarming/controlling object,MR>
     */
    Map<DomainEntity, DomainEntity> getMRassociation(){
        return getModel().getMRMapping();
    }
    
    /**
     * It returns map containing Site association i.e. <alarming/controlling object,Site>
     * @return Map<DomainEntity, DomainEntity> containing Site association i.e. <alarming/controlling object,Site>
     */
    Map<DomainEntity, DomainEntity> getSiteAssociation() {
        return getModel().getSiteMapping();
    }
}
