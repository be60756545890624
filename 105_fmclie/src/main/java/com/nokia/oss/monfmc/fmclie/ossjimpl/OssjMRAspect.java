/*
 * Exposes the maintenance region name, DN and numeric id of an alarm's sender as aspect
 * attributes, both by string key and through typed getters and setters. Each getter reads the
 * sender managed object from the alarm value and, when it has a maintenance region, overwrites the
 * matching cached field with the region's value before returning it. The setters only write those
 * fields, so a set value is returned only while the sender or its region is absent. Reading is by
 * exact key, writing matches keys ignoring case, and unknown keys throw
 * UnsupportedOperationException.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.fms.alairp.ManagedObject;
import com.nokia.oss.fms.alairp.Named;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.model.MRAspect;

/**
 * Class which represents the maintenance region aspect of an alarm.
 *
 * Be aware that these aspects may still be mutable. Use isModifiable() to check whether they
 * are, and use only if not.
 */
public class OssjMRAspect extends OssjAbstractAspect implements MRAspect {
	private String mrName = null;
	/**
	 * Starts at 0, which getMRGID returns when there is no sender or region and nothing was set.
	 */
	private Long mrGID = 0l;
	private String mrDn = null;
	public OssjMRAspect(OssjAlarm entityBody) {
		super("MONFMC_MR_Aspect", entityBody);
	}
	@Override
	public Object getAttributeValue(String key) {
		// Unknown keys throw rather than return null, so callers must use only these three keys.
		if ( "MRname".equals(key) ) {
			return getMRName();
		}
		else if ( "mrDN".equals(key) ) {
			return getMrDn();
		}
		else if ( "senderMrGID".equals(key) ) {
			return getMRGID();
		} else {
			throw new UnsupportedOperationException(key);			
		}
	}
	@Override
	public boolean isAttributePopulated(String key) {
		// Answers from the underlying alarm value, not from the cached fields below.
		return getNokiaAlarmValue().isPopulated(key);
	}
	@Override
	public void setAttributeValue(String attributeName, Object object)
			throws UnsupportedOperationException {
		if (attributeName.equalsIgnoreCase("MRname")) {
			setMRName((String)object);
		}
		else if (attributeName.equalsIgnoreCase("mrDN")) {
			setMrDn((String) object);
		}
		else if (attributeName.equalsIgnoreCase("senderMrGID")) {
			// The value must be a Long or null; any other type fails with ClassCastException.
			setMRGID((Long) object);
		}
		else 
			throw new UnsupportedOperationException(attributeName);
	}
	@Override
	public void reset() throws AgentException, ModelException {
		throw new UnsupportedOperationException();		
	}
	@Override
	public AspectBody getModifiableClone() {
		// The clone shares the alarm body but not the cached fields, so values set through the
		// setters are not carried over.
		return new OssjMRAspect((OssjAlarm) getEntityBody());
	}
	@Override
	public String getMRName() {
		// For example, when the sender has a region, its name replaces mrName on every call;
		// otherwise the last stored value, possibly null, is returned.
		ManagedObject mo = getSender();
		if ( mo != null ) {
			Named mr = mo.getMaintenanceRegion();
			if ( mr != null ) {
				this.mrName = mr.getName();
			}
		}
		return mrName;
	}
	@Override
	public void setMRName(String mrName) {
		this.mrName = mrName;		
	}
	private ManagedObject getSender() {
		return getNokiaAlarmValue().getSender();
	}
	protected NokiaAlarmValue getNokiaAlarmValue() {
		return ((OssjAlarm) getEntityBody()).getNokiaAlarmValue();
	}
	@Override
	public void setMRGID(Long id) {
		this.mrGID  = id;
	}
	@Override
	public Long getMRGID() {
		ManagedObject mo = getSender();
		if ( mo != null ) {
			Named mr = mo.getMaintenanceRegion();
			if ( mr != null ) {
				this.mrGID = mr.getId();
			}
		}		
		return mrGID;	
	}
	@Override
	public void setMrDn(String dn) {
		mrDn = dn;
	}
	@Override
	public String getMrDn() {
		ManagedObject mo = getSender();
		if ( mo != null ) {
			Named mr = mo.getMaintenanceRegion();
			if ( mr != null ) {
				this.mrDn = mr.getDN();
			}
		}
		return mrDn;
	}	
}
