package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Relationship;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;

/**
 * This visitor can check if the current domain entity body fits the filter. It means a visitor for
 * in memory filter.
 * 
 * The information about what belongs to filter is in the filter container.
 */
public class EvaluateBodyFilterVisitor extends AbstractEvaluateFilterVisitor {

  /**
   * Entity under test; set by matchFilter(DomainEntityBody) before each walk, so one instance
   * evaluates one entity at a time.
   */
  private DomainEntityBody myEntity;

  public EvaluateBodyFilterVisitor(FilterDataContainer filter) {
    this(filter.getFilter());
  }

  public EvaluateBodyFilterVisitor(Filter filter) {
    super(filter);
    reset();
    myEntity = null;
  }

  @Override
  protected Object getAttributeValue(AttributeType attribute) throws AgentException,
      EntityDeletedException {
    // The attribute is read through its aspect, found by the aspect type's name.
    final String aspectName = attribute.getAspectType().getName();
    Aspect aspect = myEntity.getAspect(aspectName);
    return aspect.getAttributeValue(attribute.getName());
  }

  @Override
  protected Relationship getRelationship(RelationshipType relationship) {
    // Read from the in-memory body with no pinning, unlike the database visitor.
    return myEntity.getRelationship(relationship.getName());
  }

  /**
   * Checks if the DomainEntityBody satisfies the given filter.
   * 
   * @param entity the DomainEntityBody to check
   * @return true if the filter is satisfied
   */
  public boolean matchFilter(DomainEntityBody entity) {
    // Must be set before matchFilter() walks the tree, because the hooks read it.
    myEntity = entity;
    return matchFilter();
  }

}
