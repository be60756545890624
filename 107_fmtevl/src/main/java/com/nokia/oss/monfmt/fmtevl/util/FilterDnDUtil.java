package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;

import java.awt.datatransfer.DataFlavor;

/**
 * This is utility class for handling filterobject and mofobject flavors and other
 * related functionality.    
 * 
 */
public final class FilterDnDUtil {
    
    /**
     * This enum class contains the flavor types used in this tool for
     * handling events i.e.
     * - Dropping a filter on EventsFrame.
     * - Dragging an alarm row to ManagedObjectsFrame
     *
     */
    public static enum EntityFlavor {
        
        /**
         * Returned when flavors are frozen or no transferred flavor matches.
         */
        BAD_FLAVOR,
        FILTER_ENTITY_FLAVOR,
        MO_ENTITIES_FLAVOR,
        MO_ENTITY_FLAVOR
    }

    /**
     * Tests whether there exists <code>EntityFlavor</code> related to the 
     * DropTargetDragEvent  
     * 
     * @param isFreezed Defines whether flavors are freezed because of DnD handling.
     *                  We do not want smth like Drop + !DragEnter.
     * @param transferredDataFlavors array of related data flavors
     * @return <code>EntityFlavor</code> if it's possible to accept entity flavor,
     *         otherwise <code>EntityFlavor.BAD_FLAVOR</code>.
     */  
    public static EntityFlavor acceptDataFlavors (boolean isFreezed, 
            final DataFlavor[] transferredDataFlavors) {
        
            // While frozen, no flavor is ever accepted and no domain types are looked up.
            if (!isFreezed) {
            // Get the filter and mo dataflavors
            final DataFlavor filterDataFlavor = getFilterFlavor();
            final DataFlavor moDataFlavor = getMOFlavor();
            final DataFlavor moCollectionDataFlavor = getMOCollectionFlavor();
            // The first transferred flavor that matches anything wins. For each flavor, filter is
            // tested before single MO, then MO collection. An empty array yields BAD_FLAVOR.
            for (final DataFlavor transferredDataFlavor : transferredDataFlavors) {
                if(filterDataFlavor.equals(transferredDataFlavor)){
                    return EntityFlavor.FILTER_ENTITY_FLAVOR;
                }else if(moDataFlavor.equals(transferredDataFlavor)){
                    return EntityFlavor.MO_ENTITY_FLAVOR;
                }else if(moCollectionDataFlavor.equals(transferredDataFlavor)){
                    return EntityFlavor.MO_ENTITIES_FLAVOR;
                }
            }
        }
        return EntityFlavor.BAD_FLAVOR;
    }

    /**
     * Get the Filter <code>DataFlavor</code>.
     *
     * @return <code>DataFlavor</code> of Filter Object.
     */    
    public static DataFlavor getFilterFlavor() { 

        // The domain entity type stores a data flavor for the entity
        return getEntityDataFlavor("DESFIL_Filter");
    }

    /**
     * Get the MoFobject's <code>DataFlavor</code>.
     *
     * @return <code>DataFlavor</code> of MofObject.
     */    
    public static DataFlavor getMOFlavor() { 

        // The domain entity type stores a data flavor for the entity
        return getEntityDataFlavor("MOFCLI_MofObject");
    }

    /**
     * Get the <code>Collection DataFlavor</code> of MofObject's.
     *
     * @return <code>Collection DataFlavor</code> of MofObject's.
     */    
    public static DataFlavor getMOCollectionFlavor() { 

        // The domain entity type stores a data flavor for the entity
        return getEntityCollectionDataFlavor("MOFCLI_MofObject");
    }

    /**
     * Returns flag which indicates whether given object is a filter containing commands for alarm type.
     * 
     * @param transferedObject Could be FilterEntiy or other entity
     * @return true if FilterEntity belongs to alarms
     */
    public static boolean isTransferedObjectFromAlarmType(final Object transferedObject) throws EntityDeletedException, AgentException {
        
        // Anything that is not a DomainEntity yields false without pinning.
        boolean result = false; 
        Aspect filterAspect = null;
        
        if (transferedObject instanceof DomainEntity) {

            final DomainEntity filterEntity = (DomainEntity) transferedObject;
            // The pin is released in the finally block even when the aspect lookup throws.
            final Pin pin = filterEntity.pin(false);

            try {
                filterAspect = getFilterDataAspect(filterEntity, pin);
                if (filterAspect != null) {
                    // A null aspect, from a swallowed IllegalArgumentException, counts as not an
                    // alarm filter.
                    result = isFilterAspectContainsAlarmType(filterAspect);                 
                }
            } finally { 
                ClientUtilities.releaseEntity(filterEntity, pin);
            }
        }

        return result;
    }

    /**
     * Get the entity <code>DataFlavor</code> for any given domain entity type.
     * 
     * @param entityTypeId
     * @return the data flavor of the Domain Object.
     */
    private static DataFlavor getEntityDataFlavor(final String entityTypeId) {
        
        final DomainEntityType domainEntityType = getDefaultDomainModel()
            .lookupDomainType(entityTypeId);
        return domainEntityType.getDataFlavor();
    } 

    /**
     * Get the Collection <code>DataFlavor</code> for any given domain entity type.
     * 
     * @param entityTypeId.
     * @return the Collection <code>DataFlavor</code> of entity types.
     */
    private static DataFlavor getEntityCollectionDataFlavor(final String entityTypeId) {
        
        final DomainEntityType domainEntityType = getDefaultDomainModel()
            .lookupDomainType(entityTypeId);
        return domainEntityType.getCollectionDataFlavor();
    }

    /**
     * Get FilterData Aspect of FilterEntity. If the given filter entity is temporarily
     * name space filter (Cross, etc.), the exception will be thrown. 
     * 
     * @param filterEntity The Filter Entity having reference to filter data.
     * @param pin the pin of the filter entity
     * @return Filter Data Aspect contained in Filter Entity
     *  
     * @throws AgentException
     * @throws EntityDeletedException
     */
    private static Aspect getFilterDataAspect(final DomainEntity filterEntity, 
            Pin pin) throws AgentException, EntityDeletedException {

        Aspect filterAspect = null; 

        try {

            // An IllegalArgumentException whose message names this aspect becomes an
            // AgentException with a localized message. Any other IllegalArgumentException is
            // swallowed and null is returned.
            filterAspect = filterEntity.getAspect("DESFIL_FilterDataAspect", pin);

        } catch (IllegalArgumentException iae) { 
            
            // If the given entity contains temporary namespace filter this
            // means that our tool currently haven't any support for such.
            if (iae.getMessage().indexOf("DESFIL_FilterDataAspect") != -1) {

                final String message =
                    PropertiesHandler.getMessage(FilterDnDUtil.class, "FolderDropNotSupported");
                throw new AgentException(message);
            }
        }

        return filterAspect; 
    }

    /**
     * Checks whether filter belongs to alarms. 
     * 
     * @param filterAspect The aspect of filter containing filter related data.
     * @return true if related filter belongs to alarms.
     */
    private static boolean isFilterAspectContainsAlarmType(
            final Aspect filterAspect) {

        boolean result = false;

        // Get the filter type of filter
        final DomainEntity typeEntity = (DomainEntity) filterAspect
            .getAttributeValue("filterType");
        // A null or zero filterId means false, and the filter type entity is not examined.
        final Long key = (Long) filterAspect
            .getAttributeValue("filterId");

        if(key!= null && key!= 0){

            // Reached only with a non-zero id, where the type entity is expected to be non-null
            // and keyed by a FilterEntityKey.
            final String filterType = ((FilterEntityKey) typeEntity.getKey()).getFilterType();
            // Exact, case-sensitive comparison of the filter type.
            result = "MONFMC_Alarm".equals(filterType);
        }
        return result;
    }

    /**
     * Get the default <code>DomainModel</code>.
     * 
     * @return the <code>DomainModel</code> for the session.
     */
    private static DomainModel getDefaultDomainModel() {
        return DomainModel.getDefault();
    }
}
