/*
 * Stores and reads per-state decoration settings for SAN secondary states in IltSettings, keyed by
 * the state's name plus a suffix. Each Set*Mapping method also records the matching decoration
 * type under the name's .Type key. For a state named X, SetSecStateChartMapping writes X.Type =
 * Chart and X.Chart = mapping. The last setter called decides the type, while mappings stored
 * under the other suffixes stay in place.
 */
package ilog.tgo.model;

import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.IltGaugeMapping;
import ilog.tgo.mapper.state.IltStateSystemMapper;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.util.Trace;

public class IltSANDefaultMapper extends IltStateSystemMapper {

	static {
		// The static block only brackets class loading with trace begin and end calls.
		Trace.BeginInit(IltSANDefaultMapper.class);

		
		Trace.EndInit(IltSANDefaultMapper.class);
	}
	
	
	 
	 // SecState
	 public static IltGaugeMapping SetSecStateGaugeMapping(IltSAN.SecState state, IltGaugeMapping mapping) {
			IltSettings.SetValue(state.getName() + ".Type", IltDecorationType.Gauge);
			return (IltGaugeMapping)IltSettings.SetValue(state.getName() + ".Gauge", mapping);
		}

		public static IltGaugeMapping GetSecStateGaugeMapping(IltSAN.SecState state) {
			return (IltGaugeMapping)IltSettings.GetValue(state.getName() + ".Gauge");
		}

		public static IltChartMapping SetSecStateChartMapping(IltSAN.SecState state, IltChartMapping mapping) {
			IltSettings.SetValue(state.getName() + ".Type", IltDecorationType.Chart);
			return (IltChartMapping)IltSettings.SetValue(state.getName() + ".Chart", mapping);
		}

		public static IltChartMapping GetSecStateChartMapping(IltSAN.SecState state) {
			return (IltChartMapping)IltSettings.GetValue(state.getName() + ".Chart");
		}

		public static IltCounterMapping SetSecStateCounterMapping(IltSAN.SecState state, IltCounterMapping mapping) {
			IltSettings.SetValue(state.getName() + ".Type", IltDecorationType.Counter);
			return (IltCounterMapping)IltSettings.SetValue(state.getName() + ".Counter", mapping);
		}

		public static IltCounterMapping GetSecStateCounterMapping(IltSAN.SecState state) {
			return (IltCounterMapping)IltSettings.GetValue(state.getName() + ".Counter");
		}

		/**
		 * Changes only the X.Type key, so it can select a decoration whose mapping key was never
		 * set.
		 */
		public static IltDecorationType SetSecStateDecorationType(IltSAN.SecState state, IltDecorationType decType) {
			return (IltDecorationType)IltSettings.SetValue(state.getName() + ".Type", decType);
		}

		public static IltDecorationType GetSecStateDecorationType(IltSAN.SecState state) {
			return (IltDecorationType)IltSettings.GetValue(state.getName() + ".Type");
		}
	
}
