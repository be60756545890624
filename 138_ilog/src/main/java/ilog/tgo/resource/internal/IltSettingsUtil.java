/*
 * Defines how settings keys are named and offers static helpers to build and read them. Fixed keys
 * are plain strings. The MessageFormat patterns each carry a single {0} slot, and getSettingName
 * fills it to produce keys such as "Port.Type.Foo.Label". getValue reads IltSettings and resolves
 * one level of indirection, through the style for IlpKey values or through IltrString for prefixed
 * strings. getDefaultSettingValue reads from a default look and feel that is built on first use
 * and shared statically until resetDefaultSettings discards it.
 */
package ilog.tgo.resource.internal;

import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.resource.IltDefaultLookAndFeel;
import ilog.tgo.resource.IltLookAndFeel;
import ilog.tgo.resource.IltSettings;

import java.text.MessageFormat;

public abstract class IltSettingsUtil {

	public static final String ALARM_RAW_ICON = "Alarm.Raw.Icon";

	public static final String ALARM_IMPACT_ICON = "Alarm.Impact.Icon";

	public static final String ALARM_RAW_SEVERITY_ICON = "Alarm.Raw.Severity.Icon";

	public static final String ALARM_IMPACT_SEVERITY_ICON = "Alarm.Impact.Severity.Icon";

	/**
	 * Appended to a main name; the three state patterns below use these suffixes, so each state
	 * icon key ends in ".OOS.Icon", ".NT.Icon" or ".CT.Icon".
	 */
	public static final String OOS_SUFFIX = ".OOS.Icon";

	public static final String NT_SUFFIX = ".NT.Icon";

	public static final String CT_SUFFIX = ".CT.Icon";

	/**
	 * Formatting with "Foo" yields "Foo.OOS.Icon"; the same holds for the NT and CT patterns with
	 * their suffixes.
	 */
	public static final MessageFormat OOS_STATE_PATTERN = new MessageFormat("{0}" + OOS_SUFFIX);

	public static final MessageFormat NT_STATE_PATTERN = new MessageFormat("{0}" + NT_SUFFIX);

	public static final MessageFormat CT_STATE_PATTERN = new MessageFormat("{0}" + CT_SUFFIX);

	public static final String TYPE_SUFFIX = ".Type";

	public static final String GAUGE_SUFFIX = ".Gauge";

	public static final String CHART_SUFFIX = ".Chart";

	public static final String COUNTER_SUFFIX = ".Counter";

	public static final String ICON_SUFFIX = ".Icon";

	/**
	 * Yields keys such as "SONET.Protection.Foo.Icon".
	 */
	public static final MessageFormat SONET_PROTECTION_ICON_PATTERN = new MessageFormat("SONET.Protection.{0}"
			+ ICON_SUFFIX);

	/**
	 * Fixed keys with no slot; ICON_SUFFIX supplies the leading dot, giving
	 * "SNMP.State.Testing.Icon".
	 */
	public static final String SNMP_TESTING_ICON = "SNMP.State.Testing" + ICON_SUFFIX;

	public static final String SNMP_SHUTDOWN_ICON = "SNMP.State.Shutdown" + ICON_SUFFIX;

	public static final String SNMP_FAILED_ICON = "SNMP.State.Failed" + ICON_SUFFIX;

	/**
	 * Each prefix ends in a dot so that the {0} segment of the patterns below follows directly.
	 */
	public static final String LINK_PREFIX = "Link.";

	public static final String NETWORK_ELEMENT_TYPE_PREFIX = "NetworkElement.Type.";

	public static final String NETWORK_ELEMENT_FUNCTION_PREFIX = "NetworkElement.Function.";

	public static final String NETWORK_ELEMENT_FAMILY_PREFIX = "NetworkElement.Family.";

	public static final String PORT_TYPE_PREFIX = "Port.Type.";

	public static final String LED_TYPE_PREFIX = "Led.Type.";

	/**
	 * Concatenates to "Link.Media.{0}.Icon". The ".{0}" literal supplies the dot that LINK_PREFIX
	 * plus "Media" leave out.
	 */
	public static final MessageFormat LINK_MEDIA_ICON_PATTERN = new MessageFormat(LINK_PREFIX + "Media" + ".{0}"
			+ ICON_SUFFIX);

	public static final MessageFormat LINK_TECHNOLOGY_ICON_PATTERN = new MessageFormat(LINK_PREFIX
			+ "Technology.{0}" + ICON_SUFFIX);

	public static final MessageFormat LINK_TECHNOLOGY_COLOR_PATTERN = new MessageFormat(LINK_PREFIX
			+ "Technology.{0}" + ".Color");

	public static final MessageFormat LINK_TYPE_LABEL_PATTERN = new MessageFormat(LINK_PREFIX + "Type.{0}"
			+ ".Label");

	/**
	 * Type renderer keys end in ".Renderer", the same suffix the CSS beans append to an entity's
	 * full name when they reset or apply a renderer.
	 */
	public static final MessageFormat NETWORK_ELEMENT_TYPE_RENDERER_PATTERN = new MessageFormat(
			NETWORK_ELEMENT_TYPE_PREFIX + "{0}" + ".Renderer");

	/**
	 * Concatenates to "NetworkElement.Type.{0}.CenterFunctionIcon".
	 */
	public static final MessageFormat NETWORK_ELEMENT_TYPE_CENTER_NEFUNCTION_PATTERN = new MessageFormat(
			NETWORK_ELEMENT_TYPE_PREFIX + "{0}" + ".CenterFunctionIcon");

	public static final MessageFormat NETWORK_ELEMENT_TYPE_LABEL_PATTERN = new MessageFormat(
			NETWORK_ELEMENT_TYPE_PREFIX + "{0}" + ".Label");

	public static final MessageFormat NETWORK_ELEMENT_FAMILY_LABEL_PATTERN = new MessageFormat(
			NETWORK_ELEMENT_FAMILY_PREFIX + "{0}" + ".Label");

	public static final MessageFormat NETWORK_ELEMENT_FUNCTION_ICON_PATTERN = new MessageFormat(
			NETWORK_ELEMENT_FUNCTION_PREFIX + "{0}" + ICON_SUFFIX);

	public static final MessageFormat PORT_TYPE_RENDERER_PATTERN = new MessageFormat(PORT_TYPE_PREFIX + "{0}"
			+ ".Renderer");

	public static final MessageFormat PORT_TYPE_LABEL_PATTERN = new MessageFormat(PORT_TYPE_PREFIX + "{0}"
			+ ".Label");

	public static final MessageFormat LED_TYPE_RENDERER_PATTERN = new MessageFormat(LED_TYPE_PREFIX + "{0}"
			+ ".Renderer");

	public static final MessageFormat LED_TYPE_LABEL_PATTERN = new MessageFormat(LED_TYPE_PREFIX + "{0}" + ".Label");

	public static final MessageFormat SHELF_TYPE_RENDERER_PATTERN = new MessageFormat("Shelf.Type.{0}" + ".Renderer");

	public static final MessageFormat SHELF_TYPE_LABEL_PATTERN = new MessageFormat("Shelf.Type.{0}" + ".Label");

	public static final MessageFormat CARD_TYPE_RENDERER_PATTERN = new MessageFormat("Card.Type.{0}" + ".Renderer");

	public static final MessageFormat CARD_TYPE_LABEL_PATTERN = new MessageFormat("Card.Type.{0}" + ".Label");

	public static final MessageFormat CARD_CARRIER_TYPE_RENDERER_PATTERN = new MessageFormat("CardCarrier.Type.{0}"
			+ ".Renderer");

	public static final MessageFormat CARD_CARRIER_TYPE_LABEL_PATTERN = new MessageFormat("CardCarrier.Type.{0}"
			+ ".Label");

	public static final MessageFormat OPC_TYPE_RENDERER_PATTERN = new MessageFormat("OffPageConnector.Type.{0}"
			+ ".Renderer");

	public static final MessageFormat OPC_TYPE_LABEL_PATTERN = new MessageFormat("OffPageConnector.Type.{0}"
			+ ".Label");

	public static final MessageFormat OBJECT_LOGICAL_TYPE_RENDERER_PATTERN = new MessageFormat("Object.LogicalType.{0}"
			+ ".Renderer");

	/**
	 * Tiny-type renderer keys share the form "Kind.TinyType.{0}.Renderer", for example
	 * "Card.TinyType.Foo.Renderer" for the card pattern below.
	 */
	public static final MessageFormat OBJECT_TINY_TYPE_RENDERER_PATTERN = new MessageFormat("Object.TinyType.{0}"
			+ ".Renderer");

	public static final MessageFormat BTS_ANTENNA_TINY_TYPE_RENDERER_PATTERN = new MessageFormat(
			"BTSAntenna.TinyType.{0}" + ".Renderer");

	public static final MessageFormat BTS_TINY_TYPE_RENDERER_PATTERN = new MessageFormat("BTS.TinyType.{0}"
			+ ".Renderer");

	public static final MessageFormat CARD_TINY_TYPE_RENDERER_PATTERN = new MessageFormat("Card.TinyType.{0}"
			+ ".Renderer");

	public static final MessageFormat CARD_CARRIER_TINY_TYPE_RENDERER_PATTERN = new MessageFormat(
			"CardCarrier.TinyType.{0}" + ".Renderer");

	public static final MessageFormat LINK_TINY_TYPE_RENDERER_PATTERN = new MessageFormat("Link.TinyType.{0}"
			+ ".Renderer");

	public static final MessageFormat LINK_SET_TINY_TYPE_RENDERER_PATTERN = new MessageFormat("LinkSet.TinyType.{0}"
			+ ".Renderer");

	public static final MessageFormat LINK_BUNDLE_TINY_TYPE_RENDERER_PATTERN = new MessageFormat(
			"LinkBundle.TinyType.{0}" + ".Renderer");

	public static final MessageFormat SHELF_TINY_TYPE_RENDERER_PATTERN = new MessageFormat("Shelf.TinyType.{0}"
			+ ".Renderer");

	/**
	 * Gets the settings name from pattern for given main name.
	 * 
	 * @param pattern pattern
	 * @param mainName main name
	 * @return settings name
	 */
	public static final String getSettingName(MessageFormat pattern, Object mainName) {
		// MessageFormat decides how mainName is rendered. A String goes in unchanged, while a
		// Number gets locale grouping, so 1000 becomes "1,000" in an English locale and produces a
		// different key.
		return pattern.format(new Object[] { mainName });
	}

	/**
	 * Returns the value for a settings key converted to a string.
	 * 
	 * @param key key for the resource value
	 * @param style style
	 * @return the value as a string, or null if there is no value
	 */
	public static final String getString(Object key, IlpStyle style) {
		// Returns null when getValue yields null. Otherwise the type converter of the style's
		// application context turns the value into text, so style must be non-null whenever a
		// value exists.
		String value = null;
		Object styleValue = getValue(key, style);
		if (styleValue != null) {
			value = style.getAppContext().getTypeConverter().createStringValue(null, styleValue);
		}
		return value;
	}

	/**
	 * Returns the value for a settings key, resolved through the style or the resources when needed.
	 * 
	 * @param key key of styled value
	 * @param style style
	 * @return the resolved value
	 */
	public static final Object getValue(Object key, IlpStyle style) {
		// Values of any other type are returned exactly as IltSettings holds them.
		Object value = IltSettings.GetValue(key);
		// An IlpKey is resolved through the style only when style is non-null; with a null style
		// the key object itself is returned.
		if (value instanceof IlpKey) {
			if (style != null) {
				value = style.getValue((IlpKey) value);
			}
		} else if (value instanceof String) {
			// Strings with this package prefix go through IltrString using the style's application
			// context, so style must be non-null on this path. Other strings are returned
			// unchanged.
			if (((String) value).startsWith("ilog.tgo")) {
				value = IltrString.getString((String) value, (String) value, style.getAppContext());
			}

		}
		return value;
	}

	/* To reset default settings. */
	public static void resetDefaultSettings() {
		// Dropping the cached look and feel makes the next getDefaultSettingValue build and
		// initialize a fresh one.
		defaultLookAndFeel = null;
	}

	/**
	 * Created on the first getDefaultSettingValue call and kept until resetDefaultSettings sets it
	 * back to null.
	 */
	private static IltLookAndFeel defaultLookAndFeel = null;

	/**
	 * Returns the default value of a mappable TGO style key.
	 * 
	 * @param key mappable TGO style key
	 * @return default value of a mappable TGO style key
	 */
	public static Object getDefaultSettingValue(Object key) {
		// The first call constructs and initializes the look and feel; later calls reuse the same
		// instance.
		if (defaultLookAndFeel == null) {
			defaultLookAndFeel = new IltDefaultLookAndFeel("JTGO");
			defaultLookAndFeel.initialize();
		}
		// Called for every requested key before the defaults table is read.
		defaultLookAndFeel.lazyInitialize(key);
		Object result = defaultLookAndFeel.getDefaults().get(key);
		// A default that is itself an IlpKey is replaced by that key's default init value. Callers
		// such as the CSS beans' reset methods therefore cast and store a concrete value rather
		// than the key.
		if (result instanceof IlpKey) {
			result = ((IlpKey) result).getDefaultInitValue();
		}
		return result;
	}

}
