/*
 * Registers state mappers for the OSI state system and derives their visuals from three values of
 * an object's state: operational, usage and administrative. The operational path gets a primary
 * mapper that sets a base style. The usage and administrative paths get icon decorations that
 * appear only for certain value combinations. Each child of the procedural, availability, control,
 * standby and repair groups gets a secondary mapper. The base style and the secondary image follow
 * one table: Disabled+Idle+(Unlocked or Locked) is out of service, Enabled+Idle+(Unlocked or
 * Locked) is no traffic, and Enabled+(Active or Busy)+(Unlocked or ShuttingDown) is carrying
 * traffic. The getters live in static fields, are built on first request, and are shared by every
 * instance.
 */
package ilog.tgo.mapper.state;

import ilog.tgo.attacher.IltObjectAttacherConfigurator;
import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltBaseStyleValueGetter;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltImageMappingValueGetter;
import ilog.tgo.graphic.internal.IltImageValueGetter;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.mapper.IltMapperUtil;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltOSIObjectState;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltState;
import ilog.tgo.model.internal.IltAggregateState;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.util.Trace;

import java.awt.Image;
import java.util.Enumeration;

/** The generic state system mapper for the OSI based state system. */
public class IltOSIStateSystemMapper extends IltStateSystemMapper {

	static {
		Trace.BeginInit(IltOSIStateSystemMapper.class);
		Trace.EndInit(IltOSIStateSystemMapper.class);
	}

	/**
	 * Package-visible and null until GetSecStateImageMappingGetter first runs. After that, every
	 * secondary mapper added by addSecondaryStateMappers holds this same instance.
	 */
	static IltImageMappingValueGetter secStateImageMappingGetter;

	/**
	 * Built on demand by initPrimaryStateBaseStyleGetter and replaceable through
	 * SetPrimaryStateBaseStyleGetter. Setting it to null makes the next
	 * GetPrimaryStateBaseStyleGetter call rebuild the default.
	 */
	private static IltBaseStyleValueGetter primaryStateBaseStyleGetter;

	/**
	 * @param object
	 * @param graphic
	 * @param path
	 * @return the secondary image mapping.
	 */
	public static Image GetSecStateMapping(IltObject object,
			IltGraphic graphic, IltStatePath path) {
		// The cast requires the object's state to be an IltOSIObjectState. Any other state type
		// throws ClassCastException before any mapping is chosen.
		IltOSI.State state = ((IltOSIObjectState) object
				.getObjectState()).getState();
		IltOSI.State.Operational operational = state.getOperationalState();
		IltOSI.State.Usage usage = state.getUsageState();
		IltOSI.State.Administrative admin = state.getAdministrativeState();
		// Stays null for any combination outside the three cases below, so no image is looked up.
		// For example, Disabled with Active usage returns null.
		String name = null;
		// Traced example: Disabled+Idle+ShuttingDown matches no branch and returns null, while
		// Enabled+Busy+ShuttingDown reaches the carrying-traffic pattern.
		if (operational == IltOSI.State.Operational.Disabled) {
			if (usage == IltOSI.State.Usage.Idle
					&& (admin == IltOSI.State.Administrative.Unlocked || admin == IltOSI.State.Administrative.Locked)) {
				// Each case builds a settings key from its own pattern plus the state path, so the
				// same combination gives different images for different paths.
				name = IltSettingsUtil.getSettingName(
						IltSettingsUtil.OOS_STATE_PATTERN, path);
			}
		}
		else if (operational == IltOSI.State.Operational.Enabled) {
			if (usage == IltOSI.State.Usage.Idle) {
				if (admin == IltOSI.State.Administrative.Unlocked
						|| admin == IltOSI.State.Administrative.Locked) {
					name = IltSettingsUtil.getSettingName(
							IltSettingsUtil.NT_STATE_PATTERN, path);
				}
			}
			else if ((usage == IltOSI.State.Usage.Active || usage == IltOSI.State.Usage.Busy)
					&& (admin == IltOSI.State.Administrative.Unlocked || admin == IltOSI.State.Administrative.ShuttingDown)) {
				name = IltSettingsUtil.getSettingName(
						IltSettingsUtil.CT_STATE_PATTERN, path);
			}
		}
		// The image is read from settings only after a key has been chosen. If that key has no
		// image, IltSettings.GetImage decides what comes back.
		if (name != null)
			return IltSettings.GetImage(name);
		return null;
	}

	/** @return image mapping getter based on the state values. */
	public static IltImageMappingValueGetter GetSecStateImageMappingGetter() {
		// Created on the first call and then reused, so later calls return the same getter
		// instance.
		if (secStateImageMappingGetter == null) {
			secStateImageMappingGetter = new IltImageMappingValueGetter() {
				/* (non-Javadoc)
				 * @see ilog.tgo.graphic.internal.IltImageMappingValueGetter#get(ilog.tgo.model.IltObject, ilog.tgo.graphic.IltGraphic, ilog.tgo.model.internal.IltStatePath)
				 */
				public Image get(IltObject object, IltGraphic graphic,
						IltStatePath statePath) {
					// Delegates to the static method, so whatever GetSecStateMapping decides is
					// what the secondary mappers draw.
					return GetSecStateMapping(object, graphic, statePath);
				}
			};
		}
		return secStateImageMappingGetter;
	}

	/** @return the primary base style getter. */
	public static IltBaseStyleValueGetter GetPrimaryStateBaseStyleGetter() {
		// This null check also covers a getter cleared through
		// SetPrimaryStateBaseStyleGetter(null): the default is rebuilt on the next call.
		if (primaryStateBaseStyleGetter == null)
			initPrimaryStateBaseStyleGetter();
		return primaryStateBaseStyleGetter;
	}

	private static void initPrimaryStateBaseStyleGetter() {
		primaryStateBaseStyleGetter = new IltBaseStyleValueGetter() {
			/* (non-Javadoc)
			 * @see ilog.tgo.graphic.internal.IltBaseStyleValueGetter#get(ilog.tgo.model.IltObject, ilog.tgo.graphic.IltGraphic)
			 */
			public IltBaseStyle get(IltObject object, IltGraphic graphic) {
				// Repeats the table of GetSecStateMapping and maps each case to a base style
				// instead of an image key.
				IltOSIObjectState objState = (IltOSIObjectState) object
						.getObjectState();
				IltOSI.State state = objState.getState();
				IltOSI.State.Operational operational = state.getOperationalState();
				IltOSI.State.Usage usage = state.getUsageState();
				IltOSI.State.Administrative admin = state.getAdministrativeState();
				IltBaseStyle baseStyle = null;
				if (operational == IltOSI.State.Operational.Disabled) {
					if (usage == IltOSI.State.Usage.Idle
							&& (admin == IltOSI.State.Administrative.Unlocked || admin == IltOSI.State.Administrative.Locked)) {
						baseStyle = IltBaseStyle.OutOfService;
					}
				}
				else if (operational == IltOSI.State.Operational.Enabled) {
					if (usage == IltOSI.State.Usage.Idle) {
						if (admin == IltOSI.State.Administrative.Unlocked
								|| admin == IltOSI.State.Administrative.Locked) {
							baseStyle = IltBaseStyle.NoTraffic;
						}
					}
					else if ((usage == IltOSI.State.Usage.Active || usage == IltOSI.State.Usage.Busy)
							&& (admin == IltOSI.State.Administrative.Unlocked || admin == IltOSI.State.Administrative.ShuttingDown)) {
						baseStyle = IltBaseStyle.CarryingTraffic;
					}
				}
				// NotInstalled availability replaces only the out-of-service result. For example,
				// Disabled+Idle+Locked with NotInstalled status gives NotInstalled, but
				// Enabled+Idle+Locked with the same status stays NoTraffic.
				if (baseStyle == IltBaseStyle.OutOfService
						&& objState.hasStatus(IltOSI.Availability.NotInstalled)) {
					baseStyle = IltBaseStyle.NotInstalled;
				}
				// Every unmatched combination falls back to Indeterminate, so this getter never
				// returns null.
				if (baseStyle == null) {
					baseStyle = IltBaseStyle.Indeterminate;
				}
				return baseStyle;
			}
		};
	}

	/** Sets the primary state base style. Can be <code>null</code>.
	 * @param valueGetter
	 */
	public static void SetPrimaryStateBaseStyleGetter(
			IltBaseStyleValueGetter valueGetter) {
		// Because the wrapper built in initialize looks the getter up on every call, a new value
		// here also affects mappers that are already registered.
		primaryStateBaseStyleGetter = valueGetter;
	}

	/** Initializes the mapper. */
	@Override
	public void initialize() {
		IltSecondaryStateMapper stateMapper = null;
		IltMapping mapping = null;
		final IltStatePath operationalPath = IltOSI.GetOperationalStatePath();
		IltStatePath usagePath = IltOSI.GetUsageStatePath();
		IltStatePath admPath = IltOSI.GetAdministrativeStatePath();
		// Resolves the static getter on each call rather than capturing it once. This lets a later
		// SetPrimaryStateBaseStyleGetter take effect without running initialize again.
		IltBaseStyleValueGetter baseStyleGetter = new IltBaseStyleValueGetter() {
			public IltBaseStyle get(IltObject object, IltGraphic graphic) {
				return GetPrimaryStateBaseStyleGetter().get(object, graphic);
			}
		};
		// Operational 
		add(operationalPath, new IltPrimaryStateMapper(baseStyleGetter));
		// Usage
		final IltDefaultStateMapper usageMapper = new IltDefaultStateMapper();
		// The Busy icon needs the global icons-visible predicate to pass, plus Enabled+Busy with
		// ShuttingDown or Unlocked. Active usage never shows this icon.
		IltPredicate predicate = new IltPredicate() {
			public boolean isValid(IltObject object, IltGraphic graphic) {
				if (IltObjectAttacherConfigurator.GetIconsVisiblePredicate()
						.isValid(object, graphic)) {
					IltOSIObjectState objState = (IltOSIObjectState) object
							.getObjectState();
					IltOSI.State state = objState.getState();
					if (state.getOperationalState() == IltOSI.State.Operational.Enabled
							&& state.getUsageState() == IltOSI.State.Usage.Busy
							&& (state.getAdministrativeState() == IltOSI.State.Administrative.ShuttingDown || state
									.getAdministrativeState() == IltOSI.State.Administrative.Unlocked)) {
						return true;
					}
				}
				return false;
			}
		};
		mapping = new IltMapping(predicate);
		IltIconDecorationAdder adder;
		// The element name getter and the decoration position getter are both keyed by Busy. The
		// icon image comes from a fixed settings key.
		adder = new IltIconDecorationAdder(
				IltObject.ObjectStateAttribute,
				IltMapperUtil.GetElementNameGetter(
						IltOSI.State.Usage.Busy,
						IltGraphicElementName.SecondaryStateModifiers),
				IltMapperUtil
						.GetDecorationPositionGetter(
								IltOSI.State.Usage.Busy,
								IltDecorationPosition.SecStateModifier),
				new IltImageValueGetter() {
					public Image get(IltObject object, IltGraphic graphic) {
						return IltSettings
								.GetImage("OSI.State.Usage.Busy.Icon");
					}
				}, IltOSI.State.Usage.Busy);
		mapping.add(adder);
		usageMapper.add(mapping);
		add(usagePath, usageMapper);
		// Administrative
		final IltDefaultStateMapper admMapper = new IltDefaultStateMapper();
		// Shows the Locked icon for Locked+Idle whatever the operational state, so a
		// Disabled+Idle+Locked object shows it too.
		predicate = new IltPredicate() {
			public boolean isValid(IltObject object, IltGraphic graphic) {
				if (IltObjectAttacherConfigurator.GetIconsVisiblePredicate()
						.isValid(object, graphic)) {
					IltOSIObjectState objState = (IltOSIObjectState) object
							.getObjectState();
					IltOSI.State state = objState.getState();
					if (state.getAdministrativeState() == IltOSI.State.Administrative.Locked
							&& state.getUsageState() == IltOSI.State.Usage.Idle) {
						return true;
					}
				}
				return false;
			}
		};
		mapping = new IltMapping(predicate);
		adder = new IltIconDecorationAdder(
				IltObject.ObjectStateAttribute,
				IltMapperUtil.GetElementNameGetter(
						IltOSI.State.Administrative.Locked,
						IltGraphicElementName.SecondaryStateModifiers),
				IltMapperUtil.GetDecorationPositionGetter(
						IltOSI.State.Administrative.Locked,
						IltDecorationPosition.SecStateModifier),
				new IltImageValueGetter() {
					public Image get(IltObject object, IltGraphic graphic) {
						return IltSettings
								.GetImage("OSI.State.Administrative.Locked.Icon");
					}
				}, IltOSI.State.Administrative.Locked);
		mapping.add(adder);
		admMapper.add(mapping);
		// This second mapping goes into the same administrative mapper as the Locked one. Their
		// predicates never hold at once, because Locked and ShuttingDown exclude each other.
		predicate = new IltPredicate() {
			public boolean isValid(IltObject object, IltGraphic graphic) {
				if (IltObjectAttacherConfigurator.GetIconsVisiblePredicate()
						.isValid(object, graphic)) {
					IltOSIObjectState objState = (IltOSIObjectState) object
							.getObjectState();
					IltOSI.State state = objState.getState();
					if (state.getOperationalState() == IltOSI.State.Operational.Enabled
							&& (state.getUsageState() == IltOSI.State.Usage.Active || state
									.getUsageState() == IltOSI.State.Usage.Busy)
							&& state.getAdministrativeState() == IltOSI.State.Administrative.ShuttingDown) {
						return true;
					}
				}
				return false;
			}
		};
		mapping = new IltMapping(predicate);
		adder = new IltIconDecorationAdder(
				IltObject.ObjectStateAttribute,
				IltMapperUtil
						.GetElementNameGetter(
								IltOSI.State.Administrative.ShuttingDown,
								IltGraphicElementName.SecondaryStateModifiers),
				IltMapperUtil.GetDecorationPositionGetter(
						IltOSI.State.Administrative.ShuttingDown,
						IltDecorationPosition.SecStateModifier),
				new IltImageValueGetter() {
					public Image get(IltObject object, IltGraphic graphic) {
						return IltSettings
								.GetImage("OSI.State.Administrative.ShuttingDown.Icon");
					}
				}, IltOSI.State.Administrative.ShuttingDown);
		mapping.add(adder);
		admMapper.add(mapping);
		add(admPath, admMapper);
		// Other states
		addSecondaryStateMappers(IltOSI.GetProceduralStatePath());
		addSecondaryStateMappers(IltOSI.GetAvailabilityStatePath());
		addSecondaryStateMappers(IltOSI.GetControlStatePath());
		addSecondaryStateMappers(IltOSI.GetStandbyStatePath());
		addSecondaryStateMappers(IltOSI.GetRepairStatePath());
	}

	/**
	 * The last component of the parent path must be an IltAggregateState, or the cast throws. An
	 * empty group adds nothing. Each child path gets its own mapper, and every mapper shares the
	 * lazily built image getter.
	 */
	private void addSecondaryStateMappers(IltStatePath parent) {
		IltAggregateState group = (IltAggregateState) parent
				.getLastPathComponent();
		for (Enumeration e = group.states(); e.hasMoreElements();) {
			IltState state = (IltState) e.nextElement();
			IltStatePath path = parent.pathByAddingChild(state);
			add(path, new IltSecondaryStateMapper(
					GetSecStateImageMappingGetter()));
		}
	}

}
