package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;

/**
 * An interface that allows the chart mapping associated with an attribute to be retrieved.
 */
public interface IltChartMappingValueGetter
		extends IltValueGetter {

	/**
	 * Returns the chart mapping associated with the specified state and attribute.
	 * @param obj The business object.
	 * @param graphic The graphic object associated with that business object.
	 * @param statePath The sequence of states and attribute for which the mapping associated with the attribute will
	 *            be retrieved.
	 */
	public IltChartMapping get(IltObject obj, IltGraphic graphic, IltStatePath statePath);
}
