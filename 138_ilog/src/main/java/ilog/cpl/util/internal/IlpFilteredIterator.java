package ilog.cpl.util.internal;

import ilog.cpl.util.IlpFilter;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An Iterator on a sequence of filered elements.  
 * The elements are filtered according to a filter
 * specified as an argument to the constructor.
 *
 * @see IlpFilter
 */
public class IlpFilteredIterator implements Iterator
{
	/** The iterator backed up by this filtered iterator. */
	protected final Iterator whole;

	/** The filter to use. */
	protected final IlpFilter filter;

	/**
	 * Iterator state. The value is < 0 when there
	 *  are no more elements, =0 when the position in iteration
	 *  is known and > 0 when the value of "next" is known
	 *  and has been accepted by the filter.
	 */
	protected int state;
	/**
	 * Holds the accepted element only while state > 0.
	 */
	protected Object next;

	/**
	 * Returns true if this iteration has more elements.
	 * The underlying iterator is incremented as necessary to
	 * determine if the next element matches the filter.
	 */
	public boolean hasNext()
	{
		if( state > 0 )
		{
			return true;
		}
		else if( state == 0 )
		{
			// Rejected elements are consumed from whole and never seen again.
			while( whole.hasNext() )
			{
				Object aObject = whole.next();
				if( filter.accept( aObject ) )
				{
					next = aObject;
					state = 1;
					return true;
				}
			}
		}
		// Once state is -1, hasNext and next never touch whole again.
		state = -1;
		return false;
	}

	/**
	 * Returns the next element in the iteration if it
	 * matches the filter.
	 *
	 * @exception NoSuchElementException
	 */
	public Object next()
	{
		if( state > 0 )
		{
			// Back to 0 so the next call resumes scanning whole.
			state = 0;
			return next;
		}
		else if( state == 0 )
		{
			while( whole.hasNext() )
			{
				Object aObject = whole.next();
				if( filter.accept( aObject ) )
				{
					state = 0;
					return aObject;
				}
			}
		}
		state = -1;
		throw new NoSuchElementException( "IlpFilteredIterator" );
	}

	/**
	 * Removes the last returned element from the underlying iterator.
	 * Only supported when the underlying iterator has not been
	 * advanced past that element.
	 */
	public void remove()
	{
		// Only at state 0 is whole still on the last returned element; after hasNext has looked
		// ahead, removing would hit the element held in next.
		if( state == 0 )
		{
			whole.remove();
		}
		else
		{
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Public Constructor for this class.
	 * @param iterator the iterator backing this
	 * @param filter the filter to use
	 */
	public IlpFilteredIterator( Iterator iterator, IlpFilter filter )
	{
		this.whole = iterator;
		this.filter = filter;
		this.state = 0;
	}

}
