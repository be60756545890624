package ilog.tgo.css.function;

/**
 * Utility class for CSS function counting all new alarms for a given
 * representation object and a given alarm severity.
 * <p>
 * The arguments for this function are the name of the alarm severity and the
 * name of the attribute where to find the alarm system. The supported alarm severity names are "normal",
 *"informational", "warning", "minor", "major", "critical", "indeterminate", "cleared", "green", "blue",
 *"yellow", "orange", "red", "grey" and "trapFatal". When an unknown value for the alarm severity is
 * specified, the value of the property named
 * {@link ilog.tgo.css.function.IltSystemTableFunction#SEVERITY_ARGUMENT} is
 * used. Default severity is "all"
 * <p>
 * When the attribute is not specified a value of
 * {@link ilog.tgo.css.function.IltSystemTableFunction#LOCATION_ATTRIBUTE_NAME}
 * will be assumed.
 */
public class IltNewAlarmCountFunction extends IltAbstractAlarmCountFunction {
	/**
	 * The argument is passed unchanged to IltAbstractAlarmCountFunction. It is the only thing that
	 * sets this function apart from alarmCount, which passes 2.
	 */
	public IltNewAlarmCountFunction() {
		super(0);
	}

	/**
	 * Style sheets call the function by this name, so renaming it breaks existing rules.
	 */
	public String getName() {
		return "newAlarmCount";
	}
}
