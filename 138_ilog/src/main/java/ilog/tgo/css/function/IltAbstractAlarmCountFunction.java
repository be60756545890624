/*
 * Turns a CSS function call into an alarm-count string for the model object behind a
 * representation. call accepts no argument or one string: none, a null, or Default selects the
 * default count, Impact selects the impact count, and any other string is resolved as a severity
 * name through IltAlarmUtils for the current context; other inputs throw IllegalArgumentException.
 * The count type set by the subclass constructor is passed to every IltAlarmCountUtils lookup.
 */
package ilog.tgo.css.function;

import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpStyle;
import ilog.tgo.mapper.state.IltAlarmCountUtils;
import ilog.tgo.mapper.state.IltAlarmUtils;
import ilog.tgo.model.IltAlarmCountAttributeType;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltObject;

public abstract class IltAbstractAlarmCountFunction implements IlpCSSFunction {

	///////////////////////////////////////////////////////////////////////////////////////////////
	// Implementation

	private int countType;

	protected IltAbstractAlarmCountFunction(int countType) {
		this.countType = countType;
	}

	public String getDelimiters() {
		return ",";
	}

	public boolean returnDelimitersAsToken() {
		return false;
	}

	/**
	 * Keywords are matched case-sensitively, so default falls through to the severity lookup. A
	 * non-String argument fails the cast with ClassCastException, whereas two or more arguments
	 * give IllegalArgumentException.
	 */
	public Object call(Object[] args, Class<?> conversionHint, IlpContext context, IlpGraphicView view,
			IlpRepresentationObject rep, IlpAttribute attr) {
		IlpObject obj = rep.getIlpObject();
		if (!(obj instanceof IltObject)) {
			throw new IllegalArgumentException("function cannot apply to: " + obj);
		}
		IltObject gobj = (IltObject) obj;

		// The view is dereferenced before the arguments are checked, so a null view throws
		// NullPointerException, and even calls later rejected still resolve a style.
		IlpStyle style = view.getStyleManager().getStyle(rep);

		if (args.length == 0 || (args.length == 1 && args[0] == null)) {
			return getDefaultAlarmCount(gobj, style);
		}
		else if (args.length == 1 && args[0] != null) {
			String arg0 = (String) args[0];

			// check for standard keywords: 'Default', 'Impact'
			if ("Default".equals(arg0))
				return getDefaultAlarmCount(gobj, style);
			if ("Impact".equals(arg0))
				return getImpactAlarmCount(gobj, style);

			// check for severity keyword
			IltAlarmSeverity sev = IltAlarmUtils.GetInstance().getSeverity(arg0, context);
			if (sev != null)
				return getSeverityAlarmCount(gobj, style, sev);

			// otherwise, the argument is not valid
			throw new IllegalArgumentException("invalid argument: " + args[0]);
		}
		else {
			throw new IllegalArgumentException("invalid number of arguments: " + args.length);
		}
	}

	/**
	 * Passes selector 0 where the impact variant passes 1; a null info yields null instead of a
	 * string.
	 */
	String getDefaultAlarmCount(IltObject obj, IlpStyle style) {
		IltAlarmCountAttributeType info = IltAlarmCountUtils.GetInstance().getAlarmCountInfo(
				0, countType, obj, style);
		if (info != null)
			return info.getAlarmCountString();
		else
			return null;
	}

	String getImpactAlarmCount(IltObject obj, IlpStyle style) {
		IltAlarmCountAttributeType info = IltAlarmCountUtils.GetInstance().getAlarmCountInfo(
				1, countType, obj, style);
		if (info != null)
			return info.getAlarmCountString();
		else
			return null;
	}

	/**
	 * Severity counts skip the info object and return the utility's label string as is.
	 */
	String getSeverityAlarmCount(IltObject obj, IlpStyle style, IltAlarmSeverity severity) {
		return IltAlarmCountUtils.GetInstance().getAlarmCountLabelString(severity, countType, obj, style);
	}
}
