/*
 * Registers the toolkit's CSS style-sheet functions with a CSS beans instance so that style sheets
 * can call them by name. Most functions are wrapped in IlpCSSFunctionWrapper together with the
 * context and graphic view. A few are registered directly, either built with the context alone or
 * with no arguments at all. The class is abstract and holds only static code, so it is used
 * without an instance.
 */
package ilog.tgo.css.internal;

import ilog.cpl.css.internal.IlpCSSFunctionWrapper;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.service.IlpContext;
import ilog.tgo.css.function.IltAcknowledgedAlarmCountFunction;
import ilog.tgo.css.function.IltAcknowledgedAlarmSummaryFunction;
import ilog.tgo.css.function.IltAlarmCountFunction;
import ilog.tgo.css.function.IltAlarmSummaryFunction;
import ilog.tgo.css.function.IltBlinkingColorFunction;
import ilog.tgo.css.function.IltHighestAcknowledgedSeverityFunction;
import ilog.tgo.css.function.IltHighestNewSeverityFunction;
import ilog.tgo.css.function.IltHighestSeverityFunction;
import ilog.tgo.css.function.IltLinkPortFunction;
import ilog.tgo.css.function.IltNewAlarmCountFunction;
import ilog.tgo.css.function.IltNewAlarmSummaryFunction;
import ilog.tgo.css.function.IltPatternFunction;
import ilog.tgo.css.function.IltPrimaryStateSummaryFunction;
import ilog.tgo.css.function.IltSecondaryStateSummaryFunction;
import ilog.tgo.css.function.IltSettingsFunction;
import ilog.tgo.css.function.IltSeverityBrightColorFunction;
import ilog.tgo.css.function.IltSeverityColorFunction;
import ilog.tgo.css.function.IltSeverityDarkColorFunction;
import ilog.tgo.css.function.IltSeverityIconFunction;
import ilog.tgo.css.function.IltTinyImageFunction;
import ilog.views.util.cssbeans.IlvCSSBeans;

/**
 * An utility class to register CSS functions.
 */
public abstract class IltCSSUtilities {

  /**
   * Makes one registerFunction call per function, in a fixed order. The iContext and iView passed
   * in are shared by every wrapper this method creates.
   */
  public static void registerFunctions(IlvCSSBeans beans, 
				       IlpContext iContext,
				       IlpGraphicView iView) {
    // IltAlarmRepresentationFunction extends IlpConvertionFunction and receives the context
    // through its own constructor, so it is registered without a wrapper; style sheets reach it as
    // alarmRepresentation.
    beans.registerFunction(new IltAlarmRepresentationFunction(iContext));
    // Each wrapper holds the context and view next to a freshly created function instance, so
    // these functions get both without having constructors that take them.
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltSettingsFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltAcknowledgedAlarmCountFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltAcknowledgedAlarmSummaryFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltAlarmCountFunction())); 
    // A second instance of the same function, also built with the context.
    beans.registerFunction(new IltAlarmRepresentationFunction(iContext)); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltAlarmSummaryFunction())); 
    // The blinking color function is built with the context only and gets no graphic view.
    beans.registerFunction(new IltBlinkingColorFunction(iContext)); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltHighestAcknowledgedSeverityFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltHighestNewSeverityFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltHighestSeverityFunction())); 
    // IltLineStyleFunction needs neither context nor view; it answers to linestyle and turns a
    // style name or a list of Alternate step lengths into a line style.
    beans.registerFunction(new IltLineStyleFunction()); 
    // The link port and pattern functions are also registered bare, with no context or view.
    beans.registerFunction(new IltLinkPortFunction()); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltNewAlarmCountFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltNewAlarmSummaryFunction())); 
    beans.registerFunction(new IltPatternFunction()); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltPrimaryStateSummaryFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltSecondaryStateSummaryFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltSeverityBrightColorFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltSeverityColorFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltSeverityDarkColorFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltSeverityIconFunction())); 
    beans.registerFunction(new IlpCSSFunctionWrapper(iContext, iView, new IltTinyImageFunction())); 
  }
  
}
