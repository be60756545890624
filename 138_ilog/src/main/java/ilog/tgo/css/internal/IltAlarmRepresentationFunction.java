package ilog.tgo.css.internal;

import ilog.cpl.css.function.IlpConvertionFunction;
import ilog.cpl.service.IlpContext;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.internal.IltSeverityIconStyleValueProvider;
import ilog.views.util.css.IlvCSSModel;

import java.awt.Color;

/**
 * Internal Style Sheet (CSS) function used to get the Alarm icon.
 */
public class IltAlarmRepresentationFunction extends IlpConvertionFunction {

  /**
   * Constructor.
   */
  public IltAlarmRepresentationFunction() {

  }
  
  /**
   * Constructor.
   */
  public IltAlarmRepresentationFunction(IlpContext pContext) {
    super(pContext);
  }
  
  /**
   * {@inheritDoc}
   * 
   * @return The name of the Internal Style Sheet (CSS) function (alarmRepresentation).
   */
  @Override
  public String getName() {
    return "alarmRepresentation";
  }

  /** Return the output character delimiters ("," in this case). */
  @Override
  public String getDelimiters() {
    return (",");
  }

  /**
   * {@inheritDoc}
   * 
   * @return (false)
   */
  @Override
  public boolean returnDelimitersAsToken() {
    return false;
  }

  /**
   * {@inheritDoc}
   * 
   * @return An image for a severity.
   * @exception IllegalArgumentException
   *              Incorrect arguments. The first argument must be a
   *              {@link ilog.tgo.model.IltAlarmSeverity}. The (optional) second
   *              argument is the color used for the main color. The default is
   *              white.
   *              The (optional) third argument is the color used for the exterior of the icon.
   *              The default value is black.
   */
  @Override
  public Object call(Object[] args, Class pCalledClass, IlvCSSModel pCssModel,
      Object pContextObj, Object pContextObjID, Object pSocketID)  {
    Color barColor = Color.white;
    Color externColor = Color.black;
    // Arguments are (severity, bar color, exterior color). Cases fall through on purpose: three
    // arguments set both colors, two set only the bar color. Zero or more than three arguments
    // reach default and throw.
    switch (args.length) {
    default:
      throw new IllegalArgumentException("wrong number of arguments: " + args.length);
    case 3:
      externColor = convertColor(args[2]);
    case 2:
      barColor = convertColor(args[1]);
    case 1:
      break;
    }
    // A null or non-severity first argument fails this check and throws.
    if (args[0] instanceof IltAlarmSeverity) {
      // GetImage takes the exterior color before the bar color, the reverse of the CSS argument
      // order.
      return IltSeverityIconStyleValueProvider.GetImage((IltAlarmSeverity) args[0], externColor, barColor);
    }
    throw new IllegalArgumentException("unknown alarm severity: " + args[0]);
  }

}
