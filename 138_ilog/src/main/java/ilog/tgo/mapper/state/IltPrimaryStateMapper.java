package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltBaseStyleValueGetter;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;

/** Maps the primary state of an object to the base style of its graphic. */
public class IltPrimaryStateMapper extends IltDefaultStateMapper {

	/**
	 * Used only by mappers that have no value getter.
	 */
	static IltBaseStyle defaultBaseStyle = IltBaseStyle.NoTraffic;

	/**
	 * Sets the default primary base style, used when no value getter is set.
	 * A <code>null</code> style resets it to NoTraffic.
	 * @param baseStyle
	 */
	public static void SetDefaultBaseStyle(IltBaseStyle baseStyle) {
		// Null is never stored, so GetDefaultBaseStyle always returns a style.
		if (baseStyle == null)
			baseStyle = IltBaseStyle.NoTraffic;
		defaultBaseStyle = baseStyle;
	}

	/** @return the default primary base style. */
	public static IltBaseStyle GetDefaultBaseStyle() {
		return defaultBaseStyle;
	}

	private IltBaseStyleValueGetter valueGetter;

	/** Creates the primary state mapper. */
	public IltPrimaryStateMapper() {
		this(null);
	}

	/**
	 * Creates the primary state mapper with given base style getter.
	 * @param valueGetter
	 */
	public IltPrimaryStateMapper(IltBaseStyleValueGetter valueGetter) {
		this.valueGetter = valueGetter;
	}

	/** Sets the base style getter.
	 * @param valueGetter the valueGetter to set
	 */
	public void setValueGetter(IltBaseStyleValueGetter valueGetter) {
		this.valueGetter = valueGetter;
	}

	/**
	 * @return the value getter.
	 */
	public IltBaseStyleValueGetter getValueGetter() {
		return valueGetter;
	}

	/* (non-Javadoc)
	 * @see ilog.tgo.graphic.internal.IltStateMapper#mapState(ilog.tgo.model.IltObject, ilog.tgo.graphic.IltCompositeGraphic, ilog.tgo.model.internal.IltStatePath, java.lang.Object)
	 */
	@Override
	public void mapState(IltObject object, IltCompositeGraphic graphic,
			IltStatePath path, Object context) {
		// A null style from the getter leaves the current base style unchanged, but the inherited
		// mappings still run.
		IltBaseStyle baseStyle = getBaseStyle(object, graphic);
		if (baseStyle != null) {
			graphic.setBaseParameter(IltBaseElement.BaseStyle, baseStyle);
		}
		super.mapState(object, graphic, path, context);
	}

	/**
	 * @param object
	 * @param graphic
	 * @return the base style.
	 */
	protected IltBaseStyle getBaseStyle(IltObject object,
			IltCompositeGraphic graphic) {
		// A getter set here takes precedence; the static default is consulted only when it is
		// null.
		if (valueGetter != null) {
			return valueGetter.get(object, graphic);
		}
		else {
			return GetDefaultBaseStyle();
		}
	}

}
