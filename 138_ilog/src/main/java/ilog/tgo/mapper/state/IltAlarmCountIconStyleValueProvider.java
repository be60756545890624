/*
 * Supplies the alarm count icon as a style value for a graphic object. getValue finds which model
 * object or representation object the style context is for. It then looks up that holder's own
 * style through the view's style manager, or uses the given style when there is no view. It
 * settles on a severity, fixed at construction or derived from the object state, and hands
 * severity, counter type, object and style to the shared IltAlarmCountUtils instance, which
 * returns the Image.
 */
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

import java.awt.Image;

public class IltAlarmCountIconStyleValueProvider extends
		IlpAbstractStyleValueProvider {

	/**
	 * Passed unchanged to the icon lookup for every call; only alarmSeverityType can be replaced
	 * at lookup time.
	 */
	protected int counterType;
	protected int alarmSeverityType;
	protected int decoType;
	
	
	/**
	 * A style value provider that returns the alarm count icon.
	 * @param counterType The counter type
	 * @param alarmSeverityType The alarm severity type, or -1 to derive it from the object state
	 */
	public IltAlarmCountIconStyleValueProvider(int counterType, int alarmSeverityType) {
		super(false);
		this.counterType = counterType;
		this.alarmSeverityType = alarmSeverityType;
	}
	
	/**
	 * @see ilog.cpl.style.IlpStyleValueProvider#getStringValue()
	 */
	public String getStringValue() {
		return null;
	}
	/**
	 * @see ilog.cpl.style.IlpStyleValueProvider#getValue(ilog.cpl.style.key.IlpKey, ilog.cpl.style.IlpStyle)
	 */
	public Object getValue(IlpKey key, IlpStyle style) {
		IlpStyleContext styleContext = style.getContext();
		int contextType = styleContext.getStyleType();
		IlpGraphicView view = styleContext.getGraphicView();
	    IlpStyle intStyle = null;
	    IlpObject ilpObject = null;
	    IlpAttributeValueHolder attributeHolder = null;
	    
	    // 100: object, 110 and 120: representation objects
	    if (contextType == 100)
	    {
	      ilpObject = styleContext.getIlpObject();
	      attributeHolder = ilpObject;
	      intStyle = (view != null) ? view.getStyleManager().getStyle(ilpObject)
	                                : style;
	     
	    }
	    else if (contextType == 110
	             || contextType == 120)
	    {
	      IlpRepresentationObject representationObject = styleContext.getRepresentationObject();
	      
	      // A representation object may carry its own style, so the view's style for it takes
	      // precedence over the style being evaluated.
	      intStyle = (view != null)
	                 ? view.getStyleManager().getStyle(representationObject)
	                 : style;
	      attributeHolder = representationObject;
	      ilpObject = representationObject.getIlpObject();
	      
	    }
	    // intStyle is still null here when the context type is not 100, 110 or 120, and the method
	    // then returns null.
	    if (intStyle != null) {
	    	int alarmSeverity = alarmSeverityType;
	    	// Derived severity is 0 for objects using the trap alarm system, and 1 only when the
	    	// resolved style reports an Impact primary alarm state. Without an IltObjectState
	    	// attribute, -1 is passed on as is.
	    	if (alarmSeverityType == -1) {
	    		Object value = attributeHolder.getAttributeValue(IltObject.ObjectStateAttribute);
	    		if( value instanceof IltObjectState) {
	    			IltObjectState os = (IltObjectState) value;
	    			if(IltTrap.GetAlarmSystem() == os.getAlarmSystem()) {
	    				alarmSeverity = 0;
	    			} else {
	    				if (intStyle.getValue(IltObject.PrimaryAlarmState) == IltAlarmStateEnum.Impact) {
		    				alarmSeverity = 1;
		    			} else {
		    				alarmSeverity = 0;
		    			}
	    			}
	    		}
	    	}
	    	return IltAlarmCountUtils.GetInstance().getAlarmCountIcon(alarmSeverity, counterType, ilpObject, intStyle);
	    }
	    return null;
	}

	/**
	 * @see ilog.cpl.style.IlpStyleValueProvider#getValueType()
	 */
	public Class getValueType() {
		return Image.class;
	}

}
