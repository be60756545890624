/*
 * Decides whether one alarm value meets a filter by walking the filter tree as a visitor. A
 * composite filter matches when any child matches, and a simple filter matches when all its
 * conditions hold. Each relational, range or list condition sets the shared filterValueMatched
 * flag by applying the evaluator for its operator to the alarm's attribute value. The flag carries
 * each result up to the enclosing loop, so the visitor holds state during a match and one instance
 * should run only one match at a time.
 */
package com.nokia.oss.fms.fmsdba.filters;

import com.nokia.oss.defra.common.evaluator.Evaluator;
import com.nokia.oss.defra.common.evaluator.EvaluatorRepository;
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
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.ods.odsmet.RepositoryKey;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FilterValueComparator implements Visitor {

  private static final String CLASS_NAME = FilterValueComparator.class.getSimpleName();
  private static final Logger LOGGER = Logger.getLogger(FilterValueComparator.class.getName());

  /**
   * Holds the result of the latest visited condition or filter; the value left once the whole tree
   * has been visited is the answer.
   */
  private boolean filterValueMatched = true; 
  private NokiaAlarmValue nokiaAlarmValue;
  
  public boolean matchFilterValue(FilterValue filterValue, NokiaAlarmValue nokiaAlarmValue) {

    LOGGER.entering(CLASS_NAME, "matchFilterValue");

    this.nokiaAlarmValue = nokiaAlarmValue;
    try {
      ((FilterValueImpl) filterValue).accept(this);
    } catch (RuntimeException e) {
      LOGGER.log(Level.SEVERE, "RuntimeException during filtervalue comparision", e);
      filterValueMatched = false;
    }

    LOGGER.exiting(CLASS_NAME, "matchFilterValue", filterValueMatched);
    return filterValueMatched;
  }

  @Override
  public void visitCompositeFilter(CompositeFilterValue compositeFilter) {
    if (compositeFilter.isPopulated("children")) {
      FilterValue[] children = compositeFilter.getChildren();
      boolean match = false;
      // The loop stops at the first matching child: if child A fails and child B matches, both are
      // visited and the flag ends true, but if A had matched, B would not be visited.
      for (int i = 0; !match && i < children.length; i++) {
        ((FilterValueImpl) children[i]).accept(this);
        match = filterValueMatched;
      }
    } else {
      LOGGER.log(Level.FINE, "Children of CompositFilterValue are not populated");
    }
  }

  @Override
  public void visitCompoundFilter(CompositeFilterValue compositeFilter) {
    doNothing();
  }

  @Override
  public void visitSimpleFilter(SimpleFilterValue simpleFilter) {
    if (simpleFilter.isPopulated("conditions")) {
      List<Condition> conditions = simpleFilter.getConditions();
      boolean match = true;
      // The loop stops at the first condition that fails, so the flag is false if any condition
      // failed and true when all of them passed.
      for (int i = 0; match && i < conditions.size(); i++) {
        ((ConditionImpl) conditions.get(i)).accept(this);
        match = filterValueMatched;
      }
    } else {
      LOGGER.log(Level.FINE, "Conditions of SimpleFilterValue are not populated");
    }
  }

  @Override
  public void visitRelationalCondition(RelationalCondition relationalCondition) {
    visitCondition(getAttributeKey(relationalCondition), relationalCondition.getOperatorByName(),
        new Object[] { relationalCondition.getValue() });
  }

  @Override
  public void visitRangeCondition(RangeCondition rangeCondition) {
    // A range becomes the between operator, with the low and high bounds as its two values.
    visitCondition(getAttributeKey(rangeCondition), "between",
        new Object[] { rangeCondition.getLow(), rangeCondition.getHigh() });
  }

  @Override
  public void visitJoinCondition(JoinCondition joinCondition) {
    doNothing();
  }

  @Override
  public void visitListCondition(ListCondition listCondition) {
    // The whole list of values is passed as a single element rather than spread across the array.
    visitCondition(getAttributeKey(listCondition), listCondition.getOperatorByName(),
        new Object[] { listCondition.getValues() });
  }

  private void visitCondition(RepositoryKey attributeKey, String operatorName, Object[] values) {
    LOGGER.entering(CLASS_NAME, "visitCondition");
    
    // The alarm attribute is looked up by the text of the condition's level-2 key, the same form
    // AlarmAttributeMetaData uses for its attribute names.
    Object attributeValue = nokiaAlarmValue.getAttributeValue(attributeKey.toString());
    Evaluator evaluator = EvaluatorRepository.findEvaluator(OperatorMetaData.valueOf(operatorName));
    logAtFinest(attributeValue, attributeKey, operatorName, values);

    filterValueMatched = evaluator.evaluate(attributeValue, values);
    LOGGER.exiting(CLASS_NAME, "visitCondition", filterValueMatched);
  }

  private RepositoryKey getAttributeKey(BasicCondition basicCondition) {
    return basicCondition.getAttributeKey().getKey(2);
  }

  private void logAtFinest(Object attributeValue, RepositoryKey attributeKey, String operatorName,
      Object[] values) {

    if (LOGGER.isLoggable(Level.FINEST)) {
      LOGGER
          .log(
              Level.FINEST,
              "Alarm attribute value: {0} & Condition attribute: {1}, Operator Name: {2} and Values: {3}",
              new Object[] { attributeValue, attributeKey, operatorName, Arrays.deepToString(values) });
    }
  }

  @Override
  public void visitResultSelector(ResultSelector resultSelector) {
    doNothing();
  }

  @Override
  public void visitTableInfo(TableInformation tableInfo) {
    doNothing();
  }

  /**
   * Compound filters, join conditions, result selectors and table information end up here and
   * leave the flag unchanged.
   */
  private void doNothing() {
  }
}
