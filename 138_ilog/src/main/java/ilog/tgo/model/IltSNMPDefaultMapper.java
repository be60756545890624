/*
 * Provides the same settings-based decoration store as the SAN mapper, but accepts any IltState,
 * so any state whose name forms the key prefix can use it. Each setter writes under the name plus
 * .Gauge, .Chart or .Counter and also sets the name plus .Type to the matching decoration type.
 * The getters read the same keys and cast the stored value. GetBaseStyle forwards to
 * IltSNMPStateSystemMapper.
 */
package ilog.tgo.model;

import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.IltGaugeMapping;
import ilog.tgo.mapper.state.IltSNMPStateSystemMapper;
import ilog.tgo.mapper.state.IltStateSystemMapper;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.util.Trace;

public class IltSNMPDefaultMapper extends IltStateSystemMapper {

	static {
		Trace.BeginInit(IltSNMPDefaultMapper.class);

		
		Trace.EndInit(IltSNMPDefaultMapper.class);
	}
	
	
	/**
	 * Adds no logic; it exposes the SNMP state system mapper's base style lookup from this class.
	 */
	public static IltBaseStyle GetBaseStyle(IltSNMP.State state) {
		return IltSNMPStateSystemMapper.GetBaseStyle(state);
	}
	 
	 // SecState
	 public static IltGaugeMapping SetSecStateGaugeMapping(IltState state, IltGaugeMapping mapping) {
			// For a state named S this writes S.Type = Gauge and then S.Gauge = mapping, returning
			// SetValue's result cast to the mapping type.
			IltSettings.SetValue(state.getName() + ".Type", IltDecorationType.Gauge);
			return (IltGaugeMapping)IltSettings.SetValue(state.getName() + ".Gauge", mapping);
		}

		public static IltGaugeMapping GetSecStateGaugeMapping(IltState state) {
			return (IltGaugeMapping)IltSettings.GetValue(state.getName() + ".Gauge");
		}

		public static IltChartMapping SetSecStateChartMapping(IltState state, IltChartMapping mapping) {
			IltSettings.SetValue(state.getName() + ".Type", IltDecorationType.Chart);
			return (IltChartMapping)IltSettings.SetValue(state.getName() + ".Chart", mapping);
		}

		public static IltChartMapping GetSecStateChartMapping(IltState state) {
			return (IltChartMapping)IltSettings.GetValue(state.getName() + ".Chart");
		}

		public static IltCounterMapping SetSecStateCounterMapping(IltState state, IltCounterMapping mapping) {
			IltSettings.SetValue(state.getName() + ".Type", IltDecorationType.Counter);
			return (IltCounterMapping)IltSettings.SetValue(state.getName() + ".Counter", mapping);
		}

		public static IltCounterMapping GetSecStateCounterMapping(IltState state) {
			return (IltCounterMapping)IltSettings.GetValue(state.getName() + ".Counter");
		}

		/**
		 * Touches only the .Type key, leaving any stored gauge, chart or counter mapping
		 * unchanged.
		 */
		public static IltDecorationType SetSecStateDecorationType(IltState state, IltDecorationType decType) {
			return (IltDecorationType)IltSettings.SetValue(state.getName() + ".Type", decType);
		}

		public static IltDecorationType GetSecStateDecorationType(IltState state) {
			return (IltDecorationType)IltSettings.GetValue(state.getName() + ".Type");
		}
	
}
