package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.exceptions.DuplicateConditionException;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesListImpl;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds an EventFilter from already applied filter entities plus newly dropped domain entities.
 */
public class CommonEventFilterCreator
{
    private static final Logger LOGGER = Logger.getLogger(CommonEventFilterCreator.class.getName());

    /**
     * Creates an event filter with alarms of the first level of MO children required.
     *
     * @param eventFilterType the {@link EventFilter} type
     * @param existingFilterableEntitiesList the existing list of filter entities. This list contains
     *            FilterableEntitiesList objects. May be null.
     * @param newlyDroppedEntitiesList the newly dropped entities. May be null.
     * @return EventFilter according to given input parameters
     * @throws AgentException if both lists are empty
     * @throws EntityDeletedException
     */
    public EventFilter createEventFilter(
        Class<? extends EventFilter> eventFilterType,
        List<FilterableEntitiesList> existingFilterableEntitiesList,
        List<DomainEntity> newlyDroppedEntitiesList) throws AgentException, EntityDeletedException
    {
        return createEventFilter(eventFilterType, existingFilterableEntitiesList,
            newlyDroppedEntitiesList, EventFilter.MOChildrenRequired.TRUE);
    }

    /**
     *
     * @param eventFilterType the {@link EventFilter} type
     * @param existingFilterableEntitiesList the existing list of filter entities. This list contains
     *            FilterableEntitiesList objects. May be null.
     * @param newlyDroppedEntitiesList the newly dropped entities. May be null.
     * @param moChildrenRequired specified if the alarms for first level of mo children of given entities are also
     *          required
     *
     * @return EventFilter according to given input parameters
     * @throws AgentException if both lists are empty
     * @throws EntityDeletedException
     */
    public EventFilter createEventFilter(
        Class<? extends EventFilter> eventFilterType,
        List<FilterableEntitiesList> existingFilterableEntitiesList,
        List<DomainEntity> newlyDroppedEntitiesList,
        EventFilter.MOChildrenRequired moChildrenRequired) throws AgentException, EntityDeletedException
    {
        // Both inputs are copied into fresh lists, so adding the new entities later never changes
        // the caller's lists.
        List<FilterableEntitiesList> existingFilters = getEmptyListIfNull(existingFilterableEntitiesList);
        List<DomainEntity> newFilters = getEmptyListIfNull(newlyDroppedEntitiesList);
        validateAppliedEntities(existingFilters, newFilters);
        FilterableEntitiesList filterableEntitiesList = new FilterableEntitiesListImpl();
        if (!newFilters.isEmpty()) {
            // All dropped entities are registered under the type id of the first one.
            filterableEntitiesList.addFilterableEntities(newFilters.get(0).getTypeId(), newFilters);
        }

        return processFilterEntities(eventFilterType, existingFilters, filterableEntitiesList, moChildrenRequired);
    }

    private EventFilter processFilterEntities(final Class<? extends EventFilter> eventFilterType,
        final List<FilterableEntitiesList> existingFilters, final FilterableEntitiesList newFilters,
        final EventFilter.MOChildrenRequired moChildrenRequired)
        throws AgentException, EntityDeletedException
    {
        EventFilter eventFilter = null;
        try {
            // On DuplicateConditionException, one retry is made with only the new entities. If
            // that also fails, the warning is logged and null is returned.
            eventFilter = createAndSetFilterValue(eventFilterType, existingFilters, newFilters, moChildrenRequired);
        } catch (DuplicateConditionException e) {
            // retry with the new filter entities only
            try {
                eventFilter =
                    createAndSetFilterValue(eventFilterType, new LinkedList<FilterableEntitiesList>(), newFilters,
                        moChildrenRequired);
            } catch (DuplicateConditionException e1) {
                LOGGER.log(Level.WARNING, "2nd time DuplicateConditionException should not occur", e1);
            }

        }
        return eventFilter;
    }

    private EventFilter createAndSetFilterValue(
        final Class<? extends EventFilter> eventFilterType, final List<FilterableEntitiesList> existingFilterableEntitiesList,
        final FilterableEntitiesList newlyDroppedEntitiesList,
        final EventFilter.MOChildrenRequired moChildrenRequired)
        throws AgentException, EntityDeletedException, DuplicateConditionException
    {
        EventFilter eventFilter = EventFilterUtil.makeEventFilter(eventFilterType);
        // An empty new-entities group is not added, so an empty list reaching the filter means
        // nothing was dropped.
        if (newlyDroppedEntitiesList.size() > 0) {
            // Mutates the list passed in: the caller's copy, or the fresh list on retry.
            existingFilterableEntitiesList.add(newlyDroppedEntitiesList);
        }

        // Runs after the add, so the newly dropped entities are checked as well.
        checkForEntityDeleted(existingFilterableEntitiesList);
        eventFilter.createAndSetFilterValue(existingFilterableEntitiesList, moChildrenRequired);
        return eventFilter;
    }

    private <E> List<E> getEmptyListIfNull(List<E> listOfValues)
    {
        if (listOfValues == null) {
            return new LinkedList<>();
        } else {
            return new LinkedList<>(listOfValues);
        }
    }

    private void validateAppliedEntities(List<FilterableEntitiesList> existingFilterableEntitiesList,
            List<DomainEntity> newlyDroppedEntitiesList) throws AgentException     {
        // At least one of the two lists must be non-empty; otherwise an AgentException is thrown
        // that wraps an IllegalArgumentException.
        if((existingFilterableEntitiesList.size() == 0) && (newlyDroppedEntitiesList.size() ==0))
        {
            throw new AgentException("No valid input filters", new IllegalArgumentException("Both existing filter " +
                "entities and new filter entities are empty"));
        }
    }

    /**
     * This method checks if the filter entities have been deleted by calling get display name
     * on each entity in the filterList.
     * @param filterEntities list of Objects
     * @throws EntityDeletedException
     * @throws AgentException
     */
    private void checkForEntityDeleted(List<FilterableEntitiesList> filterEntities)
        throws EntityDeletedException, AgentException 
    {
       for(FilterableEntitiesList filterableEntitiesList:filterEntities)
       {
           for(DomainEntity domainEntity:filterableEntitiesList)
           {
               //This call can result in EntityDeletedException being thrown
               domainEntity.getDisplayName();
           }
       }
    }
}
