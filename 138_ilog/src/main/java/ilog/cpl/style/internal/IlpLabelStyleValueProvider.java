package ilog.cpl.style.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.style.IlpAbstractStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.util.internal.IlpLabel;

import java.util.Locale;

/**
 * The Class IlpLabelStyleValueProvider.
 * Denotes a style value provider that creates a string value from a 
 * {@link IlpLabel} representation object attribute value.
 */
public class IlpLabelStyleValueProvider 
extends IlpAbstractStyleValueProvider {

  /**
   * Creates a new <code>IlpLabelStyleValueProvider</code> without notification.
   */
  public IlpLabelStyleValueProvider() {
    // False matches the "without notification" in the constructor's doc comment.
    super(false);
  }
  
  public String getStringValue() {    
    return null;
  }
  
  /**
   * Returns the localized label of the context attribute value, or an empty
   * string if the value is not a label.
   */
  public Object getValue(IlpKey key, IlpStyle caller) {
    IlpStyleContext context = caller.getContext();    
    IlpAttributeValueHolder vh = context.getRepresentationObject();
    IlpAttribute attribute = context.getAttribute();
    if (vh != null && attribute != null) {
      Object value = vh.getAttributeValue(attribute);
      if (value instanceof IlpLabel) {        
        // The label is resolved in the locale of the caller's application context.
        Locale loc = caller.getAppContext().getLocale();        
        return ((IlpLabel) value).getLabel(loc);
      }
    }
    // Returns an empty string rather than null, so the result always matches String. This covers a
    // missing holder or attribute, and a value that is not a label.
    return ""; 
  }
  
  public Class getValueType() {    
    return String.class;
  }

}
