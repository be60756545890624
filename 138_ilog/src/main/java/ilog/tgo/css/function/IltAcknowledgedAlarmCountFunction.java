/*
 * Binds count type 1 to the CSS function name acknowledgedAlarmCount.
 */
package ilog.tgo.css.function;

public class IltAcknowledgedAlarmCountFunction extends IltAbstractAlarmCountFunction {	
	
	public IltAcknowledgedAlarmCountFunction() {
		super(1);
	}

	public String getName() {
		return "acknowledgedAlarmCount";
	}
}
