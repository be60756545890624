/*
 * Declares a relationship definition that exposes the MOPath used to reach its targets.
 */
package com.jalrorio.oss.nasda.access.model.relationship;

import com.jalrorio.oss.nasda.access.mopath.MOPath;

public interface DirectRelationshipDef extends RelationshipDef
{
  MOPath  getMOPath ();
}
