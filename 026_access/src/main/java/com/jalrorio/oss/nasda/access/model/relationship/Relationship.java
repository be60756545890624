/*
 * Declares a named, comparable, serializable relationship from a source class to a target class
 * that also offers an iterator of relationships and a size; CHILD and PARENT alias the predefined
 * definitions.
 */
package com.jalrorio.oss.nasda.access.model.relationship;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;

import java.io.Serializable;
import java.util.Iterator;

public interface Relationship extends Serializable, Comparable<Relationship>
{
  Relationship   CHILD  = RelationshipDef.CHILD;

  Relationship   PARENT = RelationshipDef.PARENT;

  String         getName            ();

  boolean        isMultiple         ();

  Iterator<Relationship> iterator   ();

  int            size               ();

  MOClassKey     getSourceClassKey  ();

  MOClassKey     getTargetClassKey  ();
}
