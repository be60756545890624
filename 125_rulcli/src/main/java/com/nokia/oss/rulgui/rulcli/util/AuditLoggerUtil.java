/*
 * Writes rule change audit entries through the platform's change-audit logger. Callers pass either
 * domain entities, whose rule id and name are read under a pin, or a ready comma-separated
 * identifier string. Both paths end in logRequiredInfo, which trims the trailing separator and
 * wraps the identifiers in a DesktopClientAuditDTO keyed by the operation's resource name. It then
 * attaches the DTO, with the caller's class and method names, to the caller's LogRecord. The audit
 * logger is looked up on every call, and its absence is reported as an AgentException.
 */
package com.nokia.oss.rulgui.rulcli.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.interfaces.uimodule.utilities.logging.DesktopClientAuditDTO;
import com.nokia.oss.interfaces.uimodule.utilities.logging.LoggingService;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.naming.NamingException;

import org.openide.util.Lookup;

public class AuditLoggerUtil {

	/**
	 * Each operation supplies the resource-map key under which affected rule identifiers are
	 * audited, plus a fixed description text.
	 */
	public static enum RuleAuditOperation {

		RULE_ACTIVATE("RuleActivation", "Rule has been activated from UI."),

		RULE_DEACTIVATE("RuleDeactivation", "Rule has been deactivated from UI."),

		RULE_CREATE("RuleCreation", "Rule has been created from UI."),

		RULE_RENAME("RuleRename", "Rule has been renamed from UI."),

		RULE_MODIFY("RuleModification", "Rule has been modified from UI."),

		RULE_IMPORT("RuleImport", "Rule has been imported from UI."),

		RULE_DELETE("RuleDeletion", "Rule has been deleted from UI.");

		private String resourceName;
		private String message;

		RuleAuditOperation(String resourceName, String message) {
			this.resourceName = resourceName;
			this.message = message;
		}

		public String getResourceName() {
			return resourceName;
		}

		public String getMessage() {
			return message;
		}

	}

	private static final String OPERATION_IDENTIFIER = "OSS_FM_RULES_OPERATION";
	private static final Logger LOGGER = Logger.getLogger(AuditLoggerUtil.class.getName());


	public void logRuleOperation(List<DomainEntity> entities, RuleAuditOperation ruleAuditOperation, LogRecord logRecord,String className, String methodName) throws AgentException {

		Pin pin = null;
		StringBuilder ruleResourceValue = new StringBuilder();
		// Collect "ruleId-ruleName," for each entity
		for (DomainEntity myDomainEntity : entities) {
			// Reset per entity so the finally block only unpins a pin obtained in this iteration.
			pin = null;
			try {
				pin = myDomainEntity.pin();
				RuleSpecialAspect rule = getRuleFromDomainEntity(pin, myDomainEntity);
				ruleResourceValue.append(Integer.toString(rule.getRuleId())).append("-").append(rule.getRuleName()).append(",");
			} catch (EntityDeletedException e) {
				// A deleted entity or agent failure is logged and that rule is left out of the
				// audit string; the loop continues with the next entity.
				LOGGER.log(Level.SEVERE,e.getMessage(), e);
			} catch (AgentException e) {
				LOGGER.log(Level.SEVERE,e.getMessage(), e);
			} finally {
				// Unpins after reading the aspect whether or not the read succeeded, so a failure
				// does not leave the entity pinned.
				if (pin != null) {
					myDomainEntity.unpin(pin);
				}
			}
		}

		// Logging happens whenever entities were given, even if every lookup failed and the
		// identifier string is empty; an empty list logs nothing.
		if(entities.size()!=0) {
			logRequiredInfo(ruleAuditOperation, logRecord, ruleResourceValue,className,methodName);
		}

	}
	/**
	 * Audits rule identifiers that have been provided by the caller, separated by commas.
	 */
	public void logRuleOperation(StringBuilder operationMethodName, RuleAuditOperation ruleImport,LogRecord logRecord, String className, String methodName) throws AgentException {

		logRequiredInfo(ruleImport, logRecord, operationMethodName,className,methodName);

	}

	private void logRequiredInfo(RuleAuditOperation ruleAuditOperation, LogRecord logRecord, StringBuilder ruleIdentifier,
			String className, String methodName) throws AgentException {

		// Drops everything from the last comma onward: "7-A,9-B," becomes "7-A,9-B", and text
		// without any comma is kept whole.
		int lastSeparator = ruleIdentifier.lastIndexOf(",");
		String ruleIdentifierForAuditLog = lastSeparator >= 0 ? ruleIdentifier.toString().substring(0, lastSeparator) : ruleIdentifier.toString();
		DesktopClientAuditDTO desktopClientAuditDTO = new DesktopClientAuditDTO();

		desktopClientAuditDTO.setOperationIdentifier(OPERATION_IDENTIFIER);
		desktopClientAuditDTO.setTargetElement("N/A");
		Map<String, String> resource = new HashMap<String, String>();
		resource.put(ruleAuditOperation.getResourceName(), ruleIdentifierForAuditLog);
		desktopClientAuditDTO.setResource(resource);
		Object[] parameters = { desktopClientAuditDTO };
		// The caller's LogRecord is modified in place: its parameters and its source class and
		// method are overwritten before it is logged.
		logRecord.setParameters(parameters);

		logRecord.setSourceClassName(className);
		logRecord.setSourceMethodName(methodName);

		Logger changeAuditLogger = getChangeAuditLogger();
		// A missing audit logger becomes an AgentException, so the caller is told the operation
		// was not audited.
		if (changeAuditLogger == null) {
			LOGGER.log(Level.SEVERE,"Unable to lookup audit logging service");
			throw new AgentException("Unable to lookup audit logging service");
		} else {
			changeAuditLogger.log(logRecord);
		}

	}

	/**
	 * Returns null instead of throwing when the LoggingService is absent or getChangeLogger fails;
	 * a null lookup result fails on the next line and is caught by the general catch.
	 */
	private Logger getChangeAuditLogger() {
		Logger logger = null;
		try {
			LoggingService loggingService = Lookup.getDefault().lookup(LoggingService.class);
			logger = loggingService.getChangeLogger();
		} catch (NamingException exception) {
			LOGGER.log(Level.SEVERE,"Could not able to initiliaze Audit Logger in AuditLoggerUtil.", exception);
		} catch (Exception exception) {
			LOGGER.log(Level.SEVERE,"Could not able to initiliaze Audit Logger in AuditLoggerUtil.", exception);
		}
		return logger;
	}


	/**
	 * Reads the rule aspect under the caller's pin; the cast assumes the aspect stored under that
	 * name is a RuleSpecialAspect.
	 */
	protected RuleSpecialAspect getRuleFromDomainEntity(Pin pin, DomainEntity myDomainEntity) throws AgentException, EntityDeletedException {
		return (RuleSpecialAspect)myDomainEntity.getAspect("RULCLI_RuleSpecialAspect", pin);
	}

}
