package ilog.tgo.mapper.state;

import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpStringKey;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltAlarmMapping;
import ilog.tgo.mapper.IltMapper;
import ilog.tgo.mapper.IltMapperLoggers;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltrString;
import ilog.util.internal.IlAVector;
import ilog.views.util.annotation.NoWarning;

import java.awt.Color;
import java.awt.Image;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Hashtable;
import java.util.Locale;
import java.util.logging.Level;

/**
 * A class wrapping various mappers into a single state system mapper for the
 * alarm system. All the paths supported by all alarm state systems are thus
 * registered as one. Alarm mappings are thus stored here.
 */
public class IltAlarmSystemMapper extends IltMapper {

  /**
   * Mappers keyed by state path. Hashtable rejects null keys and values, so add() with a null path
   * or mapper throws NullPointerException.
   */
  private Hashtable mappers;

  private IltStateMapperFactory alarmSeverityStateMapperFactory;

  protected IlAVector _alarmBase = new IlAVector();

  protected IlAVector _alarmDisplay = new IlAVector();

  protected IlAVector _alarmBorder = new IlAVector();

  private NumberFormat countFormat;

  public IltAlarmSystemMapper() {
    mappers = new Hashtable();
    countFormat = null;
  }

  public void setAlarmSeverityStateMapperFactory(IltStateMapperFactory factory) {
    this.alarmSeverityStateMapperFactory = factory;
  }

  protected IltStateMapperFactory getInternalAlarmSeverityStateMapperFactory() {
    return this.alarmSeverityStateMapperFactory;
  }

  public IltStateMapperFactory getAlarmSeverityStateMapperFactory() {
    return this.getInternalAlarmSeverityStateMapperFactory();
  }

  public void add(IltStatePath path, IltStateMapper mapper) {
    // A second mapper for the same path replaces the first.
    mappers.put(path, mapper);
  }

  public void remove(IltStatePath path) {
    mappers.remove(path);
  }

  /**
   * If no factory is set or the factory returns null, nothing is registered and any mapper already
   * held for the path stays. The event is only logged at FINE.
   */
  public void createAlarmSeverityStateMapper(IltStatePath path) {
    IltStateMapperFactory factory = getAlarmSeverityStateMapperFactory();
    if (factory != null) {
      IltStateMapper mapper = factory.create(path);
      if (mapper != null) {
        this.add(path, mapper);
      } else {
        if (IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINE)) {
          IltMapperLoggers.ilog_tgo_mapper.log(Level.FINE,
                                               "Alarm Severity State Mapper Factory did not create a state mapper to {0}",
                                               new Object[]{path});
        }
      }
    } else {
      if (IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINE)) {
        IltMapperLoggers.ilog_tgo_mapper.log(Level.FINE,
                                             "Factory is not set: Alarm severity state mapper to {0} was not created.",
                                             new Object[]{path});
      }
    }
  }

  public IltStateMapper get(IltStatePath path) {
    return (IltStateMapper) mappers.get(path);
  }

  /**
   * A path with no registered mapper is logged and ignored, not reported as an error.
   */
  public void mapState(IltObject object,
                       IltCompositeGraphic graphic,
                       IltStatePath path,
                       Object value) {
    IltStateMapper mapper = get(path);
    if (mapper != null) {
      if (IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINEST)) {
        IltMapperLoggers.ilog_tgo_mapper.log(Level.FINEST, "[{0}] Mapping state {1}",
                                             new Object[]{object.getName(), path});
      }
      mapper.mapState(object, graphic, path, value);
    } else {
      if (IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINE)) {
        IltMapperLoggers.ilog_tgo_mapper.log(Level.FINE, "[{0}] Mapper was not found for state {1}",
                                             new Object[]{object.getName(), path});
      }
    }
  }

  /**
   * Setting keys are built as "<category>.<name>.<suffix>". A severity with category "C" and name
   * "N" reads "C.N.Color", "C.N.BrightColor" and "C.N.DarkColor".
   */
  public void addMapping(IltAlarmSeverity severity) {
    String colorSetting = severity.getCategory() + "." + severity.getName() + ".Color";
    String BrightBorderColorSetting = severity.getCategory() + "." + severity.getName()
        + ".BrightColor";
    String DarkBorderColorSetting = severity.getCategory() + "." + severity.getName() + ".DarkColor";

    IltAlarmMapping base = new IltAlarmMapping();
    base.setSupportsRelief(true);
    // The main color feeds both fill colors and the second border color. The dark color feeds both
    // the dark and the first border color.
    base.registerSetting(IltObject.MappedColor, colorSetting);
    base.registerSetting(IltObject.MappedColor2, colorSetting);
    base.registerSetting(IltObject.MappedBrightColor, BrightBorderColorSetting);
    base.registerSetting(IltObject.MappedDarkColor, DarkBorderColorSetting);
    base.registerSetting(IltObject.MappedBorderColor, DarkBorderColorSetting);
    base.registerSetting(IltObject.MappedBorderColor2, colorSetting);

    this.addAlarmBaseModifier(severity, base);

    IltAlarmMapping balloon = new IltAlarmMapping();
    balloon.registerSetting(IltObject.AlarmBalloonColor, colorSetting);
    this.addAlarmBalloonModifier(severity, balloon);

    IltAlarmMapping border = new IltAlarmMapping();
    border.registerSetting(IltObject.AlarmBorderColor, colorSetting);
    this.addAlarmBorderModifier(severity, border);
  }

  public void addAlarmBaseModifier(IltAlarmSeverity state, IltAlarmMapping value) {
    _alarmBase.put(state, value);
  }

  /**
   * Associates a new border modifier to an alarm severity.
   *
   * @param state
   *          An alarm severity.
   * @param value
   *          A border modifier to associate to the severity.
   */
  public void addAlarmBorderModifier(IltAlarmSeverity state, IltAlarmMapping value) {
    _alarmBorder.put(state, value);
  }

  /**
   * Associates a new balloon modifier to an alarm severity.
   *
   * @param state
   *          An alarm severity.
   * @param value
   *          A balloon modifier to associate to the severity.
   */
  public void addAlarmBalloonModifier(IltAlarmSeverity state, IltAlarmMapping value) {
    // Balloon modifiers live in _alarmDisplay, which is the table getAlarmBalloonModifier reads.
    _alarmDisplay.put(state, value);
  }

  /**
   * Returns the IltAlarmMapping registered as base modifier for the specified
   * IltAlarmSeverity.
   *
   * @param severity
   *          An IltAlarmSeverity.
   * @return The IltAlarmMapping for the specified IltAlarmSeverity.
   */
  public IltAlarmMapping getAlarmBaseModifier(IltAlarmSeverity severity) {
    return (IltAlarmMapping) _alarmBase.get(severity);
  }

  /**
   * Returns the IltAlarmMapping that needs to be associated to an object, to
   * display an alarm border of the specified IltAlarmSeverity color.
   *
   * @param severity
   *          An IltAlarmSeverity.
   * @return The IltAlarmMapping for the specified IltAlarmSeverity.
   */
  public IltAlarmMapping getAlarmBorderModifier(IltAlarmSeverity severity) {
    return (IltAlarmMapping) _alarmBorder.get(severity);
  }

  /**
   * Returns the IltAlarmMapping that needs to be associated to a balloon object,
   * to display a balloon of the specified IltAlarmSeverity color.
   *
   * @param severity
   *          An IltAlarmSeverity.
   * @return The IltAlarmMapping for the specified IltAlarmSeverity.
   */
  public IltAlarmMapping getAlarmBalloonModifier(IltAlarmSeverity severity) {
    return (IltAlarmMapping) _alarmDisplay.get(severity);
  }

  /**
   * A color key is looked up in the style. Any other value is cast to Color, so a setting of
   * another type throws ClassCastException. A missing setting gives null.
   */
  private Color resolveColor(Object color, IlpStyle style) {
    Color result = null;
    if (color instanceof IlpColorKey) {
      result = style.getColor((IlpColorKey) color);
    } else {
      result = (Color) color;

    }
    return result;
  }

  /**
   * Returns the text; i.e. the String in case it is already an object; in case it
   * is a key, the method calls the appropriate getString method from
   * <i>style</i>. Returns ? if the text is null.
   *
   * @return The text; i.e. the String in case it is already an object; in case it
   *         is a key, the method calls the appropriate getString method from
   *         <i>style</i>. Returns ? if the text is null.
   */
  protected String resolveAlarmSeverityText(Object text, IlpStyle style) {
    // Strings starting with "ilog.tgo" are resolved as resource strings in the style's application
    // context, with the string passed as both key and second argument. Other strings are used as
    // they are. A non-String, non-key value throws ClassCastException.
    String result = null;
    if (text instanceof IlpStringKey) {
      result = style.getString((IlpStringKey) text);
    } else {
      result = (String) text;
      if (result != null && result.startsWith("ilog.tgo")) {
        result = IltrString.getString(result, result, style.getAppContext());
      }
    }
    if (result == null) {
      result = "?";
    }
    return result;
  }

  protected String getAlarmSeverityShortText(IltAlarmSeverity alarm, IlpStyle style) {

    // Reads setting "<category>.<name>.Abbreviation".
    Object object = IltSettings.GetValue(alarm.getCategory() + "." + alarm.getName()
        + ".Abbreviation");
    return resolveAlarmSeverityText(object, style);
  }

  protected String getAlarmSeverityLongText(IltAlarmSeverity alarm, IlpStyle style) {
    // Reads setting "<category>.<name>.Description".
    Object object = IltSettings.GetValue(alarm.getCategory() + "." + alarm.getName()
        + ".Description");
    return resolveAlarmSeverityText(object, style);
  }

  public Color getAlarmSeverityColor(IltAlarmSeverity alarm, IlpStyle style) {
    Object value = IltSettings.GetValue(alarm.getCategory() + "." + alarm.getName() + ".Color");
    return resolveColor(value, style);
  }

  public Color getAlarmSeverityBrightColor(IltAlarmSeverity alarm, IlpStyle style) {
    Object value = IltSettings.GetValue(alarm.getCategory() + "." + alarm.getName() + ".BrightColor");
    return resolveColor(value, style);
  }

  public Color getAlarmSeverityDarkColor(IltAlarmSeverity alarm, IlpStyle style) {
    Object value = IltSettings.GetValue(alarm.getCategory() + "." + alarm.getName() + ".DarkColor");
    return resolveColor(value, style);
  }

  public Image getAlarmSeverityIcon(IltAlarmSeverity alarm) {
    // The setting is cast to Image. A missing setting gives null.
    return (Image) IltSettings.GetValue(alarm.getCategory() + "." + alarm.getName() + ".Icon");
  }

  /**
   * <i>str</i> is expected to be
   * "number substring suffix", where
   * <ul>
   * <li> number - a number at the start of the string
   * <li> substring - the text following the number, up to the first "+"
   * <li> suffix - the text starting at the first "+", if any
   * </ul>
   *
   * The method parses <i>str</i>, and returns String[] of <b>size 3</b> where :<br>
   * <i>stringArray[0] is the number part;<br>
   * stringArray[1] is the substring part;<br>
   * stringArray[2] is the suffix part;<br>
   * If no number can be parsed, the whole string is returned as the substring part.
   *
   * The number is parsed with a US locale number format, so that the result does
   * not depend on the default locale.
   */
  @NoWarning("java.text.NumberFormat.getInstance(java.util.Locale)")
  public String[] parseAlarmCount(String str) {
    // All three entries are always non-null. Null input gives {"", "", ""}.
    String[] result = new String[3];
    result[0] = "";
    result[2] = "";
    if (str != null) {
      // The US-locale format is created on first use and then reused by this mapper.
      if (this.countFormat == null) {
        this.countFormat = NumberFormat.getInstance(Locale.US);
      }
      NumberFormat format = this.countFormat;
      ParsePosition position = new ParsePosition(0);
      // Parsing stops at the first character that cannot belong to the number. The position's
      // index then marks where the substring starts.
      Number n = format.parse(str, position);
      // Worked example: "12 alarms+3" parses 12 up to index 2, and '+' is at index 9. That gives
      // {"12", " alarms", "+3"}.
      if (position.getErrorIndex() < 0) {
        int index = str.indexOf("+");
        int len = str.length();
        if (index != -1) {
          len = index;
        }
        // The number is rebuilt from the parsed value, so grouping is dropped. For example,
        // "1,234" yields "1234".
        result[0] = n.toString();
        result[1] = str.substring(position.getIndex(), len);
        result[2] = str.substring(len, str.length());
      } else {
        // With no leading number, the '+' suffix is not split off. "abc+2" gives {"", "abc+2",
        // ""}, and "" gives {"", "", ""}.
        result[1] = str;
      }
    }else{
        result[1] = "";
    }
    return result;
  }
}
