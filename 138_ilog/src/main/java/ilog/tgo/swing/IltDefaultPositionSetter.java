package ilog.tgo.swing;

import ilog.tgo.model.IltObject;

import java.awt.Container;

/**
 * A class for setting the position of a component.
 * Default implementation is to add it in the component manager.
 */
class IltDefaultPositionSetter implements IltContainerPositionSetter {

	/**
	 * Null appends at the end, and an Integer is an index into the container's children. Any other
	 * value is passed as a constraint to the container's layout manager.
	 */
	public void add(IltComponentManager manager, IltObject object, IltComponentGraphic graphic, Object position) {
		Container container = manager.getContainer();
		if (position == null) {
			container.add(graphic);
		} else if (position instanceof Integer) {
			container.add(graphic, ((Integer) position).intValue());
		} else {
			container.add(graphic, position);
		}
	}

	/**
	 * The position is ignored; the graphic is removed from the manager's current container.
	 */
	public void remove(IltComponentManager manager, IltObject object, IltComponentGraphic graphic, Object position) {
		Container container = manager.getContainer();
		container.remove(graphic);
	}

}
