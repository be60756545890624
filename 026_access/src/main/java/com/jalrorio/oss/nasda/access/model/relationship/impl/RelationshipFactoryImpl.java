/*
 * Indexes a fixed set of relationship definitions and answers lookups by key, by name, by
 * parent/child class pair and by dotted name chains. The constructor copies the given pairs. It
 * then lets initBaseRelationshipDefs attach derived definitions to each base pair via the "Base"
 * annotation. Last, initLookupMaps fills two hash maps from the predefined definitions and from
 * both sides of every pair. After construction the maps are only read. A name lookup tries the
 * class-qualified key first and then the class-less key, and dotted names are chained into
 * RelationshipPath objects.
 */
package com.jalrorio.oss.nasda.access.model.relationship.impl;

import com.jalrorio.oss.nasda.access.model.metadata.Annotation;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.relationship.Relationship;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipDef;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipFactory;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipKey;
import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelationshipFactoryImpl implements RelationshipFactory
{
  /**
   * Annotation read by addBaseRelRefs; its value is the name of the base relationship that the
   * annotated definition is grouped under.
   */
  public static final String ANNO_BASE_REL = "Base";

  private final RelDefPair[] myRelDefPairs;

  
  /**
   * Keyed by source class and defined name; definitions whose defined name is null are never
   * entered here.
   */
  private Map<RelationshipKey,RelationshipDef> myRelByKey;

  /**
   * Holds only child definitions whose source class is non-null, keyed by source (parent) and
   * target (child) class.
   */
  private Map<ParentChildKey,RelationshipDef> myRelByParentChildKey;


  /*----------------------------------------------------------------------------
    $ get [ RelationshipFactory ] 
  ----------------------------------------------------------------------------*/
  
  public Relationship getRelationship( RelationshipKey relKey )
  {
    ValidateArgument.notNull( relKey );
    return getRelationshipDef( relKey );
  }

  /**
   * Supports compact notation with dot ('.') as relationship name
   * separator, for example "getRelationship( "rel1.rel2.rel3", mocKey )".
   * Each name is looked up first for the current MOC and then without a MOC;
   * the next name is resolved from the target MOC of the previous one.
   * @param relName relationship name, possibly dot separated
   * @param mocKey source MOC of the first name
   * @return the relationship, or null if a name can't be resolved
   */
  public Relationship getRelationship( String relName, MOClassKey mocKey )
  {
    // Stays null for a name without a dot so the single definition is returned as is; it is
    // created as soon as a dot is seen. For "a.b" from class M, "a" is resolved for M, the list is
    // created, and "b" is resolved from a's target class before a two-step path is returned.
    List<Relationship> relDefs = null;
    int startPos = 0;
    while (true)
    {
      int endPos = relName.indexOf('.',startPos);
      String s;
      if (endPos == -1)
      {
        s = relName.substring(startPos);
      }
      else
      {
        s = relName.substring( startPos, endPos );
        if (relDefs == null)
        {
          relDefs = new ArrayList<Relationship>();
        }
      }
      // Class-qualified lookup with fallback to the class-less key, see the private overload
      // below.
      RelationshipDef relDef = getRelationshipDef( mocKey, s );
      if (relDef == null)
      {
        // One unresolved segment makes the whole chain unresolvable.
        return null;
      }
      else if (relDefs == null)
      {
        return relDef;
      }
      else
      {
        relDefs.add( relDef );
        if (endPos == -1)
        {
            return RelationshipPath.getRelationship( relDefs );
        }
        startPos = endPos + 1;
        // The next segment is resolved relative to where this step leads, not the original class.
        mocKey = relDef.getTargetClassKey();
      }
    }
  }

  public Relationship getRelationship( String relName )
  {
    // Uses only the class-less key, so definitions registered under a source class are not found
    // here.
    return getRelationshipDef( RelationshipKey.getKey( relName ) );
  }

  public Collection<Relationship> getRelationships( String relName )
  {
    ValidateArgument.notNull( relName );
    List<Relationship> relDefs = new ArrayList<Relationship>();
    // Linear scan matching getName, so definitions with that name under every source class are
    // returned, in hash map iteration order.
    for ( RelationshipDef relDef : myRelByKey.values() )
    {
      if (relName.equals(relDef.getName()))
      {
        relDefs.add(relDef);
      }
    }
    return relDefs;
  }

  public Relationship getRelationship( List<Relationship> relationships )
  {
    return RelationshipPath.getRelationship(relationships);
  }

  public Relationship getChildRelationship( MOClassKey parentMocKey, MOClassKey childMocKey )
  {
    // Returns null when no child definition was registered for this class pair.
    return myRelByParentChildKey.get( new ParentChildKey( parentMocKey, childMocKey ) );
  }

  public Relationship getReverseRelationship( Relationship r )
  {
    // The argument must be a RelationshipBase, otherwise the cast throws ClassCastException.
    return ((RelationshipBase)r).getReverseRelationship();
  }

  public Collection<Relationship> getRelationships()
  {
    // Copies the values so the returned collection does not change with the map and cannot be
    // modified by callers.
    return Collections.unmodifiableCollection( new ArrayList<Relationship>( myRelByKey.values() ) );
  }

  public boolean isChild( Relationship r )
  {
    ValidateArgument.notNull( r );
    // Only RelationshipDef instances can count as children; anything else yields false.
    return r instanceof RelationshipDef && ((RelationshipDef)r).isChild();
  }

  public boolean isParent( Relationship r )
  {
    ValidateArgument.notNull( r );
    return r instanceof RelationshipDef && ((RelationshipDef)r).isParent();
  }


  /*----------------------------------------------------------------------------
    $ constructor and init methods
  ----------------------------------------------------------------------------*/
  
  public RelationshipFactoryImpl( Collection<RelDefPair> relDefPairs )
  {
    ValidateArgument.elementsInstanceOf( relDefPairs, RelDefPair.class );
    // Copying into an array keeps later changes to the caller's collection from affecting this
    // factory.
    myRelDefPairs = relDefPairs.toArray( new RelDefPair[relDefPairs.size()] );
    initBaseRelationshipDefs();
    initLookupMaps();
  }

  private void initBaseRelationshipDefs()
  {
    List<BaseRelDefPair> baseRelDefPairs = new ArrayList<BaseRelDefPair>();
    // Maps each base relationship name to every definition, from any pair, annotated with it.
    Map<String/*baseRelName*/,Collection<RelationshipDef>/*defined relDefs*/>
                 relDefsByBaseRelName = new HashMap<String,Collection<RelationshipDef>>();
    // First pass must see every pair before any base pair is resolved, since annotations can sit
    // on definitions that come later in the array.
    for (int i=0; i<myRelDefPairs.length; i++)
    {
      RelDefPair relDefPair = myRelDefPairs[i];
      addBaseRelRefs( relDefPair.getTargetRelationshipDef(), relDefsByBaseRelName );
      addBaseRelRefs( relDefPair.getSourceRelationshipDef(), relDefsByBaseRelName );
      if (relDefPair instanceof BaseRelDefPair)
      {
        baseRelDefPairs.add( (BaseRelDefPair)relDefPair );
      }
    }
    for (BaseRelDefPair relDefPair : baseRelDefPairs)
    {
      RelationshipDefBase tgtRel = relDefPair.getTargetRelationshipDef();
      RelationshipDefBase srcRel = relDefPair.getSourceRelationshipDef();
      // Target side is matched by getName, source side by getDefinedName, which may be null and
      // then contributes nothing.
      Collection<RelationshipDef> defTgtRelDefs = relDefsByBaseRelName.get(tgtRel.getName());
      Collection<RelationshipDef> defSrcRelDefs = null;
      String srcRelName = srcRel.getDefinedName();
      if (srcRelName != null)
      {
        defSrcRelDefs = relDefsByBaseRelName.get(srcRelName);
      }
      // then get derived relations
      Collection<RelationshipDef> tgtRelDefs = getDerivedRelDefs( defTgtRelDefs, defSrcRelDefs );
      // Mirror of the target list: definitions annotated with the source name, plus reverses of
      // those annotated with the target name.
      Collection<RelationshipDef> revRelDefs = getDerivedRelDefs( defSrcRelDefs, defTgtRelDefs );
      relDefPair.setDerivedRelationshipDefs( tgtRelDefs, revRelDefs );
    }
  }

  private void addBaseRelRefs( RelationshipDef relDef, 
                Map<String/*baseRelName*/,Collection<RelationshipDef>/*defined relDefs*/> relDefsByBaseRelName )
  {
    Annotation annotation = relDef.getAnnotation( ANNO_BASE_REL );
    if (annotation != null)
    {
      // The annotation value is cast to String and would throw ClassCastException otherwise.
      String baseRelName = (String)annotation.getValue();
      Collection<RelationshipDef> relDefs = relDefsByBaseRelName.get( baseRelName );
      if (relDefs == null)
      {
        relDefs = new ArrayList<RelationshipDef>();
        relDefsByBaseRelName.put( baseRelName, relDefs );
      }
      relDefs.add( relDef );
    }
  }

  private Collection<RelationshipDef> getDerivedRelDefs( Collection<RelationshipDef> defRelDefs,
                                                Collection<RelationshipDef> defReverseRelDefs )
  {
    // LinkedHashSet drops a definition reached both directly and as a reverse, and keeps direct
    // ones ahead of reverses.
    Set<RelationshipDef> relDefs = new LinkedHashSet<RelationshipDef>();
    if (defRelDefs != null)
    {
      relDefs.addAll( defRelDefs );
    }
    if (defReverseRelDefs != null)
    {
      for (RelationshipDef relDef : defReverseRelDefs)
      {
        relDefs.add( ((RelationshipDefBase)relDef).getReverseRelationshipDef() );
      }
    }
    // With both inputs null the result is an empty list.
    return UnmodifiableList.getList( relDefs );
  }

  private void initLookupMaps()
  {
    int cnt = myRelDefPairs.length;
    // Sized at 1.5 times the pair count, e.g. 10 pairs give 15; with two definitions per pair plus
    // predefined ones the maps can still grow.
    int capacity = (cnt*3)/2;
    myRelByKey = new HashMap<RelationshipKey,RelationshipDef>( capacity );
    myRelByParentChildKey = new HashMap<ParentChildKey,RelationshipDef>( capacity );
    // Predefined definitions go in first, so a pair that reuses one of their keys fails with
    // IllegalArgumentException.
    PredefinedRelDef[] relDefs = PredefinedRelDef.theRelDefs;
    for (int i=0; i<relDefs.length; i++)
    {
      addRelationshipDef( relDefs[i] );
    }
    for (int i=0; i<cnt; i++)
    {
      RelDefPair relDefPair = myRelDefPairs[i];
      addRelationshipDef(relDefPair.getTargetRelationshipDef());
      addRelationshipDef(relDefPair.getSourceRelationshipDef());
    }
  }

  private RelationshipDef getRelationshipDef( MOClassKey mocKey, String relName )
  {
    // A definition registered for the class wins over one registered without a class.
    RelationshipDef r = getRelationshipDef( RelationshipKey.getKey( mocKey, relName ) );
    if (r == null)
    {
      r = getRelationshipDef( RelationshipKey.getKey( relName ) );
    }
    return r;
  }

  private RelationshipDef getRelationshipDef( RelationshipKey relKey )
  {
    return myRelByKey.get(relKey);
  }

  private void addRelationshipDef( RelationshipDefBase relDef )
  {
    MOClassKey srcMocKey = relDef.getSourceClassKey();
    
    String relName = relDef.getDefinedName();
    // An unnamed definition is skipped for name lookup but can still be indexed as a child below.
    if (relName != null)
    {
      RelationshipKey key = RelationshipKey.getKey( srcMocKey, relName );
      Relationship prevRel = myRelByKey.put( key, relDef );
      if (prevRel != null)
      {
        // Duplicate keys abort construction rather than silently replacing the earlier definition.
        throw new IllegalArgumentException( "multiple relationship definitions for "+key );
      }
    }

    // Definitions without a source class or that are not children never enter the parent/child
    // map.
    if (srcMocKey != null && relDef.isChild())
    {
      ParentChildKey key = new ParentChildKey( srcMocKey, relDef.getTargetClassKey() );
      Relationship prevRel = myRelByParentChildKey.put( key, relDef );
      if (prevRel != null)
      {
        throw new IllegalArgumentException( "multiple parent-child relationship definitions for "+key );
      }
    }
  }

}
