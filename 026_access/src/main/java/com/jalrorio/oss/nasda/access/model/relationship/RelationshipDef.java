/*
 * Adds to a relationship its annotations, child and parent flags, a reverse marker and a
 * cardinality; CHILD and PARENT are the two PredefinedRelDef singletons.
 */
package com.jalrorio.oss.nasda.access.model.relationship;

import com.jalrorio.oss.nasda.access.model.metadata.AnnotatedElement;
import com.jalrorio.oss.nasda.access.model.relationship.impl.PredefinedRelDef;

import java.io.Serializable;

public interface RelationshipDef extends Relationship, AnnotatedElement, Serializable
{
  /**
   * Cardinality meaning no bound is defined; the predefined CHILD reports it, while PARENT reports
   * 1.
   */
  int   UNDEF_CARDINALITY  = -1;

  RelationshipDef   CHILD  = PredefinedRelDef.CHILD;

  RelationshipDef   PARENT = PredefinedRelDef.PARENT;

  boolean  isChild                ();

  boolean  isParent               ();

  boolean  isReverseRelationship  ();

  int      getCardinality         ();
}
