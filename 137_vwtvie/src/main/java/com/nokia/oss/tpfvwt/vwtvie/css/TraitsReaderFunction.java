/*
 * A CSS function named "traits" that returns one trait of the styled ViewItem. It looks up the
 * first argument in the result of getTraits, which is passed the view's NetworkViewController. Any
 * failure is printed, reported through EntityFunction.notifyException, and yields null.
 */
package com.nokia.oss.tpfvwt.vwtvie.css;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;

public class TraitsReaderFunction implements IlpCSSFunction {
  private static final long serialVersionUID = 1L; 
  private static final String NAME = "traits";
  
  public TraitsReaderFunction() {
  } 
  
  /* (non-Javadoc)
   * @see ilog.cpl.css.function.IlpCSSFunction#getName()
   */
  public String getName() {
    return NAME;
  }

  /* (non-Javadoc)
   * @see ilog.cpl.css.function.IlpCSSFunction#getDelimiters()
   */
  public String getDelimiters() {
    return null;
  }

  /* (non-Javadoc)
   * @see ilog.cpl.css.function.IlpCSSFunction#returnDelimitersAsToken()
   */
  public boolean returnDelimitersAsToken() {
    return false;
  }

  /* (non-Javadoc)
   * @see ilog.cpl.css.function.IlpCSSFunction#call(java.lang.Object[], java.lang.Class, ilog.cpl.service.IlpContext, ilog.cpl.graphic.IlpGraphicView, ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
   */
  public Object call(Object[] args, Class clazz, IlpContext context, IlpGraphicView view, IlpRepresentationObject object, IlpAttribute attribute) {
    Object value = null;
    ViewItem item = null;
    try {
      // The NetworkViewController is reached by casting the graphic view's controller to the
      // nested controller class; a view with another controller type throws ClassCastException,
      // which is caught below.
      NetworkViewController networkViewController = ((NetworkViewController.NsnNetworkController)view.getController()).getNetworkViewController();
      item = (ViewItem)object.getIlpObject();
      // args[0] must be a String trait key; an empty args array throws and is caught.
      value = item.getTraits(networkViewController).get((String)args[0]);
    } catch (Exception e) {
    	// The stack trace goes to standard error in addition to the notifyException report.
    	e.printStackTrace();
      EntityFunction.notifyException(e, NAME, args, object.getIlpObject(), attribute);
    }
    return value;
  }
  
}
