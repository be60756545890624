/*
 * Declares lookups of relationships by key, by name with or without a source class, by a sequence,
 * by parent and child classes, and of a relationship's reverse, along with child and parent tests.
 */
package com.jalrorio.oss.nasda.access.model.relationship;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;

import java.util.Collection;
import java.util.List;

public interface RelationshipFactory
{
  /**
   * Built from the predefined CHILD name with no class key, so it is class-independent; because
   * RelationshipKey interns keys, it is the same instance that any getKey call on that name alone
   * returns.
   */
  RelationshipKey  REL_CHILD  = RelationshipKey.getKey (Relationship.CHILD.getName ());

  RelationshipKey  REL_PARENT = RelationshipKey.getKey (Relationship.PARENT.getName ());

  Relationship                getRelationship        (RelationshipKey rk);

  Relationship                getRelationship        (String relName, MOClassKey sourceClassKey);

  Relationship                getRelationship        (String relName);

  Collection<Relationship>    getRelationships       (String relName);

  Relationship                getRelationship        (List<Relationship> sequence);

  Relationship                getReverseRelationship (Relationship relationship);

  Relationship                getChildRelationship   (MOClassKey parentMocKey, MOClassKey childMocKey);

  Collection<Relationship>    getRelationships       ();

  boolean                     isChild                (Relationship relationship);

  boolean                     isParent               (Relationship relationship);
}
