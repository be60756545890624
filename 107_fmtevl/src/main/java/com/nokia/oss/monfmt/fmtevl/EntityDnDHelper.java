/*
 * Turns entities dropped on the event view into a new event filter and applies it to the desktop
 * view. Each public drop method reads the transfer data in one flavor from FilterDnDUtil and wraps
 * the entity or entities in a list. It then passes the list to createEventFilterAndApply. That
 * method merges the list with the controller's current filter through CommonEventFilterCreator. It
 * then checks the number of filter levels against EventFilterUtil's limit and applies the filter
 * only when it fits.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.util.DialogDisplayerUtil;
import com.nokia.oss.monfmt.fmtevl.util.FilterDnDUtil;

import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import org.openide.NotifyDescriptor;

/**
 * This class helps with drag'n'drop operations.
 */
public class EntityDnDHelper {
    
    private static final String CLASS_NAME = EntityDnDHelper.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(EntityDnDHelper.class.getName());
    
    /**
     * Supplies the current filter, the selection state of the alarm correlating button and the
     * view that receives the new filter.
     */
    private DesktopController desktopController;

    public EntityDnDHelper(DesktopController desktopController) {
        this.desktopController = desktopController;
    }
    
    /**
     * Only an alarm-type filter entity is accepted. Anything else, including null data, is
     * reported by throwing rather than being ignored, unlike the managed object drops.
     */
    public void dropAlarmFilter(Transferable transferable) 
        throws UnsupportedFlavorException, IOException, EventListException, 
        EntityDeletedException, AgentException {
        Object transferedObject = transferable.getTransferData(
                FilterDnDUtil.getFilterFlavor());
        if (transferedObject != null &&
                FilterDnDUtil.isTransferedObjectFromAlarmType(transferedObject)) {
            // Fetch Alarm Filter MO, but there can be only one
            DomainEntity[] alarmFilter = new DomainEntity[] {
                (DomainEntity)transferedObject
            };
            // The return keeps a successful drop from falling through to the failure path below.
            createEventFilterAndApply(createLinkedList(alarmFilter));
            return;
        }
        String displayMessage = null;
        // The error message shows the entity's display name when there is one, and otherwise the
        // raw transferred object, which may be null.
        if (transferedObject instanceof DomainEntity) {
            DomainEntity filterEntity = (DomainEntity)transferedObject;
            displayMessage = filterEntity.getDisplayName();
        }
        Object [] objects = new Object [] {
            displayMessage == null ? transferedObject : displayMessage
        };
        // The message pattern is looked up under EntityTransferHandler's resources, not this
        // class's, and is formatted with the single argument.
        String message = PropertiesHandler.getMessage(
                EntityTransferHandler.class,
                "EntityTransferHandler.FilterImportDraggedDataFailed");
        EventListException ex = new EventListException(message, objects);
        throw ex;
    }

    /**
     * Data that is not a DomainEntity is ignored silently, so the caller still treats the drop as
     * handled.
     */
    public void dropManagedObject(Transferable transferable) throws 
            UnsupportedFlavorException, IOException, EventListException,
            AgentException, EntityDeletedException {
        Object transferedObject = transferable.getTransferData(
                FilterDnDUtil.getMOFlavor());
        if (isDomainEntityTransferred(transferedObject)) {
            DomainEntity[] managedObject = new DomainEntity[] {
                (DomainEntity)transferedObject
            };
            createEventFilterAndApply(createLinkedList(managedObject));
        }
    }
    
    /**
     * Takes the whole DomainEntity array in one filter step, so many dropped objects add their
     * entities together rather than one at a time.
     */
    public void dropManagedObjects(Transferable transferable) throws 
        UnsupportedFlavorException, IOException, EventListException,
        AgentException, EntityDeletedException {
        Object transferedObject = transferable.getTransferData(
                FilterDnDUtil.getMOCollectionFlavor());
        if (isDomainEntityCollectionTransferred(transferedObject)) {
            DomainEntity[] managedObjects = (DomainEntity[])transferedObject;
            createEventFilterAndApply(createLinkedList(managedObjects));
        }
    }

    
    /**
     * Creates an event filter using the input and applies it.
     * 
     * @param filterableEntitiesList entities to add to the current filter
     */
    private void createEventFilterAndApply(
                List<DomainEntity> filterableEntitiesList)
        throws AgentException, EntityDeletedException, EventListException {
        LOGGER.entering(CLASS_NAME, "createEventFilterAndApply");
        EventFilter eventFilter = createEventFilter(filterableEntitiesList);
        
        // Each entry in this list counts as one filter level. For example, with a limit of 2 and a
        // merged filter holding 3 lists, the warning is shown and nothing is applied.
        List<FilterableEntitiesList> allFilters = eventFilter.getFilterableEntitiesList();
        // The limit comes from system preferences, falling back to 2 when the preference is
        // missing or not positive.
        final int filterLevelsLimit = EventFilterUtil.getDefault().getFilterLevelsLimit();
        if (allFilters.size() > filterLevelsLimit) {
            DialogDisplayerUtil.notifyMessage(
                PropertiesHandler.getMessage(EntityDnDHelper.class, 
                    "ApplyingFilterLevelsLimit.Title"), 
        	    PropertiesHandler.getMessage(EntityDnDHelper.class, 
                    "ApplyingFilterLevelsLimit.Msg", 
                    new Object[] {eventFilter.getDefaultFilterName(), 
                    Integer.valueOf(filterLevelsLimit)}), 
                NotifyDescriptor.WARNING_MESSAGE, null);
            // Clearing the filter here is what stops the apply step below, so the oversized filter
            // is dropped after the warning.
            eventFilter = null;
        }
        if (eventFilter != null) {
            desktopController.getDesktopView().applyFilter(eventFilter);
        }
        LOGGER.exiting(CLASS_NAME, "createEventFilterAndApply");
    }

    /**
     * Creates a new event filter from the entities of the current filter
     * and the given new filters. Deselects the alarm correlating button first.
     * 
     * @param newFilters new filters to append
     * 
     * @return event filter
     */
    private EventFilter createEventFilter(List<DomainEntity> newFilters)
        throws AgentException, EntityDeletedException {
        
        DesktopView desktopView = desktopController.getDesktopView();
        // The button is deselected before the current filter is read, so the filter that is read
        // is the one in effect after the change.
        if (desktopView.isAlarmCorrelatingButtonSelected())
            desktopView.setAlarmCorrelatingButtonSelected(false);
        EventFilter eventFilter = desktopController.getFilter();
        
        // The new filter keeps the current filter's type and existing entity lists and appends the
        // dropped entities.
        return getCommonEventFilterCreator().createEventFilter(
                eventFilter.getFilterType(), 
                eventFilter.getFilterableEntitiesList(), 
                newFilters);
    }
    
    /**
     * Package-private and returning a fresh creator on each call, so a subclass in this package
     * can supply a different creator.
     */
    CommonEventFilterCreator getCommonEventFilterCreator() {
        return new CommonEventFilterCreator();
    }
    
    /**
     * Creates a linked list from a given array of DomainEntities.
     * 
     * @param domainEntities
     * @return 
     */
    private List<DomainEntity> createLinkedList(
            DomainEntity[] domainEntities) {
        // Arrays.asList gives a fixed-size view of the array. Copying it into a LinkedList yields
        // a separate list that can be resized.
        return new LinkedList<DomainEntity>(Arrays.asList(domainEntities));
    }
    
    /**
     * Checks whether a given object matches the DomainEntity data type.
     * 
     * @param transferedObject
     * @return 
     */
    private boolean isDomainEntityTransferred(Object transferedObject) {
        return transferedObject instanceof DomainEntity;
    }
    
    private boolean isDomainEntityCollectionTransferred(
            final Object transferedObject) {
        return transferedObject instanceof DomainEntity[];
    }

}
