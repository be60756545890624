/*
 * Cancels the alarms selected by the user. updateEntity splits the selection with filterAlarms
 * into entities that DropCancelAlarmPreferenceCache contains and entities it does not. If any
 * entity is in the cache, a warning dialog is shown first, and the other entities are cancelled
 * only on OK. update pins each entity, calls tryCancel on its monitoring aspect and unpins it.
 * commitCancel then sends OssjMonitoringAspect's shared static clone collection to the DomainModel
 * in one updateEntities call, so every tryCancel call must come before the commit.
 */
package com.nokia.oss.monfmc.fmclie.actions;

import com.nokia.flexi.logging.Level;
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
import com.nokia.oss.monfmc.fmclie.dialog.CancelAlarmWarningDialog;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjMonitoringAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.DropCancelAlarmPreferenceCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import org.openide.util.HelpCtx;

/**
 * The Class CancelAction. Used when a user wants to cancel an alarm.
 */
@SuppressWarnings("deprecation")
public class CancelAction extends AbstractAlarmAction implements AuthorizableAction, HelpCtx.Provider {

  /** The Constant LOGGER. */
  private static final Logger LOGGER = Logger.getLogger(CancelAction.class.getName());
  /**
   * Map keys shared by filterAlarms and updateEntity. Both methods must use the same constants, or
   * updateEntity's lookups return null.
   */
  private static final String CANCELABLE = "Cancelable";
  private static final String NON_CANCELABLE = "nonCancelable";

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /*
   * (non-Javadoc)
   * 
   * @see com.nokia.oss.monfmc.fmclie.actions.AbstractAlarmAction#getName()
   */
  @Override
  public String getName() {
    // The menu title comes from the properties bundle for this class and is not a hard-coded
    // string.
    return PropertiesHandler.getMessage(getClass(), "CancelAction.CancelActionTitle");
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.monfmc.fmclie.actions.AbstractAlarmAction#updateEntity(com
   * .nokia.oss.desmdl.mdlcor.util.EntityCollection)
   */
  @Override
  public void updateEntity(EntityCollection entities) throws ModelException, LookupException, EntityDeletedException, AgentException {
    // filterAlarms always stores both lists, so the two get calls below never return null, though
    // either list may be empty.
    final Map<String, List<DomainEntity>> filteredObjects = filterAlarms(entities);
    final List<DomainEntity> nonCancellableAlarms = filteredObjects.get(NON_CANCELABLE);
    // If at least one alarm is in the cache, nothing is cancelled unless the user picks OK, not
    // even the cancellable alarms. Example: three selected alarms with one in the cache show a
    // dialog for that one; OK cancels the other two, and any other choice cancels none.
    if (!nonCancellableAlarms.isEmpty()) {
      final CancelAlarmWarningDialog alarmDialog = new CancelAlarmWarningDialog();
      final int userOption = alarmDialog.show(nonCancellableAlarms, entities);
      if (userOption == JOptionPane.OK_OPTION) {
        update(filteredObjects.get(CANCELABLE));
      }
    }else {
      update (filteredObjects.get(CANCELABLE));
    }

    // The caller's collection is emptied whether or not anything was cancelled. This line is
    // reached only if update threw nothing.
    entities.clear();
  }

  /**
   * Builds the map in one pass over the collection. An empty collection gives two empty lists, and
   * update still runs with the empty cancellable list.
   */
  private Map<String, List<DomainEntity>> filterAlarms(final EntityCollection entities) throws AgentException {
    final Map<String, List<DomainEntity>> entitiesMap = new HashMap<String, List<DomainEntity>>();
    final List<DomainEntity> cancellableAlarms = new ArrayList<DomainEntity>();
    final List<DomainEntity> nonCancellableAlarms = new ArrayList<DomainEntity>();

    final EntityIterator itr = entities.iterator();
    while (itr.hasNext()) {
      final DomainEntity entity = itr.next();
      // Membership in the cache is the only test used. The alarm's own state is not checked here.
      if (DropCancelAlarmPreferenceCache.getInstance().contains(entity)) {
        nonCancellableAlarms.add(entity);
      } else {
        cancellableAlarms.add(entity);
      }
    }
    entitiesMap.put(CANCELABLE, cancellableAlarms);
    entitiesMap.put(NON_CANCELABLE, nonCancellableAlarms);

    return entitiesMap;
  }

  /**
   * Each entity is pinned only while its aspect is read and changed. A deleted entity is logged
   * and skipped, and the loop goes on. Any other exception leaves the loop and skips commitCancel.
   */
  private void update (final List<DomainEntity> entityList) throws AgentException {

    for (final DomainEntity entity : entityList) {
      // Starts as null so the finally block can tell whether pin() succeeded before it tries to
      // unpin.
      Pin pin = null;
      try {
        pin = entity.pin();
        // The cast assumes the aspect registered under this name implements MonitoringAspect.
        final MonitoringAspect monAspect = (MonitoringAspect)entity.getAspect("MONFMC_MonitoringAspect", pin);
        monAspect.tryCancel();
      } catch (EntityDeletedException e) {
        LOGGER.log(Level.FINEST, "Alarm deleted", e);
      } finally {
        if (pin != null) {
          entity.unpin(pin);
        }
      }
    }
    // One commit per batch, after every alarm has been attempted. It runs even when the list is
    // empty.
    commitCancel();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.monfmc.fmclie.actions.AbstractAlarmAction#isOperationNotPerformed
   * (com.nokia.oss.desmdl.mdlcor.model.DomainEntity)
   */
  @Override
  public boolean isOperationNotPerformed(DomainEntity entity) throws ModelException, LookupException, EntityDeletedException, AgentException {
    // A true result means the alarm can still be cancelled. An entity without
    // MONFMC_MonitoringAspect keeps the default false.
    boolean isCancelPerformed = false;
    // The pin is taken before the try block, so if pin() throws there is nothing to release.
    Pin pin = entity.pin();
    try {
      if (entity.isAspectSupported("MONFMC_MonitoringAspect")) {
        final MonitoringAspect monAspect = getMonAspectFromAlarmModelObject(entity, pin);
        // Example: an alarm that is not cancelled and not marked for cancel gives true. One
        // already marked gives false.
        isCancelPerformed = (!monAspect.isCancelled()) && (!monAspect.isMarkedForCancel());
      }
    } finally {
      if (pin != null) {
        releasePin(entity, pin);
      }
    }
    return isCancelPerformed;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.monfmc.fmclie.actions.AbstractAlarmAction#checkPermission()
   */
  @Override
  protected boolean checkPermission() {
    // The authorizer receives this action and can read the object and operation names returned by
    // the getters below.
    Authorizer auth = lookupAuthorizer();
    return auth.authorize(this);
  }

  protected void releasePin(DomainEntity entity, Pin pin) {
    entity.unpin(pin);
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
  protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {return null;}

  /**
   * Commits the pending cancel operations of the cloned monitoring aspects.
   */
  public static void commitCancel() throws AgentException {
    // On success the clone collection is cleared. On any exception the clear is skipped, so the
    // collection keeps its pending clones, and the failure is rethrown as an AgentException.
    try {
      DomainModel.getDefault().updateEntities(OssjMonitoringAspect.getCloneCollection());
      OssjMonitoringAspect.clearcloneCollection();
    } catch (AgentIllegalArgumentException e) {
      // Illegal-argument failures get their own message and a trace-log entry. args carries the
      // operation label and the original message.
      String details = PropertiesHandler.getMessage(OssjMonitoringAspect.class,
                                                    "OssjMonitoringAspect.AspectUpdateFailedDueToIllegalArgumentException"); //$NON-NLS-1$
      ClientLogger
          .getTraceLog()
          .info("javax.oss.IllegalArgumentException are caugth. That means it is possibel that the alarm status in GUI is not in synch with the database.");
      Object[] args = { "tryCancel()", e.getMessage() }; //$NON-NLS-1$
      throw new AgentException(details, args, e);
    } catch (Exception e) {
      // All other failures, including runtime exceptions, are wrapped with the generic
      // update-failed message.
      String details = PropertiesHandler.getMessage(OssjMonitoringAspect.class, "OssjMonitoringAspect.AspectUpdateFailed"); //$NON-NLS-1$
      Object[] args = { "tryCancel()", e.getMessage() }; //$NON-NLS-1$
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
    // Help ID that opens the help topic for cancelling alarms.
    return new HelpCtx("mondtools,Canceling Alarms Help"); //$NON-NLS-1$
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
    // Fixed object name used in authorization. setObjectName cannot change it.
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
    // Fixed operation name used in authorization. setOperationName cannot change it.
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
    // The names are fixed, so any call to this setter throws.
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
    // As with setObjectName, any call throws.
    throw new UnsupportedOperationException();
  }

}
