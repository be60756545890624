package ilog.tgo.graphic.renderer;

import ilog.views.IlvRect;

/**
 * The interface for base renderers supporting the engine managing IlvGraphic objects.<br>
 * Such base renderers can set up the geometry of any graphic to which they are attached.<br>
 */
public interface IltGraphicBaseRenderer {

	/**
	 * Moves and resizes to a given rectangle the renderers of <code>IlvGraphic</code> objects.
	 * @param r    the rectangle (in local coordinates) that can be used to position the graphic.
	 */
	public void moveResize(IlvRect r);
}
