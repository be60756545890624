package com.nokia.oss.desilg.ilgtgo.css;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;

/**
 * Retrieves a resource from <code>NokiaThemeBundle</code>.
 * This CSS function can be used to customize attribute values
 * when the CSS reference a property file.
 *
 */
public class NokiaThemeFunction implements IlpCSSFunction {

  private static final String NAME = "nokiaTheme";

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
    // Only the first parameter, a NokiaThemeBundle key, is used. An unknown key makes getObject
    // throw MissingResourceException, and an empty array throws ArrayIndexOutOfBoundsException.
    return NokiaThemeBundle.getDefaultBundle()
                                    .getObject((String)parameters[0]);
  }
}
