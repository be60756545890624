/*
 * Serves the theme's colors and fonts as a resource bundle, keyed by the public string constants
 * and backed by one static two-column table. The table is built when the class is first
 * initialized. At that point it builds the blinking alarm colors through the blinking manager of
 * the default context and reads the selection color from a system property. It also reads the
 * tooltip font from UIManager, so all three must be available before the class is first touched.
 * getDefaultBundle lazily creates one shared instance, and getContents hands that table to the
 * ListResourceBundle lookup.
 */
package com.nokia.oss.desilg.ilgtgo.css;

import com.jalsalor.laf.NetTheme;

import ilog.cpl.graphic.IlpBlinkingColor;
import ilog.cpl.service.IlpBlinkingManager;
import ilog.tgo.IltSystem;
import ilog.tgo.grprim.IltBlinkingColor;
import ilog.tgo.service.IltDefaultContext;

import java.awt.Color;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Nokia Theme resources for NetBeans integration.
 */

public class NokiaThemeBundle extends ListResourceBundle {

  // ////////////////////////////////////////////////////////// RESOURCES ////

  // Colors
  public static final String BORDER_HIGHLIGHT_COLOR = "borderHighlightColor";
  public static final String BORDER_SHADOW_COLOR = "borderShadowColor";
  public static final String BORDER_FULL_SHADOW_COLOR = "borderFullShadowColor";
  public static final String FOREGROUND_COLOR = "foregroundColor";
  public static final String BACKGROUND_COLOR = "backgroundColor";
  public static final String PRIMARY_1_COLOR = "primary1Color";
  public static final String PRIMARY_2_COLOR = "primary2Color";
  public static final String PRIMARY_3_COLOR = "primary3Color";
  public static final String SECONDARY_1_COLOR = "secondary1Color";
  public static final String SECONDARY_2_COLOR = "secondary2Color";
  public static final String SECONDARY_3_COLOR = "secondary3Color";

  // Alarm Colors
  public static final String CRITICAL_ALARM_COLOR = "criticalAlarmColor";
  /**
   * Each steady alarm key has a blinking counterpart whose value is built from the same base color
   * by getBlinkingColor.
   */
  public static final String BLINKING_CRITICAL_ALARM_COLOR = "blinkingCriticalAlarmColor";
  public static final String MAJOR_ALARM_COLOR = "majorAlarmColor";
  public static final String BLINKING_MAJOR_ALARM_COLOR = "blinkingMajorAlarmColor";
  public static final String MINOR_ALARM_COLOR = "minorAlarmColor";
  public static final String BLINKING_MINOR_ALARM_COLOR = "blinkingMinorAlarmColor";
  public static final String WARNING_COLOR = "warningColor";
  public static final String BLINKING_WARNING_COLOR = "blinkingWarningColor";
  public static final String UNKNOWN_ALARM_COLOR = "unknownAlarmColor";
  public static final String BLINKING_UNKNOWN_ALARM_COLOR = "blinkingUnknownAlarmColor";
  public static final String CLEAR_ALARM_COLOR = "clearAlarmColor";
  public static final String BLINKING_CLEAR_ALARM_COLOR = "blinkingClearAlarmColor";

  // Used for Selection borderline
  public static final String SELECTION_COLOR = "selectionColor";

  // Colours for custom Graphics
  public static final String WHITE_COLOR = "whiteColor";
  public static final String BLACK_COLOR = "blackColor";
  public static final String PURPLE_COLOR = "purpleColor";

  // Field colours
  public static final String ERROR_FIELD_COLOR = "errorFieldColor";

  /**
   * The key string differs from the constant name, so lookups must use the constant or the string
   * "mandatoryFieldColor".
   */
  public static final String MANDATORY_COLOR = "mandatoryFieldColor";

  public static final String HYPERLINK_COLOR = "hyperlinkColor";
  public static final String VISITED_HYPERLINK_COLOR = "visitedHyperlinkColor";
  public static final String NOKIA_BLUE_COLOR = "nokiaBlueColor";
  public static final String NOKIA_GREEN_COLOR = "nokiaGreenColor";

  // Fonts
  public static final String LABEL_FONT = "labelFont";
  public static final String NARROW_LABEL_FONT = "narrowLabelFont";
  public static final String TOOLTIP_FONT = "tooltipFont";
                      
  // /////////////////////////////////////////////////// Default Contents ////

  private static final ColorUIResource PRIMARY1           = new ColorUIResource(102,102,153);
  /**
   * These constants are read by the BUNDLE initializer, so they must stay declared above it; a
   * field declared below would still be null when the table is built.
   */
  private static final ColorUIResource PRIMARY2           = new ColorUIResource(153,153,204);
  private static final ColorUIResource PRIMARY3           = new ColorUIResource(204,204,255);
  private static final ColorUIResource SECONDARY1         = new ColorUIResource(102,102,102);
  private static final ColorUIResource SECONDARY2         = new ColorUIResource(153,153,153);
  private static final ColorUIResource SECONDARY3         = new ColorUIResource(204,204,204);

  private static final ColorUIResource USERFOREGROUND     = new ColorUIResource(230,230,230);
  private static final ColorUIResource USERBACKGROUND     = new ColorUIResource(192,192,192);
  /**
   * Also used as the fallback in getSelectionColor, which runs inside the BUNDLE initializer; it
   * therefore has to be declared before BUNDLE.
   */
  private static final ColorUIResource BLACK              = new ColorUIResource(0,0,0);
  private static final ColorUIResource WHITE              = new ColorUIResource(255,255,255);
  private static final ColorUIResource PURPLE             = new ColorUIResource(191,24,244);

  private static final ColorUIResource CRITICALALARMLEVEL = new ColorUIResource(255,0,0);
  private static final ColorUIResource MAJORALARMLEVEL    = new ColorUIResource(255,128,0);
  private static final ColorUIResource MINORALARMLEVEL    = new ColorUIResource(255,255,0);
  private static final ColorUIResource WARNINGALARMLEVEL  = new ColorUIResource(0,0,255);
  private static final ColorUIResource OKALARMLEVEL       = new ColorUIResource(0,204,0);
  private static final ColorUIResource NOTKNOWNALARMLEVEL = new ColorUIResource(153,153,153);

  private static final ColorUIResource MANDATORYFIELD     = new ColorUIResource(245,240,171);
  private static final ColorUIResource ERRORFIELD         = new ColorUIResource(255,0,0);

  private static final ColorUIResource PANELBORDERHIGHLIGHT = new ColorUIResource(255,255,255);
  private static final ColorUIResource PANELBORDERSHADOW     = new ColorUIResource(165,165,165);
  private static final ColorUIResource PANELBORDERFULLSHADOW = new ColorUIResource(110,110,110);

  /**
   * Each row pairs a key with its value, and the whole table is evaluated once in textual order
   * during class initialization. The four hyperlink and brand entries are plain Color objects, not
   * ColorUIResource. The fonts are whatever NetTheme and UIManager hold at that moment, so later
   * look-and-feel changes are not reflected here.
   */
  private static final Object[][] BUNDLE = {
    { BORDER_HIGHLIGHT_COLOR,      PANELBORDERHIGHLIGHT },
    { BORDER_SHADOW_COLOR,         PANELBORDERSHADOW },
    { BORDER_FULL_SHADOW_COLOR,    PANELBORDERFULLSHADOW },
    { BACKGROUND_COLOR,            USERBACKGROUND },
    { FOREGROUND_COLOR,            USERFOREGROUND },
    { PRIMARY_1_COLOR,             PRIMARY1 },
    { PRIMARY_2_COLOR,             PRIMARY2 },
    { PRIMARY_3_COLOR,             PRIMARY3 },
    { SECONDARY_1_COLOR,           SECONDARY1 },
    { SECONDARY_2_COLOR,           SECONDARY2 },
    { SECONDARY_3_COLOR,           SECONDARY3 },

    { CRITICAL_ALARM_COLOR,        CRITICALALARMLEVEL },
    { MAJOR_ALARM_COLOR,           MAJORALARMLEVEL },
    { MINOR_ALARM_COLOR,           MINORALARMLEVEL },
    { WARNING_COLOR,               WARNINGALARMLEVEL },
    { UNKNOWN_ALARM_COLOR,         NOTKNOWNALARMLEVEL },
    { CLEAR_ALARM_COLOR,           OKALARMLEVEL },

    { BLINKING_CRITICAL_ALARM_COLOR, getBlinkingColor(CRITICALALARMLEVEL) },
    { BLINKING_MAJOR_ALARM_COLOR,    getBlinkingColor(MAJORALARMLEVEL) },
    { BLINKING_MINOR_ALARM_COLOR,    getBlinkingColor(MINORALARMLEVEL) },
    { BLINKING_WARNING_COLOR,        getBlinkingColor(WARNINGALARMLEVEL) },
    { BLINKING_UNKNOWN_ALARM_COLOR,  getBlinkingColor(NOTKNOWNALARMLEVEL) },
    { BLINKING_CLEAR_ALARM_COLOR,    getBlinkingColor(OKALARMLEVEL) },

    { SELECTION_COLOR, getSelectionColor()},

    { WHITE_COLOR,                 WHITE },
    { BLACK_COLOR,                 BLACK },
    { PURPLE_COLOR,                PURPLE },

    { ERROR_FIELD_COLOR,           ERRORFIELD },
    { MANDATORY_COLOR,             MANDATORYFIELD },

    { HYPERLINK_COLOR,             new Color(0,0,238)},
    { VISITED_HYPERLINK_COLOR,     new Color(85,26,139)},
    { NOKIA_BLUE_COLOR,            new Color(0,82,186)},
    { NOKIA_GREEN_COLOR,           new Color(0,158,96)},
    
    { LABEL_FONT,                  NetTheme.FONT_NORMAL},
    { NARROW_LABEL_FONT,           NetTheme.FONT_NORMAL},
    { TOOLTIP_FONT,                UIManager.getFont("ToolTip.font")}
  };

  /**
   * Holds the single instance handed out by getDefaultBundle.
   */
  private static NokiaThemeBundle theNokiaThemeBundle;

  /**
   * Return the default bundle.
   * @return the default bundle instance.
   */
  public static ResourceBundle getDefaultBundle() {
    // The first call creates the instance and every later call returns that same object.
    if (theNokiaThemeBundle == null)
      theNokiaThemeBundle = new NokiaThemeBundle();
    return theNokiaThemeBundle;
  }

  /**
   * Returns the shared static array itself, so every instance exposes the same entries.
   */
  protected Object[][] getContents() {
    return BUNDLE;
  }

  // //////////////////////////////////////////////////////////// HELPERS ////
  private static IlpBlinkingColor getBlinkingColor(Color on) {
    // The off phase is the on color darkened; for critical red (255,0,0), Color.darker scales each
    // channel by 0.7 and truncates, giving (178,0,0).
    return getBlinkingColor(on, on.darker());
  }

  private static IlpBlinkingColor getBlinkingColor(Color on, Color off) {
    // Each call creates a new blinking color tied to the blinking manager, so the six blinking
    // entries are distinct objects sharing one manager.
    return new IltBlinkingColor(on, off, getBlinkingManager());
  }

  private static IlpBlinkingManager getBlinkingManager() {
    // Retrieve blinking manager from default context
    IltDefaultContext dc = (IltDefaultContext)IltSystem.GetDefaultContext();
    // The manager is looked up from the default context on every call. During class initialization
    // that happens once per blinking entry.
    return (IlpBlinkingManager)dc.getService(IlpBlinkingManager.class);
  }

  /**
  Returns the selection color for monitors, read from the system property
  "monitor.networkview.object.selection.color.hexcode". Black is returned
  if the property is not present or is not a valid hex color.

  @return the selection color
   */
  static ColorUIResource getSelectionColor() {
    // When reached from the BUNDLE initializer, the property is read only once; changing it
    // afterwards does not change the cached table.
    String selColorString = System.getProperty("monitor.networkview.object.selection.color.hexcode");
    // Black is the result when the property is missing or fails validation.
    ColorUIResource selectionColor = BLACK;
    if (isValidHexValue(selColorString)) {
      // Color.decode parses the validated string; for example "#FF8000" becomes (255,128,0).
      selectionColor = new ColorUIResource(Color.decode(selColorString));
    }
    return selectionColor;
  }

  /**
   * Validates if the given hex string matches to the defined hex pattern.
   *
   * @param hexValue the string to check
   * @return true if the hex value is valid.
   */
  private static boolean isValidHexValue(String hexValue) {
    // Accepts exactly one '#' followed by exactly six hex digits in either case. "FF0000", "#abc"
    // and "#FF0000FF" are rejected, so Color.decode only sees strings of the six-digit form.
    return hexValue != null && hexValue.matches("^#{1}([a-fA-F0-9]{6})$");
  }
}
