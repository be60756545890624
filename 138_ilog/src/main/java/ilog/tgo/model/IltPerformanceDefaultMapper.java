/*
 * Stores and reads the display settings of each performance secondary state in the global
 * IltSettings table, under keys made of the state's name plus a suffix: Type, Gauge, Chart or
 * Counter. Each mapping setter writes two entries, first Type with the matching decoration type
 * and then the mapping itself, so a Type read afterwards points at that mapping. The getters only
 * read and cast, adding no defaults.
 */
package ilog.tgo.model;

import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.IltGaugeMapping;
import ilog.tgo.mapper.state.IltStateSystemMapper;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.util.Trace;

public class IltPerformanceDefaultMapper extends IltStateSystemMapper {


	static {
		Trace.BeginInit(ilog.tgo.model.IltPerformanceDefaultMapper.class);
		Trace.EndInit(ilog.tgo.model.IltPerformanceDefaultMapper.class);
	}

	/**
	 * For a state named Load this writes Load.Type as Gauge, then Load.Gauge; the result is what
	 * SetValue returns when it is a gauge mapping, otherwise null.
	 */
	public static IltGaugeMapping SetSecStateGaugeMapping(IltPerformance.SecState secState, IltGaugeMapping mapping) {
		IltSettings.SetValue(secState.getName() + ".Type", IltDecorationType.Gauge);
		Object ret = IltSettings.SetValue(secState.getName() + ".Gauge", mapping);
		return (ret instanceof IltGaugeMapping ? (IltGaugeMapping) ret : null);
	}

	public static IltGaugeMapping GetSecStateGaugeMapping(IltPerformance.SecState secState) {
		// The cast throws ClassCastException when the stored entry is not a gauge mapping.
		return (IltGaugeMapping) IltSettings.GetValue(secState.getName() + ".Gauge");
	}

	public static IltChartMapping SetSecStateChartMapping(IltPerformance.SecState secState, IltChartMapping mapping) {
		IltSettings.SetValue(secState.getName() + ".Type", IltDecorationType.Chart);
		Object ret = IltSettings.SetValue(secState.getName() + ".Chart", mapping);
		return (ret instanceof IltChartMapping ? (IltChartMapping) ret : null);
	}

	public static IltChartMapping GetSecStateChartMapping(IltPerformance.SecState secState) {
		return (IltChartMapping) IltSettings.GetValue(secState.getName() + ".Chart");
	}

	public static IltCounterMapping SetSecStateCounterMapping(IltPerformance.SecState secState, IltCounterMapping mapping) {
		IltSettings.SetValue(secState.getName() + ".Type", IltDecorationType.Counter);
		Object ret = IltSettings.SetValue(secState.getName() + ".Counter", mapping);
		return (ret instanceof IltCounterMapping ? (IltCounterMapping) ret : null);
	}

	public static IltCounterMapping GetSecStateCounterMapping(IltPerformance.SecState secState) {
		return (IltCounterMapping) IltSettings.GetValue(secState.getName() + ".Counter");
	}

	/**
	 * Unlike the mapping setters, a return that is not a decoration type falls back to Gauge
	 * rather than null, and the mapping entries are left as they were.
	 */
	public static IltDecorationType SetSecStateDecorationType(IltPerformance.SecState secState, IltDecorationType type) {
		Object ret = IltSettings.SetValue(secState.getName() + ".Type", type);
		return (ret instanceof IltDecorationType ? (IltDecorationType) ret : IltDecorationType.Gauge);
	}

	public static IltDecorationType GetSecStateDecorationType(IltPerformance.SecState secState) {
		return (IltDecorationType) IltSettings.GetValue(secState.getName() + ".Type");
	}

}
