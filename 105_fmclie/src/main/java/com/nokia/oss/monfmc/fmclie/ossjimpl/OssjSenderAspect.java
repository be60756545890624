/*
 * Exposes the sender-related fields of an alarm's NokiaAlarmValue as a read-only aspect of an
 * OssjAlarm. Every read goes through getNokiaAlarmValue, which casts the entity body to OssjAlarm,
 * so the aspect keeps no state and reflects the alarm value at the time of each call.
 * getAttributeValue maps attribute names onto getters. The GID-based getters build a MofKey from a
 * GID, a DN and a ClassDef looked up through FMClassDefFinder, then wrap it as a MOFCLI_MofObject
 * DomainEntity. Writes and reset throw UnsupportedOperationException.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.fms.alairp.DeletedManagedObject;
import com.nokia.oss.fms.alairp.ManagedObject;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.utility.FMClassDefFinder;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.monfmc.fmclie.model.SenderAspect;

import java.util.logging.Level;
import java.util.logging.Logger;

public class OssjSenderAspect extends OssjAbstractAspect implements SenderAspect {
	private static final Logger TRACE_LOGGER = Logger.getLogger(OssjSenderAspect.class.getName());

	public OssjSenderAspect(OssjAlarm alarm) {
		super("MONFMC_SenderAspect", alarm);
	}

	/**
	 * Matches the name exactly and case-sensitively against each supported attribute in turn; any
	 * other name, including null, ends in UnsupportedOperationException carrying that name.
	 */
	public Object getAttributeValue(String attributeName) {
		if ("senderClassName".equals(attributeName)) {
			return getClassName();
		}
		if ("senderDN".equals(attributeName)) {
			return getDN();
		}
		if ("liftedDN".equals(attributeName)) {
			return getLiftedDn();
		}
		if ("senderGID".equals(attributeName)) {
			return getSender();
		}
		if ("senderMrGID".equals(attributeName)) {
			return getSenderMR();
		}
		if ("controllingObjectGID".equals(attributeName)) {
			return getController();
		}
		if ("siteGID".equals(attributeName)) {
			return getSite();
		}
		if ("isOrphanedAlarm".equals(attributeName)) {
			// Returns TRUE if alarming object is deleted, FALSE otherwise
			return isOrphanedAlarm();
		}
		throw new UnsupportedOperationException(attributeName);
	}

	public boolean isAttributePopulated(String attributeName) {
		return getNokiaAlarmValue().isPopulated(attributeName);
	}

	/**
	 * Every attribute of this aspect is read-only, so any write is rejected with the attribute
	 * name as the message.
	 */
	public void setAttributeValue(String attributeName, Object attributeValue) throws UnsupportedOperationException {
		throw new UnsupportedOperationException(attributeName);
	}

	public void reset() throws AgentException, ModelException {
		throw new UnsupportedOperationException();

	}

	/**
	 * The clone wraps the same entity body, so it reads the same alarm value; this aspect has no
	 * instance fields to copy.
	 */
	public AspectBody getModifiableClone() {
		return new OssjSenderAspect((OssjAlarm) getEntityBody());
	}

	@Override
	public String getClassName() {
		return getNokiaAlarmValue().getManagedObjectClass();
	}

	@Override
	public String getDN() {
		return getNokiaAlarmValue().getSystemDN();
	}

	@Override
	public String getLiftedDn() {
		return getNokiaAlarmValue().getLiftedDN();
	}

	/**
	 * Obtains the current Nokia alarm value.
	 */
	protected NokiaAlarmValue getNokiaAlarmValue() {
		return ((OssjAlarm) getEntityBody()).getNokiaAlarmValue();
	}

	/**
	 * Factory method to get MetaModel instance.
	 */
	protected MetaModel getMetaModelInstance(){
		return MetaModel.getDefault();
	}
	/**
	 * The sender is resolved with its own GID and the lifted DN, while getSenderMR and getSite
	 * pair other GIDs with the system DN and getController uses the agent ID as DN; each GID and
	 * DN pair also selects the ClassDef.
	 */
	public DomainEntity getSender() {
		Long gid = this.getNokiaAlarmValue().getSender().getId();
        String dn = this.getNokiaAlarmValue().getLiftedDN();
		MofKey mofKey = new MofKey(getClassDef(gid, dn), gid, dn);
		return getDomainEntityInstance(mofKey);
	}

	/**
	 * Factory method to get ClassDef instance.
	 * @param gid GID of the MOC
	 * @param dn Dn of the MOC
	 * @return ClassDef instance
	 */
	protected ClassDef getClassDef(Long gid, String dn) {
		// On AgentException the failure is logged and null is returned, so callers still build a
		// MofKey, just with a null ClassDef.
		ClassDef classDef = null;
		try {
			classDef = createFmClassDefFinder().getClassDef(gid, dn);
		} catch (AgentException e) {
			logSevereException(e);
		}
		return classDef;
	}

	/**
	 * Exception will be logged at severe level to trace logger.
	 * @param exception Exeception to be logged
	 */
	protected void logSevereException(Exception exception) {
		TRACE_LOGGER.log(Level.SEVERE, "Exception Occured" + exception.getMessage(), exception);
	}

	/**
	 * Instantiates FMClassDefFinder.
	 * @return FMClassDefFinder instance.
	 */
	protected FMClassDefFinder createFmClassDefFinder() {
		return new FMClassDefFinder();
	}

	/**
	 * Factory method to get a DomainEntity instance.
	 * @param mofKey MofKey object.
	 * @return DomainEntity instance.
	 */
	protected DomainEntity getDomainEntityInstance(MofKey mofKey) {
		return DomainEntity.instance("MOFCLI_MofObject", mofKey);
	}

	public DomainEntity getSenderMR() {
		Long gid = this.getNokiaAlarmValue().getSender().getMaintenanceRegion().getId();
        String dn = this.getNokiaAlarmValue().getSystemDN();
		MofKey mofKey = new MofKey(getClassDef(gid, dn), gid, dn);
		return getDomainEntityInstance(mofKey);
	}

	public DomainEntity getController() {
		// longValue is called on the returned GID object, so a null controlling object GID throws
		// NullPointerException here.
		Long gid = this.getNokiaAlarmValue().getControllingObjectGID().longValue();
        String dn = this.getNokiaAlarmValue().getAgentId();
		MofKey mofKey = new MofKey(getClassDef(gid, dn), gid, dn);
		return getDomainEntityInstance(mofKey);
	}

	public DomainEntity getSite() {
		Long gid = this.getNokiaAlarmValue().getSender().getSite().getId();
        String dn = this.getNokiaAlarmValue().getSystemDN();
		MofKey mofKey = new MofKey(getClassDef(gid, dn), gid, dn);
		return getDomainEntityInstance(mofKey);
	}

	@Override
	public String getControllingObjectGID() {
		return this.getNokiaAlarmValue().getControllingObjectGID().toString();
	}

	@Override
	public String getAlarmingObjectGID() {
		// Uses the same sender GID as getSender, returned as its decimal text; a GID of 1234 gives
		// "1234".
		Long alarmingObjectGID = this.getNokiaAlarmValue().getSender().getId();
		return alarmingObjectGID.toString();
	}

	private boolean isOrphanedAlarm() {
		ManagedObject alarmingObject = this.getNokiaAlarmValue().getSender();
		// The runtime class is compared exactly, so only an instance of DeletedManagedObject
		// itself counts as orphaned, not an instance of a subclass.
		return ((Object) alarmingObject).getClass() == DeletedManagedObject.class;
	}
}
