package ilog.tgo.mapper.state;

import ilog.cpl.IlpSystem;
import ilog.tgo.attacher.IltObjectAttacherConfigurator;
import ilog.tgo.graphic.IltChartMapping;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.IltGaugeMapping;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltChartMappingValueGetter;
import ilog.tgo.graphic.internal.IltCounterMappingValueGetter;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltDecorationTypeValueGetter;
import ilog.tgo.graphic.internal.IltGaugeMappingValueGetter;
import ilog.tgo.graphic.internal.IltImageMappingValueGetter;
import ilog.tgo.graphic.internal.IltValueGetter;
import ilog.tgo.graphic.internal.decoration.IltChartDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltCounterDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltGaugeDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.mapper.IltMapperUtil;
import ilog.tgo.model.IltLimitedNumericState;
import ilog.tgo.model.IltNumericState;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltState;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltStatePath;

import java.awt.Image;
import java.util.Hashtable;

/**
 * {@link ilog.tgo.model.IltState State} mapper for secondary states (modifiers).
 * 
 */
public class IltSecondaryStateMapper extends IltDefaultStateMapper {

	/**
	 * Created on first call and shared by every mapper. Whatever the object, graphic or path, it
	 * always answers Icon.
	 */
	private static IltDecorationTypeValueGetter defaultTypeGetter;

	/**
	 * The default image is loaded on first use by GetDefaultImage. Setting it to null makes the
	 * next call load the built-in image again.
	 */
	static java.awt.Image defaultImage;

	/**
	 * Setting this to null makes GetDefaultGaugeMapping rebuild the built-in gauge mapping on its
	 * next call.
	 */
	static IltGaugeMapping defaultGaugeMapping;

	/**
	 * Setting this to null makes GetDefaultChartMapping rebuild the built-in chart mapping on its
	 * next call.
	 */
	static IltChartMapping defaultChartMapping;

	/**
	 * Setting this to null makes GetDefaultCounterMapping create a fresh IltCounterMapping on its
	 * next call.
	 */
	static IltCounterMapping defaultCounterMapping;

	/**
	 * This is the fallback that setDecorationTypeValueGetter installs when it is given null.
	 */
	public static IltDecorationTypeValueGetter GetDefaultTypeGetter() {
		if (defaultTypeGetter == null) {
			defaultTypeGetter = new IltDecorationTypeValueGetter() {
				@Override
				public IltDecorationType get(IltObject obj, IltGraphic graphic,
						IltStatePath path) {
					return IltDecorationType.Icon;
				}
			};
		}
		return defaultTypeGetter;
	}

	/**
	 * Sets the image that is going to be shown for non-specified secondary
	 * states.
	 * 
	 * @param image
	 *            The new default image.
	 * @see #getImage(IltObject, IltGraphic, IltStatePath)
	 */
	public static void SetDefaultImage(java.awt.Image image) {
		defaultImage = image;
	}

	/**
	 * Returns the default state image.
	 */
	public static java.awt.Image GetDefaultImage() {
		// This covers both the first call and a prior SetDefaultImage(null). The image comes from
		// the default context's image repository.
		if (defaultImage == null) {
			defaultImage = IlpSystem.GetDefaultContext().getImageRepository()
					.getImage(
							"ilog/tgo/functions/UnknownProduct.png");
		}
		return defaultImage;
	}

	/**
	 * Sets the gauge mapping that is going to be applied as a decoration for
	 * limited numeric secondary states which are not explicitly mapped.
	 * 
	 * @param mapping
	 *            The new default gauge mapping.
	 * @see #getGaugeMapping(IltObject, IltGraphic, IltStatePath)
	 */
	public static void SetDefaultGaugeMapping(IltGaugeMapping mapping) {
		defaultGaugeMapping = mapping;
	}

	/**
	 * Returns the default gauge mapping.
	 */
	public static IltGaugeMapping GetDefaultGaugeMapping() {
		if (defaultGaugeMapping == null) {
			defaultGaugeMapping = new IltGaugeMapping(
					"ilog/tgo/performance/In-gauge1.png",
					"ilog/tgo/performance/In-gauge2.png");
		}
		return defaultGaugeMapping;
	}

	/**
	 * Sets the chart mapping that is going to be applied as a decoration for
	 * limited numeric secondary states which are not explicitly mapped.
	 * 
	 * @param mapping
	 *            The new default chart mapping.
	 * @see #getChartMapping(IltObject, IltGraphic, IltStatePath)
	 */
	public static void SetDefaultChartMapping(IltChartMapping mapping) {
		defaultChartMapping = mapping;
	}

	/**
	 * Returns the default chart mapping.
	 */
	public static IltChartMapping GetDefaultChartMapping() {
		if (defaultChartMapping == null) {
			defaultChartMapping = new IltChartMapping(
					"ilog/tgo/performance/In-chart1.png",
					"ilog/tgo/performance/In-chart2.png");
		}
		return defaultChartMapping;
	}

	/**
	 * Sets the counter mapping that is going to be applied as a decoration for
	 * numeric secondary states which are not explicitly mapped.
	 * 
	 * @param mapping
	 *            The new default counter mapping.
	 * @see #getCounterMapping(IltObject, IltGraphic, IltStatePath)
	 */
	public static void SetDefaultCounterMapping(IltCounterMapping mapping) {
		defaultCounterMapping = mapping;
	}

	/**
	 * Returns the default counter mapping.
	 */
	public static IltCounterMapping GetDefaultCounterMapping() {
		if (defaultCounterMapping == null) {
			defaultCounterMapping = new IltCounterMapping();
		}
		return defaultCounterMapping;
	}

	/**
	 * Limited numeric is tested before plain numeric, so a state that matches both gets Gauge. A
	 * state that is neither numeric kind gets Icon.
	 */
	public static IltDecorationType GetDefaultStateDecorationType(
			IltState state) {
		if (state instanceof IltLimitedNumericState) {
			return IltDecorationType.Gauge;
		} else if (state instanceof IltNumericState) {
			return IltDecorationType.Counter;
		}
		return IltDecorationType.Icon;
	}

	/**
	 * Keyed by IltDecorationType, with at most one getter per type. It is created lazily by
	 * getConfiguration.
	 */
	private Hashtable<Object, IltValueGetter> configuration;

	/**
	 * The getter is consulted only while decorationType is null. The two setters keep this
	 * invariant: exactly one of the two fields is in use.
	 */
	private IltDecorationTypeValueGetter typeGetter;

	private IltDecorationType decorationType = IltDecorationType.Icon;

	/** Creates a new secondary state mapper. */
	public IltSecondaryStateMapper() {
		decorationType = IltDecorationType.Icon;
	}

	/**
	 * The fixed decoration type follows the class of the last state in the path.
	 */
	public IltSecondaryStateMapper(IltStatePath path) {
		setDecorationType(GetDefaultStateDecorationType(path
				.getLastPathComponent()));
	}

	public IltSecondaryStateMapper(IltImageMappingValueGetter getter) {
		// This sets the Icon type before the getter is registered. A null getter leaves nothing
		// registered, so GetDefaultImage is used.
		this();
		if (getter != null) {
			registerImageMappingValueGetter(getter);
		}
	}

	/**
	 * Sets what type of decorations are used to apply the secondary state. When
	 * this method is called, from now on this type of decoration is always used
	 * to apply the decoration.
	 * 
	 * @param decoration
	 *            The decoration that will be used to apply the secondary state.
	 *            You can use <code>null</code> to use the default decoration,
	 *            which is {@link IltDecorationType#Icon}.
	 */
	public void setDecorationType(IltDecorationType decoration) {
		decorationType = decoration != null ? decoration
				: IltDecorationType.Icon;
		// The getter is dropped so the fixed type wins in getDecorationType.
		typeGetter = null;
	}

	/**
	 * Sets a value getter that is going to be used to get the decoration that
	 * is going to be applied to the state.
	 * 
	 * @param getter
	 *            The getter that returns the decoration that is going to be
	 *            applied. You can use <code>null</code> to delete any previous
	 *            getter and use the one returned by
	 *            {@link #GetDefaultTypeGetter()}.
	 * @see #getDecorationType(IltObject, IltGraphic, IltStatePath)
	 */
	public void setDecorationTypeValueGetter(IltDecorationTypeValueGetter getter) {
		// Clearing the fixed type makes getDecorationType ask the getter. typeGetter is never left
		// null here.
		decorationType = null;
		typeGetter = getter != null ? getter : GetDefaultTypeGetter();
	}

	/**
	 * Sets a value getter that is going to be used to get the image of the
	 * state. Specifying <code>null</code> means that the previous value getter
	 * for the display type will be removed, and the image returned by method
	 * {@link #GetDefaultImage()} will be used instead.
	 */
	public void registerImageMappingValueGetter(IltImageMappingValueGetter getter) {
		registerValueGetter(IltDecorationType.Icon, getter);
	}

	/**
	 * Sets a value getter that is going to be used to get the gauge mapping
	 * that is going to be executed when the secondary state has that kind of
	 * decoration. Specifying <code>null</code> means that the previous value
	 * getter for the display type will be removed, and the mapping returned by
	 * method {@link #GetDefaultGaugeMapping()} will be used instead.
	 */
	public void registerGaugeMappingValueGetter(IltGaugeMappingValueGetter getter) {
		registerValueGetter(IltDecorationType.Gauge, getter);
	}

	/**
	 * Sets a value getter that is going to be used to get the chart mapping
	 * that is going to be executed when the secondary state has that kind of
	 * decoration. Specifying <code>null</code> means that the previous value
	 * getter for the display type will be removed, and the mapping returned by
	 * method {@link #GetDefaultChartMapping()} will be used instead.
	 */
	public void registerChartMappingValueGetter(IltChartMappingValueGetter getter) {
		registerValueGetter(IltDecorationType.Chart, getter);
	}

	/**
	 * Sets a value getter that is going to be used to get the counter mapping
	 * that is going to be executed when the secondary state has that kind of
	 * decoration. Specifying <code>null</code> means that the previous value
	 * getter for the display type will be removed, and the mapping returned by
	 * method {@link #GetDefaultCounterMapping()} will be used instead.
	 */
	public void registerCounterMappingValueGetter(
			IltCounterMappingValueGetter getter) {
		registerValueGetter(IltDecorationType.Counter, getter);
	}

	/**
	 * Nothing is drawn when icons are hidden for this object and graphic, or when its object state
	 * is not valid. A null getter result adds no decoration and raises no error. A decoration type
	 * other than the four handled here also adds nothing.
	 */
	public void internalMapState(IltObject obj, IltCompositeGraphic graphic,
			IltStatePath path, Object mappingArg) {
		IltObjectState objectState = obj.getObjectState();
		if (!IltObjectAttacherConfigurator.GetIconsVisiblePredicate().isValid(
				obj, graphic) || !objectState.isValid()) {
			return;
		}
		// Find the decoration we have to apply.
		IltState state = path.getLastPathComponent();
		IltDecorationType decoration = getDecorationType(obj, graphic, path);
		IltGraphicElementName elementName = IltMapperUtil
				.GetElementNameForDecoration(state,
						IltGraphicElementName.SecondaryStateModifiers);
		IltDecorationPosition entryPoint = IltMapperUtil
				.GetPositionForDecoration(state,
						IltDecorationPosition.SecStateModifier);
		IltDecorationAdder adder = null;
		IltAttribute attribute = IltObject.ObjectStateAttribute;
		if (decoration == IltDecorationType.Icon) {
			java.awt.Image img = getImage(obj, graphic, path);
			if (img != null) {
				adder = new IltIconDecorationAdder(attribute, elementName,
						entryPoint, img, state);
			}
		} else if (decoration == IltDecorationType.Gauge) {
			// A fixed Gauge type can be paired with any state. The mismatch is only caught here,
			// at mapping time.
			if (!(state instanceof IltLimitedNumericState)) {
				throw new IllegalArgumentException(
						"Gauge decorations can only be used with limited numeric states.");
			}
			IltGaugeMapping mapping = getGaugeMapping(obj, graphic, path);
			if (mapping != null) {
				adder = new IltGaugeDecorationAdder(attribute, elementName,
						entryPoint, mapping, (IltLimitedNumericState) state);
			}
		} else if (decoration == IltDecorationType.Chart) {
			if (!(state instanceof IltLimitedNumericState)) {
				throw new IllegalArgumentException(
						"Chart decorations can only be used with limited numeric states.");
			}
			IltChartMapping mapping = getChartMapping(obj, graphic, path);
			if (mapping != null) {
				adder = new IltChartDecorationAdder(attribute, elementName,
						entryPoint, mapping, (IltLimitedNumericState) state);
			}
		} else if (decoration == IltDecorationType.Counter) {
			// Counter accepts any IltNumericState, so it is looser than Gauge and Chart.
			if (!(state instanceof IltNumericState)) {
				throw new IllegalArgumentException(
						"Counter decorations can only be used with numeric states.");
			}
			IltCounterMapping mapping = getCounterMapping(obj, graphic, path);
			if (mapping != null) {
				adder = new IltCounterDecorationAdder(attribute, elementName,
						entryPoint, mapping, (IltNumericState) state);
			}
		}
		if (adder != null) {
			adder.apply(graphic);
		}
	}

	/**
	 * This mapper's decoration is applied before the superclass mapping runs.
	 */
	@Override
	public void mapState(IltObject obj, IltCompositeGraphic graphic,
			IltStatePath path, Object mappingArg) {
		// Apply the decoration of this mapper first.
		internalMapState(obj, graphic, path, mappingArg);
		// Then let the superclass apply its own mapping.
		super.mapState(obj, graphic, path, mappingArg);
	}

	protected Hashtable getConfiguration() {
		if (configuration == null) {
			// Initial capacity 5 leaves room for the four decoration types.
			configuration = new Hashtable<Object, IltValueGetter>(5);
		}
		return configuration;
	}

	/**
	 * Registers a value getter into this mapper.
	 * 
	 * @param key
	 *            The decoration type the value getter is used for.
	 * @param getter
	 *            The getter itself. You can use <code>null</code> to remove any
	 *            previous registered value getter.
	 */
	protected void registerValueGetter(IltDecorationType key, IltValueGetter getter) {
		// Hashtable rejects null values, so a null getter is stored by removing the key instead.
		// That restores the static default for this type.
		if (getter == null) {
			getConfiguration().remove(key);
		} else {
			getConfiguration().put(key, getter);
		}
	}

	/** Internal method: Returns the display type for deciding how the state is shown. */
	protected IltDecorationType getDecorationType(IltObject obj,
			IltGraphic graphic, IltStatePath path) {
		// decorationType is null only after setDecorationTypeValueGetter, which always leaves
		// typeGetter non-null.
		if (decorationType == null) {
			return typeGetter.get(obj, graphic, path);
		}
		return decorationType;
	}

	/**
	 * Returns the image which is associated with the state.
	 * 
	 * @param obj
	 *            Current ILOG TGO object.
	 * @param graphic
	 *            Current ILOG TGO graphic.
	 * @param path
	 *            The path to the secondary state that has to be mapped.
	 * @return The image associated with the state.
	 * @see #registerImageMappingValueGetter(IltImageMappingValueGetter)
	 */
	protected Image getImage(IltObject obj, IltGraphic graphic,
			IltStatePath path) {
		// Use the registered icon getter if there is one, else the default
		// image.
		IltImageMappingValueGetter getter = (IltImageMappingValueGetter) getConfiguration()
				.get(IltDecorationType.Icon);
		// The getter's result is returned even when it is null. In that case internalMapState adds
		// no icon, rather than falling back to the default image.
		if (getter != null) {
			return getter.get(obj, graphic, path);
		}
		return GetDefaultImage();
	}

	/**
	 * Just like {@link #getImage(IltObject, IltGraphic, IltStatePath)}
	 * method, but for the {@link IltDecorationType#Gauge Gauge decoration} type
	 * mapping.
	 * 
	 * @param obj
	 *            Current ILOG TGO object.
	 * @param graphic
	 *            Current ILOG TGO graphic.
	 * @param path
	 *            The path to the secondary state that has to be mapped.
	 * @return The gauge mapping associated with the secondary state.
	 * @see #registerGaugeMappingValueGetter(IltGaugeMappingValueGetter)
	 */
	protected IltGaugeMapping getGaugeMapping(IltObject obj,
			IltGraphic graphic, IltStatePath path) {
		IltGaugeMappingValueGetter getter = (IltGaugeMappingValueGetter) getConfiguration()
				.get(IltDecorationType.Gauge);
		// As with getImage, a registered getter that returns null means no gauge is drawn.
		if (getter != null) {
			return getter.get(obj, graphic, path);
		}
		return GetDefaultGaugeMapping();
	}

	/**
	 * Just like {@link #getImage(IltObject, IltGraphic, IltStatePath)}
	 * method, but for the {@link IltDecorationType#Chart Chart decoration} type
	 * mapping.
	 * 
	 * @param obj
	 *            Current ILOG TGO object.
	 * @param graphic
	 *            Current ILOG TGO graphic.
	 * @param path
	 *            The path to the secondary state that should be mapped.
	 * @return The chart mapping associated with the secondary state.
	 * @see #registerChartMappingValueGetter(IltChartMappingValueGetter)
	 */
	protected IltChartMapping getChartMapping(IltObject obj,
			IltGraphic graphic, IltStatePath path) {
		IltChartMappingValueGetter getter = (IltChartMappingValueGetter) getConfiguration()
				.get(IltDecorationType.Chart);
		// A registered getter that returns null means no chart is drawn.
		if (getter != null) {
			return getter.get(obj, graphic, path);
		}
		return GetDefaultChartMapping();
	}

	/**
	 * Just like {@link #getImage(IltObject, IltGraphic, IltStatePath)}
	 * method, but for the {@link IltDecorationType#Counter Counter decoration}
	 * type mapping.
	 * 
	 * @param obj
	 *            Current ILOG TGO object.
	 * @param graphic
	 *            Current ILOG TGO graphic.
	 * @param path
	 *            The path to the secondary state that should be mapped.
	 * @return The counter mapping associated with the secondary state.
	 * @see #registerCounterMappingValueGetter(IltCounterMappingValueGetter)
	 */
	protected IltCounterMapping getCounterMapping(IltObject obj,
			IltGraphic graphic, IltStatePath path) {
		IltCounterMappingValueGetter getter = (IltCounterMappingValueGetter) getConfiguration()
				.get(IltDecorationType.Counter);
		// A registered getter that returns null means no counter is drawn.
		if (getter != null) {
			return getter.get(obj, graphic, path);
		}
		return GetDefaultCounterMapping();
	}

}
