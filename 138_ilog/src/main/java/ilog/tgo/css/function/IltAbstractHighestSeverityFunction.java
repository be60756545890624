/*
 * Parses the argument of a severity-returning CSS function and dispatches to one of four abstract
 * lookups that subclasses implement. An absent or null argument, or Default, goes to the default
 * severity; Raw and Impact go to their own lookups. An IltAlarmSeverity instance, or a string that
 * names a severity, goes to the per-severity lookup. Anything else, or more than one argument,
 * throws IllegalArgumentException.
 */
package ilog.tgo.css.function;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.tgo.mapper.state.IltAlarmUtils;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltObject;

public abstract class IltAbstractHighestSeverityFunction
implements
	IlpCSSFunction {

	///////////////////////////////////////////////////////////////////////////////////////////////
	// Implementation

	protected IltAbstractHighestSeverityFunction() {
	}

	public String getDelimiters() {
		return ",";
	}

	public boolean returnDelimitersAsToken() {
		return false;
	}

	public Object call(Object[] args, Class<?> conversionHint, IlpContext context, IlpGraphicView view,
			IlpRepresentationObject rep, IlpAttribute attr) {
		IlpObject obj = rep.getIlpObject();
		if (!(obj instanceof IltObject)) {
			throw new IllegalArgumentException("function cannot apply to: " + obj);
		}
		IltObject gobj = (IltObject) obj;

		// The count check comes first, so two arguments are rejected even when the first is valid.
		if (args.length > 1) {
			throw new IllegalArgumentException("wrong number of arguments: " + args.length);
		}

		if (args.length == 0 || (args.length == 1 && args[0] == null)) {
			return getDefaultSeverity(gobj);
		}
		if (args.length == 1 && args[0] != null) {
			
			// A severity object passes straight through without a string lookup; values that are
			// neither a String nor a severity reach the final IllegalArgumentException instead of
			// failing a cast.
			if (args[0] instanceof IltAlarmSeverity) {
				return getSeverityFor(gobj, (IltAlarmSeverity) args[0]);
			}
			else if (args[0] instanceof String) {
				String arg0 = (String) args[0];

				// check for standard keywords: 'Default', 'Raw', 'Impact'
				if ("Default".equals(arg0))
					return getDefaultSeverity(gobj);
				else if ("Raw".equals(arg0))
					return getRawSeverity(gobj);
				else if ("Impact".equals(arg0))
					return getImpactSeverity(gobj);

				// check for severity keyword
				IltAlarmSeverity sev = IltAlarmUtils.GetInstance().getSeverity((String) args[0], context);
				if (sev != null)
					return getSeverityFor(gobj, sev);
			}
			
			throw new IllegalArgumentException("invalid argument: " + args[0]);
		}
		else {
			throw new IllegalArgumentException("invalid number of arguments: " + args.length);
		}
	}

	/**
	 * The four lookups are package-private, so only subclasses in this package can implement them.
	 */
	abstract IltAlarmSeverity getDefaultSeverity(IltObject obj);
	abstract IltAlarmSeverity getRawSeverity(IltObject obj);
	abstract IltAlarmSeverity getImpactSeverity(IltObject obj);
	abstract IltAlarmSeverity getSeverityFor(IltObject obj, IltAlarmSeverity severity);

}
