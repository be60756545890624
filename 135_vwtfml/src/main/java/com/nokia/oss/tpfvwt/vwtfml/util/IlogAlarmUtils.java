/*
 * Reads hexadecimal severity colors from a system preferences node into a static map and pushes
 * them, with brighter and darker variants, into the ILOG alarm rendering settings. initAlarmSystem
 * drives the flow: getPreferences locates the node, setSeverityToColor fills severityToColor by
 * converting each key's value through getIntColorValue, and the six severities are then read back
 * by severity code. mapSeverity separately converts numeric alarm severity codes into ILOG
 * severities.
 */
package com.nokia.oss.tpfvwt.vwtfml.util;

import ilog.tgo.model.IltAlarm;
import ilog.tgo.resource.IltSettings;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.openide.util.NbBundle;

public class IlogAlarmUtils {

  private static final String HEXANUMERIC_REGEX = "\\p{XDigit}+";
  private static final String DEFAULT_COLOR_VALUE = "FFFFFF";//Default color value is white
  private static final int HEX_BASE = 16;
  private static final String COLOR_PREFERENCES_NODE_PATH = "/com/nokia/oss/monfmt/severity";
  /**
   * Shared by all callers and only ever added to or overwritten, never cleared, so keys from
   * earlier loads stay in place.
   */
  private static Map<String, Color> severityToColor = new HashMap<>();
  private static final Logger LOGGER = Logger.getLogger(IlogAlarmUtils.class.getName());

  /**
   * Utility to initialize the alarm system e.g.: severities and colors
   */
  public static void initAlarmSystem() {

    // Each of the six severity codes must be a key in the node, since the looked-up color is
    // dereferenced right away and a missing key makes brighter() fail on null.
    setSeverityToColor(getPreferences());
    // Critical
    Color critical = severityToColor.get(SeverityEnum.CRITICAL.getSeverityCode());
    IltSettings.SetValue("Alarm.Raw.Critical.Color", critical);
    IltSettings.SetValue("Alarm.Raw.Critical.BrightColor", critical.brighter());
    IltSettings.SetValue("Alarm.Raw.Critical.DarkColor", critical.darker());
    IltSettings.SetValue("Alarm.Impact.Critical.Color", critical);
    IltSettings.SetValue("Alarm.Impact.Critical.BrightColor", critical.brighter());
    IltSettings.SetValue("Alarm.Impact.Critical.DarkColor", critical.darker());

    // Major
    Color major = severityToColor.get(SeverityEnum.MAJOR.getSeverityCode());
    IltSettings.SetValue("Alarm.Raw.Major.Color", major);
    IltSettings.SetValue("Alarm.Raw.Major.BrightColor", major.brighter());
    IltSettings.SetValue("Alarm.Raw.Major.DarkColor", major.darker());
    IltSettings.SetValue("Alarm.Impact.Major.Color", major);
    IltSettings.SetValue("Alarm.Impact.Major.BrightColor", major.brighter());
    IltSettings.SetValue("Alarm.Impact.Major.DarkColor", major.darker());

    // Minor
    Color minor = severityToColor.get(SeverityEnum.MINOR.getSeverityCode());
    IltSettings.SetValue("Alarm.Raw.Minor.Color", minor);
    IltSettings.SetValue("Alarm.Raw.Minor.BrightColor", minor.brighter());
    IltSettings.SetValue("Alarm.Raw.Minor.DarkColor", minor.darker());
    IltSettings.SetValue("Alarm.Impact.Minor.Color", minor);
    IltSettings.SetValue("Alarm.Impact.Minor.BrightColor", minor.brighter());
    IltSettings.SetValue("Alarm.Impact.Minor.DarkColor", minor.darker());

    // Warning
    Color warning = severityToColor.get(SeverityEnum.WARNING.getSeverityCode());
    IltSettings.SetValue("Alarm.Raw.Warning.Color", warning);
    IltSettings.SetValue("Alarm.Raw.Warning.BrightColor", warning.brighter());
    IltSettings.SetValue("Alarm.Raw.Warning.DarkColor", warning.darker());
    IltSettings.SetValue("Alarm.Impact.Warning.Color", warning);
    IltSettings.SetValue("Alarm.Impact.Warning.BrightColor", warning.brighter());
    IltSettings.SetValue("Alarm.Impact.Warning.DarkColor", warning.darker());

    // Cleared
    Color cleared = severityToColor.get(SeverityEnum.CLEARED.getSeverityCode());
    IltSettings.SetValue("Alarm.Raw.Cleared.Color", cleared);
    IltSettings.SetValue("Alarm.Raw.Cleared.BrightColor", cleared.brighter());
    IltSettings.SetValue("Alarm.Raw.Cleared.DarkColor", cleared.darker());
    IltSettings.SetValue("Alarm.Impact.Cleared.Color", cleared);
    IltSettings.SetValue("Alarm.Impact.Cleared.BrightColor", cleared.brighter());
    IltSettings.SetValue("Alarm.Impact.Cleared.DarkColor", cleared.darker());

    // Indeterminate (mapped to = Unknown)
    Color unknown = severityToColor.get(SeverityEnum.INDETERMINATE.getSeverityCode());
    IltSettings.SetValue("Alarm.Raw.Unknown.Color", unknown);
    IltSettings.SetValue("Alarm.Raw.Unknown.BrightColor", unknown.brighter());
    IltSettings.SetValue("Alarm.Raw.Unknown.DarkColor", unknown.darker());
    IltSettings.SetValue("Alarm.Impact.Unknown.Color", unknown);
    IltSettings.SetValue("Alarm.Impact.Unknown.BrightColor", unknown.brighter());
    IltSettings.SetValue("Alarm.Impact.Unknown.DarkColor", unknown.darker());
  }

  static Preferences getPreferences() {
    // Uses the system root rather than the user root, and node creates the path if it does not
    // exist yet.
    Preferences preferences = Preferences.systemRoot();
    return preferences.node(COLOR_PREFERENCES_NODE_PATH);
  }

  /**
   * This method read the hexadecimal color value from Preferences and converts to into Integer value of the color.
   * @param filtersPref Preferences object
   */
  static void setSeverityToColor(Preferences filtersPref) {
    Preferences filtersPrefs = filtersPref;
    List<String> colorKeys = null;
    try {
      colorKeys = Arrays.asList(filtersPref.keys());
    } catch (BackingStoreException e) {
      // When the keys cannot be read, the map keeps whatever it held before.
      LOGGER.log(Level.WARNING, "unable to read preferences file", e);
    }
    if (colorKeys != null) {
      for (String colorKey : colorKeys) {
        // The white fallback only applies if the key vanishes between keys() and get().
        String colorValue = filtersPrefs.get(colorKey, DEFAULT_COLOR_VALUE);
        int color = getIntColorValue(colorKey, colorValue);
        // The Color(int) constructor uses the low 24 bits and makes the color opaque, so
        // "80FF0000" gives the same red as "FF0000".
        severityToColor.put(colorKey, new Color(color));
      }
    }
  }

  /**
   * This method set default color if color hexadecimal value is not matching with pattern 'p{XDigit}+' or converts the
   * color hexadecimal value to int
   * @return int representing the color value
   */
  static int getIntColorValue(String colorKey, String colorValue) {
    int color;
    // matches requires the whole string to be hex digits, so "#FF0000" and "" fall back to white.
    // Values above 7FFFFFFF, such as eight digit alpha-plus-RGB values, keep their low 32 bits.
    if (isHexaNumeric(colorValue)) {
      // For example "FF0000" parses to 16711680, which is pure red; a value above 7FFFFFFFFFFFFFFF
      // does not fit in a long and Long.parseLong throws NumberFormatException.
      color = (int) Long.parseLong(colorValue, HEX_BASE);
    } else {
      LOGGER.log(Level.WARNING, "Unable to apply color.  Reason: Color value mentioned in preference is wrong for "
        + colorKey + " severity. Default Color is applied.");
      // White, 16777215.
      color = Integer.parseInt(DEFAULT_COLOR_VALUE, HEX_BASE);
    }
    return color;
  }

  private static boolean isHexaNumeric(String colorValue) {
    // The pattern needs one or more hex digits, so an empty value does not match.
    return colorValue.matches(HEXANUMERIC_REGEX);
  }

  /**
   * Map the severity code to the assigned RawSeverity.
   *
   * @param alarmSeverity the raw severity code
   */
  public static IltAlarm.Severity mapSeverity(int alarmSeverity) {
    IltAlarm.Severity severity = null;
    // For example 2 gives Major and 0 gives Unknown, while 6 or -1 reach the default branch.
    switch (alarmSeverity) {
      case 1:
        severity = IltAlarm.Severity.Critical;
        break;
      case 2:
        severity = IltAlarm.Severity.Major;
        break;
      case 3:
        severity = IltAlarm.Severity.Minor;
        break;
      case 4:
        severity = IltAlarm.Severity.Warning;
        break;
      case 5:
        severity = IltAlarm.Severity.Cleared;
        break;
      case 0:
      case 99:
        // The severity 99 is set to be Unknown.
        severity = IltAlarm.Severity.Unknown;
        break;
      default:
        // The text comes from the "BadSeverity" bundle entry with the rejected code as its
        // argument.
        String message = NbBundle.getMessage(IlogAlarmUtils.class, "BadSeverity", alarmSeverity);
        throw new IllegalArgumentException(message);
    }
    return severity;
  }

}
