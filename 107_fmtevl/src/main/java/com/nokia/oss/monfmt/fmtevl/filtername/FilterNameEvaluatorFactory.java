package com.nokia.oss.monfmt.fmtevl.filtername;

import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;

import java.util.List;

public final class FilterNameEvaluatorFactory {
    
    /**
     * Private constructor
     */
    private FilterNameEvaluatorFactory() {
    }
    /**
     * Gets the instance of FilterNameEvaulator
     * @param filterableEntitiesList List of FilterableEntitiesList objects
     * @param filteringAttributesList List of AnchoredAttribute objects
     * @return FilterNameEvaulator object
     */
    public static FilterNameEvaulator getInstance(List<FilterableEntitiesList> filterableEntitiesList,
            List<AnchoredAttribute> filteringAttributesList) {
        // Each call builds a new evaluator that holds the given lists by reference. Names are
        // derived on the first getter call, not here.
        return new FilterNameEvaulatorImpl(filterableEntitiesList, filteringAttributesList);
    }
    
}
