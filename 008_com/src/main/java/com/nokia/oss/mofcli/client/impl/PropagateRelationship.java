/*
 * Sets a new maintenance region or site on every alarming descendant of a parent DN by building a
 * replacement entity body for each one and storing it in the domain entity cache. For each
 * descendant gid, it copies four common-aspect attributes and the class type from the cached body.
 * It then fills a fresh relationship aspect, using targetDE for the chosen relation and the cached
 * values for the other two relationship attributes. The agent context is looked up once through
 * the default Lookup and kept in a static field.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.relationship.mr.controller.MaintenanceRegionController;
import com.nokia.oss.mofcli.client.session.FMTopologyMOReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

public class PropagateRelationship {
    
    private static AgentContext context;
    static public String MR = "MR";
    static public String SITE = "SITE";
    private static final Logger LOGGER = Logger.getLogger(MaintenanceRegionController.class.getClass().getName()); 
    
    /**
     * mrOrSite picks which relation receives targetDE: "MR" for the maintenance region, "SITE" for
     * the site; for any other value neither attribute block runs before the body is stored.
     */
    public void updateChildrenDeWithRelationAspect(String parentDn, DomainEntity targetDE, String mrOrSite) throws AgentException {
        AspectBody relationshipAspect =null; DomainEntityBody newBody; AspectBody newRelationshipAspect; AspectBody cachedCommonAspect; AspectBody newCommonAspect; 
        
        // Descendant DNs of the parent are resolved to the gids of alarming objects; only gids
        // whose bodies are found in the cache are processed.
        Set<Long> gidSet = getChildrenGid(parentDn);
        
        for (long gid : gidSet) {//iterating gids 
            //Get the Body of each DN from cache using MofKey of current Gid 
            MofKey key = new MofKey(null,gid);
            
            DomainEntityBody cachedEntityBody = getBodyFromCache(key);
            if(cachedEntityBody!=null){
                newBody = getDomainEntityBody(cachedEntityBody);
                
                //Get the Common aspect for each newbody 
                newCommonAspect = getAspect(newBody);
                
                //Get the Common aspect from the current body from cache 
                cachedCommonAspect = getAspect(cachedEntityBody);
                // getAspect returns null when the cached entity was deleted, so that entity is
                // skipped and the loop moves on to the next gid.
                if (cachedCommonAspect == null) continue; // entity deleted, already logged
                
                //map the common aspect values to newcommonaspect 
                mapCommonAspect(newCommonAspect, cachedCommonAspect); 
        
                //set the classtype for body 
                newBody.setClassType(cachedEntityBody.getClassType());
            
                // An EntityDeletedException here is logged and skips only the current entity; any
                // AgentException propagates and stops the whole loop.
                try{
                    //Get Relationship Aspect from the CachedBody
                    relationshipAspect= getRelationshipAspect(cachedEntityBody);
                    //Create new RelationshipAspect
                    newRelationshipAspect = createNewRelationshipAspect(newBody); 
                    
                    //Get Modifiable AspectBody
                    AspectBody modifiableRelationshipAspect = newRelationshipAspect.getModifiableClone();

                    // In both branches the two relationship attributes not being changed are
                    // copied from the cached aspect, so that building a new aspect does not drop
                    // them.
                    if (mrOrSite.equals("MR")) {
                        //Update MR attribute from the selected mr
                        modifiableRelationshipAspect.setAttributeValue("Relationship.Maintenance.maintenanceRegion", targetDE);

                        //get the site value from the cachedBody's relationshipAspect
                        modifiableRelationshipAspect.setAttributeValue("Relationship.SiteRel.site",relationshipAspect.getAttributeValue("Relationship.SiteRel.site"));

                        //get the agent value from the cachedBody's relationshipAspect 
                        modifiableRelationshipAspect.setAttributeValue("Relationship.AgentRel.agent",relationshipAspect.getAttributeValue("Relationship.AgentRel.agent"));
                    } else if (mrOrSite.equals("SITE")) {
                        //Update Site attribute from the selected site
                        modifiableRelationshipAspect.setAttributeValue("Relationship.SiteRel.site", targetDE);
                        //get the mr value from the cachedBody's relationshipAspect
                        modifiableRelationshipAspect.setAttributeValue("Relationship.Maintenance.maintenanceRegion",relationshipAspect.getAttributeValue("Relationship.Maintenance.maintenanceRegion"));
                        //get the agent value from the cachedBody's relationshipAspect 
                        modifiableRelationshipAspect.setAttributeValue("Relationship.AgentRel.agent",relationshipAspect.getAttributeValue("Relationship.AgentRel.agent"));
                    }
                    
                    //Set the new aspectBody to the newBody
                    setModifiedAspectandUpdateBody(newBody, modifiableRelationshipAspect);

                    LOGGER.log(Level.INFO, targetDE + "is propogated to " + cachedEntityBody.getDisplayName());
                } catch (EntityDeletedException e) {
                   LOGGER.log(Level.SEVERE, "exception while retreiving values from cachedbody ", e);
                }
            }
            
        }
        
    }

    /**
     * Only these four attributes are carried over to the new body's common aspect.
     */
    protected void mapCommonAspect(AspectBody newCommonAspect, AspectBody cachedCommonAspect) {
        //Assigning cachedAspect values to newAspect 
        newCommonAspect.setAttributeValue("distinguishedName",cachedCommonAspect.getAttributeValue("distinguishedName"));
        newCommonAspect.setAttributeValue("instance",cachedCommonAspect.getAttributeValue("instance"));
        newCommonAspect.setAttributeValue("extendedClassDef",cachedCommonAspect.getAttributeValue("extendedClassDef"));
        newCommonAspect.setAttributeValue("displayName",cachedCommonAspect.getAttributeValue("displayName"));
    }

    /**
     * Returns the "CommonAspect" of the given body, or null after logging when the entity has been
     * deleted.
     */
    protected AspectBody getAspect(DomainEntityBody newBody) throws AgentException{
        AspectBody aspect = null;
        try {
            aspect = newBody.getAspect("CommonAspect");
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, "  Entity Deleted Exception  ", e);
        }
        return aspect;
    }

    /**
     * The body is changed first and then passed to the cache's update, which stores it.
     */
    protected void setModifiedAspectandUpdateBody(DomainEntityBody newBody, AspectBody modifiableRelationshipAspect) throws AgentException {
        newBody.setAspect(modifiableRelationshipAspect);

        //Updating newBody to cache
        getDomainEntityCache().update(newBody);
    }

    /**
     * The current time in milliseconds is passed as the aspect's third constructor argument.
     */
    protected CmAspect createNewRelationshipAspect(DomainEntityBody newBody) {
        return new CmAspect("RelationshipAspect#Nasda", newBody, System.currentTimeMillis());         
    }

    protected AspectBody getRelationshipAspect(DomainEntityBody cachedEntityBody) throws AgentException, EntityDeletedException {
        return cachedEntityBody.getAspect("RelationshipAspect#Nasda");
    }

    protected DomainEntityBody getBodyFromCache(MofKey key) {
        return getDomainEntityCache().get(key);
    }
    
    /**
     * The new body reuses the cached body's key, so the cache update applies to the same entity.
     */
    protected MofObjectImpl getDomainEntityBody(DomainEntityBody cachedEntityBody) {
        return new MofObjectImpl((MofKey) cachedEntityBody.getKey());
    }
    
    private Set<Long> getChildrenGid(String parentDn) throws AgentException {
        Set<String> descendentDns = FMTopologyMOReader.getDescendentDns(parentDn);
        // The descendant set is copied into a list because the gid query takes a list.
        List<String> dnList = new ArrayList<>(descendentDns);
        return FMTopologyMOReader.getAllAlarmingObjectsGid(dnList);
    }
       
    protected DomainEntityCache getDomainEntityCache() {
        return getAgentContext().getDomainEntityCache();
    }
    
    protected static AgentContext getAgentContext() {
        // Resolved on first use and kept for the life of the class; if Lookup finds no
        // AgentContext, the field stays null and the lookup is tried again on the next call.
        if (context == null) context = Lookup.getDefault().lookup(AgentContext.class);
        return context;
    }
}
