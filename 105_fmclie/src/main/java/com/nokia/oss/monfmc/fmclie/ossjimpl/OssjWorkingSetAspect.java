/*
 * Exposes two read-only working-set attributes of an alarm as an aspect. Reads pass through to the
 * value object held by the owning OssjAlarm, while writes and reset only log a message.
 * getAttributeValue admits only names in the static supportedAttributes set and throws
 * OssUnsupportedAttributeException for anything else, including null. getModifiableClone builds a
 * fresh aspect over the same entity body, since the class declares no instance fields of its own
 * to copy.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.model.WorkingSetAspect;

import java.util.Collection;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssUnsupportedAttributeException;

public class OssjWorkingSetAspect extends OssjAbstractAspect implements
		WorkingSetAspect {

	private static Logger LOGGER = Logger.getLogger(OssjWorkingSetAspect.class.getName());
	
	/**
	 * Set of accepted attribute names, sized for the two names added in the static block. Lookups
	 * are exact and case-sensitive, so "WorkingSetDn" is rejected.
	 */
	private static Collection<String> supportedAttributes = new HashSet<String>(2);

	static {

		supportedAttributes.add("workingSetDn");
		supportedAttributes.add("workingSetName");
	}

	/**
	 * 
	 * @param namingEntity the alarm this aspect belongs to
	 */
	public OssjWorkingSetAspect(OssjAlarm namingEntity) {

		super("MONFMC_WS_Aspect", namingEntity);

	}

	public Object getAttributeValue(String attributeName) {

		Object value = null;

		if (supportedAttributes.contains(attributeName)) {

			// The result is whatever the alarm value object holds for that name, which may be
			// null.
			value = getNokiaAlarmValue().getAttributeValue(attributeName);

		} else {

			throw new OssUnsupportedAttributeException("Attribute:"
					+ attributeName + "is not supported");
		}

		return value;
	}
	
	private NokiaAlarmValue getNokiaAlarmValue() {
		// The cast assumes the entity body is an OssjAlarm; any other body type raises
		// ClassCastException.
		return ((OssjAlarm) getEntityBody()).getNokiaAlarmValue();
	}

	public void setAttributeValue(String attribute, Object value)
			throws UnsupportedOperationException, ModelException {

		// The value is not applied anywhere; the call only logs at WARNING and returns normally,
		// so callers see no exception.
		LOGGER.log(Level.WARNING, "Unsupported operation : "
				+ "setAttributeValue");

	}

	public void reset() throws AgentException, EntityDeletedException {

		LOGGER.log(Level.INFO, "Unsupported operation : " + "reset");

	}

	public AspectBody getModifiableClone() throws AgentException,
			EntityDeletedException {

		OssjWorkingSetAspect wSAspect = null;

		wSAspect = new OssjWorkingSetAspect((OssjAlarm) getEntityBody());

		return wSAspect;

	}

}
