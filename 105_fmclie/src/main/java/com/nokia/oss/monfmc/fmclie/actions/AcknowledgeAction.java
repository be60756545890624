/*
 * Acknowledge menu action: it is enabled for alarms that are neither acknowledged nor marked for
 * acknowledge or cancel, and it authorizes the user through the Authorizer found in the global
 * Lookup. updateEntity calls tryAcknowledge on each alarm's monitoring aspect. commitAcknowledge
 * then sends OssjMonitoringAspect's clone collection to the DomainModel in one updateEntities call
 * and clears it. The help context and the authorization names are fixed strings.
 */
package com.nokia.oss.monfmc.fmclie.actions;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.monfmc.fmclie.agent.AgentIllegalArgumentException;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjMonitoringAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;

import org.openide.util.HelpCtx;

/**
 * AcknowledgeAction.java<br>
 * This implements the menu action to acknowledge FaultAlarms.
 */
public class AcknowledgeAction extends AbstractAlarmAction implements
		AuthorizableAction, HelpCtx.Provider {
	private static final long serialVersionUID = 1L;

    protected DomainEntityType getType() {
        return null;
    }

    protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
        return null;
    }

	@Override
	public String getName() {
		return PropertiesHandler.getMessage(getClass(),
				"AcknowledgeAction.AcknowledgeActionTitle");
	}


	/**
	 * This method returns true if operation is not performed or returns false.
	 * @param dek : DomainEntity : Alarm roots are DomainEntity
	 * returns 'true' if the Alarm is neither acknowledged nor marked for acknowledge or cancel
	 */
	@Override
	public boolean isOperationNotPerformed(DomainEntity dek)
			throws EntityDeletedException, AgentException {
		Pin pin = dek.pin();
		boolean isAckPerformed = false;
		try {
			// An entity without the monitoring aspect returns false, so the run counts it as
			// already performed.
			if (dek.isAspectSupported("MONFMC_MonitoringAspect")) {
				MonitoringAspect monAspect = getMonAspectFromAlarmModelObject(
						dek, pin);
				// True only when all three flags are false. For example, an unacknowledged alarm
				// already marked for cancel gives false.
				isAckPerformed = (!monAspect.isAcked() && !monAspect
						.isMarkedForAcknowledge() && !monAspect
						.isMarkedForCancel());
			}
		} finally {
			// The pin is released even if the aspect lookup throws.
			if (pin != null) {
				releasePin(dek,pin);
			}
		}
		return isAckPerformed;
	}

	protected void releasePin(DomainEntity dek, Pin pin) {

		dek.unpin(pin);

	}

	@Override
	protected boolean checkPermission() {
		// The Authorizer is looked up on each call. This action is passed to it as an
		// AuthorizableAction that reports object name FM_Alarm and operation AlarmOperation.
		Authorizer auth = lookupAuthorizer();
		return auth.authorize(this);
	}

	@Override
	public void updateEntity(EntityCollection entities)
			throws ModelException, LookupException, EntityDeletedException,
			AgentException {
		EntityIterator itr = entities.iterator();
		while (itr.hasNext()) {
			DomainEntity dek = itr.next();
			Pin pin = dek.pin();
			try {
				MonitoringAspect monAspect = (MonitoringAspect) dek
						.getAspect("MONFMC_MonitoringAspect", pin);
				// Each entity is removed from the collection once tryAcknowledge returns, and its
				// pin is released either way. If tryAcknowledge throws, the loop ends and
				// commitAcknowledge is not reached.
				monAspect.tryAcknowledge();
				itr.remove();
			} finally {
				ClientUtilities.releaseEntity(dek, pin);
			}
		}
		commitAcknowledge();
	}

	/**
	 * This function commits to the database, by calling updateEntities() operation
	 * of the DomainModel, passing it the collection of objects.
	 * @throws AgentException
	 */
	public static void commitAcknowledge() throws AgentException {
		try {
			// The clone collection is cleared only after a successful update, so on failure its
			// contents remain in place.
			DomainModel.getDefault().updateEntities(
					OssjMonitoringAspect.getCloneCollection());
			OssjMonitoringAspect.clearcloneCollection();
		} catch (AgentIllegalArgumentException e) {
			String details = PropertiesHandler.getMessage(
					OssjMonitoringAspect.class,
					"OssjMonitoringAspect.AspectUpdateFailedDueToIllegalArgumentException");
			ClientLogger
					.getTraceLog()
					.info("javax.oss.IllegalArgumentException are caught. That means it is possible that the alarm status in GUI is not in synch with the database.");
			Object[] args = { "tryAcknowledge()", e.getMessage() };
			Exception exception = new AgentException(details, args, e);
			throw (AgentException) exception;
		} catch (Exception e) {
			String details = PropertiesHandler.getMessage(
					OssjMonitoringAspect.class,
					"OssjMonitoringAspect.AspectUpdateFailed");
			Object[] args = { "tryAcknowledge()", e.getMessage() };
			Exception exception = new AgentException(details, args, e);
			throw (AgentException) exception;
		}
	}

	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Acknowledging Alarms Help");
	}

	/**
	 * This method is to satisfy AuthorizableAction interface implementation
	 * @return FM_Alarm: object-name
	 */
	@Override
	public String getObjectName() {
		return "FM_Alarm";
	}

	/**
	 * This method is to satisfy Authorizable interface implementation
	 * @return AlarmOperation: operation-name
	 */
	@Override
	public String getOperationName() {
		return "AlarmOperation";
	}

	@Override
	public void setObjectName(String objectName) {
		// The names are fixed, so both setters reject any change.
		throw new UnsupportedOperationException(); 
	}

	@Override
	public void setOperationName(String operationName) {
		throw new UnsupportedOperationException(); 	
	}
}
