package ilog.cpl.graph;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionSource;

/**
 * Data structure holding a new position and the source of the position change.
 * 
 * @see IlpPosition
 * @see IlpPositionChange#getSource()
 */
public class IlpPositionChange
{
	/**
	 * Both fields are set only by the constructor, so an instance never changes after it is built.
	 */
	private IlpPosition position;
	private IlpPositionSource source;
	
	/**
	 * Build a new position change
	 * 
	 * @param pos
	 * 			the new position
	 * 
	 * @param src
	 * 			the source of the position change
	 */
	public IlpPositionChange(IlpPosition pos, IlpPositionSource src)
	{
		position = pos;
		source = src;
	}

	/**
	 * Returns the new position of the graphical object to be modified.
	 */
	public IlpPosition getPosition()
	{
		return position;
	}

	/**
	 * Returns the source of the position change.
	 */
	public IlpPositionSource getSource() {
		return source;
	}

	/**
	 * Returns the stringified form of an <code>IlpPositionChange</code> object for debugging purpose.
	 */
	@Override
	public String toString()
	{
		// A null source prints as "null" instead of throwing; a null position also prints as
		// "null" through string concatenation.
		return getClass().getName() + "[" + position + "," + (source != null ? source.getName() : "null") + "]";
	}
}
