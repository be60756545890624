package ilog.tgo.swing;

import ilog.tgo.model.IltObject;

/**
 * Sets the position of a component. The default implementation adds it
 * to the container of the component manager.
 */
interface IltContainerPositionSetter {

	/**
	 * Add the graphic of the specified object into a manager. The region
	 * may be null.
	 */
	void add(IltComponentManager manager, IltObject object,
			IltComponentGraphic graphic, Object region);

	/**
	 * Remove the graphic of the specified object from a manager. The region
	 * may be null.
	 */
	void remove(IltComponentManager manager, IltObject object,
			IltComponentGraphic graphic, Object region);
}
