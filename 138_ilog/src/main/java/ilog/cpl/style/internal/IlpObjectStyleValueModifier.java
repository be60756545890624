package ilog.cpl.style.internal;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.IlpStyleLoggers;
import ilog.cpl.style.IlpStyleValueModifier;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.key.IlpKey;

import java.util.logging.Level;

/**
 * The Class IlpObjectStyleValueModifier.
 * 
 * Style value modifier that uses an object stored in the caller context as a style
 * key value for a particular object.
 *
 */
public class IlpObjectStyleValueModifier 
extends IlpStyleValueModifier {

  /**
   * Must not be null: modifyValue calls isInstance on it for every non-null value.
   */
  private Class valueType;
  
  /**
   * Instantiates a new <code>IlpObjectStyleValueModifier</code> object.
   * 
   * @param valueProvider the value provider
   * @param valueType the value type
   */
  public IlpObjectStyleValueModifier(IlpStyleValueProvider valueProvider, Class valueType) {
    super(valueProvider);
    this.valueType = valueType;
  }
  
  /**
   * Returns the value if it has the expected type; if it is a style key, returns
   * the value of that key in the representation object's style.
   */
  @Override
  public Object modifyValue(IlpKey key, IlpStyle caller, Object value) {
    // A null value passes through unchanged and is never turned into NotFound.
    if(value != null) {
      // This check runs before the key check, so a key is returned as is when valueType itself
      // accepts keys.
      if (this.valueType.isInstance(value)) {
        return value;
      }
      // A key value is an indirection: it is looked up in the representation object's style. For
      // example, with valueType Color and a key whose value there is a Color, that Color is
      // returned; a String there gives NotFound.
      if ((value instanceof IlpKey)) {
        IlpStyleContext context = caller.getContext();
        IlpGraphicView view = context.getGraphicView();
        if (view != null) {
          IlpRepresentationObject ro = context.getRepresentationObject();
          if (ro != null) {
            IlpStyle style = view.getStyleManager().getStyle(ro);
            Object value0 = style.getValue((IlpKey)value);
            if (value0 != null) {
              return (this.valueType.isInstance(value0)) ? value0 : IlpAbstractStyle.NotFound;
            } 
            // A null from the indirect lookup is returned as null, not as NotFound.
            return value0;
          }
          else if(IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINEST)) {
            IlpStyleLoggers.ilog_cpl_style.log(
                Level.FINEST,
                "Object style value modifier for key {0} can not be evaluated" +
                " - Representation object is undefined." , new Object[]{key.getName()});
          }
        } else if(IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINEST)) {
          IlpStyleLoggers.ilog_cpl_style.log(
              Level.FINEST,
              "Object style value modifier for key {0} can not be evaluated" +
              " - Graphic view is undefined." , new Object[]{key.getName()});
        }
      }
      // Reached when the value is of another type, or when a key cannot be resolved for lack of a
      // view or representation object.
      return IlpAbstractStyle.NotFound;
    }
    return value;
  }
  
  public Class getValueType() {    
    return this.valueType;
  }
  
  public String getStringValue() {    
    return null;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj){
    if (obj == null) {
      return false;
    }
    if ((getClass().equals(obj.getClass())))
    {
      IlpObjectStyleValueModifier mod = (IlpObjectStyleValueModifier)obj;
      // Class objects are compared by identity, so a subclass type does not match its superclass.
      return (super.equals(obj)) 
      && (this.valueType == mod.valueType);
    }
    return false;
  }  
  
  @Override
  public Object clone() throws CloneNotSupportedException {
    try {
      IlpObjectStyleValueModifier copy = (IlpObjectStyleValueModifier) super.clone();
      copy.valueType = this.valueType;
      return copy;
    } catch (CloneNotSupportedException e) {
      // The checked exception is turned into an InternalError, so callers never have to handle it.
      throw new InternalError();
    }    
  }
  
}
