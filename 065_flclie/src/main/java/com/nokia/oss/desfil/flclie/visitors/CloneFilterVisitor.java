package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.filter.NegationFilter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desfil.flclie.util.FilterEditorHelpID;

/**
 * A visitor clones the filter and returns new filter that is cloned of original one. The original
 * filter is not modified.
 * 
 */
public class CloneFilterVisitor extends AbstractFilterVisitor {

  /**
   * Holds the clone built by the latest visit; each visit overwrites it.
   */
  private Filter myClone;

  public CloneFilterVisitor() {
    reset();
  }

  /**
   * Returns a new tree; reset() afterwards keeps the visitor reusable and stops it holding onto
   * the result.
   */
  public Filter cloneFilter(Filter filter) {
    filter.accept(this);
    final Filter result = myClone;
    reset();
    return result;
  }

  private void reset() {
    myClone = null;
  }

  @Override
  public void visitConditionFilter(ConditionFilter filter) {
    // Throws IllegalArgumentException on invalid parameters, which aborts the whole clone.
    new EvaluateFilterVisitor(filter).evaluateFilter(filter);
    final ConditionFilter clone =
        new ConditionFilter(filter.getAttribute(), filter.getOperator(), filter.getParameters()
            .clone());
    String helpID = filter.getHelpId();

    // A condition without a help id gets the default filter-patterns id.
    if (helpID == null) {
      helpID = FilterEditorHelpID.FILTER_PATTERNS_HELPID.getValue();
    }
    clone.setHelpId(helpID);
    myClone = clone;
  }

  @Override
  public void visitConjointFilter(ConjointFilter filter) {
    myClone = cloneCompositeFilter(new ConjointFilter(), filter);
  }

  @Override
  public void visitDisjointFilter(DisjointFilter filter) {
    myClone = cloneCompositeFilter(new DisjointFilter(), filter);
  }

  @Override
  public void visitNegationFilter(NegationFilter filter) {
    myClone = cloneCompositeFilter(new NegationFilter(), filter);
  }

  /**
   * Method creates composite clone for filter.
   * 
   * @param clone is the cloned filter - the filter that is created
   * @param original is the original filter - the filter that is cloned
   * @return Returns the clone
   */
  protected Filter cloneCompositeFilter(CompositeFilter clone, CompositeFilter original) {
    // clone the child filters of the original
    final Filter[] filters = new Filter[original.getFilters().length];
    for (int i = 0; i < filters.length; i++) {
      // The child visit overwrites myClone, so it has to be read before the next child is visited.
      original.getFilters(i).accept(this);
      filters[i] = myClone;
    }
    clone.setFilters(filters);
    return clone;
  }

  @Override
  public void visitRelationshipFilter(RelationshipFilter filter) {

    RelationshipFilter relationshipFilter = new RelationshipFilter(filter.getRelation());
    // Unlike conditions, a null help id is copied unchanged here.
    relationshipFilter.setHelpId(filter.getHelpId());
    myClone = cloneCompositeFilter(relationshipFilter, filter);
  }
}
