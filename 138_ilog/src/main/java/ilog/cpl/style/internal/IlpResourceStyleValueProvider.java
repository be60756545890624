package ilog.cpl.style.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpAbstractStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleLoggers;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.util.IlpI18NUtil;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

/**
 * The Class IlpResourceStyleValueProvider.
 * Denotes a style value provider that retrieves a value from a resource bundle.
 */
public class IlpResourceStyleValueProvider 
extends IlpAbstractStyleValueProvider {
  
  /** The bundle name. */
  protected String bundleName;
  
  /** The message. */
  protected String message;
  
  /** The value type. */
  protected Class valueType;
  
  /**
   * Creates a <code>IlpResourceStyleValueProvider</code> object.
   * @param bundleName the bundle name
   * @param message the message in the resource bundle
   */
  public IlpResourceStyleValueProvider(String bundleName, String message) {
    super(false);
    this.bundleName = bundleName;
    this.message = message;
    this.valueType = String.class;
  }

  /**
   * Creates a <code>IlpResourceStyleValueProvider</code> object.
   * @param bundleName the bundle name
   * @param message the message in the resource bundle
   * @param valueType the expected style value type
   */
  public IlpResourceStyleValueProvider(String bundleName, String message, Class valueType) {
    super(false);
    this.bundleName = bundleName;
    this.message = message;
    this.valueType = valueType;
  }
  
  public Class getValueType() {    
    return this.valueType;
  }

  /**
   * Returns the resource of the expected type from the bundle, or
   * <code>NotFound</code> if it is missing or of another type.
   */
  public Object getValue(IlpKey key, IlpStyle style) {
    // Styles without an application context fall back to the system default context, whose locale
    // then selects the bundle.
    IlpContext ctx = style.getAppContext();
    if(ctx == null) {
      ctx = IlpSystem.GetDefaultContext();
    }
    // The bundle is looked up on every call, so a change of the context's locale applies to the
    // next value.
    ResourceBundle bundle = IlpI18NUtil.getResourceBundle(bundleName, ctx.getLocale(), "ILOG JTGO");
    try {
      Object value = bundle.getObject(this.message);
      if(value != null) {
        // Subclasses of the expected type are accepted. For example, with valueType Number, an
        // Integer resource is returned.
        if(this.valueType.isAssignableFrom(value.getClass())) {
          return value;
        }
        if(IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINER)) {
          IlpStyleLoggers.ilog_cpl_style
            .log(Level.FINER, "Ignoring resource {0} in resource bundle {1}." +
                " It does not correspond to expected type {2}." , 
                new Object[] {this.message, this.bundleName, this.valueType.getName()});
        }
      } else if(IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINER)){
        IlpStyleLoggers.ilog_cpl_style
          .log(Level.FINER, "Resource {0} could not be created for resource bundle {1}", 
              new Object[] {this.message, this.bundleName});
      }
    }
    catch (MissingResourceException ex) {
      if(IlpStyleLoggers.ilog_cpl_style.isLoggable(Level.FINER)){
        IlpStyleLoggers.ilog_cpl_style
          .log(Level.FINER, "Missing resource {0} in resource bundle {1}", 
              new Object[] {this.message, this.bundleName});
      }
    }
    // Every failure path ends here with NotFound, never null.
    return IlpAbstractStyle.NotFound;
  }
  
  /**
   * Returns the name of the resource bundle specified in this provider.
   * @return the name
   */
  public String getResourceBundleName() {
    return this.bundleName;
  }
  
  /**
   * Returns the message specified in the resource bundle to use for this provider.
   * @return the message
   */
  public String getMessage() {
    return this.message;
  }
  
  public String getStringValue() {    
    return null;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // The placeholders {0} to {3} match the array below, in order. The type is shown through
    // Class.toString, e.g. "class java.lang.String".
    StringBuffer buf = new StringBuffer("{0} - Resource bundle name = {1} - Message = {2} - Type = {3}");
    MessageFormat fmt = new MessageFormat(buf.toString());
    return fmt.format(new Object[]{this.getClass().getName(), this.bundleName, this.message, this.valueType});
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    // Uses instanceof, so a subclass instance with the same bundle, message and type compares
    // equal. The bundle name and message must not be null here.
    if(obj instanceof IlpResourceStyleValueProvider) {
      IlpResourceStyleValueProvider provider2 = (IlpResourceStyleValueProvider) obj;
      return this.getResourceBundleName()
        .equals(provider2.getResourceBundleName()) 
          && this.getMessage().equals(provider2.getMessage())
            && this.valueType == provider2.getValueType();
    }
    return false;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    try {
      // Shallow copy: the copy shares the bundle name, message and type with the original.
      return (IlpResourceStyleValueProvider) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError();
    }
  }
  
}
