package ilog.tgo.graphic.internal;

import ilog.cpl.util.internal.IlpLazyValue;
import ilog.tgo.graphic.IltChartMapping;

import java.util.Hashtable;

/**
 * A lazy value used to create instances of the <code>IltChartMapping</code> class on demand.
 */
public class IltChartMappingLazyValue
		implements IlpLazyValue {

	private String chartName;

	private String chartKey;

	public IltChartMappingLazyValue(String chartName, String chartKey) {
		this.chartName = chartName;
		this.chartKey = chartKey;
	}

	/**
	 * Returns a new mapping on every call; the parameters are ignored.
	 */
	public Object createValue(Hashtable parameters) {
		return new IltChartMapping(chartName, chartKey);
	}
}
