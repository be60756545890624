/*
 * Maps the first CSS function argument, an IltAlarmSeverity or a severity name, to a color through
 * the alarm or trap system mapper that owns that severity, leaving the color choice to the
 * subclass's getSeverityColor. Only the first argument is read, and the representation's object is
 * never inspected.
 */
package ilog.tgo.css.function;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpStyle;
import ilog.tgo.mapper.state.IltAlarmSystemMapper;
import ilog.tgo.mapper.state.IltAlarmUtils;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltTrap;
import ilog.tgo.model.internal.IltBaseSystem;

import java.awt.Color;

public abstract class IltAbstractSeverityColorFunction implements IlpCSSFunction {
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	// Implementation
	
	protected IltAbstractSeverityColorFunction() {
	}
	
	public String getDelimiters() {
		return ",";
	}

	public boolean returnDelimitersAsToken() {
		return false;
	}
	
	abstract Color getSeverityColor(
			IltAlarmSystemMapper mapper, 
			IltAlarmSeverity sev, 
			IlpStyle style);

	public Object call(Object[] args, Class<?> conversionHint, IlpContext context, IlpGraphicView view,
			IlpRepresentationObject rep, IlpAttribute attr) {
		if (args.length < 1) {
			throw new IllegalArgumentException("wrong number of arguments: " + args.length);
		}
		
		IltAlarmSeverity sev = null;
		if (args[0] instanceof IltAlarmSeverity) {
			sev = (IltAlarmSeverity) args[0];
		}
		else if (args[0] instanceof String) {
			sev = IltAlarmUtils.GetInstance().getSeverity((String) args[0], context);
		}
		// An unresolvable or wrongly typed argument returns null rather than throwing, unlike the
		// count and summary functions.
		if (sev == null) {
			return null;
		}
		
		IltAlarmSystemMapper mapper = null;
		// Alarm and impact severities use the alarm system mapper and trap types use the trap
		// mapper; any other severity class throws.
		if (sev instanceof IltAlarm.Severity || sev instanceof IltAlarm.ImpactSeverity) {
			mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
		}
		else if (sev instanceof IltTrap.Type) {
			mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem()).getMapper();
		}
		if (mapper == null) {
			throw new IllegalArgumentException("invalid severity argument: " + args[0]);
		}
		
		
		IlpStyle style = null;
		// A null view is allowed and leaves the style null, so getSeverityColor must handle a null
		// style.
		if (view != null) {
			style = view.getStyleManager().getStyle(rep);
		}

		return getSeverityColor(mapper, sev, style);
	}
}
