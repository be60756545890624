/*
 * Defines the two built-in relationship definitions, CHILD and PARENT, each the reverse of the
 * other, with no class keys, no annotations and fixed MOPaths. Only the id is serialized, and
 * readResolve maps it back to the matching singleton.
 */
package com.jalrorio.oss.nasda.access.model.relationship.impl;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.access.model.relationship.DirectRelationshipDef;
import com.jalrorio.oss.nasda.access.mopath.MOPath;

import java.io.ObjectStreamException;

public final class  PredefinedRelDef  extends RelationshipDefBase
                                      implements DirectRelationshipDef
{
  public static final String CHILD_REL_NAME = "CHILD";
  public static final String PARENT_REL_NAME = "PARENT";

  /**
   * Id 0 with reverse id 1: a child relationship with undefined cardinality, following the
   * child-nodes path.
   */
  public static final PredefinedRelDef CHILD  = new PredefinedRelDef (0, 1, CHILD_REL_NAME, true,  false, UNDEF_CARDINALITY, MOPath.CHILD_NODES);

  /**
   * Id 1 with reverse id 0: a parent relationship with cardinality 1, following the parent-node
   * path.
   */
  public static final PredefinedRelDef PARENT = new PredefinedRelDef (1, 0,
                                                  PARENT_REL_NAME, false, true, 1, MOPath.PARENT_NODE);
                                                                                            //------------------
                                                                                            // Relationship API
                                                                                            //------------------
  public String getName ()
  {
    return myName;
  }

  /**
   * Null source and target class keys make these definitions class-independent; the base pair
   * filters keep such definitions for any source class.
   */
  public MOClassKey getSourceClassKey ()
  {
    return null;
  }

  public MOClassKey getTargetClassKey ()
  {
    return null;
  }

  /**
   * All other fields are transient and come back as defaults, so the deserialized object is
   * swapped for the singleton at index myId and is never used itself.
   */
  public Object readResolve () throws ObjectStreamException
  {
    return theRelDefs [myId];
  }

                                                                                            //-----------------------
                                                                                            // RelationshipDef methods
                                                                                            //---------------------
  public @Override boolean isChild ()
  {
    return myIsChild;
  }

  public @Override boolean isParent ()
  {
    return myIsParent;
  }

  /**
   * The member of each pair with the higher id is the reverse: CHILD gives 0 > 1, false, and
   * PARENT gives 1 > 0, true.
   */
  public @Override boolean isReverseRelationship ()
  {
    return myId > myReverseId;
  }

	public @Override int getCardinality ()
	{
		return myCardinality;
	}

                                                                                            //------------
                                                                                            // SPI methods
                                                                                            //------------
  @Override
  String getDefinedName ()
  {
    return myName;
  }

  @Override
  AnnotationMap getAnnotationMap ()
  {
    return AnnotationMap.EMPTY_MAP;
  }

  @Override
  RelationshipBase getReverseRelationship ()
  {
    // Indexes the shared array, so CHILD returns PARENT and PARENT returns CHILD.
    return theRelDefs [myReverseId];
  }

  //-------------------
  // DirectRelationshipDef methods
  //--------------------
  public @Override MOPath getMOPath ()
  {
    return myPath;
  }

  private PredefinedRelDef (int id, int reverseId, String name, boolean isChild, boolean isParent, int cardinality, MOPath path)
  {
    myId        = id;
    myReverseId = reverseId;
    myName      = name;
    myIsChild   = isChild;
    myIsParent  = isParent;
    myCardinality = cardinality;
    myPath      = path;
  }

  /**
   * Declared after CHILD and PARENT so that static initialization has already built both; placed
   * above them, the array would hold nulls. Ids index into this array.
   */
  static final PredefinedRelDef[] theRelDefs = {CHILD, PARENT};

  //--------------
  // Data members
  //--------------

  private final int    myId;
  private transient final int    myReverseId;
  private transient final String myName;
  private transient final boolean myIsChild;
  private transient final boolean myIsParent;
  private transient final int    myCardinality;
  private transient final MOPath myPath;
  private static final long serialVersionUID = 1L;
}
