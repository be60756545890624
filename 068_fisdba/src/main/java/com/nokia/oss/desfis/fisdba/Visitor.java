/*
 * Double-dispatch interface for walking filter trees, with one method per node kind: composite and
 * simple filters, relational, range, join and list conditions, result selectors, and
 * TableInformation entries, which call visitTableInfo from accept. Composite filters have two
 * entry points taking CompositeFilterValue.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;

public interface Visitor {
    void visitCompositeFilter(CompositeFilterValue compositeFilter);
    void visitCompoundFilter(CompositeFilterValue compoundFilter);
    void visitSimpleFilter(SimpleFilterValue simpleFilter);
    void visitRelationalCondition(RelationalCondition relationalCondition);
    void visitRangeCondition(RangeCondition rangeCondition);
    void visitJoinCondition(JoinCondition joinCondition);
    void visitListCondition(ListCondition listCondition);
    void visitResultSelector(ResultSelector resultSelector);
    void visitTableInfo(TableInformation tableInfo);
}
