package ilog.tgo.css.function;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.tgo.mapper.state.IltAlarmSystemMapper;
import ilog.tgo.mapper.state.IltAlarmUtils;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltTrap;
import ilog.tgo.model.internal.IltBaseSystem;

/**
 * Utility class for CSS function to find severity icon of an alarm severity
 * or an alarm/trap system.
 * <p>
 * The argument for this function is the severity name (or severity object). 
 * The severity name may be "normal", "informational", "warning",
 * "minor", "major", "critical", "indeterminate", "cleared" or "trapFatal".
 */
public class IltSeverityIconFunction implements IlpCSSFunction {

	/**
	 * Returns the name of the function.
	 * 
	 * @return The name of the function.
	 */
	public String getName() {
		return "severityIcon";
	}

	/**
	 * Returns the delimiters used to separate the function arguments from the
	 * function call.
	 * 
	 * @return The delimiters.
	 */
	public String getDelimiters() {
		return ",";
	}

	/**
	 * Indicates if the delimiters should be returned with the parsed value.
	 * 
	 * @return <code>true</code> if the delimiters should be returned with the
	 *         parsed value; <code>false</code> otherwise.
	 */
	public boolean returnDelimitersAsToken() {
		return false;
	}

	/**
	 * Find the icon attached to an alarm severity name or severity object.
	 * 
	 * @param args The function arguments.
	 * @param cssValueType  The value type of the result.
	 * @param context  The context argument.
	 * @param graphicView The current graphic view.
	 * @param representationObject The current representation object.
	 * @param attribute The current graphic attribute.
	 * @return The return value of the function.
	 */
	public Object call(Object[] args, Class cssValueType, IlpContext context,
			IlpGraphicView graphicView,
			IlpRepresentationObject representationObject, IlpAttribute attribute) {
		// Only the first argument is read, and an empty argument list throws.
		if (args.length < 1) {
			throw new IllegalArgumentException("wrong number of arguments: "
					+ args.length);
		}
		IltAlarmSeverity severity = null;
		// A severity object is used as is. A string is resolved against the given context. Any
		// other argument type leaves the severity null.
		if (args[0] instanceof IltAlarmSeverity) {
			severity = (IltAlarmSeverity) args[0];
		} else {
			if (args[0] instanceof String) {
				severity = IltAlarmUtils.GetInstance().getSeverity(
						(String) args[0], context);
			}
		}
		// A severity that cannot be resolved yields null rather than an exception.
		if (severity == null) {
			return null;
		}
		IltAlarmSystemMapper mapper = null;
		// The icon comes from the mapper of the system the severity belongs to. Alarm and impact
		// severities use the alarm system, and trap types use the trap system. A resolved severity
		// of any other kind throws.
		if (severity instanceof IltAlarm.Severity
				|| severity instanceof IltAlarm.ImpactSeverity) {
			mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem())
					.getMapper();
		} else if (severity instanceof IltTrap.Type) {
			mapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem())
					.getMapper();
		}
		if(mapper == null){
			throw new IllegalArgumentException("invalid severity argument: " + args[0]);
		}
		return mapper.getAlarmSeverityIcon(severity);
	}
}
