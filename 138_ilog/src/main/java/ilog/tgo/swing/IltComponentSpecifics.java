package ilog.tgo.swing;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;

/**
 * Per-graphic strategy deciding an IltComponentGraphic's layout, bounds, transformer, preferred
 * size and child handling. createGraphic gives each graphic its own instance.
 */
interface IltComponentSpecifics {

	/**
	 * Invoked when an IltGraphic is created for the IltObject.
	 * 
	 * @param g
	 *            This IltComponentGraphic.
	 * @param manager
	 *            The graphic manager that created this graphic.
	 */
	void initializeCreatedGraphic(IltComponentGraphic g,
			IltGraphicManager manager);

	/**
	 * Bounding box under the given transformer; preferred-size callers pass null.
	 */
	IlvRect getBoundingBox(IlvTransformer transformer, IltComponentGraphic graphic);

	/**
	 * Compute the transformer for the specified IltComponentGraphic.
	 */
	void computeTransformer(IltComponentGraphic graphic);

	/**
	 * Return the preferred size of the graphic.
	 */
	Dimension getPreferredSize(IltComponentGraphic graphic);

	/**
	 * Notify that the specified graphic is being added to the container graphic.
	 */
	void addGraphic(IltGraphic child, IltComponentGraphic parent);

	/**
	 * Notify that the specified graphic is being removed from
	 * the container.
	 */
	void removeGraphic(IltGraphic child, IltComponentGraphic parent);
	
	/**
	 * The default implementation holds nothing to release.
	 */
	void dispose();

}
