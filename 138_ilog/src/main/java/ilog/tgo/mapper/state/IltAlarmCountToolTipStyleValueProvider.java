/*
 * Supplies the tooltip text for an object's alarm counters as a style value. getValue finds the
 * IlpObject and its style from the style context, then asks IltAlarmCountUtils for a summary. When
 * the object has an alarm state, it gets either an impact or a default alarm summary. Otherwise it
 * gets a default trap summary built from its trap state. Each summary uses the view's locale, or
 * the JVM default when there is no view, together with the configured counter type.
 */
package ilog.tgo.mapper.state;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpAbstractStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltTrap;
import ilog.tgo.model.internal.IltBaseSystem;

import java.util.Locale;

/**
 * A style value provider that computes the value for the Tooltip text of
 * an object's alarm counters.
 */
public class IltAlarmCountToolTipStyleValueProvider extends IlpAbstractStyleValueProvider
{

  /**
   * Passed unchanged to every summary call to select which counter is described.
   */
  protected int counterType;
  /**
   * Only the value 1 selects the impact summary; any other value gives the default alarm summary.
   */
  protected int alarmSeverityType;

  /**
   * Constructs a new IltAlarmCountToolTipStyleValueProvider
   * @param counterType The type of alarm counter
   * @param alarmSeverityType The alarm type: 1 for impact alarms, otherwise default alarms
   */
  public IltAlarmCountToolTipStyleValueProvider(int counterType,
                                                int alarmSeverityType)
  {
    super(false);
    this.counterType = counterType;
    this.alarmSeverityType = alarmSeverityType;
  }

  public String getStringValue()
  {
    return null;
  }

  /**
   * Overrides superclass method
   * @return String
   */
  public Object getValue(IlpKey key,
                         IlpStyle style)
  {
    // For any style type other than 100, 110 or 120, object stays null and the check below returns
    // an empty tooltip.
    IlpStyleContext styleContext = style.getContext();
    int styleType = styleContext.getStyleType();
    IlpGraphicView view = styleContext.getGraphicView();
    IlpStyle attrStyle = null;
    IlpObject object = null;
    // 100: object style; 110 and 120: representation object styles
    if (styleType == 100) {
      object = styleContext.getIlpObject();
      attrStyle = view != null ? view.getStyleManager().getStyle(object) : style;
    }
    else if ((styleType == 110) ||
             (styleType == 120)) {
      IlpRepresentationObject repObject = styleContext.getRepresentationObject();
      object = repObject.getIlpObject();
      attrStyle = view != null ? view.getStyleManager().getStyle(repObject) : style;
    }
    // Non-IltObject objects, including the null left by an unhandled style type, get an empty
    // string rather than a summary.
    if (!(object instanceof IltObject)) {
      return "";
    }
    // A view supplies its own context locale; without one the JVM default locale formats the text.
    Locale locale = view != null ? view.getContext().getLocale() : Locale.getDefault();
    IltObject iltObject = (IltObject) object;
    IltAlarmCountUtils utils = IltAlarmCountUtils.GetInstance();
    IltAlarm.State alarmState = iltObject.getAlarmState();
    if (alarmState != null) {
      // The mapper comes from the global alarm system, not from the object's own state.
      IltAlarmSystemMapper mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
      if (alarmSeverityType == 1) {
        return utils.getImpactAlarmSummary(attrStyle,
                                           alarmState,
                                           mapper,
                                           locale,
                                           counterType,
                                           false);
      }
      else {
        return utils.getDefaultAlarmSummary(attrStyle,
                                            alarmState,
                                            mapper,
                                            locale,
                                            counterType,
                                            false);
      }
    }
    else {
      // Without an alarm state, the object's trap state is summarized with the trap system's
      // mapper, always in default form whatever alarmSeverityType is.
      IltAlarmSystemMapper mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem()).getMapper();
      return utils.getDefaultTrapSummary(style,
                                         iltObject.getTrapState(),
                                         mapper,
                                         locale,
                                         counterType,
                                         false);
    }
  }

  /**
   * Declares String to match what getValue returns, which is either a summary or an empty string.
   */
  public Class getValueType()
  {
    return String.class;
  }

}
