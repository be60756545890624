package ilog.cpl.util.internal;

import java.util.Hashtable;

/**
 *  Interface for a value in an IlpDefaults that depends on other values in
 *  the IlpDefaults or an active context. 
 * <p> An ActiveValue value in a defaults table
 *  is evaluated every time it is read. Cycles in the graph
 *  of active values are disallowed.</p>
 */
public interface IlpActiveValue
	{

	/** Returns the value itself or a substitute. */
	Object createValue( Hashtable inTable );
	
	}
