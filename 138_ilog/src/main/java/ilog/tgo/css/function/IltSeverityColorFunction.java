package ilog.tgo.css.function;

import ilog.cpl.style.IlpStyle;
import ilog.tgo.mapper.state.IltAlarmSystemMapper;
import ilog.tgo.model.IltAlarmSeverity;

import java.awt.Color;

/**
 * Utility class for CSS function to find severity color of an alarm severity
 * or an alarm/trap system.
 * <p>
 * The arguments for this function are the severity name or a CSS object with
 * "summaryshape" name, "severityColor" summaryshape parameter and the default severity color. 
 * The severity name may be "normal", "informational", "warning",
 * "minor", "major", "critical", "indeterminate", "cleared", "trapFatal" or a color. 
 * When no severity color passed as an argument, severity defined by the "severityColor" summaryshape parameter 
 * will be used (if none defined, default will be used).
 */
public class IltSeverityColorFunction extends
		IltAbstractSeverityColorFunction {

	public String getName() {
		return "severityColor";
	}

	/**
	 * The color functions share everything except this lookup. This one asks the mapper for the
	 * plain variant, while severityBrightColor and severityDarkColor ask for the bright and dark
	 * variants.
	 */
	@Override
	Color getSeverityColor(IltAlarmSystemMapper alarmSystemMapper,
			IltAlarmSeverity severity, IlpStyle styling) {
		return alarmSystemMapper.getAlarmSeverityColor(severity,styling);
	}

}
