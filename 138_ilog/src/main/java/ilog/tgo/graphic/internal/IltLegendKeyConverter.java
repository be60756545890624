package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpEnumArrayKey;
import ilog.cpl.style.key.IlpEnumKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpFontKey;
import ilog.cpl.style.key.IlpImageKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpLineStyleKey;
import ilog.cpl.style.key.IlpPatternKey;
import ilog.cpl.style.key.IlpPointKey;
import ilog.cpl.style.key.IlpStringArrayKey;
import ilog.cpl.style.key.IlpStringKey;
import ilog.tgo.graphic.IltKey;
import ilog.util.IlEnumInfo;
import ilog.views.IlvPoint;

/**
 * This class provides utility methods to create and retrieve keys from
 * IltKey objects.
 */
public abstract class IltLegendKeyConverter
{


	/**
	 * Retrieves a key of the given name within the specified metainfo.
	 */
	public static IlpKey RetrieveKey(IlEnumInfo key, String name)
	{
		// Returns null when no key of that metainfo is registered under the name.
		return (IlpKey) key.get(name);
	}


	/**
	 * Returns a key of type {@link IlpBooleanKey} for the specified key
	 * type.
	 * 
	 */
	public static IlpBooleanKey GetKey(IltKey.Boolean key)
	{
		String name = key.getName();
		// A key already registered under the same name is reused. A new key is made only when the
		// lookup finds none.
		IlpBooleanKey ilpKey = (IlpBooleanKey) RetrieveKey(IlpBooleanKey.metainfo,
				name);
		if (ilpKey == null)
			ilpKey = IlpBooleanKey.New(name);
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpColorKey} for the specified key
	 * type.
	 * 
	 */
	public static IlpColorKey GetKey(IltKey.Color key)
	{
		String name = key.getName();
		IlpColorKey ilpKey = (IlpColorKey) RetrieveKey(IlpColorKey.metainfo,
				name);
		if (ilpKey == null)
			ilpKey = IlpColorKey.New(name);
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpEnumKey} for the specified key
	 * type.
	 * 
	 */
	public static IlpEnumKey GetKey(IltKey.Enum key)
	{
		String name = key.getName();
		IlpEnumKey ilpKey = (IlpEnumKey) RetrieveKey(IlpEnumKey.metainfo, name);
		// A new enum key needs the value set taken from the IltKey.
		if (ilpKey == null)
			ilpKey = IlpEnumKey.New(name, (IlEnumInfo) key.getEnumInfo());
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpEnumArrayKey} for the specified
	 * key type.
	 * 
	 */
	public static IlpEnumArrayKey GetKey(IltKey.EnumArray key)
	{
		String name = key.getName();
		IlpEnumArrayKey ilpKey = (IlpEnumArrayKey) RetrieveKey(IlpEnumArrayKey.metainfo,name);
		if (ilpKey == null)
			ilpKey = IlpEnumArrayKey.New(name, (IlEnumInfo) key.getEnumInfo());
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpFloatKey} for the specified key
	 * type.
	 * 
	 */
	public static IlpKey GetKey(IltKey.Float key)
	{
		String name = key.getName();
		// Declared as IlpKey rather than IlpFloatKey, so no cast is applied to the lookup result.
		IlpKey ilpKey = RetrieveKey(IlpFloatKey.metainfo, name);
		if (ilpKey == null)
			ilpKey = IlpFloatKey.New(name);
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpFontKey} for the specified key
	 * type.
	 * 
	 */
	public static IlpFontKey GetKey(IltKey.Font key)
	{
		String name = key.getName();
		IlpFontKey ilpKey = (IlpFontKey) RetrieveKey(IlpFontKey.metainfo, name);
		if (ilpKey == null)
			ilpKey = IlpFontKey.New(name);
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpImageKey} for the specified key
	 * type.
	 * 
	 */
	public static IlpImageKey GetKey(IltKey.Image key)
	{
		String name = key.getName();
		IlpImageKey ilpKey = (IlpImageKey) RetrieveKey(IlpImageKey.metainfo,name);
		if (ilpKey == null)
			ilpKey = IlpImageKey.New(name);
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpIntegerKey} for the specified key
	 * type.
	 * 
	 */
	public static IlpKey GetKey(IltKey.Integer key)
	{
		String name = key.getName();
		IlpKey ilpKey = RetrieveKey(IlpIntegerKey.metainfo, name);
		if (ilpKey == null)
			ilpKey = IlpIntegerKey.New(name);
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpLineStyleKey} for the specified
	 * key type.
	 * 
	 */
	public static IlpLineStyleKey GetKey(IltKey.LineStyle key)
	{
		String name = key.getName();
		IlpLineStyleKey ilpKey = (IlpLineStyleKey) RetrieveKey(IlpLineStyleKey.metainfo,name);
		if (ilpKey == null)
			ilpKey = IlpLineStyleKey.New(name);
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpPatternKey} for the specified key
	 * type.
	 * 
	 */
	public static IlpPatternKey GetKey(IltKey.Pattern key)
	{
		String name = key.getName();
		IlpPatternKey ilpKey = (IlpPatternKey) RetrieveKey(IlpPatternKey.metainfo,name);
		if (ilpKey == null)
			ilpKey = IlpPatternKey.New(name);
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpPointKey} for the specified key
	 * type.
	 * 
	 */
	public static IlpPointKey GetKey(IltKey.Point key)
	{
		String name = key.getName();
		IlpPointKey ilpKey = (IlpPointKey) RetrieveKey(IlpPointKey.metainfo,name);
		if (ilpKey == null)
			ilpKey = IlpPointKey.New(name);
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpStringKey} for the specified key
	 * type.
	 * 
	 */
	public static IlpStringKey GetKey(IltKey.String key)
	{
		String name = key.getName();
		IlpStringKey ilpKey = (IlpStringKey) RetrieveKey(IlpStringKey.metainfo,name);
		if (ilpKey == null)
			ilpKey = IlpStringKey.New(name);
		return ilpKey;
	}

	/**
	 * Returns a key of type {@link IlpStringArrayKey} for the specified
	 * key type.
	 */
	public static IlpStringArrayKey GetKey(IltKey.StringArray key)
	{
		String name = key.getName();
		IlpStringArrayKey ilpKey = (IlpStringArrayKey) RetrieveKey(IlpStringArrayKey.metainfo,name);
		if (ilpKey == null)
			ilpKey = IlpStringArrayKey.New(name);
		return ilpKey;
	}

	/**
	 * Picks the typed overload from the runtime class of the key. The checks run in order and the
	 * first match wins.
	 */
	public static IlpKey GetKey(IltKey key)
	{
		if (key instanceof IltKey.Boolean)
			return GetKey((IltKey.Boolean) key);

		if (key instanceof IltKey.Color)
			return GetKey((IltKey.Color) key);

		if (key instanceof IltKey.Enum)
			return GetKey((IltKey.Enum) key);

		if (key instanceof IltKey.EnumArray)
			return GetKey((IltKey.EnumArray) key);

		if (key instanceof IltKey.Float)
			return GetKey((IltKey.Float) key);

		if (key instanceof IltKey.Font)
			return GetKey((IltKey.Font) key);

		if (key instanceof IltKey.Image)
			return GetKey((IltKey.Image) key);

		if (key instanceof IltKey.Integer)
			return GetKey((IltKey.Integer) key);

		if (key instanceof IltKey.LineStyle)
			return GetKey((IltKey.LineStyle) key);

		if (key instanceof IltKey.Pattern)
			return GetKey((IltKey.Pattern) key);

		if (key instanceof IltKey.Point)
			return GetKey((IltKey.Point) key);

		if (key instanceof IltKey.String)
			return GetKey((IltKey.String) key);

		if (key instanceof IltKey.StringArray)
			return GetKey((IltKey.StringArray) key);

		// Any IltKey that matched no type above gets an untyped key by name.
		String name = key.getName();
		IlpKey ilpKey = RetrieveKey(IlpKey.metainfo, name);
		if (ilpKey == null)
			ilpKey = IlpKey.NewKey(name);
		return ilpKey;

	}

	public static Object ConvertValue(IltKey key, IlpKey ilpKey, Object value)
	{
		// Only an IlvPoint given for a point key is converted. Every other value is returned
		// unchanged.
		if (key instanceof IltKey.Point && (value instanceof IlvPoint))
		{
			return new IlpPoint((IlvPoint) value);
		}
		else
			return value;
	}
}
