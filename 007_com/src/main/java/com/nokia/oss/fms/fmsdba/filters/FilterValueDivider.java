package com.nokia.oss.fms.fmsdba.filters;

import com.nokia.oss.defra.common.evaluator.OperatorMetaData;
import com.nokia.oss.desfis.filtif.BasicCondition;
import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desfis.fisdba.ConditionImpl;
import com.nokia.oss.desfis.fisdba.FilterValueImpl;
import com.nokia.oss.desfis.fisdba.ResultSelector;
import com.nokia.oss.desfis.fisdba.TableInformation;
import com.nokia.oss.desfis.fisdba.Visitor;
import com.nokia.oss.ods.odsmet.DbAttributeKey;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The <code>FilterValueDivider</code> class divides the specified {@link FilterValue} into 
 * alarm attribute and non-alarm attribute filters.
 */
public class FilterValueDivider implements Visitor {
	
    private static final String CLASS_NAME = FilterValueDivider.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(FilterValueDivider.class.getName());
    
    /**
     * Per-division state, filled while one filter is visited and cleared by reset(), so one
     * instance must not divide two filters at once. The count covers every child of the composite
     * root, not only simple filters.
     */
    private int totalNoOfSFVsInOriginalFilter;
    private FilterValue originalFilter;
    private CompositeFilterValue alarmAttributeFilter;
    private CompositeFilterValue nonAlarmAttributeFilter;
    private List<Condition> nonAlarmAttributeConditions;
    /**
     * Clone of the pattern being visited. It receives that pattern's non-alarm conditions.
     */
    private SimpleFilterValue nonAlarmAttributeSFV;
    private List<SimpleFilterValue> alarmAttributeSFVs;
    private List<SimpleFilterValue> nonAlarmAttributeSFVs;
    /**
     * The pattern being visited. Its non-alarm conditions are removed from it in place.
     */
    private SimpleFilterValue originalSimpleFilterValue;

    /**
     * <p>
     * Constructs an instance of <code>FilterValueDivider</code>.
     * </p>
	 */
    public FilterValueDivider() {		
    }
    
    /**
     *
     * The <code>FilterDivisionResult</code> class holds result of FilterValue division.
     */
    public static class FilterDivisionResult {
    	
        private FilterValue originalFilter;
        private FilterValue alarmAttributeFilter;
        private FilterValue nonAlarmAttributeFilter;

        /**
         * <p>
         * Constructs an instance of <code>FilterDivisionResult</code>.
         * </p>
         * 
         * @param originalFilter A {@link FilterValue} filter.
         * @param alarmAttributeFilter  A {@link FilterValue} filter of alarm attributes.
         * @param nonAlarmAttributeFilter A {@link FilterValue} filter of 
         *           non-alarm attributes.
         */
        public FilterDivisionResult(FilterValue originalFilter, 
                FilterValue alarmAttributeFilter, FilterValue nonAlarmAttributeFilter) {
            
        	this.originalFilter = originalFilter;
            this.alarmAttributeFilter = alarmAttributeFilter;
            this.nonAlarmAttributeFilter = nonAlarmAttributeFilter;
        }
        
        /**
         * Returns the originalFilter for this instance of {@link FilterDivisionResult}.
         * @return A {@link FilterValue} filter.
         */
        public FilterValue getOriginalFilter() {
        	
            return originalFilter;
        }

        /**
         * Returns the attribute filter for this instance of {@link FilterDivisionResult}.
         * @return A {@link FilterValue} filter of alarm attributes.
         */
        public FilterValue getAlarmAttributeFilter() {
        	
            return alarmAttributeFilter;
        }

        /**
         * Returns the non-attribute filter for this instance of {@link FilterDivisionResult}.
         * @return A {@link FilterValue} filter of non-alarm attributes.
         */
        public FilterValue getNonAlarmAttributeFilter() {
        	
            return nonAlarmAttributeFilter;
        }

    }
    
    /**
     * Divides the specified {@code filterValue} into alarm attribute and non-alarm 
     * attribute filters. The result keeps a copy of the filter as it was before division.
     * @param filterValue A {@link FilterValue} filter. The specified filter must not be 
     *      <code>null</code>.
     */
    public FilterDivisionResult divide(FilterValue filterValue ) {
    	
        LOGGER.entering(CLASS_NAME, "divide");
        // Cloned before visiting because the visit removes conditions from, and adds DN conditions
        // to, the patterns of filterValue itself. The result's original filter is this
        // pre-division copy.
        originalFilter = (FilterValue) filterValue.clone(); 
        ((FilterValueImpl) filterValue).accept(this);
        // The alarm attribute filter holds the modified patterns of filterValue, not copies.
        // Either filter is null when it ends up with no patterns.
        FilterDivisionResult result = new FilterDivisionResult(
                originalFilter, alarmAttributeFilter, nonAlarmAttributeFilter);
        // Clears the gathered state so the instance can divide another filter. The lists it clears
        // exist only once a composite filter with children has been visited.
        reset();
        LOGGER.exiting(CLASS_NAME, "divide");
        
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    public void visitCompositeFilter(CompositeFilterValue compositeFilter) {
		
	    LOGGER.entering(CLASS_NAME, "visitCompositeFilter");
        if (compositeFilter.isPopulated("children")) {
            // Fresh lists per composite. Each visited simple child adds at most one pattern to
            // each list.
            alarmAttributeSFVs = new ArrayList<SimpleFilterValue>();
            nonAlarmAttributeSFVs = new ArrayList<SimpleFilterValue>();
            FilterValue[] children = compositeFilter.getChildren();
            // Decides whether an emptied pattern gets a match-all DN condition in
            // addDNLikeIfRequired.
            totalNoOfSFVsInOriginalFilter = children.length;
            for (FilterValue filterValue : children) {
                ((FilterValueImpl) filterValue).accept(this);
            }
            // Built only after every child is visited, since the lists fill during the loop.
            createAlarmAttributeFilter(compositeFilter);
            createNonAlarmAttributeFilter(compositeFilter);
        }
	    LOGGER.exiting(CLASS_NAME, "visitCompositeFilter");
	}

    /**
     * {@inheritDoc}
     */
    public void visitCompoundFilter(CompositeFilterValue compositeFilter) {
		
	    LOGGER.entering(CLASS_NAME, "visitCompoundFilter");
	    // Compound filters are not divided, and their children are not visited.
	    doNothing();
	    LOGGER.exiting(CLASS_NAME, "visitCompoundFilter");
	}

    /**
     * {@inheritDoc}
     */
	public void visitSimpleFilter(SimpleFilterValue simpleFilter) {
		
	    LOGGER.entering(CLASS_NAME, "visitSimpleFilter");
		if(simpleFilter.isPopulated("conditions")) {
		    // Cloned before the conditions are visited, so the clone carries the pattern's other
		    // properties. Its conditions are replaced in setNonAlarmAttributeConditions.
		    nonAlarmAttributeSFV = (SimpleFilterValue) simpleFilter.clone();
	        originalSimpleFilterValue = simpleFilter;
		    List<Condition> conditions = simpleFilter.getConditions();
		    // New list per pattern, so conditions of one pattern never reach another pattern's
		    // clone.
		    nonAlarmAttributeConditions = new ArrayList<Condition>();
	        for (Condition condition : conditions) {
	            ((ConditionImpl) condition).accept(this);
	        }
	        // Must follow the loop, since it reads the conditions the loop moved.
	        setNonAlarmAttributeConditions();
	        // Runs after the non-alarm conditions are removed, so it sees whether the pattern was
	        // emptied.
	        addDNLikeIfRequired(simpleFilter);
            // Example: a pattern with a siteName condition and one other relational condition
            // keeps the other here, and its clone gets siteName. A pattern with only siteName, in
            // a one-child composite, ends up empty and is left out.
            if (!simpleFilter.getConditions().isEmpty()) {
                alarmAttributeSFVs.add(simpleFilter);
            }
		}
	    LOGGER.exiting(CLASS_NAME, "visitSimpleFilter");
	}

    /**
     * {@inheritDoc}
     */
	public void visitRelationalCondition(RelationalCondition relationalCondition) {
		
	    LOGGER.entering(CLASS_NAME, "visitRelationalCondition");
	    visitCondition(relationalCondition);
	    LOGGER.exiting(CLASS_NAME, "visitRelationalCondition");
	}

    /**
     * {@inheritDoc}
     */
	public void visitRangeCondition(RangeCondition rangeCondition) {
		
	    LOGGER.entering(CLASS_NAME, "visitRangeCondition");
	    visitCondition(rangeCondition);
        LOGGER.exiting(CLASS_NAME, "visitRangeCondition");
	}

    /**
     * {@inheritDoc}
     */
	public void visitJoinCondition(JoinCondition joinCondition) {
		
	    LOGGER.entering(CLASS_NAME, "visitJoinCondition");
	    // Join conditions are never moved, so they stay in the alarm pattern whatever attributes
	    // they use.
	    doNothing();
	    LOGGER.exiting(CLASS_NAME, "visitJoinCondition");
	}

    /**
     * {@inheritDoc}
     */
	public void visitListCondition(ListCondition listCondition) {
		
	    LOGGER.entering(CLASS_NAME, "visitListCondition");
	    visitCondition(listCondition);
	    LOGGER.exiting(CLASS_NAME, "visitListCondition");
	}

    /**
     * {@inheritDoc}
     */
	public void visitResultSelector(ResultSelector resultSelector) {
		
	    LOGGER.entering(CLASS_NAME, "visitResultSelector");
	    doNothing();
	    LOGGER.exiting(CLASS_NAME, "visitResultSelector");
	}

    /**
     * {@inheritDoc}
     */
	public void visitTableInfo(TableInformation tableInfo) {
		
	    LOGGER.entering(CLASS_NAME, "visitTableInfo");
	    doNothing();
	    LOGGER.exiting(CLASS_NAME, "visitTableInfo");
	}
	
	/**
     * Puts the collected non-alarm attribute conditions into the cloned pattern and
     * keeps that pattern only when it has any.
     */
    private void setNonAlarmAttributeConditions() {
        
        // The clone gets an empty list rather than keeping its cloned conditions, and it is then
        // not kept.
        if (nonAlarmAttributeConditions.isEmpty()) {
            nonAlarmAttributeSFV.setConditions(new ArrayList<Condition>());    
        } else {
            nonAlarmAttributeSFV.setConditions(nonAlarmAttributeConditions);
            nonAlarmAttributeSFVs.add(nonAlarmAttributeSFV);
        }
    }
    
    /**
	 * Adds a match-all DN condition to a pattern left without conditions when the
	 * original filter has more than one pattern.
	 */
	private void addDNLikeIfRequired(SimpleFilterValue simpleFilter) {

        // With a single child, an emptied pattern is dropped and the alarm filter becomes null.
        // With more children, it is kept as a match-all pattern, so the alarm filter still has a
        // child for it.
        if (totalNoOfSFVsInOriginalFilter > 1 && simpleFilter.getConditions().isEmpty()) {
            RelationalCondition dnLikeCondition = simpleFilter.makeRelationalCondition();
            // This attribute is not one of the non-alarm attributes, and it is added after the
            // conditions were visited, so it stays in the alarm pattern.
            dnLikeCondition.setAttributeByName("MONFMC_Alarm", "MONFMC_SenderAspect", "liftedDN");
            dnLikeCondition.setOperatorByName(OperatorMetaData.likeIgnoreCase.value());
            dnLikeCondition.setValue("*");
            dnLikeCondition.setSource(simpleFilter);
            simpleFilter.addOrReplaceBasicCondition(dnLikeCondition);
        }
    }

	/**
	 * Moves a condition on a non-alarm attribute out of the current pattern.
	 */
	private void visitCondition(BasicCondition basicCondition) {
         
	    DbAttributeKey attributeKey = basicCondition.getAttributeKey();
        // Matched by key, not by name. The condition object itself moves: it leaves the original
        // pattern and joins the clone's list.
        if (NonAlarmAttributeMetaData.contains(attributeKey)) {
            originalSimpleFilterValue.removeCondition(basicCondition);
            nonAlarmAttributeConditions.add(basicCondition);    
        }
	}
	
    private void doNothing() {
    	
        LOGGER.log(Level.FINER, "No implementation required");
    }
    
    private void createAlarmAttributeFilter(CompositeFilterValue compositeFilterValue) {
        
        LOGGER.log(Level.FINER, "Number of alarm attribute patterns: {0}", alarmAttributeSFVs.size());
        if (alarmAttributeSFVs.isEmpty()) {
            alarmAttributeFilter = null;
        } else {
            LOGGER.log(Level.FINEST, "Alarm attribute patterns: {0}", alarmAttributeSFVs);
            // The clone keeps the composite's own properties, and only its children are replaced.
            alarmAttributeFilter = (CompositeFilterValue) compositeFilterValue.clone();
            alarmAttributeFilter.setChildren(alarmAttributeSFVs.toArray(new FilterValue[alarmAttributeSFVs.size()]));
        }
    }
    
    private void createNonAlarmAttributeFilter(CompositeFilterValue compositeFilterValue) {
        
        LOGGER.log(Level.FINER, "Number of non-alarm attribute patterns: {0}", nonAlarmAttributeSFVs.size());
        if (nonAlarmAttributeSFVs.isEmpty()) {
            nonAlarmAttributeFilter = null;
        } else {
            LOGGER.log(Level.FINEST, "Non-Alarm attribute patterns: {0}", nonAlarmAttributeSFVs);
            nonAlarmAttributeFilter = (CompositeFilterValue) compositeFilterValue.clone();
            nonAlarmAttributeFilter.setChildren(nonAlarmAttributeSFVs.toArray(new FilterValue[nonAlarmAttributeSFVs.size()]));
        }
    }
    
    /**
     * Clears the state gathered while dividing a filter.
     */
    private void reset() {
		
        nonAlarmAttributeConditions.clear();
        nonAlarmAttributeConditions = null;
        nonAlarmAttributeSFV = null;
	    alarmAttributeSFVs.clear();
	    alarmAttributeSFVs = null;
	    nonAlarmAttributeSFVs.clear();
	    nonAlarmAttributeSFVs = null;
	    originalSimpleFilterValue = null;
	}

}
