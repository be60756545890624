package com.nokia.oss.desilg.ilgtgo.css;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;

import java.awt.Image;

import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Function using the <code>NbIcon</code> mechanism to support image loading.
 * This CSS function can be used to customize attribute values
 * when the CSS reference a property file.
 */
public class NbImageFunction implements IlpCSSFunction {

  private static final String NAME = "nbimage";
  private static final int SIZE_12x12 = 12;
  private static final int PATH_PARAMETER = 0;
  private static final int SIZE_PARAMETER = 1;
  private static final int DESCRIPTION_PARAMETER = 2;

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
                     IlpContext context, // Not used
                     IlpGraphicView view, // Not used
                     IlpRepresentationObject ro, // Not used
                     IlpAttribute attribute) { // Not used
    Image result = null;
    // Only the path is required, so this check fails only for an empty parameter array.
    try {
      // Control parameters count
      if (parameters.length - 1  < 0) {
        String msg = NbBundle.getMessage(this.getClass(),
                                         "NbImageFunction.insufficientParameters");
        // Caught by the handler below and wrapped like any other failure.
        throw new IllegalArgumentException(msg);
      }
      // Read path, optional size and optional description
      String path = (String)parameters[PATH_PARAMETER];
      // Size defaults to 12 when only the path is given. A non-numeric size throws
      // ClassCastException, which is reported as bad parameters.
      int size = SIZE_12x12;
      if (parameters.length - 1 >= 1)
        size = ((Number)parameters[SIZE_PARAMETER]).intValue();
      // The description defaults to the path itself.
      String desc = path;
      if (parameters.length - 1 >= 2)
        desc = (String)parameters[DESCRIPTION_PARAMETER];
      // Load the icon using the NbIcon loader and get its image
      result = NbIcon.loadIcon(path, size, desc).getImage();
    }
    catch (Exception ex) {
      // Log exception and raise IllegalArgument
      Object[] args = new Object[2]; // first 2 parameters
      // Only the path and the size are echoed into the error message.
      System.arraycopy(parameters, 0, args, 0, Math.min(parameters.length, args.length));
      String msg = NbBundle.getMessage(this.getClass(),
                                       "NbImageFunction.badParameters",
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
