package com.nokia.oss.monfmt.fmtevl.filtername;

import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;

import java.util.List;

/**
 * Accumulates into its own builders, so an instance serves a single evaluation.
 */
class FilteringAttributesNameEvaluator {
    private StringBuilder filterName = null;
    private StringBuilder completeFilterName = null;
    
    /**
     * Constructor
     */
    FilteringAttributesNameEvaluator() {
        filterName = new StringBuilder();
        completeFilterName = new StringBuilder();
    }
    
    /**
     * Gets filtering name of the attribute
     * @return the filtering name
     */
    String getFilterName() {
        return filterName.toString();
    }

    /**
     * Gets complete filtering name of the attribute
     * @return the complete filtering name
     */
    String getCompleteFilterName() {
        return completeFilterName.toString();
    }
    
    /**
     * Evaluates the names of each quick filtering attribute
     * @param separator separator string to be appended for each filering attribute in the complete filter
     * name
     * @param filteringAttributesList The quick filtering attribute list
     */
    public void evaluateFilteringAttributesName(String separator, List<AnchoredAttribute> filteringAttributesList) {
        // Every attribute is joined into the complete name with the separator, and the trailing
        // separator is then trimmed. An empty list throws in getLastFilteringAttribute, so callers
        // pass a non-empty list.
        for (AnchoredAttribute filteringAttribute : filteringAttributesList) {
            completeFilterName.append(getDisplayableFilteringAttribute(filteringAttribute));
            completeFilterName.append(separator);
        }
        FilterNameUtils.deleteCharactersAtTheEnd(separator.length(), completeFilterName);

        // The short name shows only the last attribute. It stays empty only if the list's last
        // element is null.
        AnchoredAttribute lastFilteringAttribute = getLastFilteringAttribute(filteringAttributesList);
        if (lastFilteringAttribute != null) {
            filterName.append(getDisplayableFilteringAttribute(lastFilteringAttribute));
        }
    }

    /**
     * Gets the last quick filter criteria in the list
     * 
     * @param filteringAttributesList The quick filtering attributes list
     * @return the last quick filter criteria
     */
    private AnchoredAttribute getLastFilteringAttribute(List<AnchoredAttribute> filteringAttributesList) {
        // Throws IndexOutOfBoundsException on an empty list.
        return filteringAttributesList.get(filteringAttributesList.size() - 1);
    }

    /**
     * Represents the filtering attribute in displayable string 
     * @param filteringAttribute The filtering attribute
     * @return the display name of the filtering attribute
     */
    private String getDisplayableFilteringAttribute(AnchoredAttribute filteringAttribute) {
        // Produces attribute display name, comparator operation name and quoted value with no
        // spaces added between them.
        String attributeKey = filteringAttribute.getAttributeKey();
        String displayValue = getDisplayingValue(attributeKey, filteringAttribute.getAttributeValue());
        StringBuilder filteringAttributeDisplay = new StringBuilder();
        filteringAttributeDisplay.append(AlarmModelObject.getDisplayName(attributeKey));
        filteringAttributeDisplay.append(filteringAttribute.getComparatorOperationName());

        filteringAttributeDisplay.append("\"");
        // getDisplayingValue never returns null, so a null attribute value shows as an empty pair
        // of quotes.
        filteringAttributeDisplay.append(displayValue == null ? "" : displayValue);
        filteringAttributeDisplay.append("\"");
        
        return filteringAttributeDisplay.toString();
    }

    /**
     * Gets the appropriate display name of the filtering attribute value
     * @param attributeKey filter attribute key
     * @param attributeValue filtering attribute value
     * @return The display name of the attribute value
     */
    private String getDisplayingValue(String attributeKey, Object attributeValue) {
        String displayValue = "";
        if (attributeValue != null) {
            // A severity value must be an AlarmSeverity, or the cast throws ClassCastException.
            // Its localised name is shown instead of toString.
            if ("severity".equals(attributeKey)) {
                AlarmSeverity alarmSeverity = (AlarmSeverity) attributeValue;
                displayValue = alarmSeverity.getLocalizedName();
            } else {
                displayValue = attributeValue.toString();
            }
        }
        return displayValue;
    }
}
