/*
 * Walks a filter tree as a visitor and fills a map of TableInformation entries, keyed by composite
 * ID, for every table a generated query needs. The root filter's result class becomes the root
 * table. Joined aspects used by result selectors or by range, relational and list conditions add
 * aspect tables, and join conditions add a table for the partner's result class keyed by the
 * relationship. Each addition first looks up the ID and reuses any existing entry, so repeated
 * references change one object. Selectors set required to false and conditions set it to true, so
 * the visit order decides the final flag; read the map with getTableInformation after the walk.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.BasicCondition;
import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.Attribute;
import com.nokia.oss.ods.odsmet.AttributeKey;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsmet.JoinedAspect;
import com.nokia.oss.ods.odsmet.Relationship;
import com.nokia.oss.ods.odsmet.RelationshipKey;
import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.RepositoryKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class TableCollector extends IteratorVisitor {
  public TableCollector(Repository repo) {
    this.repo = repo;
  }

  /**
   * Runs only for the root filter: the result class key serves as both entity class and context,
   * so the ID is a one-element composite of that key. The put replaces, rather than merges with,
   * an entry already under that ID.
   */
  private void setResultTable(FilterValue filter) {
    if (isRootFilter()) {
        TableInformation tableInfo = new TableInformation(filter.getResultClassKey(),
                filter.getResultClassKey());
        tableInfo.setRoot(true);
        tableMap.put(tableInfo.getID(), tableInfo);
        traceLogger.finest("Add table for result key: " + tableInfo.getID());
    }
  }

  /**
   * Registers the root table before the superclass handles the composite filter.
   */
  public void visitCompositeFilter(CompositeFilterValue compositeFilter) {
    setResultTable(compositeFilter);
    super.visitCompositeFilter(compositeFilter);
  }

  public void visitSimpleFilter(SimpleFilterValue simpleFilter) {
    setResultTable(simpleFilter);
    super.visitSimpleFilter(simpleFilter);
  }

    /**
     * Only selected attributes whose aspect is a JoinedAspect add a table, keyed by context
     * followed by aspect key; at the root the selector's own class key is the context, otherwise
     * getContext(). The new or reused entry takes the aspect name as alias and is set not
     * required, even if a condition marked it required earlier.
     */
    public void visitResultSelector(ResultSelector resultSelector) {
        List selectedAttributes = resultSelector.getSelectedAttributes();
        Iterator iter = selectedAttributes.iterator();
        while (iter.hasNext()) {
            AttributeKey attrKey = (AttributeKey) iter.next();
            Attribute attr = repo.getEntityClassByKey(resultSelector.getEntityClassKey()).getAttributeByKey(attrKey);
            Aspect aspect = attr.getAspect();

            if (aspect instanceof JoinedAspect) {
                TableInformation tableInfo;
                if (isRootFilter()) {
                    tableInfo = new TableInformation(resultSelector.getEntityClassKey(),
                            aspect.getKey(), resultSelector.getEntityClassKey());
                } else {
                    RepositoryKey context = getContext();
                    tableInfo = new TableInformation(resultSelector.getEntityClassKey(),
                            aspect.getKey(), context);
                }

                if (!tableMap.containsKey(tableInfo.getID())) {
                    tableMap.put(tableInfo.getID(), tableInfo);
                } else {
                    tableInfo = (TableInformation) tableMap.get(tableInfo.getID());
                }
                tableInfo.setAlias(aspect.getName());
                tableInfo.setRequired(false);
            }
        }//End of While

        // When the last entry of currentTableID is a relationship key, the relationship's target
        // class gets a table keyed by getContext() alone, and the selector's alias is applied to
        // it.
        if (currentTableID.size() > 0 && currentTableID.getLast() instanceof RelationshipKey) {
            RelationshipKey key = (RelationshipKey) currentTableID.getLast();
            Relationship rel = repo.getRelationshipByKey(key);
            traceLogger.finest("process joined attributes for relationship:" + key);
            TableInformation tableInfo = new TableInformation(rel.getTo().getKey(), getContext());
            if (!tableMap.containsKey(tableInfo.getID())) {
                tableMap.put(tableInfo.getID(), tableInfo);
            } else {
                tableInfo = (TableInformation) tableMap.get(tableInfo.getID());
            }
            tableInfo.setAlias(resultSelector.getAlias());
            traceLogger.finest("add table information for: " + tableInfo.getID() + "->" + tableInfo.getEntityClassKey());
        }

        super.visitResultSelector(resultSelector);
    }

    public Map getTableInformation() {
        return tableMap;
    }

    /**
     * Registers the partner filter's result class as a required table. At filter level 0 the
     * relationship key alone forms the ID; deeper, the context keys come first, e.g. context [A,
     * B] with relationship R gives [A, B, R].
     */
    public void visitJoinCondition(JoinCondition joinCondition) {
        traceLogger.finest("evaluating join condition; relKey: " + joinCondition.getRelationshipKey());
        RelationshipKey relKey = joinCondition.getRelationshipKey();
        FilterValue partner = joinCondition.getPartner();
        TableInformation tableInfo;
          if (getFilterLevel() == 0) {
              tableInfo = new TableInformation(partner.getResultClassKey(), relKey);
          } else {
              tableInfo = new TableInformation(partner.getResultClassKey(),
                      getContext(), relKey);
          }
        if (!tableMap.containsKey(tableInfo.getID())) {
            tableMap.put(tableInfo.getID(), tableInfo);
        } else {
            tableInfo = (TableInformation) tableMap.get(tableInfo.getID());
        }
        tableInfo.setRequired(true);
        traceLogger.finest("adding table for join: " + tableInfo.getID()
                + "->" + tableInfo.getEntityClassKey());
        super.visitJoinCondition(joinCondition);
    }


    public void visitRangeCondition(RangeCondition rangeCondition) {
        visitCondition(rangeCondition);
    }

    public void visitRelationalCondition(RelationalCondition relationalCondition) {
        visitCondition(relationalCondition);
    }

    public void visitListCondition(ListCondition listCondition) {
        visitCondition(listCondition);
    }

    /**
     * Resolves the condition's attribute on its source filter's result class; only a JoinedAspect
     * registers a table, with the context chosen as for result selectors, and marks it required.
     * Unlike the other visits, it does not call the superclass.
     */
    private void visitCondition(BasicCondition condition) throws IllegalStateException {
        // if attribute belongs to different table
        EntityClassKey eClassKey = condition.getSource().getResultClassKey();
        EntityClass eClass = repo.getEntityClassByKey(eClassKey);
        Attribute relAttr = eClass.getAttributeByKey(condition.getAttributeKey());
        Aspect aspect = relAttr.getAspect();

        if (aspect instanceof JoinedAspect) {
            TableInformation tableInfo;
            if (isRootFilter()) {
                tableInfo = new TableInformation(eClassKey, aspect.getKey(), eClassKey);
            } else {
                RepositoryKey context = getContext();
                tableInfo = new TableInformation(eClassKey, aspect.getKey(), context);
            }

            if (!tableMap.containsKey(tableInfo.getID())) {
                tableMap.put(tableInfo.getID(), tableInfo);
            } else {
                tableInfo = (TableInformation) tableMap.get(tableInfo.getID());
            }
            tableInfo.setRequired(true);
        }
    }

    /**
     * Maps each TableInformation ID to its entry; finding an existing entry relies on the ID's
     * equals and hashCode.
     */
    Map tableMap = new HashMap();
    Repository repo;

    private static final Logger traceLogger = Logger.getLogger(TableCollector.class.getName());

}
