/*
 * Applies alarm-related legend values to a graphic by writing them into the local style of the
 * graphic's model object. Four sources are written in a fixed order: literals, remote keys,
 * registered settings and registered CSS properties. When a later source writes a key that an
 * earlier one also wrote, the later value wins. When relief support is on, each key is still the
 * target of the write, but its value is looked up under a substitute color key. All writes happen
 * while holding the shared style lock.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLegendModifier;
import ilog.tgo.grprim.IltPattern;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltrString;
import ilog.util.IlPattern;
import ilog.util.internal.IlFastMap;

import java.util.Enumeration;

public class IltAlarmMapping extends IltLegendModifier implements Cloneable
{
	/**
	 * Setting values keyed by legend key; created on the first registerSetting call and null until
	 * then.
	 */
	private IlFastMap<IlpKey, Object> settings = null;
	private IlFastMap<IlpKey, IlpKey> cssProperties = null;
	/**
	 * While false, apply never remaps keys, so every value is looked up under its own key.
	 */
	private boolean supportsRelief = false;
	
	public void setSupportsRelief (boolean supportsRelief)
	{
		this.supportsRelief = supportsRelief;
	}
	
	// Relief
	private IlpKey remapForRelief(IlpKey key, boolean doBorder, boolean doPattern)
	{
		// Border remapping takes precedence and pattern remapping is used only when doBorder is
		// false. Example with doBorder: the value written for MappedBorderColor is read from
		// MappedBrightColor's entry, and MappedBorderColor2 takes MappedBorderColor's value. Keys
		// that match no case are returned unchanged.
		if (doBorder)
		{
			// border styles re-mapped to brighter colors
			if (key==IltObject.MappedBorderColor)
				key = IltObject.MappedBrightColor;
			else if (key==IltObject.MappedBorderColor2)
				key = IltObject.MappedBorderColor;
		}
		else if (doPattern && key==IltObject.MappedColor)
		{
			// pattern styles re-mapped to darker colors
			key = IltObject.MappedDarkColor;
		}
		return key;
	}

	public void registerSetting(IlpKey keySet, Object value)
	{
		if (settings == null)
			settings = new IlFastMap<IlpKey, Object>();
		settings.put(keySet, value);
	}

	public void registerCSSProperty(IlpKey keySet, IlpKey cssKey)
	{
		if (cssProperties == null)
			cssProperties = new IlFastMap<IlpKey, IlpKey>();
		cssProperties.put(keySet, cssKey);
	}

	public Object getSettingValue(IlpContext appContext, Object setting)
	{
		// IlpKey results are returned as they are, so apply turns them into remote mappings.
		// Strings are localized, falling back to the raw string when no localized text is found.
		// Any other value passes through unchanged.
		Object localSetting = IltSettings.GetValue(setting);
		if (localSetting instanceof IlpKey)
			return localSetting;
		else if (localSetting instanceof String)
		{
			String localized = IltrString.getString((String)localSetting, null, appContext);
			if (localized != null)
				return localized;
		}
		return localSetting;
	}
	
	protected void apply(IltGraphic gr, IltObject obj, IltObjectLegend userLegend)
	{
		IltLegend legend = gr.getLegend();
		IlpContext appContext = legend.getAppContext();

		boolean doRelief = false;
		boolean doPattern = false;
		if (supportsRelief)
		{
			// Relief borders win over patterns: the pattern is examined only when relief borders
			// are off, and a null or solid pattern leaves both flags false.
			if (legend.getBoolean(IltObject.ReliefBorders))
				doRelief = true;
			else
			{
				IlPattern pattern = (IlPattern)legend.getValue(IltObject.Pattern);
				if (pattern != null && !(IltPattern.Solid.equals(pattern)))
					doPattern = true;
			}
		}
		
		// Fetched before taking the style lock; iterated only inside it.
		IlFastMap literals = getLiterals();
		// Lock StyleLock to make sure that styles are not updated
		// while the legend is being built.
		synchronized (IlpAbstractStyle._StyleLock)
		{
			// Commit all the literals 
			if (literals != null)
			{
				Enumeration enum1 = literals.keys();
				while(enum1.hasMoreElements())
				{
					IlpKey key = (IlpKey)enum1.nextElement();
					IlpKey remappedKey = remapForRelief(key, doRelief, doPattern);
					// The entry is keyed by the original key but takes the value stored under the
					// remapped key.
					Object literal = literals.get(remappedKey);
					userLegend.putLocalMappedValue(key, literal);
				}
			}

			// Commit all the remote keys
			if (remoteKeys != null)
			{
				Enumeration enum1 = remoteKeys.keys();
				while(enum1.hasMoreElements())
				{
					IlpKey key = (IlpKey)enum1.nextElement();
					IlpKey remappedKey = remapForRelief(key, doRelief, doPattern);
					IlpKey value = remoteKeys.get(remappedKey);
					// Clears any local value, such as one written by the literals loop above,
					// before installing the remote mapping for the same key.
					userLegend.clearLocalMappedValue(key);
					userLegend.putRemoteMappedValue(key, value);
				}
			}
			
			if (settings != null)
			{
				Enumeration enum1 = settings.keys();
				while(enum1.hasMoreElements())
				{
					IlpKey key = (IlpKey)enum1.nextElement();
					IlpKey remappedKey = remapForRelief(key, doRelief, doPattern);
					Object setting = settings.get(remappedKey);
					setting = getSettingValue(appContext, setting);
					// A setting that resolves to a key becomes a remote mapping; anything else,
					// including a localized string, is stored as a local value.
					if (setting instanceof IlpKey)
					{
						userLegend.clearLocalMappedValue(key);
						userLegend.putRemoteMappedValue(key, (IlpKey)setting);
					}
					else
						userLegend.putLocalMappedValue(key, setting);
				}
			}
			if (cssProperties != null)
			{
				Enumeration enum1 = cssProperties.keys();
				while(enum1.hasMoreElements())
				{
					IlpKey key = (IlpKey)enum1.nextElement();
					IlpKey remappedKey = remapForRelief(key, doRelief, doPattern);
					IlpKey cssKey = cssProperties.get(remappedKey);
					// The CSS value is read from the graphic's legend. A missing CSS key or a null
					// value writes nothing, so whatever the earlier loops wrote for this key
					// stays.
					Object value = cssKey != null ? legend.getValue(cssKey) : null;
					if (value != null)
					{
						if (value instanceof IlpKey)
						{
							userLegend.clearLocalMappedValue(key);
							userLegend.putRemoteMappedValue(key, (IlpKey)value);
						}
						else
							userLegend.putLocalMappedValue(key, value);
					}
				}
			}
		}
	}	

	@Override
	public void apply(IltGraphic gr)
	{
		// Uses the model object's local style for this graphic, cast to IltObjectLegend, as the
		// legend that receives the values.
		IltObject obj = IltObject.FromGraphic(gr);
		apply(gr, obj, (IltObjectLegend)obj.getLocalStyle(gr));
	}
}
