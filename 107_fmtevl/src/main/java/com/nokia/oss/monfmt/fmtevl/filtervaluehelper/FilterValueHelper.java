/*
 * Builds one composite FilterValue from several groups of filterable entities. Each group is
 * turned into its own FilterValue according to its entity type id. Filter groups go through the
 * filter interface agent. MO and object-status groups are first packed into a MoMrSitePojo by a
 * newly created creator, and the filter value agent then turns that pojo into a FilterValue. The
 * filter value agent finally merges the per-group values into a single result, and the helper
 * keeps no state between calls.
 */
package com.nokia.oss.monfmt.fmtevl.filtervaluehelper;

import com.nokia.oss.desfil.flclie.agents.FilterInterfaceAgent;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.exceptions.DuplicateConditionException;
import com.nokia.oss.monfmc.fmclie.filtervalue.FilterValueInterfaceAgent;
import com.nokia.oss.monfmc.fmclie.filtervalue.MoMrSitePojo;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter.MOChildrenRequired;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * <code>FilterValueHelper</code> class creates FilterValue objects for
 * different types of entities - MO, ObjectStatus and Filter.
 */

public class FilterValueHelper {

    private static final String CLASS_NAME = FilterValueHelper.class
            .getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(FilterValueHelper.class
            .getName());

    /**
     * This method takes the list of FilterableEntitiesList as input and do the
     * following steps: 1. For each FilterableEntitiesList, get the
     * corresponding FilterValue 2. Add the List of FilterValue in 1. to a list
     * 3. Call FilterValueAgent to merge the FilterValues added in 2. and get
     * one composite FilterValue.
     * 
     * @throws AgentException
     * @throws EntityDeletedException
     * @throws DuplicateConditionException
     */
    public FilterValue createFinalCompositeFilterValue(List<FilterableEntitiesList> allFilterableEntitiesList, MOChildrenRequired moChildrenRequired) throws AgentException,
        EntityDeletedException, DuplicateConditionException {
        LOGGER.entering(CLASS_NAME, "createFinalCompositeFilterValue");
        // Any failure in agent lookup, entity access or merging propagates to the caller, so
        // either a full merged result or an exception comes back.
        List<FilterValue> compositeFilterValuesList = createFilterValuesList(
                allFilterableEntitiesList, moChildrenRequired);

        FilterValueInterfaceAgent filterValueAgent = getFilterValueInterfaceAgent();
        // The merge receives one FilterValue per recognised group, in input order. Only this call
        // can raise DuplicateConditionException here, since none of the other steps declare it.
        FilterValue filterValue = filterValueAgent
                .mergeFilterValues(compositeFilterValuesList);

        LOGGER.exiting(CLASS_NAME, "createFinalCompositeFilterValue");

        return filterValue;
    }

    private List<FilterValue> createFilterValuesList(List<FilterableEntitiesList> allFilterableEntitiesList, MOChildrenRequired moChildrenRequired) throws AgentException,
        EntityDeletedException {

        List<FilterValue> filterValuesList = new ArrayList<FilterValue>();
        // Both agents are looked up once, before the loop, and reused for every group.
        final FilterInterfaceAgent filterInterfaceAgent = getFilterInterfaceAgent();
        final FilterValueInterfaceAgent filterValueInterfaceAgent = getFilterValueInterfaceAgent();

        // Groups whose type id matches none of the three branches are skipped silently. The
        // resulting list can therefore be shorter than the input, and an empty input gives an
        // empty list.
        for (FilterableEntitiesList filterableEntitiesList : allFilterableEntitiesList) {

            String entityTypeId = filterableEntitiesList.getEntityTypeId();

            if ("DESFIL_Filter"
                    .equals(entityTypeId)) {
                // Only the first entity of a filter group is read; any further entities in that
                // group are ignored.
                final FilterValue filterValue = getFilterValueForFilterDomainEntity(
                        filterInterfaceAgent,
                        filterableEntitiesList.get(0));
                filterValuesList.add(filterValue);
            } else if ("MOFCLI_MofObject"
                    .equals(entityTypeId)) {
                // The caller's moChildrenRequired applies to the whole MO group. Object-status
                // groups instead read the flag from their own entities.
                final FilterValue filterValue = getFilterValueForMODomainEntity(
                        filterValueInterfaceAgent, filterableEntitiesList, moChildrenRequired);
                filterValuesList.add(filterValue);
            } else if ("ObjectStatus_Filter"
                    .equals(entityTypeId)) {

                final FilterValue filterValue = getFilterValueForObjectStatusEntity(
                        filterValueInterfaceAgent, filterableEntitiesList);
                filterValuesList.add(filterValue);
            }
        }
        return filterValuesList;
    }

    /**
     * Resolves the agent by its registered name and casts it, so an object of another type
     * registered under that name fails with ClassCastException.
     */
    private FilterInterfaceAgent getFilterInterfaceAgent() throws AgentException {
        return (FilterInterfaceAgent) AgentLookup.getDefault().lookup(
                "DESFIL_FilterInterface");
    }

    private FilterValueInterfaceAgent getFilterValueInterfaceAgent() throws AgentException {
        return (FilterValueInterfaceAgent) AgentLookup.getDefault().lookup(
                "MONFMC_FilterValueAgent");
    }

    /**
     * Hands the filter entity to the filter interface agent, which extracts its FilterValue.
     */
    private FilterValue getFilterValueForFilterDomainEntity(
            FilterInterfaceAgent filterInterfaceAgent, DomainEntity filterDomainEntity)
        throws AgentException, EntityDeletedException {
        return filterInterfaceAgent.extractFilterValue(filterDomainEntity);
    }

    private FilterValue getFilterValueForMODomainEntity(
            FilterValueInterfaceAgent filterValueInterfaceAgent, FilterableEntitiesList filterableMOEntitiesList, MOChildrenRequired moChildrenRequired)
        throws AgentException, EntityDeletedException {
        // A new creator is made for each group, so its DN sets start empty and are never shared
        // between groups.
        MoMrSitePojo moMrSitePojo = getMODnDPojoCreator()
                .createMoMrSitePojoForMODomainEntity(
                        filterableMOEntitiesList, moChildrenRequired);
        // The pojo is wrapped in a one-element list because createFilterValue takes a list.
        return filterValueInterfaceAgent.createFilterValue(Arrays
                .asList(moMrSitePojo));
    }



    private FilterValue getFilterValueForObjectStatusEntity(
            FilterValueInterfaceAgent filterValueInterfaceAgent, FilterableEntitiesList filterableEntitiesList)
        throws EntityDeletedException, AgentException {
        // Object-status groups fill only the managed-object DN set and the child flag. The flag is
        // read from the entities themselves.
        MoMrSitePojo moMrSitePojo = getOSDnDPojoCreator().createMoMrSitePojoForOSDomainEntity(filterableEntitiesList);
        return filterValueInterfaceAgent.createFilterValue(Arrays
                .asList(moMrSitePojo));
    }

    /**
     * Package-private factory that returns a new creator on every call. A fresh instance matters
     * because a creator's sets keep every DN added to them for as long as it lives.
     */
    MODnDPojoCreator getMODnDPojoCreator() {
        return new MODnDPojoCreator();
    }
    
    OSDnDPojoCreator getOSDnDPojoCreator() {
        return new OSDnDPojoCreator();
    }

}
