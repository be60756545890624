/*
 * Adapts business and representation objects to the CSS engine by reporting a type, style classes
 * and an identifier for each object, and by reading property values. getValue and getValueAsObject
 * both try getModelProperty first and fall back to attribute lookup only when that yields null.
 * getValueFromAttributeHolder splits dotted names to reach into composite attribute values.
 * Strings come from the context's type converter, reached through the shared cssContext;
 * subclasses must supply getRoot.
 */
package ilog.cpl.css.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.internal.IlpAttributeValueNotSet;
import ilog.cpl.model.internal.IlpCompositeAttributeValue;
import ilog.cpl.model.internal.IlpModelUtilities;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpTypeConverter;

import java.util.logging.Level;

public abstract class IlpObjectCSSModel extends IlpAbstractCSSModel {

  /**
   * getContext, getID and the type converter all read through this field, so a null context fails
   * on the first such call.
   */
  protected IlpCSSContext cssContext;

  /**
   * Constructor.
   *
   * @param cssContext
   *          The {@link IlpCSSContext context}.
   */
  public IlpObjectCSSModel(IlpCSSContext cssContext) {
    this.cssContext = cssContext;
  }

  /**
   * @see ilog.cpl.css.internal.IlpAbstractCSSModel#getContext
   */
  public final IlpContext getContext() {
    return cssContext.getContext();
  }

  /**
   * @see ilog.cpl.css.internal.IlpAbstractCSSModel#getType
   */
  public String getType(Object obj) {
    // IlpCSSObject is checked first, so an object that is also a representation object reports its
    // own CSS type rather than "object".
    if (obj instanceof IlpCSSObject)
      return ((IlpCSSObject) obj).getCSSType();
    if (obj instanceof IlpRepresentationObject || obj instanceof IlpObject)
      return "object";
    return null;
  }

  /**
   * @see ilog.cpl.css.internal.IlpAbstractCSSModel#getCSSclasses
   */
  public String getCSSclasses(Object obj) {
    if (obj instanceof IlpCSSObject)
      return ((IlpCSSObject) obj).getCSSClasses();
    if (obj instanceof IlpRepresentationObject)
      return IlpModelUtilities.getAttributeGroupNames(((IlpRepresentationObject)obj).getAttributeGroup(), null);
    if (obj instanceof IlpObject)
      return IlpModelUtilities.getAttributeGroupNames(((IlpObject)obj).getAttributeGroup(), null);
    return null;
  }

  /**
   * @see ilog.cpl.css.internal.IlpAbstractCSSModel#getID
   */
  public String getID(Object obj) {
    // Identifiers are chosen in order: a CSS object's own ID first, then the business object's
    // identifier converted to a string, taken from the underlying object when given a
    // representation object. Any other non-null object falls back to toString.
    if (obj instanceof IlpCSSObject)
      return ((IlpCSSObject) obj).getCSSID(cssContext.getContext());
    IlpRepresentationObject ro = null;
    IlpObject o = null;
    if (obj instanceof IlpRepresentationObject)
      o = ((IlpRepresentationObject)obj).getIlpObject();
    else if (obj instanceof IlpObject)
      o = (IlpObject)obj;
    if (o != null) {
      Object id = o.getIdentifier();
      // A business object with a null identifier yields null, not its toString.
      if (id != null)
        return getTypeConverter().createStringValue(null, id);
      else
        return null;
    }
    if (obj!=null)
      return obj.toString();
    else
      return null;
  }

  /**
   * @see ilog.cpl.css.internal.IlpAbstractCSSModel#getValue
   */
  public String getValue(Object obj, String propertyName) {
    // A model-level property of that name takes precedence over any attribute of obj.
    // getValueAsObject repeats the same check, so a null result here is looked up once more before
    // the attribute path is tried.
    Object value = getModelProperty(propertyName);
    if (value == null)
      value = getValueAsObject(obj, propertyName);
    String stringValue = null;	
    if (value != null) {
      stringValue = getTypeConverter().createStringValue(null, value);
    }
    return stringValue;
  }

  /**
   * @see ilog.cpl.css.internal.IlpAbstractCSSModel#getValueAsObject
   */
  public Object getValueAsObject(Object obj, String propertyName) {
    Object value = getModelProperty(propertyName);
    if (value != null)
      return value;
    IlpAttributeValueHolder ao =null;
    // An attribute wrapper resolves to its representation object. Any other kind leaves ao null,
    // which getValueFromAttributeHolder logs and answers with null.
    if (obj instanceof IlpRepresentationObject) 
      ao = (IlpRepresentationObject)obj;
    else if (obj instanceof IlpCSSRepresentationObjectAttribute) 
      ao = ((IlpCSSRepresentationObjectAttribute)obj).getRepresentationObject();
    else if (obj instanceof IlpObject) 
      ao =(IlpObject)obj;
    return getValueFromAttributeHolder(ao, propertyName);
  }

  protected Object getValueFromAttributeHolder(IlpAttributeValueHolder ao, String propertyName) {
    IlpAttribute attribute = null;
    String attributeName = propertyName;

    String pathname = null;
    if (null != ao) {
      /* In case of composite attributes this path must separate the 
         attribute name from the name of the property in the path.
      */

      int pathIndex = propertyName.indexOf(".");
      // For "font.size", the index is 4, attributeName becomes "font" and pathname becomes "size".
      // For "a.b.c", the path "b.c" is kept whole and resolved inside the composite value.
      if (pathIndex != -1) {
        int len = propertyName.length();
        if (pathIndex <= len) {
          attributeName = propertyName.substring(0, pathIndex);
        }
        pathname = propertyName.substring(pathIndex + 1, len);
      }
      attribute = ao.getAttributeGroup().getAttribute(attributeName);
    }
    else {
      IlpCSSLoggers.ilog_cpl_css_model.log(Level.FINER,
      "Trying to retrieve an attribute value from an object that is not an attribute holder.");
    }

    Object value = null;
    if (null != attribute) {
      value = ao.getAttributeValue(attribute);
      // if the attribute is not set, return null.
      if (value instanceof IlpAttributeValueNotSet) {
        value = null;
      }
      else if (value instanceof IlpCompositeAttributeValue) {
        // Without a path the composite value itself is returned; with one, only the value at that
        // path is returned.
        if (null != pathname)
          // invoke the property value in the composite attribute value. This one can be another value holder or a primitive value
          value = ((IlpCompositeAttributeValue)value).getAttributeValue(pathname);
      }

    }
    else {
      IlpCSSLoggers.ilog_cpl_css_model.log(Level.FINER,
      "Unknown attribute {0}", new Object[]{propertyName});
    }
    return value;
  }

  /**
   * Override this method to return a root object from the context.
   *
   * @return The root object.
   **/
  public abstract Object getRoot();

  protected IlpTypeConverter getTypeConverter() {
    return getContext().getTypeConverter();
  }
}
