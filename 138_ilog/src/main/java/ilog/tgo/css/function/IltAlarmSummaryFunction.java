package ilog.tgo.css.function;

/**
 * Utility class for CSS function to find the active Alarm summary for an given
 * representation object.
 * <p>
 * The arguments for this function are the name of the alarm list style and the
 * name of the attribute where to find the alarm system. The supported list
 * styles are "joined", "single" and "compact". When an unknown value for the
 * list style is specified, the value of the property named
 * {@link ilog.tgo.css.function.IltAlarmSummaryFunction#LIST_STYLE}) is used.
 * 
 * When the attribute argument is omitted, the default value of property named
 * {@link ilog.tgo.css.function.IltAbstractAlarmSummaryFunction#DEFAULT_ATTRIBUTE_NAME} is used
 * for the attribute name, if the property is specified, otherwise the value of
 * {@link ilog.tgo.css.function.IltSystemTableFunction#LOCATION_ATTRIBUTE_NAME}
 * is used.
 */
public class IltAlarmSummaryFunction extends IltAbstractAlarmSummaryFunction {
	/**
	 * The argument is passed unchanged to IltAbstractAlarmSummaryFunction. It is the only thing
	 * that sets this function apart from newAlarmSummary, which passes 0.
	 */
	public IltAlarmSummaryFunction() {
		super(2);
	}

	/**
	 * Style sheets call the function by this name, so renaming it breaks existing rules.
	 */
	public String getName() {
		return "alarmSummary";
	}
}
