/*
 * Sorts the distinguished names of an MO entity group into four ordered sets according to the
 * aspect each entity supports. The sets and a child-objects flag are then packed into a
 * MoMrSitePojo. The sets are instance fields that are never cleared, so each call on the same
 * instance adds to what earlier calls collected.
 */
package com.nokia.oss.monfmt.fmtevl.filtervaluehelper;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.mofcli.client.model.MofObject;
import com.nokia.oss.monfmc.fmclie.filtervalue.MoMrSitePojo;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter.MOChildrenRequired;

import java.util.LinkedHashSet;
import java.util.Set;

public class MODnDPojoCreator {

    /**
     * LinkedHashSet keeps DNs in first-seen order and drops duplicates, so an entity listed twice
     * contributes its DN once.
     */
    private Set<String> managedObjectDNsSet = new LinkedHashSet<String>();
    private Set<String> maintenanceRegionDNsSet = new LinkedHashSet<String>();
    private Set<String> siteDNsSet = new LinkedHashSet<String>();
    private Set<String> wSetDNsSet = new LinkedHashSet<String>();   

    public MoMrSitePojo createMoMrSitePojoForMODomainEntity(
            FilterableEntitiesList filterableMOEntitiesList, MOChildrenRequired moChildrenRequired)
        throws EntityDeletedException, AgentException {

        for (DomainEntity filterableMOEntity : filterableMOEntitiesList) {
            Pin pin = null;
            try {
                // The entity is pinned while its aspects and attributes are read, and the finally
                // block unpins it even if reading throws. If pin() itself throws, pin stays null
                // and no unpin is attempted.
                pin = filterableMOEntity.pin();
                addDNToRespectiveDNsSet(filterableMOEntity);
            } finally {
                if (pin != null) {
                    filterableMOEntity.unpin(pin);
                }
            }
        }

        return getMoMrSitePojoInstance(moChildrenRequired);

    }

    private void addDNToRespectiveDNsSet(DomainEntity filterableMOEntity)
        throws EntityDeletedException, AgentException {
        String distinguishedName = getDistinguishedName(filterableMOEntity);

        // The checks run in a fixed order, so an entity supporting several aspects lands only in
        // the first matching set. This aspect is checked first, then maintenance region, then
        // site; anything else counts as a managed object.
        if (filterableMOEntity
                .isAspectSupported("WSET#1.0#com.jalrorio.netact.nasda.common#nasda")) {
            wSetDNsSet.add(distinguishedName);
        } else if (filterableMOEntity
                .isAspectSupported(MofObject.MAINTENANCE_REGION_ASPECT)) {
            maintenanceRegionDNsSet.add(distinguishedName);
        } else if (filterableMOEntity.isAspectSupported(MofObject.SITE_ASPECT)) {
            siteDNsSet.add(distinguishedName);
        } else {
            managedObjectDNsSet.add(distinguishedName);
        }
    }
    
    private MoMrSitePojo getMoMrSitePojoInstance(MOChildrenRequired moChildrenRequired) {
        MoMrSitePojo moMrSitePojo = new MoMrSitePojo();
        moMrSitePojo.setManagedObjectDNsSet(managedObjectDNsSet);
        moMrSitePojo.setwSetDNsSet(wSetDNsSet);
        moMrSitePojo.setMaintenanceRegionDNsSet(maintenanceRegionDNsSet);
        moMrSitePojo.setSiteDNsSet(siteDNsSet);
        // The child flag is the caller's value, passed through unchanged as its getValue() result.
        moMrSitePojo.setChildManagedObjectsNeeded(moChildrenRequired.getValue());
        return moMrSitePojo;
    }

    private String getDistinguishedName(DomainEntity filterableMOEntity)
        throws EntityDeletedException, AgentException {
        // The DN is read from the CommonAspect attribute and converted with toString().
        Object objectdistinguishedName = filterableMOEntity.getAttributeValue(
                "CommonAspect",
                "distinguishedName");
        return objectdistinguishedName.toString();
    }
}
