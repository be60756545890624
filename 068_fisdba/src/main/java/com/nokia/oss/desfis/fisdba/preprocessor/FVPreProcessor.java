package com.nokia.oss.desfis.fisdba.preprocessor;

import static com.nokia.oss.desfis.fisdba.metadata.AlarmMetaData.ALARM_BASE_ASPECT;
import static com.nokia.oss.desfis.fisdba.metadata.AlarmMetaData.ALARM_TYPE;
import static com.nokia.oss.desfis.fisdba.metadata.AlarmMetaData.CONSEC_NBR;
import static com.nokia.oss.desfis.fisdba.metadata.AlarmMetaData.LESS_THAN;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desfis.fisdba.FilterValueImpl;
import com.nokia.oss.desfis.fisdba.ResultSelector;
import com.nokia.oss.desfis.fisdba.TableInformation;
import com.nokia.oss.desfis.fisdba.Visitor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * This class implements the visitor pattern,is used to apply a consecnumber in the FilterValue 
 * Tree in order to fetch the Alarms from the last computed CacheEntry for the impacted TypeUid.
 *
 */
public class FVPreProcessor implements Visitor, Serializable {

    /**
     * Keep this value unchanged so earlier serialized instances can still be read.
     */
    private static final long serialVersionUID = -6868293963936065597L;

    /**
     * Class name to be displayed as part of logging information
     */
    private static final String CLASS_NAME = FVPreProcessor.class.getSimpleName();

    /**
     * Logger to take care of the logging for debugging and exception handling
     */
    private static final Logger LOGGER = Logger.getLogger(FVPreProcessor.class.getName());

    
    /**
     * created for the LESS_THAN(<) Operator
     */
    private long consecNumber = 0;

    /**
     * Creates an instance of FVPreProcessor.
     */
    public FVPreProcessor() {
    }

    /**
     * This method is invoked to apply the visitor pattern in Filter Value Tree and once the DataModified THread
     * got initiated for the Last Processed CacheEntry so in case a the Client Request came in which involves the 
     * TypeUid for which this thread was exists, then in that case the new SFV would contain another condition which
     * would say to select only the those records having consecNumber < consecutive number of the last SEI emitted
     * for this particular type. 
     *
     * @param fv
     *            the fv
     * @param consecNumber
     *            the consec number
     */
    public void preProcessFV(FilterValue fv, long consecNumber) {

        LOGGER.entering(CLASS_NAME, "preProcessFV");
        // Kept in a field because the visitor callbacks receive only the node, and
        // visitSimpleFilter reads it from here. One instance should not run two preProcessFV calls
        // at once, since each call overwrites this value.
        this.consecNumber = consecNumber;

        ((FilterValueImpl) fv).accept(this);

        LOGGER.exiting(CLASS_NAME, "preProcessFV");
    }

    /**
     * Composite filters are left unchanged; only compound filters get the consecNumber condition.
     */
    public void visitCompositeFilter(CompositeFilterValue compositeFV) {
        doNothing();
    }

    /*
     * ( non-Javadoc )
     * @see com.nokia.oss.desfis.fisdba.Visitor#visitCompoundFilter(com.nokia .oss.desfis.filtif.CompositeFilterValue)
     */
    public void visitCompoundFilter(CompositeFilterValue compositeFV) {
        LOGGER.entering(CLASS_NAME, "visitCompoundFilter");

        // Must run first: it fills the compound child when it is still null, and accept below
        // would otherwise be called on null.
        setCompoundSFV(compositeFV);
        FilterValueImpl compoundChildFV = (FilterValueImpl) compositeFV.getCompoundChildren();
        compoundChildFV.accept(this);

        LOGGER.exiting(CLASS_NAME, "visitCompoundFilter");
    }

    /*
     * Fills the compound children of the composite filter value with a condition-less clone of a
     * simple child filter value, when no compound children are set yet.
     */
    private void setCompoundSFV(CompositeFilterValue compositeFV) {

        // ONLY IF COMPOUND CHILD IS NULL CA THEREBE PROCESSED ELSE DEFINITELY
        // NEEDS NO PROCESSING
        if (compositeFV.getCompoundChildren() == null) {

            FilterValue aSimpleFV[] = compositeFV.getChildren();
            SimpleFilterValue sfvCompound = null;
            if (aSimpleFV.length > 0) {
                for (FilterValue filterValue : aSimpleFV) {
                    if (filterValue instanceof SimpleFilterValue) {
                        // The clone has its conditions replaced by an empty list, so it keeps the
                        // first child's other settings but none of its conditions. When several
                        // children are SimpleFilterValue, each one overwrites the compound child
                        // and the last one wins.
                        sfvCompound = (SimpleFilterValue) filterValue.clone();
                        sfvCompound.setConditions(new ArrayList<>());
                        compositeFV.setCompoundChildren(sfvCompound);
                    }
                }
            }
            // Reached when the children array is empty or holds no SimpleFilterValue; the compound
            // filter cannot be processed then.
            if (sfvCompound == null)
                throw new RuntimeException("Not able to fill compound children, " + "cannot proceed furthur");
        }

    }

    public void visitSimpleFilter(SimpleFilterValue simpleFV) {

        LOGGER.entering(CLASS_NAME, "visitSimpleFilter");

        // restrict the simple filter to alarms with a consecNumber below the given one
        RelationalCondition consecNbrRC = simpleFV.makeRelationalCondition();
        consecNbrRC.setAttributeByName(ALARM_TYPE, ALARM_BASE_ASPECT, CONSEC_NBR);
        consecNbrRC.setOperatorByName(LESS_THAN);
        // The operator is strict, so with consecNumber 500 only alarms numbered 499 and below
        // match.
        consecNbrRC.setValue(consecNumber);
        consecNbrRC.setSource(simpleFV);
        simpleFV.addOrReplaceBasicCondition(consecNbrRC);

        LOGGER.exiting(CLASS_NAME, "visitSimpleFilter");
    }

    /**
     * Existing conditions are not altered; the restriction is added only at the simple filter
     * level.
     */
    public void visitRelationalCondition(RelationalCondition relCond) {
        doNothing();
    }

    public void visitRangeCondition(RangeCondition rangeCond) {
        doNothing();
    }

    public void visitJoinCondition(JoinCondition joinCond) {
        doNothing();
    }

    public void visitListCondition(ListCondition listCond) {
        doNothing();
    }

    public void visitResultSelector(ResultSelector resultSel) {
        doNothing();
    }

    public void visitTableInfo(TableInformation tableInfo) {
        doNothing();
    }

    private void doNothing() {
    }

}
