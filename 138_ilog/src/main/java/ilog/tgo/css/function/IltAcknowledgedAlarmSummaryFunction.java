/*
 * Binds summary type 1 to the CSS function name acknowledgedAlarmSummary; parsing and lookup come
 * from the base class.
 */
package ilog.tgo.css.function;

public class IltAcknowledgedAlarmSummaryFunction extends IltAbstractAlarmSummaryFunction {	
	
	public IltAcknowledgedAlarmSummaryFunction() {
		super(1);
	}

	public String getName() {
		return "acknowledgedAlarmSummary";
	}
}
