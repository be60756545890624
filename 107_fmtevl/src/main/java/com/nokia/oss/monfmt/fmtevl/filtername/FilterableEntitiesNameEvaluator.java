package com.nokia.oss.monfmt.fmtevl.filtername;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;

import java.util.List;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * Accumulates into its own builders, so an instance serves a single evaluation. A second call
 * would append after the first result.
 */
class FilterableEntitiesNameEvaluator {
    private static final String CLASS_NAME = FilterableEntitiesNameEvaluator.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(FilterableEntitiesNameEvaluator.class.getName());
    
    private StringBuilder filterName = null;
    private StringBuilder completeFilterName = null;

     /**
      * Constructor
      */
    FilterableEntitiesNameEvaluator() {
        filterName = new StringBuilder();
        completeFilterName = new StringBuilder();
    }
    
    /**
     * Gets filtering name of the filterable entity
     * @return the filtering name
     */
    String getFilterName() {
        return filterName.toString();
    }

    /**
     * Gets complete filtering name of the filterable entity
     * @return the complete filtering name
     */
    String getCompleteFilterName() {
        return completeFilterName.toString();
    }

    /**
     * Evaluates the names for each filterable entities query
     * @param filterNameSeparator separator string to be appended for each filterable entity in the filter name
     * @param completeFilterNameSeparator separator string to be appended for each filterable entity in the
     * complete filter name
     * @param allFilterableEntitiesList The filter entity list
     * @throws EntityDeletedException Caught exception if the entity is deleted and no more updated
     * @throws AgentException Caught exception if the agent fail to get the Filtering entities
     */
    public void evaluateFilterableEntitiesName(String filterNameSeparator, String completeFilterNameSeparator,
            List<FilterableEntitiesList> allFilterableEntitiesList) throws EntityDeletedException, AgentException {
        LOGGER.entering(CLASS_NAME, "evaluateFilterableEntitiesName", "allFilterableEntitiesList size: "
                + allFilterableEntitiesList.size());

        // Each recognised entity type appends its name followed by the separator. Any other type
        // id is skipped and appends nothing.
        for (FilterableEntitiesList filterableEntitiesList : allFilterableEntitiesList) {
            String entityTypeId = filterableEntitiesList.getEntityTypeId();

            if ("DESFIL_Filter".equals(entityTypeId)) {
                // Only the first element of a filter list is named.
                appendAlarmFilterName(filterableEntitiesList.get(0), filterNameSeparator,
                        completeFilterNameSeparator);
            } else if ("MOFCLI_MofObject".equals(entityTypeId)) {
                appendNEsMRsSITEsFilterName(filterableEntitiesList, filterNameSeparator,
                        completeFilterNameSeparator);
            } else if ("ObjectStatus_Filter".equals(entityTypeId)) {
                appendObjectStatusFilterName(filterableEntitiesList, filterNameSeparator,
                        completeFilterNameSeparator);
            }
        }

        // This strips the separator left by the last appended entity, e.g. "A + B + " becomes "A +
        // B". It assumes at least one recognised entity was appended, because delete needs that
        // many characters.
        FilterNameUtils.deleteCharactersAtTheEnd(filterNameSeparator.length(), filterName);
        FilterNameUtils.deleteCharactersAtTheEnd(completeFilterNameSeparator.length(), completeFilterName);
        LOGGER.exiting(CLASS_NAME, "evaluateFilterableEntitiesName", "Filter Name: " + filterName
                + ", Complete Filter Name: " + completeFilterName);
    }
    
    private void appendAlarmFilterName(DomainEntity alarmFilterEntity, String filterNameSeparator,
            String completeFilterNameSeparator) throws EntityDeletedException, AgentException {
        // Only the complete name carries the localised type label, followed by a space. The short
        // name holds just the entity name.
        completeFilterName.append(NbBundle.getMessage(FilterableEntitiesNameEvaluator.class,
                "FilterableEntitiesNameEvaluator.AlarmFilter")).append(" ");
        appendSingleFilterName(alarmFilterEntity);
        filterName.append(filterNameSeparator);
        completeFilterName.append(completeFilterNameSeparator);
    }
    
    private void appendNEsMRsSITEsFilterName(FilterableEntitiesList filterableEntitiesList,
            String filterNameSeparator, String completeFilterNameSeparator) throws EntityDeletedException,
                    AgentException {
        completeFilterName.append(NbBundle.getMessage(FilterableEntitiesNameEvaluator.class,
                "FilterableEntitiesNameEvaluator.ManagedObject")).append(" ");
        appendManagedObjectsFilterName(filterableEntitiesList, "MOs_");
        filterName.append(filterNameSeparator);
        completeFilterName.append(completeFilterNameSeparator);
    }
    
    private void appendObjectStatusFilterName(FilterableEntitiesList filterableEntitiesList,
            String filterNameSeparator, String completeFilterNameSeparator) throws EntityDeletedException,
                    AgentException {
        completeFilterName.append(NbBundle.getMessage(FilterableEntitiesNameEvaluator.class,
                "FilterableEntitiesNameEvaluator.ManagedObject")).append(" ");
        appendManagedObjectsFilterName(filterableEntitiesList, "MOs_");
        // The sub-network marker goes after the MO names and before the separator, and is added to
        // both names.
        appendChildrenIdentification(filterableEntitiesList);
        filterName.append(filterNameSeparator);
        completeFilterName.append(completeFilterNameSeparator);
    }

    private void appendChildrenIdentification(FilterableEntitiesList filterableEntitiesList) {
        DomainEntity filterableEntity = filterableEntitiesList.get(0);
        // A missing attribute reads as false. A value that is not a Boolean throws
        // ClassCastException.
        Boolean includeChildren = (Boolean) filterableEntity.getAttributeValue("includeChildren");
        if (includeChildren != null && includeChildren.booleanValue()) {
            filterName.append(" ").append(NbBundle.getMessage(FilterableEntitiesNameEvaluator.class,
                    "FilterableEntitiesNameEvaluator.WithSubNetwork"));

            completeFilterName.append(" ").append(NbBundle.getMessage(FilterableEntitiesNameEvaluator.class,
                    "FilterableEntitiesNameEvaluator.WithSubNetwork"));
        }
    }

    /**
     * appends to a name of multiple MO
     * @param filterableEntitiesList The filterable entity list
     * @param multipleMOsPrefix the prefix for MOs
     * @throws EntityDeletedException Caught exception if the entity is deleted and no more updated
     * @throws AgentException Caught exception if the agent fail to get the MO
     */
    private void appendManagedObjectsFilterName(FilterableEntitiesList filterableEntitiesList,
            String multipleMOsPrefix) throws EntityDeletedException, AgentException {
        // One MO is named directly. Any other count takes the prefix-and-count form.
        if (filterableEntitiesList.size() == 1) {
            appendSingleFilterName(filterableEntitiesList.get(0));
        } else {
            createFilterNameForMultipleMOs(filterableEntitiesList, multipleMOsPrefix);
        }
    }

    /**
     * Appends multiple MO display names into filter name
     * @param filterableEntitiesList The filterable entity list
     * @param multipleMOsPrefix the prefix for MOs
     * @throws EntityDeletedException Caught exception if the entity is deleted and no more updated
     * @throws AgentException Caught exception if the agent fail to get the MO name
     */
    private void createFilterNameForMultipleMOs(FilterableEntitiesList filterableEntitiesList,
            String multipleMOsPrefix) throws EntityDeletedException, AgentException {
        // The short name gives only a count, e.g. three MOs with prefix "MOs_" give "MOs_3".
        filterName.append(multipleMOsPrefix);
        filterName.append(String.valueOf(filterableEntitiesList.size()));

        // The complete name lists every display name, e.g. "{A, B, C}" inside double quotes.
        completeFilterName.append("\"");
        completeFilterName.append("{");
        for (DomainEntity filterableEntity : filterableEntitiesList) {
            completeFilterName.append(getEntityDisplayName(filterableEntity));
            completeFilterName.append(", ");
        }
        // Removes the ", " after the last name. This relies on the loop having appended at least
        // one.
        FilterNameUtils.deleteCharactersAtTheEnd(", ".length(), completeFilterName);
        completeFilterName.append("}");
        completeFilterName.append("\"");
    }

    private void appendSingleFilterName(DomainEntity filterableEntity) throws EntityDeletedException,
            AgentException {
        // Only the complete name quotes the display name. The short name gets it bare.
        completeFilterName.append("\"");
        FilterNameUtils.appendString(getEntityDisplayName(filterableEntity), filterName, completeFilterName);
        completeFilterName.append("\"");
    }

    /**
     * Gets the display name of filterable entity
     * @param filterableEntity the filterable entity
     * @return name of the filterable entity
     * @throws EntityDeletedException Caught exception if the entity is deleted and no more updated
     * @throws AgentException Caught exception if the agent fail to get the entity name
     */
    private String getEntityDisplayName(DomainEntity filterableEntity) throws EntityDeletedException,
            AgentException {
        return filterableEntity.getDisplayName();
    }
}
