/*
 * Builds one DisjointFilter from a list of anchored attributes. Each attribute becomes a
 * ConditionFilter, all of them go into a single ConjointFilter, and that ConjointFilter is the
 * only member of the DisjointFilter. The condition builder is picked per attribute from its filter
 * attribute name, and severity and senderClass get their own condition classes.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;

import java.util.List;
import java.util.logging.Logger;

public class DisjointFilterCreation {

	private final static Logger LOGGER = Logger.getLogger(DisjointFilterCreation.class.getName());
	private final static String CLASS_NAME = DisjointFilterCreation.class.getSimpleName();
	
    /**
     * Fills the array in list order, so condition k comes from attribute k. Three attributes give
     * a three-element array, and an empty list gives an empty one.
     */
    public DisjointFilter getDisjointFilter(List<AnchoredAttribute> supportedAttributes) {
    	
    	LOGGER.entering(CLASS_NAME,"getDisjointFilter");
    	    	
        ConditionFilter[] conditionFilterArray = new ConditionFilter[supportedAttributes.size()];
        
        int i=0;
        for(AnchoredAttribute anchoredAttribute : supportedAttributes){
        	conditionFilterArray[i++] = populateConditionFilter(anchoredAttribute);
        }
        
        DisjointFilter disjointFilter = createDisjointFilter(conditionFilterArray);
        
    	LOGGER.exiting(CLASS_NAME,"getDisjointFilter", disjointFilter);
        
        return disjointFilter;
    }

	private DisjointFilter createDisjointFilter(
			ConditionFilter[] conditionFilterArray) {
		// Whatever the array length, the DisjointFilter always holds exactly one ConjointFilter.
		return new DisjointFilter(new ConjointFilter[]{new ConjointFilter(conditionFilterArray) });
	}

    private ConditionFilter populateConditionFilter(AnchoredAttribute attribute){
    	
    	String filterAttrName = QuickFilterHelper.getFilterAttributeName(attribute.getAttributeKey()); 
    	
    	// The generic condition is the default and is replaced only on an exact, case-sensitive
    	// name match.
    	QuickFilterCondition condition = getQuickFilterCondition();
    	
    	if(filterAttrName.equals("severity")){
    		condition = getQuickFilterSeverityCondition();
    	
    	}else if(filterAttrName.equals("senderClass")){
    		condition = getQuickFilterObjectClassCondition();
    	}
    	
    	return(condition.createConditionFilter(attribute));
    }

	/**
	 * These factories are package-private, so a subclass in the same package can override them to
	 * supply other condition objects.
	 */
	QuickFilterObjectClassCondition getQuickFilterObjectClassCondition() {
		return new QuickFilterObjectClassCondition();
	}

	QuickFilterSeverityCondition getQuickFilterSeverityCondition() {
		return new QuickFilterSeverityCondition();
	}

	QuickFilterCondition getQuickFilterCondition() {
		return new QuickFilterCondition();
	}

}
