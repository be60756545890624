package ilog.cpl.util.internal;

import java.util.Hashtable;

/**
 *  This class defines a table of default values. This
 *  table supports lazy and active value (see IlpLazyValue and
 *  IlpActiveValue).
 *
 * <p> Note: plain default values are read without synchronization.
 *  Care should be given to ensuring that changes to
 *  keys in the defaults table are carried out in a thread safe manner.</p>
 */
public class IlpDefaults
	extends Hashtable
	{

	/** Marker for a lazy value being resolved by another thread. */
	private static final Object pending = new String( "Pending" );

	/** Empty constructor. */
	public IlpDefaults(){}
	
	/** Constructor with array of elements to insert as is otherwise. 
	 * The array of elements contains two elements for each key/value pair.
	 */
	public IlpDefaults( Object[] values )
	{
		// values holds alternating keys and values; an odd length fails on the last key, and a
		// null key or value throws, since super.put rejects nulls.
		super( values.length/2 );
		for( int i = 0; i < values.length; i += 2 )
		{
			super.put( values[i], values[i+1] );
		}
	}
	
	 /**
	  * Returns the value to which the specified key is mapped in this table.
     */
	 @Override
	 public Object get( Object inKey )
	{
		return resolve( inKey );

	}

	
	/**  Resolves referenced active and lazy values (for a specified key)  */
	private Object resolve( Object inKey )
	{
		// Plain values are returned without taking the lock.
		Object aValue = super.get( inKey );

		// Avoid synchronized method call
		if( (aValue != pending) &&
			!(aValue instanceof IlpActiveValue) &&
			!(aValue instanceof IlpLazyValue) )
			return aValue;

		synchronized( this )
		{

			// Read again under the lock: the entry may have changed since the unsynchronized read.
			aValue = super.get( inKey );

			if( aValue == pending )
			{
                // Wait for the lazy value to be resolved by another thread.
				for(;;)
				{
					try
					{
						// wait() releases the lock; interrupts are ignored and the entry is
						// re-read until it is no longer pending.
						wait();
					}
					catch( InterruptedException e )
					{
					}
					aValue = super.get( inKey );
					if( aValue != pending ) return aValue;
				}
			}

			if( aValue instanceof IlpLazyValue )
				super.put( inKey, pending ); // Pending resolution
			else
				if( !(aValue instanceof IlpActiveValue) )
					return aValue; // Immediately return passive value
		}

    // Part performed without synchronization

	if( aValue instanceof IlpLazyValue ) // Resolve lazy value
	{
		try
		{
			// Evaluated outside the lock so createValue can read other keys; a lazy value that
			// reads its own key waits on itself forever.
			aValue = ((IlpLazyValue)aValue).createValue( this );
		}
		finally
		{
			synchronized( this )
			{
				// If createValue threw, aValue is still the lazy value, so it is put back and
				// evaluated again on a later read.
				if( aValue == null )
					super.remove( inKey ); // Cannot put a null value
				else
					super.put( inKey, aValue );

				notifyAll(); // Wake up threads in (previous) wait()
			}
		}
	}
	else // Resolve active value, which is not stored
	{
		// Active values are evaluated on every read and never stored.
		aValue = ((IlpActiveValue)aValue).createValue( this );
	}
	return aValue;
}

	/** Associates the specified value with the specified key in this table. */
	@Override
	public Object put( Object inKey, Object value )
	{
		// Hashtable rejects null values, so null means removal.
		return (value == null) ? super.remove( inKey ) : super.put( inKey, value );
	}

	/**
	 * Adds the key/value pairs of the array to the table.
	 * If a value is null the corresponding key is removed.
	 */
	public void putDefaults( Object[] values )
	{
		for( int i = 0; i < values.length; i+=2 )
		{
			Object v = values[i+1];
			if( v == null )
				super.remove( values[i] );
			else
				super.put( values[i], v );
		}
	}

}
