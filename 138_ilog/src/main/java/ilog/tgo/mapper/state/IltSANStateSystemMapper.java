/*
 * Registers one secondary state mapper for each of the twelve SAN secondary states named in
 * initialize. Each mapper gets four getters that are built on first request and kept in static
 * fields. Each getter turns the last state on the path into a settings key: the state name plus
 * ".Type", ".Gauge", ".Chart" or ".Counter". These static fields belong to this class alone and
 * are separate from the performance mapper's fields of the same names, so each state system keeps
 * its own getter instances.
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
import ilog.tgo.model.IltSAN;
import ilog.tgo.model.IltState;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.util.Trace;

/** The generic state system mapper for the SAN based state system. */
public class IltSANStateSystemMapper extends IltStateSystemMapper {

	static {
		Trace.BeginInit(IltSANStateSystemMapper.class);
		Trace.EndInit(IltSANStateSystemMapper.class);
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
					// The path must end in an IltSAN.SecState, or the cast throws
					// ClassCastException. The settings value must be an IltDecorationType, or the
					// second cast fails.
					IltState state = (IltSAN.SecState) statePath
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
		// Same scheme, with the ".Gauge" suffix and a cast to IltGaugeMapping.
		if (gaugeMappingValueGetter == null) {
			gaugeMappingValueGetter = new IltGaugeMappingValueGetter() {
				/* (non-Javadoc)
				 * @see ilog.tgo.graphic.internal.IltGaugeMappingValueGetter#get(ilog.tgo.model.IltObject, ilog.tgo.graphic.IltGraphic, ilog.tgo.model.internal.IltStatePath)
				 */
				public IltGaugeMapping get(IltObject object,
						IltGraphic graphic, IltStatePath statePath) {
					IltState state = (IltSAN.SecState) statePath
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
					IltState state = (IltSAN.SecState) statePath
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
					IltState state = (IltSAN.SecState) statePath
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
		initializeMapper(IltSAN.SecState.IO);
		initializeMapper(IltSAN.SecState.Allocated);
		initializeMapper(IltSAN.SecState.Available);
		initializeMapper(IltSAN.SecState.BackRecovery);
		initializeMapper(IltSAN.SecState.Bandwidth);
		initializeMapper(IltSAN.SecState.Capacity);
		initializeMapper(IltSAN.SecState.CapacityUtilization);
		initializeMapper(IltSAN.SecState.CPU);
		initializeMapper(IltSAN.SecState.DataAccessDelay);
		initializeMapper(IltSAN.SecState.Fragmentation);
		initializeMapper(IltSAN.SecState.LostData);
		initializeMapper(IltSAN.SecState.Usage);
	}

	/**
	 * @param secState
	 */
	public void initializeMapper(IltSAN.SecState secState) {
		// A root-only path, so getLastPathComponent in the getters returns secState.
		IltStatePath statePath = new IltStatePath(null, secState);
		// Built without arguments. The four shared getters are attached before registration.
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
