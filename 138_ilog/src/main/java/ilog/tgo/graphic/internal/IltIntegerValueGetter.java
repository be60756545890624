package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;

/**
 * Functional interface for converting from TGO object to integer values,
 * used, for instance, to map function properties of TGO objects domains to 
 * values in graphics domain (0-based arrays, position indexes, etc.)
 */
public interface IltIntegerValueGetter extends IltValueGetter 
{
	/**
	 * The result can serve as a 0-based index or position in the graphics domain.
	 */
	public int get(IltObject o, IltGraphic gr);
}
