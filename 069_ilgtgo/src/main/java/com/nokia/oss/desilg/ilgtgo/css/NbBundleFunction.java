package com.nokia.oss.desilg.ilgtgo.css;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpClassLoaderService;
import ilog.cpl.service.IlpContext;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Function using the <code>NbBundle</code> mechanism to support i18n.
 * This CSS function can be used to customize attribute values
 * when the CSS reference a property file.
 */
public class NbBundleFunction implements IlpCSSFunction {

  private static final String NAME = "nbbundle";
  private static final int CLASS_PARAMETER = 0;
  private static final int RESOURCE_PARAMETER = 1;

  public String getName() {
    return NAME;
  }

  public String getDelimiters() {
    return ",";
  }

  public boolean returnDelimitersAsToken() {
    return false;
  }

  public Object call(Object[] parameters,
                     Class resultType, // Not used
                     IlpContext context,
                     IlpGraphicView view, // Not used
                     IlpRepresentationObject ro, // Not used
                     IlpAttribute attribute) { // Not used
    Object result = null;
    // At least two parameters are required: a class name resolved through the context's class
    // loader service, then a bundle key. Any further ones become message arguments.
    try {
      // Control parameters count
      if (parameters.length - 1  < 1) {
        String msg = NbBundle.getMessage(this.getClass(),
                                         "NbBundleFunction.insufficientParameters");
        // Caught by the handler below and rethrown wrapped with the badParameters message.
        throw new IllegalArgumentException(msg);
      }
      // Load class using registered class loader service
      IlpClassLoaderService cls = (IlpClassLoaderService)
        context.getService(IlpClassLoaderService.class);
      Class object = cls.loadClass((String)parameters[CLASS_PARAMETER]);
      // Get resource value from NbBundle mechanism
      String name = (String)parameters[RESOURCE_PARAMETER];
      Object[] t = null;
      if (parameters.length - 1 > 1) {
        // Example: parameters {class, key, a, b} give a two-element array {a, b}.
        t = new Object[parameters.length-1-1];
        System.arraycopy(parameters, 2, t, 0, t.length);
      }
      // Without extra parameters the plain lookup is used.
      if (t == null)
        result = NbBundle.getMessage(object, name);
      else
        result = NbBundle.getMessage(object, name, t);
    }
    catch (Exception ex) {
      // Log exception and raise IllegalArgument
      Object[] args = new Object[3]; // first 3 parameters
      // Only the first three parameters are echoed into the message; with fewer, the remaining
      // slots stay null.
      System.arraycopy(parameters, 0, args, 0, Math.min(parameters.length, args.length));
      String msg = NbBundle.getMessage(this.getClass(),
                                       "NbBundleFunction.badParameters",
                                       args);
      IllegalArgumentException iae = new IllegalArgumentException(msg);
      iae.initCause(ex);
      ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.desilg");
      // The original failure is logged, then rethrown as the cause of an IllegalArgumentException.
      em.notify(ErrorManager.INFORMATIONAL, ex);
      throw iae;
    }
    return result;
  }
}
