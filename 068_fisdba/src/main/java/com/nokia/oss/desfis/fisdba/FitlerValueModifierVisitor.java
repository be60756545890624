/*
 * Walks a filter tree and rewrites relational-condition operator names from the spaced spellings
 * to the camel-case ones, leaving other node types unchanged. visitCompositeFilter calls accept
 * with this visitor on each child, and visitSimpleFilter does the same on each condition. Both
 * skip with an INFO log when their list is not populated. Each rewritten condition is handed back
 * to its source through addOrReplaceBasicCondition.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Filter modifier. This Visitor replaces the old names of the bit operators
 * in relational conditions by the new ones.
 *
 */
public class FitlerValueModifierVisitor implements Visitor {
    //old and new names of the bit operators of relational conditions
    private static final String BITS_NOT_SET_OLD_ATTRIBUTE = "bits not set";
    private static final String BITS_NOT_SET_NEW_ATTRIBUTE = "bitsNotSet";
    private static final String BITS_SET_OLD_ATTRIBUTE = "bits set";
    private static final String BITS_SET_NEW_ATTRIBUTE = "bitsSet";

    private static final Logger LOGGER = Logger.getLogger(FitlerValueModifierVisitor.class.getName());

    /**
     * visits the children of the compositeFilter
     * @param compositeFilter
     */
    public void visitCompositeFilter ( CompositeFilterValue compositeFilter ) {
        // Children are read only when the attribute is populated; otherwise the branch is skipped
        // with a log entry.
        if (compositeFilter.isPopulated("children")) {
            FilterValue [] children = compositeFilter.getChildren ();
                 // Each child is cast to FilterValueImpl, so any other FilterValue implementation
                 // throws ClassCastException.
                 for ( int i = 0; i < children.length; i++ ) {
                    (( FilterValueImpl )children[i]).accept ( this );
            }
        } else {
            LOGGER.log(Level.INFO, "Children of CompositFilterValue are not populated");
        }

    }

    /**
     * Compound filters are not descended into, so conditions under them keep their old operator
     * names.
     */
    public void visitCompoundFilter ( CompositeFilterValue aFilter ) {
        doNothing();
    }

    /**
     * @param simpleFilter
     */
    public void visitSimpleFilter ( SimpleFilterValue simpleFilter ) {
        if (simpleFilter.isPopulated("conditions")) {
            List<Condition> conditions = simpleFilter.getConditions ();
            // Each condition is cast to ConditionImpl to reach accept; any other Condition
            // implementation throws ClassCastException.
            for ( int i = 0; i < conditions.size (); i++ ) {
                (( ConditionImpl )conditions.get (i)).accept ( this );
            }
        } else {
            LOGGER.log(Level.INFO, "Conditions of SimpleFilterValue are not populated");
        }
    }
    /**
     * @param relationalCondition
     * the operator will be replaced if necessary
     */
    public void visitRelationalCondition ( RelationalCondition relationalCondition ) {
        String operatorByName = relationalCondition.getOperatorByName ();
        
        // equals is called on the constant, so a null operator name matches neither branch. For
        // example, "bits set" becomes "bitsSet", while "bitsSet" or any other name is left as is.
        if (BITS_NOT_SET_OLD_ATTRIBUTE.equals(operatorByName)){
            relationalCondition.setOperatorByName( BITS_NOT_SET_NEW_ATTRIBUTE );
            // Passes the changed condition back to its source so the source holds the renamed
            // operator.
            relationalCondition.getSource ().addOrReplaceBasicCondition ( relationalCondition );
        } else if (BITS_SET_OLD_ATTRIBUTE.equals(operatorByName)){
            relationalCondition.setOperatorByName( BITS_SET_NEW_ATTRIBUTE );
            relationalCondition.getSource ().addOrReplaceBasicCondition ( relationalCondition );
        }
    }

    /**
     * Shared empty body for node types that carry no bit operator.
     */
    private void doNothing () {
        
    }

    public void visitRangeCondition ( RangeCondition rangeCondition ) {
        doNothing();
    }

    public void visitJoinCondition ( JoinCondition joinCondition ) {
        doNothing();
        
    }

    public void visitListCondition ( ListCondition listCondition ) {
        doNothing();
        
    }

    public void visitResultSelector ( ResultSelector resultSelector ) {
        doNothing();
    }

    public void visitTableInfo ( TableInformation tableInfo ) {
        doNothing();
    }

}
