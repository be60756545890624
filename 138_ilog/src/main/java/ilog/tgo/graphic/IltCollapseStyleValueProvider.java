/*
 * Supplies a computed Boolean style value. It is false only when the style enables
 * ExpandOnNewAlarms and the style's object has a NewAlarmHighestSeverityAttribute that is neither
 * null nor VALUE_NOT_SET. Every other case, including a style with no object, yields true.
 */
package ilog.tgo.graphic;

import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.style.IlpAbstractStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;

public class IltCollapseStyleValueProvider
  extends IlpAbstractStyleValueProvider
{
  public IltCollapseStyleValueProvider()
  {
    super(false);
  }
  
  public String getStringValue()
  {
    // Returning null means there is no string form of this provider.
    return null;
  }
  
  public Object getValue(IlpKey paramIlpKey, IlpStyle paramIlpStyle)
  {
    if (paramIlpStyle.getBoolean(IltNetworkElement.ExpandOnNewAlarms))
    {
      IlpAttributeValueHolder localIlpAttributeValueHolder = paramIlpStyle.getContext().getIlpObject();
      if (localIlpAttributeValueHolder != null)
      {
        Object localObject = localIlpAttributeValueHolder.getAttributeValue(IltObject.NewAlarmHighestSeverityAttribute);
        if ((localObject != null) && (localObject != IlpAttributeValueHolder.VALUE_NOT_SET)) {
          return Boolean.FALSE;
        }
      }
    }
    return Boolean.TRUE;
  }
  
  public Class getValueType()
  {
    return Boolean.class;
  }
}
