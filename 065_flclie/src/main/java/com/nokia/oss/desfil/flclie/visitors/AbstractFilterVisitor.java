/*
 * Routes each concrete filter visit to the visit for its supertype: conjoint and disjoint go to
 * composite, relationship and negation go through single-composite to composite, and composite and
 * condition end in the filter-base visit, which does nothing. A subclass can override one general
 * visit to handle every filter kind beneath it that it does not override itself.
 */
package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.FilterBase;
import com.nokia.oss.desfil.flclie.filter.NegationFilter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desfil.flclie.filter.SingleCompositeFilter;

/**
 * Base visitor that delegates each specific filter type to the visit method of its supertype.
 */
public abstract class AbstractFilterVisitor implements FilterVisitor {

  @Override
  public void visitCompositeFilter(CompositeFilter filter) {
    visitFilterBase(filter);
  }

  @Override
  public void visitConjointFilter(ConjointFilter filter) {
    visitCompositeFilter(filter);
  }

  @Override
  public void visitDisjointFilter(DisjointFilter filter) {
    visitCompositeFilter(filter);
  }

  @Override
  public void visitRelationshipFilter(RelationshipFilter filter) {
    visitSingleCompositeFilter(filter);
  }

  @Override
  public void visitConditionFilter(ConditionFilter filter) {
    visitFilterBase(filter);
  }

  @Override
  public void visitNegationFilter(NegationFilter filter) {
    visitSingleCompositeFilter(filter);
  }

  @Override
  public void visitFilterBase(FilterBase filter) {

  }

  @Override
  public void visitSingleCompositeFilter(SingleCompositeFilter filter) {
    visitCompositeFilter(filter);
  }

}
