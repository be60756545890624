/*
 * Registers one secondary state mapper for each of the fifteen performance secondary states named
 * in initialize. Every mapper receives the same four getters, which are built on first request and
 * kept in static fields. Each getter reads a setting whose key is the name of the last state on
 * the path plus a fixed suffix: ".Type", ".Gauge", ".Chart" or ".Counter". So a state named N
 * takes its decoration type from the setting "N.Type" and its gauge from "N.Gauge". The visuals of
 * each state therefore depend on those settings entries, not on code here.
 */
package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.IltGaugeMapping;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.internal.IltChartMappingValueGetter;
import ilog.tgo.graphic.internal.IltCounterMappingValueGetter;
import ilog.tgo.graphic.internal.IltDecorationTypeValueGetter;
import ilog.tgo.graphic.internal.IltGaugeMappingValueGetter;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltPerformance;
import ilog.tgo.model.IltState;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.util.Trace;

/** The generic state system mapper for the Performance based state system. */
public class IltPerformanceStateSystemMapper extends IltStateSystemMapper {

	static {
		Trace.BeginInit(IltPerformanceStateSystemMapper.class);
		Trace.EndInit(IltPerformanceStateSystemMapper.class);
	}

	/**
	 * Package-visible and null until the matching Get method first runs. After that, each instance
	 * and each registered mapper shares one getter per field.
	 */
	static IltDecorationTypeValueGetter decorationTypeValueGetter;
	static IltGaugeMappingValueGetter gaugeMappingValueGetter;
	static IltChartMappingValueGetter chartMappingValueGetter;
	static IltCounterMappingValueGetter counterMappingValueGetter;

	/**
	 * @return The decoration type getter for the secondary states based on the
	 *         secondary state name.
	 */
	public static IltDecorationTypeValueGetter GetSecStateDecorationTypeGetter() {
		if (decorationTypeValueGetter == null) {
			decorationTypeValueGetter = new IltDecorationTypeValueGetter() {
				/* (non-Javadoc)
				 * @see ilog.tgo.graphic.internal.IltDecorationTypeValueGetter#get(ilog.tgo.model.IltObject, ilog.tgo.graphic.IltGraphic, ilog.tgo.model.internal.IltStatePath)
				 */
				public IltDecorationType get(IltObject object,
						IltGraphic graphic, IltStatePath statePath) {
					// The path must end in an IltPerformance.SecState, or the cast throws
					// ClassCastException. The settings value must be an IltDecorationType, or the
					// second cast fails.
					IltState state = (IltPerformance.SecState) statePath
							.getLastPathComponent();
					// For a state named N the key is "N.Type".
					return (IltDecorationType) IltSettings
							.GetValue(state.getName() + ".Type");
				}
			};
		}
		return decorationTypeValueGetter;
	}

	/**
	 * @return The gauge mapping decoration type getter for the secondary states
	 *         based on the secondary state name.
	 */
	public static IltGaugeMappingValueGetter GetSecStateGaugeMappingGetter() {
		// Same scheme as the decoration type getter, with the ".Gauge" suffix and a cast to
		// IltGaugeMapping.
		if (gaugeMappingValueGetter == null) {
			gaugeMappingValueGetter = new IltGaugeMappingValueGetter() {
				/* (non-Javadoc)
				 * @see ilog.tgo.graphic.internal.IltGaugeMappingValueGetter#get(ilog.tgo.model.IltObject, ilog.tgo.graphic.IltGraphic, ilog.tgo.model.internal.IltStatePath)
				 */
				public IltGaugeMapping get(IltObject object,
						IltGraphic graphic, IltStatePath statePath) {
					IltState state = (IltPerformance.SecState) statePath
							.getLastPathComponent();
					return (IltGaugeMapping) IltSettings.GetValue(state
							.getName()
							+ ".Gauge");
				}
			};
		}
		return gaugeMappingValueGetter;
	}

	/**
	 * @return The chart mapping decoration type getter for the secondary states
	 *         based on the secondary state name.
	 */
	public static IltChartMappingValueGetter GetSecStateChartMappingGetter() {
		// Same scheme, with the ".Chart" suffix and a cast to IltChartMapping.
		if (chartMappingValueGetter == null) {
			chartMappingValueGetter = new IltChartMappingValueGetter() {
				/* (non-Javadoc)
				 * @see ilog.tgo.graphic.internal.IltChartMappingValueGetter#get(ilog.tgo.model.IltObject, ilog.tgo.graphic.IltGraphic, ilog.tgo.model.internal.IltStatePath)
				 */
				public IltChartMapping get(IltObject object,
						IltGraphic graphic, IltStatePath statePath) {
					IltState state = (IltPerformance.SecState) statePath
							.getLastPathComponent();
					return (IltChartMapping) IltSettings.GetValue(state
							.getName()
							+ ".Chart");
				}
			};
		}
		return chartMappingValueGetter;
	}

	/**
	 * @return The counter mapping decoration type getter for the secondary
	 *         states based on the secondary state name.
	 */
	public static IltCounterMappingValueGetter GetSecStateCounterMappingGetter() {
		// Same scheme, with the ".Counter" suffix and a cast to IltCounterMapping.
		if (counterMappingValueGetter == null) {
			counterMappingValueGetter = new IltCounterMappingValueGetter() {
				/* (non-Javadoc)
				 * @see ilog.tgo.graphic.internal.IltCounterMappingValueGetter#get(ilog.tgo.model.IltObject, ilog.tgo.graphic.IltGraphic, ilog.tgo.model.internal.IltStatePath)
				 */
				public IltCounterMapping get(IltObject object,
						IltGraphic graphic, IltStatePath statePath) {
					IltState state = (IltPerformance.SecState) statePath
							.getLastPathComponent();
					return (IltCounterMapping) IltSettings.GetValue(state
							.getName()
							+ ".Counter");
				}
			};
		}
		return counterMappingValueGetter;
	}

	/** Initializes the mapper. */
	@Override
	public void initialize() {
		// Calls initializeMapper once per listed state. A state left out of this list gets no
		// mapper from this class.
		initializeMapper(IltPerformance.SecState.Input);
		initializeMapper(IltPerformance.SecState.In);
		initializeMapper(IltPerformance.SecState.In_Kb);
		initializeMapper(IltPerformance.SecState.In_Mb);
		initializeMapper(IltPerformance.SecState.In_Gb);
		initializeMapper(IltPerformance.SecState.Output);
		initializeMapper(IltPerformance.SecState.Out);
		initializeMapper(IltPerformance.SecState.Out_Kb);
		initializeMapper(IltPerformance.SecState.Out_Mb);
		initializeMapper(IltPerformance.SecState.Out_Gb);
		initializeMapper(IltPerformance.SecState.Print);
		initializeMapper(IltPerformance.SecState.Generic);
		initializeMapper(IltPerformance.SecState.Power);
		initializeMapper(IltPerformance.SecState.Temperature);
		initializeMapper(IltPerformance.SecState.Bandwidth);
	}

	/**
	 * @param secState
	 */
	public void initializeMapper(IltPerformance.SecState secState) {
		// A path with no parent and the state as its only component. This is why
		// getLastPathComponent in the getters returns secState itself.
		IltStatePath statePath = new IltStatePath(null, secState);
		// Built without arguments. The four getters are attached afterwards, and all of them are
		// shared static instances.
		IltSecondaryStateMapper mapper = new IltSecondaryStateMapper();
		mapper.setDecorationTypeValueGetter(GetSecStateDecorationTypeGetter());
		mapper.registerGaugeMappingValueGetter(GetSecStateGaugeMappingGetter());
		mapper.registerChartMappingValueGetter(GetSecStateChartMappingGetter());
		mapper
				.registerCounterMappingValueGetter(GetSecStateCounterMappingGetter());
		// Registers the mapper under this single-state path.
		add(statePath, mapper);
	}

}
