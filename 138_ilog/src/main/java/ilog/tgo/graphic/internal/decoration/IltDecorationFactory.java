package ilog.tgo.graphic.internal.decoration;

import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;

/**
 * Objects implementing this interface
 * create decorations that can be added to an object of this
 * type.
 */
public interface IltDecorationFactory {
	
	/** Create a decoration object. */
	IltcGraphicChild create(IltGraphic objectGraphic,
			IltGraphicElementName name,
			Object adderObject);
}
