/*
 * Turns a CSS function call into an alarm summary string; the default and severity summaries read
 * the object's alarm state when it has one and its trap state otherwise. call reads an optional
 * keyword and an optional second argument: DEFAULT and IMPACT pick the default or impact summary,
 * any other word is resolved as a severity, and the second argument controls abbreviation. Each
 * path fetches a global alarm or trap system mapper and delegates to IltAlarmCountUtils with the
 * subclass's summary type and the context locale.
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
import ilog.tgo.mapper.state.IltAlarmSystemMapper;
import ilog.tgo.mapper.state.IltAlarmUtils;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltTrap;
import ilog.tgo.model.internal.IltBaseSystem;

import java.util.Locale;

public abstract class IltAbstractAlarmSummaryFunction implements IlpCSSFunction {

	private static final String DEFAULT_KEYWORD = "DEFAULT";
	private static final String ABBREVIATION_KEYWORD = "ABBREVIATION";
	private static final String IMPACT_KEYWORD = "IMPACT";

	private int summaryType;

	protected IltAbstractAlarmSummaryFunction(int summaryType) {
		this.summaryType = summaryType;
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
		IlpStyle style = view.getStyleManager().getStyle(rep);

		if (args.length == 0 || (args.length == 1 && args[0] == null)) {
			return getDefaultSummary(gobj, style, context, true);
		}
		else if (args.length > 0) {
			// Both arguments are upper-cased, so keywords match in any case, and the severity
			// lookup also receives the upper-cased word; a non-String argument throws
			// ClassCastException.
			String arg0 = ((String) args[0]).toUpperCase();

			// Abbreviation defaults to on, and only a call with exactly two arguments can turn it
			// off. For example, (Impact, full) gives false, while (Impact, abbreviation) or a call
			// with a third argument leaves it true.
			boolean abbr = true;
			if (args.length == 2) {
				String arg1 = ((String) args[1]).toUpperCase();
				abbr = ABBREVIATION_KEYWORD.equals(arg1);
			}

			// check for standard keywords
			if (DEFAULT_KEYWORD.equals(arg0))
				return getDefaultSummary(gobj, style, context, abbr);
			if (IMPACT_KEYWORD.equals(arg0))
				return getImpactSummary(gobj, style, context, abbr);

			// check for severity keyword
			IltAlarmSeverity sev = IltAlarmUtils.GetInstance().getSeverity(arg0, context);
			// The severity summary ignores the abbreviation flag, so a second argument only
			// matters for DEFAULT and IMPACT.
			if (sev != null)
				return getSeveritySummary(gobj, style, context, sev);

			// otherwise, the argument is not valid
			throw new IllegalArgumentException("invalid argument: " + args[0]);
		}
		else {
			throw new IllegalArgumentException("invalid number of arguments: " + args.length);
		}
	}

	@SuppressWarnings("deprecation")
	String getDefaultSummary(IltObject obj, IlpStyle style, IlpContext context, boolean abbr) {
		IltAlarmCountUtils utils = IltAlarmCountUtils.GetInstance();
		Locale locale = context.getLocale();

		// A null alarm state sends the object down the trap path, which uses the trap system's
		// mapper and the object's trap state.
		IltAlarm.State alarmState = obj.getAlarmState();
		if (alarmState != null) {
			// Both casts assume the global alarm system is an IltBaseSystem whose mapper is an
			// IltAlarmSystemMapper; otherwise ClassCastException is thrown.
			IltAlarmSystemMapper alarmMapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
			return utils.getDefaultAlarmSummary(style, alarmState, alarmMapper, locale, summaryType, abbr);
		}
		else {
			IltAlarmSystemMapper trapMapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem()).getMapper();
			return utils.getDefaultTrapSummary(style, obj.getTrapState(), trapMapper, locale, summaryType, abbr);
		}
	}

	@SuppressWarnings("deprecation")
	String getImpactSummary(IltObject obj, IlpStyle style, IlpContext context, boolean abbr) {
		IltAlarmCountUtils utils = IltAlarmCountUtils.GetInstance();
		Locale locale = context.getLocale();

		// Unlike the default and severity paths, the impact summary always uses the alarm system
		// and passes the alarm state even when it is null.
		IltAlarmSystemMapper alarmMapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
		return utils.getImpactAlarmSummary(style, obj.getAlarmState(), alarmMapper, locale, summaryType, abbr);
	}

	@SuppressWarnings("deprecation")
	String getSeveritySummary(IltObject obj, IlpStyle style, IlpContext context, IltAlarmSeverity severity) {
		IltAlarmCountUtils utils = IltAlarmCountUtils.GetInstance();
		Locale locale = context.getLocale();

		IltAlarm.State alarmState = obj.getAlarmState();
		if (alarmState != null) {
			IltAlarmSystemMapper alarmMapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper();
			return utils.getAlarmSummary(style, alarmState, alarmMapper, locale, severity, summaryType);
		}
		else {
			IltAlarmSystemMapper trapMapper = (IltAlarmSystemMapper) ((IltBaseSystem) IltTrap.GetAlarmSystem()).getMapper();
			return utils.getAlarmSummary(style, obj.getTrapState(), trapMapper, locale, severity, summaryType);
		}
	}
}
