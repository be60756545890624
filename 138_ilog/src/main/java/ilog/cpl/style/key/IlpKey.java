package ilog.cpl.style.key;

import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.style.IlpStyleLoggers;
import ilog.cpl.util.IlpDomain;
import ilog.cpl.util.IlpValueMap;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.IlLineStyle;
import ilog.util.IlPattern;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.text.Format;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingConstants;

/**
 * An <code>IlpKey</code> represents a style property, such
 * as the <code>Color</code> of a feature.
 */
public class IlpKey extends IlEnum {

	protected Object defaultValue;

	/**
	 * Static logger associated with all the keys.
	 */
	static protected final Logger logger = IlpStyleLoggers.ilog_cpl_style_key;

	static private int counter = 0;
	/**
	 * Derived from creation order, not from the name. The first key hashes the bits of 1.387657f
	 * and the second the bits of 2.775314f.
	 */
	final private int hash = Float.floatToIntBits(++counter * 1.387657f);

	// lenient metainfo shared by all keys
	public static IlEnumInfo metainfo = new IlEnumInfo(IlpKey.class, true, true);

	/**
	 * Provides the hash code of the key.
	 */
	@Override
	public int hashCode() {
		// The value is fixed at construction and stays the same for the key's whole life.
		return hash;
	}

	/**
	 * constructor.
	 */
	protected IlpKey(String name, Object defaultValue) {
		// The name is set before registration because metainfo looks keys up by name.
		setName(name);
		this.defaultValue = defaultValue;
		// Every constructed key, of any subclass, is registered in this shared metainfo, which
		// makes it reachable through GetSharedInstance(String).
		metainfo.addElement(this);
	}

	/**
	 * Creates a new style key or gets a shared instance if an IlpKey already
	 * exists, with the given name.
	 */
	public static IlpKey NewKey(String name) {
		return NewKey(name, null);
	}

	/**
	 * Creates a new style key or gets a shared instance if an IlpKey already
	 * exists, with the given name.
	 */
	public static IlpKey NewKey(String name, Object defaultValue) {
		// An existing key is returned unchanged, and the given defaultValue is then ignored even
		// if it differs.
		IlpKey key = (IlpKey) metainfo.get(name);
		if (key != null) {
			return key;
		}
		return new IlpKey(name, defaultValue);
	}

	/**
	 * Gets the default initialization value.
	 */
	public Object getDefaultInitValue() {
		return defaultValue;
	}

	/**
	 * Returns the expected type of the style value.
	 */
	public Class getValueType() {
		// With a null default this returns Object.class, so any type passes the check in
		// GetSharedInstance.
		if (defaultValue != null) {
			return defaultValue.getClass();
		}
		return Object.class;
	}

	/**
	 * Sets a default initialization value.
	 */
	protected void setDefaultInitValue(Object v) {
		this.defaultValue = v;
	}

	/**
	 * Returns the shared IlpKey that corresponds to the given name, or null if
	 * not found.
	 */
	public static IlpKey GetSharedInstance(String name) {
		return (IlpKey) metainfo.get(name);
	}

	/**
	 * Returns the shared IlpKey that corresponds to the given name and type, or
	 * creates a new one if needed.
	 * 
	 * @param name
	 *            the key name
	 * @param type
	 *            , either a superclass or the class of the value
	 * @return a shared IlpKey
	 */
	public static IlpKey GetSharedInstance(String name, Class type) {
		// type must not be null, because Class.isAssignableFrom throws NullPointerException on
		// null.
		IlpKey key = GetSharedInstance(name);
		if (key != null) {
			// A mismatching existing key is still returned, and the mismatch is only logged at
			// FINE.
			if (!key.getValueType().isAssignableFrom(type)
					&& logger.isLoggable(Level.FINE))
				logger.log(
						Level.FINE,
						"Key {0} already exists with type {1}, which does not correspond to type {2} specified in the file.",
						new Object[] { name, key.getValueType().getName(),
								type.getName() });
			return key;
		}
		// look for predefined Keys classes
		if (String.class.isAssignableFrom(type))
			return IlpStringKey.New(name);
		if (Integer.class.isAssignableFrom(type))
			return IlpIntegerKey.New(name);
		if (Boolean.class.isAssignableFrom(type))
			return IlpBooleanKey.New(name);
		if (Float.class.isAssignableFrom(type)
				|| Double.class.isAssignableFrom(type))
			return IlpFloatKey.New(name);
		if (Color.class.isAssignableFrom(type))
			return IlpColorKey.New(name);
		if (Font.class.isAssignableFrom(type))
			return IlpFontKey.New(name);
		if (Format.class.isAssignableFrom(type))
			return IlpFormatKey.New(name);
		if (Image.class.isAssignableFrom(type))
			return IlpImageKey.New(name);
		if (IlEnum.class.isAssignableFrom(type))
			return IlpEnumKey.New(name, IlEnumInfo.FromClass(type));
		if (IlpValueMap.class.isAssignableFrom(type))
			return IlpValueMapKey.New(name);
		if (IlpDomain.class.isAssignableFrom(type))
			return IlpDomainKey.New(name);
		if (SwingConstants.class.isAssignableFrom(type))
			return IlpSwingConstantKey.New(name);
		if (IlpGraphicRenderer.class.isAssignableFrom(type))
			return IlpRendererKey.New(name);
		if (IlpInteractor.class.isAssignableFrom(type))
			return IlpInteractorKey.New(name);
		if (IlpPoint.class.isAssignableFrom(type))
			return IlpPointKey.New(name);
		if (IlpRect.class.isAssignableFrom(type))
			return IlpRectKey.New(name);
		if (IlLineStyle.class.isAssignableFrom(type))
			return IlpLineStyleKey.New(name);
		if (IlPattern.class.isAssignableFrom(type))
			return IlpPatternKey.New(name);
		// Only String, Integer, Float and IlEnum component types get a typed array key. Other
		// arrays fall through.
		if (type.isArray()) {
			Class compType = type.getComponentType();
			if (String.class.isAssignableFrom(compType))
				return IlpStringArrayKey.New(name);
			if (Integer.class.isAssignableFrom(compType))
				return IlpIntegerArrayKey.New(name);
			if (Float.class.isAssignableFrom(compType))
				return IlpFloatArrayKey.New(name);
			if (IlEnum.class.isAssignableFrom(compType))
				return IlpEnumArrayKey.New(name, IlEnumInfo
						.FromClass(compType));
		}
		// Any unmatched type gets an untyped key with no default.
		return IlpKey.NewKey(name);
	}

	/**
	 * Returns the current default value.
	 */
	public Object internalGetDefaultValue() {
		return defaultValue;
	}
}
