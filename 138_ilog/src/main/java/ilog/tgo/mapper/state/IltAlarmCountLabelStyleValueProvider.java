package ilog.tgo.mapper.state;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpAbstractStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.model.IltAlarmStateEnum;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltTrap;

/**
 * A style value provider that computes the value of the text label inside the icon
 * that represents the number of alarms in an object.
 */
public class IltAlarmCountLabelStyleValueProvider extends IlpAbstractStyleValueProvider
{

  protected int counterType;
  protected int alarmSeverityType;
  protected int decoType;

  /**
   * Constructs and initializes an IltAlarmCountLabelStyleValueProvider.
   * @param counterType The type of alarm counter
   * @param alarmSeverityType The alarm type: 0 for default, 1 for impact,
   * or -1 to choose it for each object
   */
  public IltAlarmCountLabelStyleValueProvider(int counterType,
                                              int alarmSeverityType)
  {
    super(false);
    this.counterType = counterType;
    this.alarmSeverityType = alarmSeverityType;
  }

  /**
   * There is no fixed string form. The label is computed per style in getValue.
   */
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
    IlpStyleContext styleContext = style.getContext();
    int styleType = styleContext.getStyleType();
    IlpGraphicView view = styleContext.getGraphicView();
    IlpStyle attrStyle = null;
    IlpAttributeValueHolder holder = null;
    IlpObject object = null;
    // 100: object style; 110 and 120: representation object styles
    if (styleType == 100) {
      object = styleContext.getIlpObject();
      holder = object;
      // Without a graphic view, the incoming style itself is used to read attributes.
      attrStyle = view != null ? view.getStyleManager().getStyle(object) : style;
    }
    else if ((styleType == 110) ||
             (styleType == 120)) {
      IlpRepresentationObject repObject = styleContext.getRepresentationObject();
      attrStyle = view != null ? view.getStyleManager().getStyle(repObject) : style;
      holder = repObject;
      object = repObject.getIlpObject();
    }
    if (attrStyle != null) {
      int type = alarmSeverityType;
      // When the type is chosen per object, a state from the trap system gives 0. Otherwise the
      // type is 1 when the style's primary alarm state is Impact, and 0 if not. If the attribute
      // is not an IltObjectState, the -1 is passed on unchanged.
      if (alarmSeverityType == -1) {
        // This need to be computed dynamically for this object
        Object o = holder.getAttributeValue(IltObject.ObjectStateAttribute);
        if (o instanceof IltObjectState) {
          if (((IltObjectState) o).getAlarmSystem() == IltTrap.GetAlarmSystem()) {
            type = 0; // Object state belongs to the trap system
          }
          else {
            Object primaryState = attrStyle.getValue(IltObject.PrimaryAlarmState);
            if (primaryState == IltAlarmStateEnum.Impact) {
              type = 1;
            }
            else {
              type = 0;
            }
          }
        }
      }
      return IltAlarmCountUtils.GetInstance().getAlarmCountLabelString(type,
                                                                       counterType,
                                                                       object,
                                                                       attrStyle);
    }
    else {
      return "";
    }
  }

  public Class getValueType()
  {
    return String.class;
  }

}
