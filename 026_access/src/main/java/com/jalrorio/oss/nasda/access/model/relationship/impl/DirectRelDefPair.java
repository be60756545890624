/*
 * Builds a relationship definition pair whose target side follows a stored MOPath and whose source
 * side follows that path reversed. getInstance interns the pair through the resolver and sets
 * content holding the path and, when the path is a single plain step, its axis. Both sides derive
 * their child and parent flags from that axis, mirrored on the source side.
 */
package com.jalrorio.oss.nasda.access.model.relationship.impl;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationFactoryResolver;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.access.model.relationship.DirectRelationshipDef;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipKey;
import com.jalrorio.oss.nasda.access.mopath.Axis;
import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.access.mopath.MOStep;
import com.jalrorio.oss.nasda.access.mopath.NodeSet;
import com.jalrorio.oss.nasda.access.mopath.PrimaryMOStep;
import com.jalrorio.oss.nasda.access.mopath.Step;

import java.io.ObjectStreamException;
import java.util.List;

public final class DirectRelDefPair extends RelDefPair
{
  public static DirectRelDefPair getInstance
                            (MOClassKey srcMocKey, MOClassKey tgtMocKey, String tgtRole, String srcRole,
                             AnnotationMap tgtAnnotations, AnnotationMap srcAnnotations,
                             int tgtMaxCardinality, int srcMaxCardinality, MOPath path, AdaptationFactoryResolver resolver)
  {
    RelationshipKey relKey = RelationshipKey.getKey (srcMocKey, tgtRole);
    // As in the base pair, content goes onto whatever instance the resolver returns, and the cast
    // requires a DirectRelDefPair.
    DirectRelDefPair relDef = (DirectRelDefPair) resolver.resolve (new DirectRelDefPair (relKey, resolver));
    // The axis is computed here, before Content validates the path; a path not starting at the
    // context node gets a null axis and then fails in the constructor.
    relDef.setContent (new Content (srcMocKey, tgtMocKey, tgtRole, srcRole, tgtAnnotations, srcAnnotations, tgtMaxCardinality, srcMaxCardinality, path, getAxis (path)));
    return relDef;
  }

  //------------------
  // Instance methods
  //------------------

  public Object readResolve () throws ObjectStreamException
  {
    return resolve ();
  }

  //--------------------
  // SPI implementation
  //--------------------

  final @Override TargetRelDefBase newTargetRelDef ()
  {
    return new TargetRelDef ();
  }

  final @Override SourceRelDefBase newSourceRelDef ()
  {
    return new SourceRelDef ();
  }

  final DirectRelationshipDef   getTargetDirectRelationshipDef ()
  {
    return (DirectRelationshipDef) getTargetRelationshipDef ();
  }

  final DirectRelationshipDef   getSourceDirectRelationshipDef ()
  {
    return (DirectRelationshipDef) getSourceRelationshipDef ();
  }

  final boolean   isAxis (Axis axis)
  {
    // A null stored axis never equals any axis, so both flags are false for paths with several
    // steps, with a condition, or with no path at all; the argument must be non-null.
    return axis.equals (getContent ().axis);
  }

  final Content   getContent ()
  {
    return (Content) getContentBase ();
  }

  //-------------------------------
  // Construction/serialization API
  //-------------------------------

  private DirectRelDefPair (RelationshipKey relKey, AdaptationFactoryResolver resolver)
  {
    super (relKey, resolver);
  }

  private static Axis getAxis (MOPath path)
  {
    // An axis is derived only for a path that starts at the context node and has exactly one
    // unconditioned primary step; for example, a single primary step along the child axis gives
    // Axis.CHILD, while adding a second step or a condition gives null.
    if (path != null && path.getInitialNodeSet () == NodeSet.CONTEXT)
    {
      List<Step> steps = path.getSteps ();
      if (steps.size () == 1)
      {
        Step    step   = steps.get (0);
        MOStep  moStep = step.getMOStep ();
        if (moStep instanceof PrimaryMOStep && step.getCondition () == null)
          return ((PrimaryMOStep) moStep).getAxis ();
      }
    }
    return null;
  }

  //--------------------------------
  // DirectRelationshipDef
  //--------------------------------

  final class TargetRelDef extends TargetRelDefBase implements DirectRelationshipDef
  {
    TargetRelDef () {}

    public boolean isChild ()
    {
      // A target side reached by one child step is a child relationship.
      return DirectRelDefPair.this.isAxis (Axis.CHILD);
    }

    public boolean isParent ()
    {
      return DirectRelDefPair.this.isAxis (Axis.PARENT);
    }

    public MOPath getMOPath ()
    {
      return DirectRelDefPair.this.getContent ().path;
    }

    public Object readResolve ()
    {
      return DirectRelDefPair.this.getTargetRelationshipDef ();
    }

    private static final long serialVersionUID = 1L;
  }

  final class SourceRelDef extends SourceRelDefBase implements DirectRelationshipDef
  {
    SourceRelDef () {}

    public boolean isChild ()
    {
      // Flags are swapped on the source side: if the target is reached by a child step, the source
      // is the parent, so a CHILD axis makes isParent true here and isChild false.
      return DirectRelDefPair.this.isAxis (Axis.PARENT);
    }

    public boolean isParent ()
    {
      return DirectRelDefPair.this.isAxis (Axis.CHILD);
    }

    /**
     * Computes the reverse path from the target side's path on the first call and caches it;
     * synchronized so concurrent first calls do not compute it twice.
     */
    public synchronized MOPath getMOPath ()
    {
      if (myPath == null)
        myPath = RelConstraintInverter.getReverseMOPath (DirectRelDefPair.this.getTargetDirectRelationshipDef ());
      return myPath;
    }

    public Object readResolve ()
    {
      return DirectRelDefPair.this.getSourceRelationshipDef ();
    }

    /**
     * Transient, so a deserialized source side rebuilds the reverse path on first use.
     */
    private transient MOPath  myPath;
    private static final long serialVersionUID = 1L;
  }

  //------------------------
  // DirectRelationshipDef content
  //------------------------

  static final class Content extends ContentBase
  {
    Content (MOClassKey srcMocKey, MOClassKey tgtMocKey, String tgtRole, String srcRole, AnnotationMap tgtAnnotations, AnnotationMap srcAnnotations, int tgtMaxCardinality, int srcMaxCardinality, MOPath path, Axis axis)
    {
      super (srcMocKey, tgtMocKey, tgtRole, srcRole, tgtAnnotations, srcAnnotations, tgtMaxCardinality, srcMaxCardinality);
      // A null path is allowed, and from getInstance it leaves the axis null; any other path must
      // start at the context node or construction throws IllegalArgumentException.
      if (path != null)
      {
        if (path.getInitialNodeSet () != NodeSet.CONTEXT)
          throw new IllegalArgumentException ("MOPath must start from context node");
      }
      this.path = path;
      this.axis = axis;
    }

    final MOPath  path;
    final Axis    axis;

    private static final long serialVersionUID = 1L;
  }

  //--------------
  // Data members
  //--------------

  private static final long   serialVersionUID = 1L;
}
