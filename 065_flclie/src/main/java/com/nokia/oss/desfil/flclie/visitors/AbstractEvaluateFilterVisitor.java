/*
 * Evaluates a filter tree against one entity by walking it as a visitor, with a single boolean
 * field carrying each node's result back up to its parent. Subclasses supply how attribute values
 * and relationships are read, so the same logic serves stored and in-memory data. Callers set the
 * entity in the subclass and then call matchFilter, which resets the result to true before the
 * walk.
 */
package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.defra.common.evaluator.Evaluator;
import com.nokia.oss.defra.common.evaluator.EvaluatorRepository;
import com.nokia.oss.defra.common.evaluator.OperatorMetaData;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.filter.NegationFilter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Relationship;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * This is a visitor that can check if the current agent fits the filter. Each subclass of this agent
 * is able to evaluate if the filter fits to a database or an in memory data.
 */
public abstract class AbstractEvaluateFilterVisitor extends AbstractFilterVisitor {

  private Filter myFilter;
  /**
   * Result of the most recently visited node; parents read it right after each child's accept
   * call.
   */
  private boolean myFilterMatches;

  public AbstractEvaluateFilterVisitor(Filter filter) {
    myFilter = filter;
    reset();
  }

  @Override
  public void visitConjointFilter(ConjointFilter filter) {

    final Filter[] filters = filter.getFilters();
    boolean match = true;

    // Stops at the first child that leaves the result false, so the node's result is the last
    // visited child's value; e.g. children true, false, true visit only the first two and yield
    // false.
    for (int i = 0; match && i < filters.length; i++) {
      filters[i].accept(this);
      match = myFilterMatches;
    }
  }

  @Override
  public void visitDisjointFilter(DisjointFilter filter) {

    final Filter[] filters = filter.getFilters();
    boolean match = false;

    // Stops at the first child that yields true; later children are not visited.
    for (int i = 0; !match && i < filters.length; i++) {
      filters[i].accept(this);
      match = myFilterMatches;
    }
  }

  @Override
  public void visitRelationshipFilter(RelationshipFilter filter) {
    try {
      final Relationship relationship = getRelationship(filter.getRelation());
      DomainEntity related = relationship.getEntity();
      // Only the first child is applied, to the related entity, through a separate stored-data
      // visitor, so this visitor's result is untouched until assigned.
      final EvaluateFilterVisitor evaluator = new EvaluateFilterVisitor(filter.getFilters(0));
      myFilterMatches = evaluator.matchFilter(related);
    } catch (Exception e) {
      ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
      myFilterMatches = false;
    }
  }

  @Override
  public void visitNegationFilter(NegationFilter filter) {
    filter.getFilters(0).accept(this);
    myFilterMatches = !myFilterMatches;
  }

  @Override
  public void visitConditionFilter(ConditionFilter condition) {
    try {

      final Object value = getAttributeValue(condition.getAttribute());
      final Evaluator evaluator =
          EvaluatorRepository.findEvaluator(OperatorMetaData.valueOf(condition.getOperator()
              .getName()));
      myFilterMatches = evaluator.evaluate(value, condition.getParameters());
    } catch (Exception e) {
      ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
      myFilterMatches = false;
    }
  }

  protected boolean matchFilter() {
    reset();

    myFilter.accept(this);
    final Logger logger = Logger.getLogger("com.nokia.oss.desfil");
    if (logger.isLoggable(Level.FINER)) {
      logger.finer("Evaluating filter " + myFilter);
    }
    return myFilterMatches;
  }

  protected void reset() {
    myFilterMatches = true;
  }

  protected abstract Object getAttributeValue(AttributeType attribute) throws AgentException,
      EntityDeletedException;

  protected abstract Relationship getRelationship(RelationshipType relationship)
      throws AgentException, EntityDeletedException;
}
