/*
 * Un-acknowledges the alarms selected by the user. updateEntity pins each entity, calls
 * tryUnAcknowledge on its monitoring aspect, and removes it from the caller's collection. It then
 * calls commitUnacknowledge, which sends OssjMonitoringAspect's shared static clone collection to
 * the DomainModel in one updateEntities call and clears it. isOperationNotPerformed decides
 * whether an alarm is eligible, and authorization uses fixed object and operation names.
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
 * The Class UnAcknowledgeAction. Used when a user wants to un-acknowledge an
 * alarm.
 */
@SuppressWarnings("deprecation")
public class UnAcknowledgeAction extends AbstractAlarmAction implements HelpCtx.Provider, AuthorizableAction {
 
  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

 
  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.monfmc.fmclie.actions.AbstractAlarmAction#updateEntity(com
   * .nokia.oss.desmdl.mdlcor.util.EntityCollection)
   */
  @Override
  public void updateEntity(EntityCollection entities) throws ModelException, LookupException, EntityDeletedException, AgentException {
    // An entity leaves the caller's collection only after tryUnAcknowledge returns. Example: with
    // three entities, if the second throws, the first is removed, the second and third stay, and
    // commitUnacknowledge is not called.
    final EntityIterator itr = entities.iterator();
    while (itr.hasNext()) {
      final DomainEntity dek = itr.next();
      // Pinned before the try block, so the finally block always has a pin to release.
      Pin pin = dek.pin();
      try {
        final MonitoringAspect monAspect = getMonAspectFromAlarmModelObject(dek, pin);
        monAspect.tryUnAcknowledge();
        // Removing through the iterator avoids modifying the collection while iterating it.
        itr.remove();
      } finally {
        // Runs even when tryUnAcknowledge throws, so no entity stays pinned.
        ClientUtilities.releaseEntity(dek, pin);
      }
    }
    // One commit per batch after the loop. It runs even when the collection was empty.
    commitUnacknowledge();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.monfmc.fmclie.actions.AbstractAlarmAction#isOperationNotPerformed
   * (com.nokia.oss.desmdl.mdlcor.model.DomainEntity)
   */
  @Override
  public boolean isOperationNotPerformed(DomainEntity entity) throws ModelException, LookupException, AgentException, EntityDeletedException {
    // Entities without MONFMC_MonitoringAspect keep this false.
    boolean isUnackPerformed = false;
    Pin pin = entity.pin();
    try {
      if (entity.isAspectSupported("MONFMC_MonitoringAspect")) {
        final MonitoringAspect  monAspect = getMonAspectFromAlarmModelObject(entity, pin);

        // True only for an alarm that is acked, not already marked for un-acknowledge and not
        // cancelled. Example: an acked but cancelled alarm gives false.
        isUnackPerformed = (monAspect.isAcked()) && (!monAspect.isMarkedForUnAcknowledge()) && (!monAspect.isCancelled());
      }
    } finally {
      if (pin != null) {
        // Unpins directly, while updateEntity releases through ClientUtilities.releaseEntity
        // instead.
        releasePin(entity, pin);
      }
    }

    return isUnackPerformed;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.monfmc.fmclie.actions.AbstractAlarmAction#checkPermission()
   */
  @Override
  protected boolean checkPermission() {
    // The authorizer receives this action and can read its object and operation names.
    Authorizer auth = lookupAuthorizer();
    return auth.authorize(this);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.monfmc.fmclie.actions.AbstractAlarmAction#releasePin(com.nokia
   * .oss.desmdl.mdlcor.model.DomainEntity,
   * com.nokia.oss.desmdl.mdlcor.model.Pin)
   */
  protected void releasePin(DomainEntity entity, Pin pin) {
    entity.unpin(pin);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.nokia.oss.monfmc.fmclie.actions.AbstractAlarmAction#getName()
   */
  @Override
  public String getName() {
    // Title from the properties bundle for this class.
    return PropertiesHandler.getMessage(getClass(), "UnacknowledgeAction.UnAcknowledgeActionTitle"); //$NON-NLS-1$
  }

  /**
   * Clears the clone collection only after updateEntities succeeds. On failure the pending clones
   * remain and the exception is wrapped in an AgentException.
   */
  public static void commitUnacknowledge() throws AgentException {
    try {
      DomainModel.getDefault().updateEntities(OssjMonitoringAspect.getCloneCollection());
      OssjMonitoringAspect.clearcloneCollection();
      
    } catch (AgentIllegalArgumentException e) {
      // Illegal-argument failures get a dedicated message and a trace-log entry before being
      // rethrown.
      String details = PropertiesHandler.getMessage(OssjMonitoringAspect.class,
                                                    "OssjMonitoringAspect.AspectUpdateFailedDueToIllegalArgumentException"); //$NON-NLS-1$
      ClientLogger.getTraceLog().info("javax.oss.IllegalArgumentException are caugth. That means it is possibel that the alarm status in GUI is not in synch with the database.");
      // args pairs the fixed operation label with the original exception message for the
      // AgentException.
      Object[] args = { "tryAcknowledge()", e.getMessage() }; //$NON-NLS-1$
      throw new AgentException(details, args, e);
    } catch (Exception e) {
      // All other exceptions, including runtime ones, get the generic update-failed message.
      String details = PropertiesHandler.getMessage(OssjMonitoringAspect.class, "OssjMonitoringAspect.AspectUpdateFailed"); //$NON-NLS-1$
      Object[] args = { "tryAcknowledge()", e.getMessage() }; //$NON-NLS-1$
      throw new AgentException(details, args, e);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.openide.util.HelpCtx.Provider#getHelpCtx()
   */
  @Override
  public HelpCtx getHelpCtx() {
    // Help ID that opens the topic for un-acknowledging alarms.
    return new HelpCtx("mondtools,Unacknowledging Alarms Help"); //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction
   * #getObjectName()
   */
  @Override
  public String getObjectName() {
    // Fixed authorization object name. The setter below rejects changes.
    return "FM_Alarm";
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction
   * #getOperationName()
   */
  @Override
  public String getOperationName() {
    // Fixed authorization operation name.
    return "AlarmOperation";
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction
   * #setObjectName(java.lang.String)
   */
  public void setObjectName(String objectName) {
    // The names are fixed, so any call throws.
    throw new UnsupportedOperationException();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction
   * #setOperationName(java.lang.String)
   */
  public void setOperationName(String operationName) {
    // Any call throws for the same reason.
    throw new UnsupportedOperationException();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.nokia.oss.monfmc.fmclie.actions.AbstractAction#getType()
   */
  protected DomainEntityType getType() {
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.monfmc.fmclie.actions.AbstractAction#makeKey(com.nokia.oss
   * .mofmet.metaif.cm.ClassDef, java.lang.String[])
   */
  protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
    return null;
  }

}
