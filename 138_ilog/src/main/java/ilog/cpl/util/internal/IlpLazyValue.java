package ilog.cpl.util.internal;

import java.util.Hashtable;

/**
 *  Interface for a value in an IlpDefaults that is lazily evaluated and
 *  then retained.
 *  
 * <p> A LazyValue in a defaults table is
 *  evaluated during the first read. Evaluation may block. Cycles in the graph
 *  of dependencies of lazy values are problematic.</p>
 */
public interface IlpLazyValue
	{

	/** Returns the value itself or a substitute. */
	Object createValue( Hashtable inTable );
	
	}
