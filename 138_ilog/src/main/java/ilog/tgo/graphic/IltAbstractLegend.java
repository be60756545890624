/*
 * Typed style access for legends, layered on IlpStyle. Each IltKey overload converts its key with
 * IltLegendKeyConverter.GetKey and then delegates to the IlpStyle accessor of the same kind. Line
 * styles and patterns that are not already Ilt types are wrapped so callers get IltLineStyle and
 * IltPattern objects. Points are stored as IlpPoint. Getters that take a default read under
 * IlpAbstractStyle._StyleLock through getValueOrNotFound, so the default replaces only a missing
 * entry and not a stored null. convertTable and coerceFastHashtable bring key tables into the
 * IlFastMap form keyed by IlpKey.
 */
package ilog.tgo.graphic;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpLineStyleKey;
import ilog.cpl.style.key.IlpPatternKey;
import ilog.cpl.style.key.IlpPointKey;
import ilog.tgo.graphic.internal.IltLegendKeyConverter;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.grprim.IltPattern;
import ilog.util.IlEnum;
import ilog.util.IlLineStyle;
import ilog.util.IlPattern;
import ilog.util.internal.IlFastMap;
import ilog.views.IlvPoint;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.util.Dictionary;
import java.util.Enumeration;

public abstract class IltAbstractLegend extends IlpStyle implements Cloneable {
	public IltAbstractLegend() {
	}

	/**
	 * Builds an empty legend and then appends the given style as a default style through
	 * appendDefaultStyle.
	 */
	public IltAbstractLegend(IlpStyle paramIlpStyle) {
		this();
		appendDefaultStyle(paramIlpStyle);
	}

	public IltAbstractLegend(IlpStyleContext paramIlpStyleContext) {
		super(paramIlpStyleContext);
	}

	@Override
	public Object clone() {
		return (IltAbstractLegend) super.clone();
	}

	/**
	 * A stored IlLineStyle that is not already an IltLineStyle is returned inside a new
	 * LineStyleWrapper, so callers can rely on the IltLineStyle type.
	 */
	public IltLineStyle getLineStyle(IlpLineStyleKey paramIlpLineStyleKey) {
		IlLineStyle localIlLineStyle = (IlLineStyle) super.getValue(paramIlpLineStyleKey);
		return (localIlLineStyle instanceof IltLineStyle) ? (IltLineStyle) localIlLineStyle
				: new IltLineStyle.LineStyleWrapper(localIlLineStyle);
	}

	public IltLineStyle getLineStyle(IlpLineStyleKey paramIlpLineStyleKey, IltLineStyle paramIltLineStyle) {
		// Holding the shared style lock keeps the lookup and the type test on one consistent view
		// of the value; the NotFound sentinel separates a missing key, which yields the default,
		// from a stored value.
		synchronized (IlpAbstractStyle._StyleLock) {
			Object localObject = getValueOrNotFound(paramIlpLineStyleKey);
			if (localObject == IlpAbstractStyle.NotFound)
				return paramIltLineStyle;
			return (IltLineStyle) ((localObject instanceof IltLineStyle) ? localObject
					: new IltLineStyle.LineStyleWrapper((IlLineStyle) localObject));
		}
	}

	public IltPattern getPattern(IlpPatternKey paramIlpPatternKey) {
		IlPattern localIlPattern = (IlPattern) super.getValue(paramIlpPatternKey);
		// A stored null stays null; a plain IlPattern is wrapped in a new PatternWrapper.
		return (localIlPattern == null) ? null
				: (localIlPattern instanceof IltPattern) ? (IltPattern) localIlPattern
						: new IltPattern.PatternWrapper(localIlPattern);
	}

	public IltPattern getPattern(IlpPatternKey paramIlpPatternKey, IltPattern paramIltPattern) {
		synchronized (IlpAbstractStyle._StyleLock) {
			Object localObject = getValueOrNotFound(paramIlpPatternKey);
			if (localObject == IlpAbstractStyle.NotFound)
				return paramIltPattern;
			// An explicitly stored null is returned as null rather than replaced by the default,
			// because only the NotFound sentinel selects the default.
			if (localObject == null)
				return (IltPattern) localObject;
			IlPattern localIlPattern = (IlPattern) localObject;
			return (IltPattern) ((localIlPattern instanceof IltPattern) ? localIlPattern
					: new IltPattern.PatternWrapper(localIlPattern));
		}
	}

	public void setLineStyle(IlpLineStyleKey paramIlpLineStyleKey, IltLineStyle paramIltLineStyle) {
		super.setValue(paramIlpLineStyleKey, paramIltLineStyle);
	}

	public void setPattern(IlpPatternKey paramIlpPatternKey, IltPattern paramIltPattern) {
		super.setValue(paramIlpPatternKey, paramIltPattern);
	}

	/**
	 * Values stored for point keys are always IlpPoint; any other IlvPoint is passed to the
	 * IlpPoint constructor and the new point is stored instead.
	 */
	public void setPoint(IlpPointKey paramIlpPointKey, IlvPoint paramIlvPoint) {
		if ((paramIlvPoint instanceof IlpPoint))
			super.setValue(paramIlpPointKey, paramIlvPoint);
		else
			super.setValue(paramIlpPointKey, new IlpPoint(paramIlvPoint));
	}

	// boolean
	public boolean getBoolean(IltKey.Boolean paramBoolean) {
		return super.getBoolean(IltLegendKeyConverter.GetKey(paramBoolean));
	}

	public boolean getBoolean(IltKey.Boolean paramBoolean, boolean defaultValue) {
		return super.getBoolean(IltLegendKeyConverter.GetKey(paramBoolean), defaultValue);
	}

	// int
	public int getInteger(IltKey.Integer paramInteger) {
		// Any stored Number is accepted and narrowed with intValue, so a stored Float 2.7 reads
		// back as 2. A missing value or one that is not a Number throws IllegalArgumentException
		// naming the key.
		Object localObject = super.getValue(IltLegendKeyConverter.GetKey(paramInteger));
		if ((localObject instanceof Number)) {
			return ((Number) localObject).intValue();
		}
		throw new IllegalArgumentException("Could not retrieve value for key " + paramInteger.getName());
	}

	public int getInteger(IltKey.Integer paramInteger, int paramInt) {
		// The default is boxed and passed to super.getValue as its fallback, and it is also
		// returned if the value found is not a Number.
		Object localObject = super.getValue(IltLegendKeyConverter.GetKey(paramInteger), new Integer(paramInt));
		if ((localObject instanceof Number)) {
			return ((Number) localObject).intValue();
		}
		return paramInt;
	}

	// float
	public float getFloat(IltKey.Float paramFloat) {
		// Any stored Number is widened or narrowed with floatValue, so a stored Integer 3 reads
		// back as 3.0f.
		Object localObject = super.getValue(IltLegendKeyConverter.GetKey(paramFloat));
		if ((localObject instanceof Number)) {
			return ((Number) localObject).floatValue();
		}
		throw new IllegalArgumentException("Could not retrieve value for key " + paramFloat.getName());
	}

	public float getFloat(IltKey.Float paramFloat, float defaultValue) {
		Object localObject = super.getValue(IltLegendKeyConverter.GetKey(paramFloat), new Float(defaultValue));
		if ((localObject instanceof Number)) {
			return ((Number) localObject).floatValue();
		}
		return defaultValue;
	}

	// String
	public String getString(IltKey.String paramString) {
		return super.getString(IltLegendKeyConverter.GetKey(paramString));
	}

	public String getString(IltKey.String paramString, String defaultValue) {
		return super.getString(IltLegendKeyConverter.GetKey(paramString), defaultValue);
	}

	public String[] getStringArray(IltKey.StringArray paramStringArray) {
		return super.getStringArray(IltLegendKeyConverter.GetKey(paramStringArray));
	}

	public String[] getStringArray(IltKey.StringArray paramStringArray, String[] paramArrayOfString) {
		return super.getStringArray(IltLegendKeyConverter.GetKey(paramStringArray), paramArrayOfString);
	}

	// Color
	public Color getColor(IltKey.Color paramColor) {
		return super.getColor(IltLegendKeyConverter.GetKey(paramColor));
	}

	public Color getColor(IltKey.Color paramColor, Color defaultColor) {
		return super.getColor(IltLegendKeyConverter.GetKey(paramColor), defaultColor);
	}

	// Font
	public Font getFont(IltKey.Font paramFont) {
		return super.getFont(IltLegendKeyConverter.GetKey(paramFont));
	}

	public Font getFont(IltKey.Font paramFont, Font defaultFont) {
		return super.getFont(IltLegendKeyConverter.GetKey(paramFont), defaultFont);
	}

	// Image
	public Image getImage(IltKey.Image paramImage) {
		return super.getImage(IltLegendKeyConverter.GetKey(paramImage));
	}

	public Image getImage(IltKey.Image paramImage, Image defaultImage) {
		return super.getImage(IltLegendKeyConverter.GetKey(paramImage), defaultImage);
	}

	// LineStyle
	public IltLineStyle getLineStyle(IltKey.LineStyle paramLineStyle) {
		// Delegates to the getLineStyle overload that takes the converted key, so the same
		// wrapping of plain line styles applies.
		return getLineStyle(IltLegendKeyConverter.GetKey(paramLineStyle));
	}

	public IltLineStyle getLineStyle(IltKey.LineStyle paramLineStyle, IltLineStyle paramIltLineStyle) {
		return getLineStyle(IltLegendKeyConverter.GetKey(paramLineStyle), paramIltLineStyle);
	}

	// Pattern
	public IltPattern getPattern(IltKey.Pattern paramPattern) {
		// Unlike getPattern with an IlpPatternKey, this overload only casts the stored value and
		// does not wrap a plain IlPattern.
		return (IltPattern) super.getValue(IltLegendKeyConverter.GetKey(paramPattern));
	}

	public IltPattern getPattern(IltKey.Pattern paramPattern, IltPattern paramIltPattern) {
		synchronized (IlpAbstractStyle._StyleLock) {
			// Returns the default only for the NotFound sentinel, and it returns a stored value
			// with a plain cast and no wrapping.
			Object localObject = getValueOrNotFound(IltLegendKeyConverter.GetKey(paramPattern));
			return (IltPattern) ((localObject == IlpAbstractStyle.NotFound) ? paramIltPattern : localObject);
		}
	}

	// Enum
	public IlEnum getEnum(IltKey.Enum paramEnum) {
		return super.getEnum(IltLegendKeyConverter.GetKey(paramEnum));
	}

	public IlEnum getEnum(IltKey.Enum paramEnum, IlEnum paramIlEnum) {
		return super.getEnum(IltLegendKeyConverter.GetKey(paramEnum), paramIlEnum);
	}

	// Enum Array
	public Object getEnumArray(IltKey.EnumArray paramEnumArray) {
		return super.getEnumArray(IltLegendKeyConverter.GetKey(paramEnumArray));
	}

	public Object getEnumArray(IltKey.EnumArray paramEnumArray, Object paramObject) {
		return super.getEnumArray(IltLegendKeyConverter.GetKey(paramEnumArray), paramObject);
	}

	// Point
	public IlvPoint getPoint(IltKey.Point paramPoint) {
		return (IlvPoint) super.getValue(IltLegendKeyConverter.GetKey(paramPoint));
	}

	public IlvPoint getPoint(IltKey.Point paramPoint, IlvPoint paramIlvPoint) {
		return (IlvPoint) super.getValue(IltLegendKeyConverter.GetKey(paramPoint), paramIlvPoint);
	}

	// boolean
	public void setBoolean(IltKey.Boolean paramBoolean, boolean value) {
		// Stores the shared Boolean constants, so no new Boolean object is created.
		super.setValue(IltLegendKeyConverter.GetKey(paramBoolean), value ? Boolean.TRUE : Boolean.FALSE);
	}

	// int
	public void setInteger(IltKey.Integer paramInteger, int paramInt) {
		super.setValue(IltLegendKeyConverter.GetKey(paramInteger), new Integer(paramInt));
	}

	// float
	public void setFloat(IltKey.Float paramFloat, float value) {
		super.setValue(IltLegendKeyConverter.GetKey(paramFloat), new Float(value));
	}

	// String
	public void setString(IltKey.String paramString, String value) {
		super.setValue(IltLegendKeyConverter.GetKey(paramString), value);
	}

	// Color
	public void setColor(IltKey.Color paramColor, Color value) {
		super.setValue(IltLegendKeyConverter.GetKey(paramColor), value);
	}

	// Font
	public void setFont(IltKey.Font paramFont, Font value) {
		super.setValue(IltLegendKeyConverter.GetKey(paramFont), value);
	}

	// Image
	public void setImage(IltKey.Image paramImage, Image value) {
		super.setValue(IltLegendKeyConverter.GetKey(paramImage), value);
	}

	// LineStyle
	public void setLineStyle(IltKey.LineStyle paramLineStyle, IltLineStyle paramIltLineStyle) {
		super.setValue(IltLegendKeyConverter.GetKey(paramLineStyle), paramIltLineStyle);
	}

	// Pattern
	public void setPattern(IltKey.Pattern paramPattern, IltPattern paramIltPattern) {
		super.setValue(IltLegendKeyConverter.GetKey(paramPattern), paramIltPattern);
	}

	// Enum
	public void setEnum(IltKey.Enum paramEnum, IlEnum paramIlEnum) {
		super.setValue(IltLegendKeyConverter.GetKey(paramEnum), paramIlEnum);
	}

	// Point
	public void setPoint(IltKey.Point paramPoint, IlvPoint paramIlvPoint) {
		// As with IlpPointKey, a plain IlvPoint is turned into a new IlpPoint before it is stored
		// under the converted key.
		if ((paramIlvPoint instanceof IlpPoint))
			super.setValue(IltLegendKeyConverter.GetKey(paramPoint), paramIlvPoint);
		else
			super.setValue(IltLegendKeyConverter.GetKey(paramPoint), new IlpPoint(paramIlvPoint));
	}

	/**
	 * Overrides setValue for point keys so that values set through the generic setter name are
	 * also stored as IlpPoint.
	 */
	public void setValue(IlpPointKey paramIlpPointKey, IlvPoint paramIlvPoint) {
		if ((paramIlvPoint instanceof IlpPoint))
			super.setValue(paramIlpPointKey, paramIlvPoint);
		else
			super.setValue(paramIlpPointKey, new IlpPoint(paramIlvPoint));
	}

	// Converts a table of IltKey entries into a table of IlpKey entries
	protected void convertTable(IlFastMap<IltKey, Object> sourceMap, IlFastMap<IlpKey, Object> targetMap) {
		Enumeration keyEnumeration = sourceMap.keys();
		Enumeration valueEnumeration = sourceMap.elements();
		while (keyEnumeration.hasMoreElements()) {
			IltKey localIltKey = (IltKey) keyEnumeration.nextElement();
			IlpKey localIlpKey = IltLegendKeyConverter.GetKey(localIltKey);
			Object localObject = valueEnumeration.nextElement();
			if ((localObject instanceof IltKey)) {
				localObject = IltLegendKeyConverter.GetKey((IltKey) localObject);
			} else {
				localObject = IltLegendKeyConverter.ConvertValue(localIltKey, localIlpKey, localObject);
			}
			targetMap.put(localIlpKey, localObject);
		}
	}

	@Override
	protected Dictionary<IlpKey, Object> coerceFastHashtable(Dictionary<IlpKey, Object> paramDictionary) {
		// An IlFastMap or null is returned unchanged. Any other Dictionary is copied key by key
		// into a new IlFastMap sized to its entry count.
		if (((paramDictionary instanceof IlFastMap)) || (paramDictionary == null)) {
			return paramDictionary;
		}
		IlFastMap<IlpKey, Object> localIlFastMap = new IlFastMap<>(paramDictionary.size());
		Enumeration localEnumeration = paramDictionary.keys();
		while (localEnumeration.hasMoreElements()) {
			IlpKey key = (IlpKey) localEnumeration.nextElement();
			localIlFastMap.put(key, paramDictionary.get(key));
		}
		return localIlFastMap;
	}
}
