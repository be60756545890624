/*
 * Declares a relationship definition composed of others, returned per source class either as
 * derived definitions or flattened to direct ones.
 */
package com.jalrorio.oss.nasda.access.model.relationship;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;

import java.util.Collection;

public interface BaseRelationshipDef extends RelationshipDef
{
  Collection<RelationshipDef>        getDerivedRelationshipDefs (MOClassKey sourceClassKey);

  Collection<DirectRelationshipDef>  getDirectRelationshipDefs  (MOClassKey sourceClassKey);
}
