package ilog.cpl.util.internal;

import java.util.Iterator;

/**
 * An iterator that returns the elements of a first iterator, then
 * the elements of a second iterator.
 */
public class IlpConcatenatedIterator implements Iterator
{


	/** The first iterator, null once exhausted. */
	protected Iterator first;


	/** The second iterator. */
	protected Iterator second;


	/** True when the first iterator is known to have a next element. */
	protected boolean state;


	/** Returns true if this iteration has more elements. */
	public boolean hasNext() 
	{
		if (first != null) 
		{
			// state avoids asking first.hasNext() twice for the same element.
			if (state)
				return true;
			if (first.hasNext()) 
			{
				state = true;
				return true;
			}
			// Dropping first sends later calls, including remove(), to second.
			first = null;
		}
		// second must be non-null; it is never checked.
		return second.hasNext();
	}

	/** Returns the next element in the iteration. */
	public Object next() 
	{
		if (first != null) 
		{
			if (state || first.hasNext()) 
			{
				// Cleared so the next call asks first.hasNext() again.
				state = false;
				return first.next();
			}
			first = null;
		}
		return second.next();
	}

	/** Removes the last element from the iterator currently in use. */
	public void remove() 
	{
		if (first != null) 
			first.remove();
		else
			second.remove();
	}


	/** Constructor for this class. */
	public IlpConcatenatedIterator(Iterator firstIterator, Iterator secondIterator) 
	{
		first = firstIterator;
		second = secondIterator;
		state = false;
	}

}
