/*
 * Builds a relationship definition pair whose target and source sides are composed of other
 * definitions. getInstance interns the pair through the resolver and loads its content. The
 * derived definition collections are stored on that content later, and both inner sides filter or
 * flatten them by source class on each query, through two shared static helpers.
 */
package com.jalrorio.oss.nasda.access.model.relationship.impl;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationFactoryResolver;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.access.model.relationship.BaseRelationshipDef;
import com.jalrorio.oss.nasda.access.model.relationship.DirectRelationshipDef;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipDef;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipKey;

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BaseRelDefPair extends RelDefPair
{
  public static BaseRelDefPair getInstance
       (MOClassKey srcMocKey, MOClassKey tgtMocKey, String tgtRole, String srcRole, AnnotationMap tgtAnnotations, AnnotationMap srcAnnotations,
        int tgtMaxCardinality, int srcMaxCardinality, AdaptationFactoryResolver resolver)
  {
    // The same source class and target role always give the same interned key instance.
    RelationshipKey relKey = RelationshipKey.getKey (srcMocKey, tgtRole);
    // The fresh pair is passed to the resolver, and the cast requires it to return a
    // BaseRelDefPair; content is then set on the returned instance, which is not necessarily the
    // one just built.
    BaseRelDefPair relDef = (BaseRelDefPair) resolver.resolve (new BaseRelDefPair (relKey, resolver));
    relDef.setContent (new Content (srcMocKey, tgtMocKey, tgtRole, srcRole, tgtAnnotations, srcAnnotations, tgtMaxCardinality, srcMaxCardinality));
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

  final BaseRelationshipDef   getTargetBaseRelationshipDef()
  {
    return (BaseRelationshipDef) getTargetRelationshipDef();
  }

  final BaseRelationshipDef   getSourceBaseRelationshipDef()
  {
    return (BaseRelationshipDef) getSourceRelationshipDef();
  }

  final Content   getContent ()
  {
    return (Content) getContentBase ();
  }

  /**
   * Must run before either side is queried, since the two collections on the content start out
   * null; the target side reads tgtRelDefs and the source side reads srcRelDefs.
   */
  final void setDerivedRelationshipDefs
       (Collection<RelationshipDef> tgtRelDefs, Collection<RelationshipDef> srcRelDefs)
  {
    getContent ().setDerivedRelationshipDefs (tgtRelDefs, srcRelDefs);
  }

  //-------------------------------
  // Construction/serialization API
  //-------------------------------

  private BaseRelDefPair (RelationshipKey relKey, AdaptationFactoryResolver resolver)
  {
    super (relKey, resolver);
  }

  /**
   * Keeps the definitions usable from the given source class, recursing into composed definitions.
   */
  private static Collection<RelationshipDef> getRelationshipDefs
                              (Collection<RelationshipDef> relDefs, MOClassKey srcMocKey)
  {
    // No source class means no filtering: the same collection is returned, not a copy.
    if (srcMocKey == null)
      return relDefs;

    List<RelationshipDef> srcRelDefs = new ArrayList<RelationshipDef> (relDefs.size ());
    for (RelationshipDef relDef: relDefs)
    {
      if (relDef instanceof BaseRelationshipDef)
      {
        Collection<RelationshipDef> derivedRelDefs
          = ((BaseRelationshipDef) relDef).getDerivedRelationshipDefs (srcMocKey);
        // A composed definition is kept only if it has at least one derived definition for this
        // source.
        if (derivedRelDefs.isEmpty ())
          continue;
      }
      else
      {
        MOClassKey relSrcMocKey = relDef.getSourceClassKey ();
        // A definition with no source class key, such as the predefined CHILD or PARENT, is kept
        // for any source; otherwise the keys must match, so source A keeps a definition from A and
        // drops one from B.
        if (relSrcMocKey != null)
        {
          if (! srcMocKey.equals (relSrcMocKey))
            continue;
        }
      }
      srcRelDefs.add (relDef);
    }
    return srcRelDefs;
  }

  /**
   * Flattens the definitions into direct ones for the given source, replacing each composed
   * definition with its own direct definitions for that source, recursively. Unlike the helper
   * above, a null source still flattens, and only the class-key check is skipped.
   */
  private static Collection<DirectRelationshipDef> getDirectRelationshipDefs
                     (Collection<RelationshipDef> relDefs, MOClassKey srcMocKey)
  {
    List<DirectRelationshipDef> srcRelDefs
      = new ArrayList<DirectRelationshipDef> (relDefs.size ());
    for (RelationshipDef relDef: relDefs)
    {
      if (relDef instanceof BaseRelationshipDef)
      {
        srcRelDefs.addAll (((BaseRelationshipDef) relDef).getDirectRelationshipDefs (srcMocKey));
      }
      else
      {
        MOClassKey relSrcMocKey = relDef.getSourceClassKey ();
        if (srcMocKey != null && relSrcMocKey != null)
        {
          if (! srcMocKey.equals (relSrcMocKey))
            continue;
        }
        // Every definition that is not composed is cast to DirectRelationshipDef, so the derived
        // collections must hold only those two kinds.
        srcRelDefs.add ((DirectRelationshipDef) relDef);
      }
    }
    return srcRelDefs;
  }

  //-------------------------------
  // BaseRelationshipDef
  //-------------------------------

  final class TargetRelDef extends TargetRelDefBase implements BaseRelationshipDef
  {
    TargetRelDef ()  {}

    @Override
    public Collection<RelationshipDef> getDerivedRelationshipDefs (MOClassKey sourceClassKey)
    {
      // Filters this side's derived collection, the content's tgtRelDefs, by the given source
      // class.
      return BaseRelDefPair.getRelationshipDefs (getDerivedRelationshipDefs (), sourceClassKey);
    }

    @Override
    public Collection<DirectRelationshipDef> getDirectRelationshipDefs (MOClassKey sourceClassKey)
    {
      return BaseRelDefPair.getDirectRelationshipDefs (getDerivedRelationshipDefs (), sourceClassKey);
    }

    /**
     * Replaces a deserialized target side with the enclosing pair's current target definition.
     */
    public Object readResolve ()
    {
      return BaseRelDefPair.this.getTargetRelationshipDef ();
    }

    private Collection<RelationshipDef> getDerivedRelationshipDefs ()
    {
      return BaseRelDefPair.this.getContent ().tgtRelDefs;
    }

    private static final long serialVersionUID = 1L;
  }

  final class SourceRelDef extends SourceRelDefBase implements BaseRelationshipDef
  {
    SourceRelDef () {}

    @Override
    public Collection<RelationshipDef> getDerivedRelationshipDefs (MOClassKey sourceClassKey)
    {
      return BaseRelDefPair.getRelationshipDefs (getDerivedRelationshipDefs (), sourceClassKey);
    }

    @Override
    public Collection<DirectRelationshipDef> getDirectRelationshipDefs (MOClassKey sourceClassKey)
    {
      return BaseRelDefPair.getDirectRelationshipDefs (getDerivedRelationshipDefs (), sourceClassKey);
    }

    public Object readResolve ()
    {
      // Same as the target side, but returns the pair's source definition.
      return BaseRelDefPair.this.getSourceRelationshipDef ();
    }

    private Collection<RelationshipDef> getDerivedRelationshipDefs ()
    {
      // Reads srcRelDefs, so source-side queries see the collection passed second to
      // setDerivedRelationshipDefs.
      return BaseRelDefPair.this.getContent ().srcRelDefs;
    }

    private static final long serialVersionUID = 1L;
  }

  //------------------------
  // BaseRelDefPair content
  //------------------------

  static final class Content extends ContentBase
  {
    Content (MOClassKey srcMocKey, MOClassKey tgtMocKey, String tgtRole, String srcRole, AnnotationMap tgtAnnotations, AnnotationMap srcAnnotations, int tgtMaxCardinality, int srcMaxCardinality)
    {
      super (srcMocKey, tgtMocKey, tgtRole, srcRole, tgtAnnotations, srcAnnotations, tgtMaxCardinality, srcMaxCardinality);
    }

    void setDerivedRelationshipDefs
           (Collection<RelationshipDef> tgtRelDefs, Collection<RelationshipDef> srcRelDefs)
    {
      this.tgtRelDefs = tgtRelDefs;
      this.srcRelDefs = srcRelDefs;
    }

    /**
     * Package-visible and reassignable, unlike the final fields of the direct pair's content; null
     * until setDerivedRelationshipDefs runs.
     */
    Collection<RelationshipDef> tgtRelDefs;
    Collection<RelationshipDef> srcRelDefs;
  
    private static final long serialVersionUID = 1L;
  }

  //--------------
  // Data members
  //--------------

  private static final long   serialVersionUID = 1L;
}
