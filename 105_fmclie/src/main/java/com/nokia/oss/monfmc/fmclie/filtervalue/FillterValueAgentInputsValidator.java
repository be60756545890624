/*
 * Static checks that guard the filter value agent's entry points: each check returns quietly on
 * valid input, and otherwise logs a SEVERE record and throws an AgentException whose cause is an
 * IllegalArgumentException with the same message. The private constructor blocks instances, and
 * all checks share one log-and-throw helper, so every rejection is reported the same way.
 */
package com.nokia.oss.monfmc.fmclie.filtervalue;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.util.FilterValueUtil;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstraction for the validation of inputs to filter value agent.
 * 
 */
final class FillterValueAgentInputsValidator {

	private FillterValueAgentInputsValidator() {

	}

	private static final Logger LOGGER = Logger.getLogger(FillterValueAgentInputsValidator.class.getName());
	private static final String INVALID_INPUT_PARAMETERS = "Invalid input parameter(s) encountered {null/empty values}: ";

	/**
	 * Rejects a null pojo, or one where FilterValueUtil.isNullOrEmpty reports all four DN sets as
	 * null or empty. One non-empty set is enough to pass, e.g. only a site DN with no MO, MR or
	 * wSet DNs. The child flag is not checked.
	 */
	public static void isNonValidMoMrSitePojo(final MoMrSitePojo moMrSitePojo) throws AgentException {
		if (moMrSitePojo == null || (FilterValueUtil.isNullOrEmpty(moMrSitePojo.getManagedObjectDNsSet())
				&& FilterValueUtil.isNullOrEmpty(moMrSitePojo.getMaintenanceRegionDNsSet())
				&& FilterValueUtil.isNullOrEmpty(moMrSitePojo.getSiteDNsSet())
				&& FilterValueUtil.isNullOrEmpty(moMrSitePojo.getwSetDNsSet()))) {
			final String errorMessage = INVALID_INPUT_PARAMETERS + MoMrSitePojo.class.getName();
			logAsSevereAndThrowAgentException(errorMessage, createIllegalArgumentException(errorMessage));
		}
	}

	public static void validatemergeFilterValuesInputs(final List<FilterValue> filterValuesList)
			throws AgentException {
		if (FilterValueUtil.isNullOrEmpty(filterValuesList)) {
			final String errorMessage = INVALID_INPUT_PARAMETERS + FilterValue.class.getName();
			logAsSevereAndThrowAgentException(errorMessage, createIllegalArgumentException(errorMessage));
		}
	}

	/**
	 * Accepts only the exact, case-sensitive strings EventList, EventHistory and Warning. Null
	 * fails all three equals checks, so both "eventlist" and null are rejected.
	 */
	public static void validateEventToolType(final String eventToolType) throws AgentException {
		if (!"EventList".equals(eventToolType)
				&& !"EventHistory".equals(eventToolType)
				&& !"Warning".equals(eventToolType)) {
			final String errorMessage = "Invalid input event tool type: " + eventToolType;
			logAsSevereAndThrowAgentException(errorMessage, createIllegalArgumentException(errorMessage));
		}
	}

	/**
	 * Never returns normally: it logs and then throws, so callers need no code after it.
	 */
	private static void logAsSevereAndThrowAgentException(final String errorMessage, final Throwable t)
			throws AgentException {
		LOGGER.log(Level.SEVERE, errorMessage, t);
		throw new AgentException(errorMessage, t);
	}

	private static IllegalArgumentException createIllegalArgumentException(final String errorMessage) {
		return new IllegalArgumentException(errorMessage);
	}

}
