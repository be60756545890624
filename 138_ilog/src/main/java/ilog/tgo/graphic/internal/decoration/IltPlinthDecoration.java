/*
 * Centers a child over a plinth rectangle named Plinth, passing the given margins to the centering
 * base class.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementName;

public class IltPlinthDecoration extends IltCentered {
	/**
	 * These defaults are what the plinth adder copies into its margins when it is constructed.
	 */
	public static int DefaultXMargin = 4;
	public static int DefaultYMargin = 1;

	public IltPlinthDecoration(IlpAttribute attribute, IltcGraphicChild child, int
		xMargin, int yMargin) {
		super(attribute, new IltPlinthRectangle(attribute,
			IltGraphicElementName.Plinth), child, xMargin, yMargin);
	}
}
