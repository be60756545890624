/*
 * Walks the table information map, a filter tree and a result selector as a base visitor, keeping
 * a stack of repository keys that tells where in the table structure the walk stands, so
 * subclasses can fetch the matching TableInformation. iterateOver drives the walk: the table
 * entries are visited first, then the filter, then the result selector under the filter's result
 * class key. The outermost composite filter pushes its entity key, while join conditions and
 * foreign attributes swap a lone entity key for relationship keys and restore it afterwards.
 * Subclasses read the isRootFilter flag and the filterLevel counter during their visits.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsmet.RelationshipKey;
import com.nokia.oss.ods.odsmet.RepositoryKey;
import com.nokia.oss.ods.odsrep.RepositoryKeyCompositeImpl;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.logging.Logger;

public abstract class IteratorVisitor implements Visitor {

    private static final String CLASS_NAME = IteratorVisitor.class.getName();

    private static final Logger traceLogger = Logger.getLogger(CLASS_NAME);

    /**
     * Depth of join nesting, raised only while a join partner is visited, so it is zero outside
     * any join.
     */
    private int filterLevel;

    /**
     * Table information keyed by the repository key that getContext returns; iterateOver stores it
     * before any table entry is visited.
     */
    protected Map myTableInfoMap;

    // where are we; an empty list means root
    protected LinkedList currentTableID = new LinkedList();

    /**
     * Starts true and is cleared while a root composite, a join or a foreign-attribute selector is
     * being walked. It is set again when the context returns to a lone entity key or becomes
     * empty.
     */
    private boolean isRootFilter = true;

    public IteratorVisitor() {
    }

    public void iterateOver(FilterValueImpl filter,
                            ResultSelector resultSelector,
                            Map tableInfoMap) {
        if (tableInfoMap != null) {
            this.setTableInfoMap(tableInfoMap);
            for (Iterator iter = tableInfoMap.values().iterator();
                 iter.hasNext();
            ) {
                TableInformation ti = (TableInformation) iter.next();
                ti.accept(this);
            }
        }
        if (filter != null) {
            filter.accept(this);
            if (resultSelector != null) {
                // The result selector is walked in the context of the filter's result class, and
                // the key is popped afterwards, so the stack is empty again.
                this.currentTableID.add(filter.getResultClassKey());
                resultSelector.accept(this);
                this.currentTableID.removeLast();
            }
        }
    }

    /**
     * visit table Information
     * 
     * @param tableInfo
     */
    public void visitTableInfo(TableInformation tableInfo) {

    }

    public void visitCompositeFilter(CompositeFilterValue compositeFilter) {
        traceLogger.finest("visiting composite filter: " + compositeFilter);
        if (!compositeFilter.isPopulated("children")) {
            return;
        }

        // Only the outermost composite pushes its result class key, and nested composites reuse
        // it; for example, a root composite with key E gives [E], and a child composite leaves it
        // as [E]. The restore below undoes only what this call pushed.
        boolean pushedRoot = isRootFilter;
        if (isRootFilter) {
            currentTableID.add(compositeFilter.getResultClassKey());
            isRootFilter = false;
        }
        FilterValue[] children = compositeFilter.getChildren();
        for (int i = 0; i < children.length; i++) {
            FilterValueImpl value = (FilterValueImpl) children[i];
            value.accept(this);
        }
        if (pushedRoot) {
            currentTableID.removeLast();
            isRootFilter = true;
        }

    }

    public void visitCompoundFilter(CompositeFilterValue compositeFilter) {

        FilterValue compoundChildren = compositeFilter.getCompoundChildren();

        // Only a simple filter as compound child is walked; any other kind is left unvisited.
        if (compoundChildren instanceof SimpleFilterValue) {
            visitSimpleFilter((SimpleFilterValue) compoundChildren);
        }
    }

    public void visitSimpleFilter(SimpleFilterValue simpleFilter) {
        traceLogger.finest("visiting simple filter: " + simpleFilter);
        if (!simpleFilter.isPopulated("conditions")) {
            return;
        }
        for (Iterator iter = simpleFilter.getConditions().iterator();
             iter.hasNext();
        ) {
            ConditionImpl element = (ConditionImpl) iter.next();
            element.accept(this);
        }
    }

    public void visitResultSelector(ResultSelector resultSelector) {
        traceLogger.finest("visiting result selector: " + resultSelector);
        Map joins = resultSelector.getForeignAttributes();
        // Each entry maps a relationship key to the selector for the related table, which is
        // walked with that relationship on the context.
        for (Iterator iter = joins.entrySet().iterator(); iter.hasNext();) {
            Map.Entry element = (Map.Entry) iter.next();
            RelationshipKey key = (RelationshipKey) element.getKey();
            ResultSelector rs = (ResultSelector) element.getValue();
            EntityClassKey eKey = preMaintainTableContext(key);
            isRootFilter = false;
            rs.accept(this);
            postMaintainTableContext(eKey);

        }

    }

    private void postMaintainTableContext(EntityClassKey eKey) {

        // Drops the relationship key pushed by preMaintainTableContext and then puts back a lone
        // entity key if one was taken off; for example, [R] becomes [] and then [E].
        currentTableID.removeLast();

        if (eKey != null) {
            currentTableID.add(eKey);
            isRootFilter = true;
        }

        if (currentTableID.isEmpty()) {
            isRootFilter = true;
        }

    }

    private EntityClassKey preMaintainTableContext(RelationshipKey key) {
        // a lone entity class key is taken off the context and returned,
        // so that postMaintainTableContext can put it back
        EntityClassKey eKey = null;
        if (currentTableID.size() == 1 && (currentTableID.get(0) instanceof EntityClassKey)) {
            eKey = (EntityClassKey) currentTableID.removeLast();
            isRootFilter = false;
        }

        // Example: context [E] with relationship R becomes [R] and E is returned; context [R1]
        // with R2 becomes [R1, R2] and null is returned.
        if (key != null) {
            currentTableID.add(key);
        }
        return eKey;
    }

    public void visitJoinCondition(JoinCondition joinCondition) {
        EntityClassKey eKey = preMaintainTableContext(joinCondition.getRelationshipKey());
        isRootFilter = false;
        filterLevel++;
        ((FilterValueImpl) joinCondition.getPartner()).accept(this);
        filterLevel--;
        postMaintainTableContext(eKey);
    }

    protected RepositoryKey getContext() {
        if (currentTableID != null && !currentTableID.isEmpty()) {
            // A lone entity key is returned as it is, and any other stack becomes a composite of
            // all entries in push order; for example, [R1, R2] gives a composite of R1 then R2.
            if (currentTableID.size() == 1 &&
                (currentTableID.get(0) instanceof EntityClassKey)) {
                return (EntityClassKey) currentTableID.get(0);
            }
            else {
                RepositoryKey[] keys = (RepositoryKey[]) currentTableID
                    .toArray(new RepositoryKey[currentTableID.size()]);
                return new RepositoryKeyCompositeImpl(keys);
            }
        }
        else {
            throw new RuntimeException("should not happen anymore!!!");
        }
    }

    public boolean isRootFilter() {
        return isRootFilter;
    }

    public Map getTableInfoMap() {
        return myTableInfoMap;
    }

    public void setTableInfoMap(Map map) {
        myTableInfoMap = map;
    }

    protected TableInformation getCurrentContextTableInfo() {
        // Looks up the map with the key from getContext, so it throws when the context is empty.
        return (TableInformation) myTableInfoMap.get(getContext());
    }

    public int getFilterLevel() {
        return filterLevel;
    }

}
