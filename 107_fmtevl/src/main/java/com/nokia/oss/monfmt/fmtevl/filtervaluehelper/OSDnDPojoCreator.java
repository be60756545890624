/*
 * Collects the top-most associated object DNs of an object-status entity group into one ordered
 * set. It then builds a MoMrSitePojo from that set and an include-children flag read from the
 * entities. The set is an instance field that is never cleared, so repeated calls on one instance
 * accumulate DNs.
 */
package com.nokia.oss.monfmt.fmtevl.filtervaluehelper;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.monfmc.fmclie.filtervalue.MoMrSitePojo;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter.MOChildrenRequired;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class OSDnDPojoCreator {

    private Set<String> managedObjectDNsSet = new LinkedHashSet<String>();

    public MoMrSitePojo createMoMrSitePojoForOSDomainEntity(
            FilterableEntitiesList filterableOSEntitiesList)
        throws EntityDeletedException, AgentException {
        
        // Starts as FALSE, so an empty group yields FALSE.
        MOChildrenRequired isMOChildrenRequired = MOChildrenRequired.FALSE;

        for (DomainEntity filterableOSEntity : filterableOSEntitiesList) {
            Pin pin = null;
            try {
                pin = filterableOSEntity.pin();
                addDNs(filterableOSEntity);
                
                // The flag is overwritten for every entity, so the returned value is the one read
                // from the last entity in the group, not a combination of all of them.
                isMOChildrenRequired = isMOChildrenRequired(filterableOSEntity);
            } finally {
                if (pin != null) {
                    filterableOSEntity.unpin(pin);
                }
            }
        }

        return getMoMrSitePojoInstance(isMOChildrenRequired);
    }

    private void addDNs(DomainEntity filterableOSEntity)
        throws EntityDeletedException, AgentException {

        Set<String> topMostAssociatedObjects = (Set<String>) filterableOSEntity
                .getAttributeValue("topMostAssociatedObjects");
        // A missing or empty attribute is replaced by a set holding one empty string, so every
        // entity adds at least one entry to the DN set.
        if (topMostAssociatedObjects == null) {
            topMostAssociatedObjects = new HashSet<String>();
            topMostAssociatedObjects.add("");
        } else if (topMostAssociatedObjects.isEmpty()) {
            topMostAssociatedObjects.add("");
        }
        managedObjectDNsSet.addAll(topMostAssociatedObjects);
    }

    private MoMrSitePojo getMoMrSitePojoInstance(MOChildrenRequired moChildrenRequired) {
        MoMrSitePojo moMrSitePojo = new MoMrSitePojo();
        moMrSitePojo.setManagedObjectDNsSet(managedObjectDNsSet);
        moMrSitePojo.setChildManagedObjectsNeeded(moChildrenRequired.getValue());
        return moMrSitePojo;
    }

    private MOChildrenRequired isMOChildrenRequired(DomainEntity filterableOSEntity)
        throws EntityDeletedException, AgentException {
        Boolean isMOChildrenRequired = (Boolean) filterableOSEntity.getAttributeValue("includeChildren");
        // The null check stops a missing includeChildren attribute from failing on unboxing. Both
        // a missing value and Boolean false give FALSE.
        if(isMOChildrenRequired != null && isMOChildrenRequired) {
            return MOChildrenRequired.TRUE;
        } else {
            return MOChildrenRequired.FALSE;    
        }        
    }
}
