/*
 * Represents a chain of relationship definitions as one relationship from the first step's source
 * class to the last step's target class. The static factory accepts definitions and existing
 * paths, checks that adjacent steps connect, and splices nested paths into one flat array. Name,
 * multiplicity, iteration, equality and the reverse path are all computed from that array.
 */
package com.jalrorio.oss.nasda.access.model.relationship.impl;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.relationship.Relationship;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipDef;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class RelationshipPath extends RelationshipBase
{
  private static final long serialVersionUID = 1L;

  /**
   * Joins step names in getName, matching the separator the factory parses in dotted names.
   */
  public static final char REL_NAME_SEP = '.';

	/**
	 * Flat: the factory splices nested paths in, so elements are single definitions.
	 */
	private final RelationshipDefBase[] myRelDefs;

	private final MOClassKey mySrcMocKey;

	private final MOClassKey myTgtMocKey;

	/*----------------------------------------------------------------------------
		$ implements of [Collection<Relationship>]
	----------------------------------------------------------------------------*/
	
	public Iterator<Relationship> iterator()
	{
		// Iterates a fixed-size view of the array, so removal is not supported.
		return asList().iterator();
	}
		
	public java.lang.String getName()
	{
		StringBuffer buf = new StringBuffer(100);
		// Builds names like "a.b.c" from the step names in order.
		for (int i=0; i<myRelDefs.length; i++)
		{
			if (i > 0)
			{
				buf.append( REL_NAME_SEP );
			}
			buf.append( myRelDefs[i].getName() );
		}
		return buf.toString();
	}

	public int size()
	{
		return myRelDefs.length;
	}

	/*----------------------------------------------------------------------------
		$ implements of [Relationship]
	----------------------------------------------------------------------------*/
	
	public final MOClassKey getSourceClassKey()
	{
		return mySrcMocKey;
	}

	public final MOClassKey getTargetClassKey()
	{
		return myTgtMocKey;
	}

	public boolean isMultiple()
	{
		// A path is multiple as soon as any single step is.
		for (int i=0; i<myRelDefs.length; i++)
		{
			if (myRelDefs[i].isMultiple())
			{
				return true;
			}
		}
		return false;
	}

	public boolean equals( Object o )
	{
		// Compares steps element by element; the source and target keys are not compared.
		return o == this || 
			o instanceof RelationshipPath && Arrays.equals( myRelDefs, ((RelationshipPath)o).myRelDefs );
	}

	public int hashCode()
	{
		// List hash of the same array, so paths equal by Arrays.equals get equal hash codes.
		return asList().hashCode();
	}

	/*----------------------------------------------------------------------------
		$ constructors
	----------------------------------------------------------------------------*/
	
	RelationshipPath( MOClassKey srcMocKey, MOClassKey tgtMocKey, RelationshipDefBase[] relDefs )
	{
		mySrcMocKey = srcMocKey;
		myTgtMocKey = tgtMocKey;
		// The array is stored without copying.
		myRelDefs = relDefs;
	}

	/*----------------------------------------------------------------------------
		$ static factory methods
	----------------------------------------------------------------------------*/
	
	static Relationship getRelationship( List<Relationship> relationships )
	{
		// An empty list is rejected, so every path has at least one step.
		ValidateArgument.notEmpty( relationships );
		List<Relationship> relDefList = new ArrayList<Relationship>();
		MOClassKey pathSrcMocKey = null;
		MOClassKey tgtMocKey = null;
		for (Relationship r : relationships)
		{
			MOClassKey srcMocKey = r.getSourceClassKey();
			if (relDefList.isEmpty())
			{
				// The first relationship fixes the path's source class.
				pathSrcMocKey = srcMocKey;
			}
			else if (srcMocKey != null && tgtMocKey != null && srcMocKey.equals( tgtMocKey ) == false)
			{
				// Checked only when both keys are non-null, so a null source or previous target
				// lets the steps be joined.
				throw new IllegalArgumentException( "can't concatenate relationships: "+relationships );
			}
			if (r instanceof RelationshipDef)
			{
			   relDefList.add( r );
			}
			else
			{
			   // A non-definition is assumed to be a path and its steps are spliced in; any other
			   // type throws ClassCastException.
			   relDefList.addAll( ((RelationshipPath)r).asList() );
			}
			// After the loop this holds the last relationship's target, which becomes the path
			// target.
			tgtMocKey = r.getTargetClassKey();
		}
		int size = relDefList.size();
		RelationshipDefBase[] relDefs = new RelationshipDefBase[size];
		relDefList.toArray( relDefs );
		return new RelationshipPath( pathSrcMocKey, tgtMocKey, relDefs );
	}

	/*----------------------------------------------------------------------------
		$ implementations of [ RelationshipBase ] 
	----------------------------------------------------------------------------*/
	
	RelationshipBase getReverseRelationship()
	{
		RelationshipDefBase[] relDefs = new RelationshipDefBase[myRelDefs.length];
		int k = myRelDefs.length;
		for (int i=0; i<myRelDefs.length; i++)
		{
			k--;
			// Reverses order as well as each step, e.g. [a,b,c] becomes [c',b',a'], with source
			// and target swapped below.
			relDefs[k] = myRelDefs[i].getReverseRelationshipDef();
		}
		return new RelationshipPath( myTgtMocKey, mySrcMocKey, relDefs );
	}

	/*----------------------------------------------------------------------------
		$ private methods
	----------------------------------------------------------------------------*/
	
	private java.util.List<Relationship> asList()
	{
		// Fixed-size list view backed by the array, not a copy.
		return Arrays.asList( myRelDefs );
	}

}
