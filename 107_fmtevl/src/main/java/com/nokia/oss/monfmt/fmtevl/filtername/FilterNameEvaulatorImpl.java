/*
 * Builds two display strings for an alarm list's filter: a short filter name and a longer complete
 * name. Both come from the filterable entities (filters, managed objects) followed by the
 * quick-filtering attributes. The first call to either getter runs deriveFilterNames, which fills
 * both builders in one pass; later calls reuse them. Entity names must be appended before the
 * attribute part, because the attribute step reads the short name's length to choose its joining
 * text.
 */
package com.nokia.oss.monfmt.fmtevl.filtername;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;
import com.nokia.oss.monfmt.fmtevl.util.UtilitiesHelper;
import com.nokia.oss.monfmt.fmtevl.util.UtilityConsts;

import java.util.List;

/**
 * Implementation to get the name for its associated filter entities
 *
 */
class FilterNameEvaulatorImpl implements FilterNameEvaulator {
    private StringBuilder filterName;
    private StringBuilder completeFilterName;
    /**
     * Kept as given and read only on the first derivation; a null or empty list adds nothing.
     */
    private List<FilterableEntitiesList> filterableEntitiesList;
    private List<AnchoredAttribute> filteringAttributesList;

    /**
     * Constructor
     * @param filterableEntitiesList List of filterable entities such as MOs or Filter
     * @param filteringAttributesList List of quick filtering attributes
     */
    FilterNameEvaulatorImpl(List<FilterableEntitiesList> filterableEntitiesList,
            List<AnchoredAttribute> filteringAttributesList) {
        this.filterableEntitiesList = filterableEntitiesList;
        this.filteringAttributesList = filteringAttributesList;
    }

    @Override
    public String getFilterName() throws EntityDeletedException, AgentException {
        // Both builders are set together, so a call to either getter also prepares the other one.
        if (filterName == null) {
            deriveFilterNames();
        }
        return filterName.toString();
    }

    @Override
    public String getCompleteFilterName() throws EntityDeletedException, AgentException {
        if (completeFilterName == null) {
            deriveFilterNames();
        }
        return completeFilterName.toString();
    }

    /**
     * With both lists null or empty, both getters return an empty string.
     */
    private void deriveFilterNames() throws EntityDeletedException, AgentException {
        filterName = new StringBuilder();
        completeFilterName = new StringBuilder();

        // This must run first, since appendQuickFilterSymbol checks whether filterName already
        // holds text.
        if (UtilitiesHelper.isNonNullNonEmptyCollection(filterableEntitiesList)) {
            appendFilterableEntitiesName(filterableEntitiesList);
        }

        if (UtilitiesHelper.isNonNullNonEmptyCollection(filteringAttributesList)) {
            appendFilteringAttributesName(filteringAttributesList);
        }
    }

    /**
     * Appends name of the filterable entities such as Filter, MOs associated to current alarm list
     * @param allFilterableEntitiesList
     * @throws EntityDeletedException
     * @throws AgentException
     */
    private void appendFilterableEntitiesName(List<FilterableEntitiesList> allFilterableEntitiesList)
            throws EntityDeletedException, AgentException {
        FilterableEntitiesNameEvaluator filterableEntitiesNameEvaluator = getFilterableEntitiesNameEvaluator();
        StringBuilder completeFilterNameSeparator = new StringBuilder();
        // The entity evaluator places separators between entries and trims the trailing one, so
        // the joined text has no separator at its end.
        completeFilterNameSeparator.append(" ").append(UtilityConsts.AND_SEPARATOR).append(" ");
        // Entries in the short name are joined by " + ", for example "F1 + MOs_3".
        filterableEntitiesNameEvaluator.evaluateFilterableEntitiesName(" + ", completeFilterNameSeparator.toString(),
                allFilterableEntitiesList);
        filterName.append(filterableEntitiesNameEvaluator.getFilterName());
        completeFilterName.append(filterableEntitiesNameEvaluator.getCompleteFilterName());
    }

    /**
     * Appends the quick filter symbol and the names of the quick filtering attributes
     */
    private void appendFilteringAttributesName(List<AnchoredAttribute> filteringAttributesList) {
        FilteringAttributesNameEvaluator filteringAttributesNameEvaluator = getFilteringAttributesNameEvaluator();
        // The short name takes only the last attribute, while the complete name lists every
        // attribute, joined by ", ".
        filteringAttributesNameEvaluator.evaluateFilteringAttributesName(", ", filteringAttributesList);

        appendQuickFilterSymbol();

        filterName.append(filteringAttributesNameEvaluator.getFilterName());
        // The braces group the attribute list in the complete name, for example "... and by filter
        // attribute values {severity=\"Major\"}".
        completeFilterName.append("{");
        completeFilterName.append(filteringAttributesNameEvaluator.getCompleteFilterName());
        completeFilterName.append("}");
    }

    /**
     * Appends the quick filter symbol, preceded by a separator if a filterable entity name was already appended
     */
    private void appendQuickFilterSymbol() {
        // With no entity text the symbol starts both names. After "F1", the short name becomes
        // "F1, " plus the symbol, and the complete name gets a joining phrase instead.
        if (filterName.length() == 0) {
            FilterNameUtils.appendString(UtilityConsts.QUICK_FILTER_SYMBOL, filterName, completeFilterName);
        } else {
            filterName.append(", ");
            filterName.append(UtilityConsts.QUICK_FILTER_SYMBOL);
            completeFilterName.append(" and by filter attribute values ");
        }
    }

    /**
     * A new evaluator is created for each derivation, so no text carries over from an earlier one.
     */
    private FilterableEntitiesNameEvaluator getFilterableEntitiesNameEvaluator() {
        return new FilterableEntitiesNameEvaluator();
    }

    private FilteringAttributesNameEvaluator getFilteringAttributesNameEvaluator() {
        return new FilteringAttributesNameEvaluator();
    }
}
