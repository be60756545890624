/*
 * Works out the status indicators of topology items (administrative lock or shutdown, operational
 * disabled, maintenance mode, trouble ticket, note and deleted) by reading attributes from each
 * item's domain entity and turning them into primary and secondary states on the item's ILOG
 * object state. The attribute names and the values that count as locked, shutting down or disabled
 * are fetched once from the view session when the class loads, and every lookup later depends on
 * those sets. Most compute methods follow the same pattern: pin the entity, open a state change
 * with startChangingObjectState, read the aspect and set or clear states, then unpin and close the
 * change in a finally block. A deleted item is marked by the DisabledIdle primary state together
 * with the PrePostService secondary state; computeDeletedState writes that pair, isDeletedState
 * tests for it and computeOperationalState removes the secondary state again.
 */
package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;
import com.nokia.oss.tpfvwt.vwtmol.util.IlogTopoUtils;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewModel;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewLink;

import ilog.tgo.model.IltBellcore;
import ilog.tgo.model.IltBellcoreObjectState;
import ilog.tgo.model.IltMisc;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * This class uses the logic to compute the topology status depending on
 * AdminState and operationalstate.
 */
public class TopologyState {
    /**
     * Values of adminState of interest.
     */
    private static final String ADMIN_STATE_TYPES = "AdminStateTypes"; //NOI18N
    /**
     * Value of adminState.
     */
    private static final String ADMIN_STATE_LOCKED_VALUES = "AdminStateLockedValues"; //NOI18N
    /**
     * Value of adminState.
     */
    private static final String ADMIN_STATE_SHUT_DOWN_VALUES = "AdminStateShutDownValues"; //NOI18N
    /**
     * Values of operationalState of interest.
     */
    private static final String OPERATIONAL_STATE_TYPES = "OperationalStateTypes"; //NOI18N
    /**
     * Values of the operationalState attributeDisabled.
     */
    private static final String OPERATIONAL_STATE_DISABLED_VALUES = "OperationalStateDisabledValues"; //NOI18N
    /**
     * Constant "CN".
     */
    private static final String CN = "CN"; //NOI18N
    /**
     * Constant for the shutting down state.
     */
    private static final String DOWN = "DOWN"; //NOI18N
    /**
     * Constant state, indicates an Maintainance icon.
     */
    public static final String MM = "MAINTENANCE"; // NOI18N
    /**
     *  Indicates an Maintainance icon for child objects.
     */
    public static final String MMC = "MAINTENANCE_CHILD"; // NOI18N
    /**
     * Indicates a trouble ticket attachment.
     */
    private static final String TT = "TROUBLE_TICKET"; // NOI18N
    /** 
     * Indicates lock state.
     */
    public static final String LOCK = "lock"; // NOI18N
    /**
     * For logging.
     */
    private static final Logger LOGGER = Logger.getLogger(TopologyState.class.getName());
    /**
     * Constant for "disabled state".
     */
    private static final String DS = "DS";
    /**
     * Constant for "unknown state".
     */
    private static final String UN = "UN";
    /**
     * Secondary state to show disabled.
     */
    public static final IltMisc.SecState DISABLED = createState(DS, 0);
    /**
     * Unknown secondary state.
     */
    public static final IltMisc.SecState UNKNOWN = createState(UN, 0);
    /**
     * The topology object is in a locked administrative state.
     */
    public static final IltMisc.SecState LOCKED = createSecState(LOCK);
    /**
     * The topology object is in a maintenance child administrative state.
     */
    public static final IltMisc.SecState MAINTENANCE_CHILD_MODE = createState(TopologyState.MMC, 2);
    /**
     * The topology object is in a maintenance administrative state.
     */
    public static final IltMisc.SecState MAINTENANCE_MODE = createState(TopologyState.MM, 2);
    /**
     * The topology object is in a shutting down administrative state.
     */
    public static final IltMisc.SecState SHUTTING_DOWN = createState(TopologyState.DOWN, -1);
    /**
     * The Trouble Ticket attached to the TopologyObject.
     */
    public static final IltMisc.SecState TROUBLE_TICKET_ATTACHED = createState(TopologyState.TT, 0);
    /**
     * Constant the suffix for icon string.
     */
    private static final String ICON = "_ICON"; //NOI18N

    /**
     * Names of the admin state attributes.
     */
    static Set<String> adminStateTypes = null;
    /**
     * Admin state values that mean the object is locked.
     */
    static Set<String> adminStateLockedValues = null;
    /**
     * Admin state values that mean the object is shutting down.
     */
    static Set<String> adminStateShutDownValues = null;
    /**
     * Names of the operational state attributes.
     */
    public static Set<String> operationalStateTypes = null;
    /**
     * Operational state values that mean the object is disabled.
     */
    static Set<String> operationalStateDisabledValues = null;
    /**
     * Map for storing the contents read from ehe preferences file.
     */
    static Map<String, Set<String>> stateMap;

    static {
        // The static block comes after all the field initializers above, so the secondary-state
        // constants already exist when it runs. The five sets are taken from the map once, and
        // this class never calls getStateMap again, so later lookups always use these references.
        LOGGER.log(Level.FINEST, "MOFDVWT0001:Loading the value read from the preference file into the lists");//NOI18N
        // If the session call fails, getStateMap puts an empty set under each key. Every contains
        // check then returns false and every attribute loop finds nothing, so no item is ever
        // marked locked, shutting down or disabled.
        stateMap = getStateMap();
        adminStateTypes = stateMap.get(ADMIN_STATE_TYPES);
        adminStateLockedValues = stateMap.get(ADMIN_STATE_LOCKED_VALUES);
        adminStateShutDownValues = stateMap.get(ADMIN_STATE_SHUT_DOWN_VALUES);
        operationalStateTypes = stateMap.get(OPERATIONAL_STATE_TYPES);
        operationalStateDisabledValues = stateMap.get(OPERATIONAL_STATE_DISABLED_VALUES);
    }

    /**
     * Gets the map of admin state and operational state values from the view session.
     */
    public static Map<String, Set<String>> getStateMap() {
        // When the session call throws, a map holding an empty set for each key is returned, so
        // the key lookups in the static block do not yield null.
        Map<String, Set<String>> stateMap = new HashMap<String, Set<String>>();
        try {
            LOGGER.log(Level.FINEST, "MOFDVWT0002:Entering getStateMap.");//NOI18N
            LOGGER.log(Level.FINEST, "MOFDVWT0003:Getting the map containing Adminstate and operationalState values." );//NOI18N
            // On success the local empty map is replaced by the session's map. None of the
            // fallback entries below are added in that case.
            stateMap = SessionManager.getViewSession().getStateMap();
             LOGGER.log(Level.FINEST, "MOFDVWT0004: StateMap :" +stateMap);//NOI18N
        } catch (AgentException e) {
            // The exception is logged and not rethrown, so class loading continues with the empty
            // sets put in below.
            LOGGER.log(Level.SEVERE, "MOFDVWT0005:Exception while getting the map ." ,e);//NOI18N
            stateMap.put(ADMIN_STATE_TYPES, new HashSet<String>());
            stateMap.put(ADMIN_STATE_LOCKED_VALUES, new HashSet<String>());
            stateMap.put(ADMIN_STATE_SHUT_DOWN_VALUES, new HashSet<String>());
            stateMap.put(OPERATIONAL_STATE_TYPES, new HashSet<String>());
            stateMap.put(OPERATIONAL_STATE_DISABLED_VALUES, new HashSet<String>());
        }
        return stateMap;
    }

    /**
     * This method returns the adminState value based on Aspects.
     */
    public static String getAdminStateValue(DomainEntity domainEntity, Pin pin) throws EntityDeletedException, AgentException {
        // Resolves the topology aspect name, then goes through adminStateTypes in set iteration
        // order and reads the first attribute that the aspect's type declares. The result is that
        // enumeration's display name, which is why the locked and shutdown sets are matched
        // against display names. The result is null when the aspect is unsupported or no listed
        // attribute exists.
        LOGGER.log(Level.FINEST, "MOFDVWT0006:Entering getAdminStateValue for domainEntity :" + domainEntity);//NOI18N
        String aspectName = null;
        // getAspectName returns the null passed in unchanged when CommonAspect has no class
        // definition.
        aspectName = getAspectName(domainEntity, aspectName, pin);
        String adminStateValue = null;

        Enumeration.Value excEnumValue = null;

        if (domainEntity.isAspectSupported(aspectName)) {
            if (aspectName != null) {
                Aspect EqualAspect = domainEntity.getAspect(aspectName, pin);
                Iterator<String> it = adminStateTypes.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    // Only the first declared attribute is read because of the break. If an aspect
                    // has several listed attributes, the one chosen depends on the iteration order
                    // of the set.
                    if (EqualAspect.getType().hasAttribute(next)) {
                        LOGGER.log(Level.FINEST, "MOFDVWT0007:Admin state attribute is supported for object: {0}", domainEntity);//NOI18N
                        // The value is read by aspect and attribute name on the entity itself; the
                        // aspect object is only used to check the attribute's presence.
                        excEnumValue = (Enumeration.Value) domainEntity.getAttributeValue(aspectName, next);
                        break;
                    }
                }
            }
        }
        // excEnumValue stays null if no branch above reached the read, so null is returned and
        // callers fall through to their default handling.
        if (excEnumValue != null) {
            adminStateValue = excEnumValue.getDisplayName();
            LOGGER.log(Level.FINEST, "MOFDVWT0009:AdminState display name is :" + adminStateValue);//NOI18N
        }
        return adminStateValue;
    }

    /**
     * Reads the cmClassDef attribute of the entity's CommonAspect and maps it to an aspect name
     * through NetworkViewModel.classDefToAspect with the "fmTopology" argument. When the class
     * definition is null, the aspectName argument is returned as passed; callers in this class
     * always pass null.
     */
    public static String getAspectName(DomainEntity domainEntity, String aspectName, Pin pin) throws AgentException,EntityDeletedException {
        AspectBody commonAspect = (AspectBody) domainEntity.getAspect("CommonAspect", pin);
        ClassDef classDef = (ClassDef) commonAspect.getAttributeValue("cmClassDef");
        if(classDef != null){
        aspectName = NetworkViewModel.classDefToAspect(classDef, "fmTopology");
        }
        return aspectName;
        
    }

    /**
     * This method returns the operationalState value based on Aspects.
     */
    public static String getOperationalStateValue(DomainEntity domainEntity, Pin pin, String aspectName) throws AgentException, EntityDeletedException {
        // Works like getAdminStateValue, but goes through operationalStateTypes and takes the
        // aspect name from the caller instead of resolving it. setObjectState resolves the name
        // once and passes it down.
        LOGGER.log(Level.FINEST, "MOFDVWT0032:Entering getOperationalStateValue for domainEntity :" + domainEntity);//NOI18N
        String operationalStateValue = null;
        Enumeration.Value excEnumValue = null;

        if (domainEntity.isAspectSupported(aspectName)) {
            if (aspectName != null) {
                Aspect EqualAspect = domainEntity.getAspect(aspectName, pin);
                Iterator<String> it = operationalStateTypes.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (EqualAspect.getType().hasAttribute(next)) {
                        LOGGER.log(Level.FINEST, "MOFDVWT0034:operational state attribute is supported for object: {0}", domainEntity);//NOI18N
                        excEnumValue = (Enumeration.Value) domainEntity.getAttributeValue(aspectName, next);
                        break;
                    }
                }
            }
        }
        // The display name, not the enumeration's numeric value, is what
        // setSecondaryStateIfOperationalStateIsDisabled compares with the disabled set.
        if (excEnumValue != null) {
            operationalStateValue = excEnumValue.getDisplayName();
            LOGGER.log(Level.FINEST, "MOFDVWT0035:OperationalState display name is :" + operationalStateValue);//NOI18N
        }
        return operationalStateValue;
    }

    /**
     * This method computes the administrative state.
     */
    public static void computeAdminState(TopologyItem item) throws AgentException {
        // Items without a domain entity are skipped completely, so their LOCKED and SHUTTING_DOWN
        // states and locked flag keep whatever value they had.
        LOGGER.log(Level.FINEST, "MOFDVWT0010:Entering computeAdminState.");//NOI18N
        DomainEntity domainEntity = null;
        Pin excPin = null;

        if (item.hasDomainEntity()) {
            IltObjectState objectState = item.getObjectState();
            // The change started here is always ended in the finally block, even when an
            // AgentException from the entity calls propagates out of this method uncaught.
            objectState.startChangingObjectState();
            try {
                domainEntity = item.getDomainEntity();
                excPin = domainEntity.pin();
                String adminStateValue = getAdminStateValue(domainEntity, excPin);
                // The branches keep LOCKED and SHUTTING_DOWN mutually exclusive and keep the
                // item's locked flag in step with LOCKED. A value found in both sets counts as
                // locked because that set is checked first. A null value (no attribute found)
                // reaches the last branch and clears both states unless one of the sets holds
                // null.
                if (adminStateLockedValues.contains(adminStateValue)) {
                    LOGGER.log(Level.FINEST, "MOFDVWT0011:Setting the Locked state.");//NOI18N
                    item.setLockedState(true);
                    objectState.set(TopologyState.LOCKED);
                    objectState.clear(TopologyState.SHUTTING_DOWN);
                } else if (adminStateShutDownValues.contains(adminStateValue)) {
                    LOGGER.log(Level.FINEST, "MOFDVWT0012:Setting the Shutdown state.");//NOI18N
                    item.setLockedState(false);
                    objectState.clear(TopologyState.LOCKED);
                    objectState.set(TopologyState.SHUTTING_DOWN);
                } else {
                    LOGGER.log(Level.FINEST, "MOFDVWT0013:Clearing the state.");//NOI18N
                    item.setLockedState(false);
                    objectState.clear(TopologyState.LOCKED);
                    objectState.clear(TopologyState.SHUTTING_DOWN);
                }
            } catch (EntityDeletedException ex) {
                // A deleted entity marks the item deleted instead of changing its admin states;
                // the finally block still releases the pin and ends the change.
                item.setDeleted();
            } finally {
                // The pin is released only if pin() returned one; if getDomainEntity or pin()
                // threw, there is nothing to release.
                if (domainEntity != null && excPin != null) {
                    domainEntity.unpin(excPin);
                }
                objectState.endChangingObjectState();
            }
            LOGGER.log(Level.FINEST, "MOFDVWT0014:Existing computeAdminState. ");//NOI18N
        }
    }

    /**
     * Sets the deleted state on the given item.
     */
    public static void computeDeletedState(TopologyItem item) {
        // A new state object is built and written to the item at the end, replacing its current
        // object state attribute, instead of editing the state returned by getObjectState.
        IltBellcoreObjectState objectState = new IltBellcoreObjectState();
        objectState.startChangingObjectState();
        objectState.clear(TopologyState.MAINTENANCE_MODE);
        objectState.clear(TopologyState.MAINTENANCE_CHILD_MODE);
        // The maintenance flags on the item are reset to match the cleared maintenance states, the
        // same way the zero case in computeMaintenanceMode does.
        item.setMaintenanceMode(false);
        item.setMaintenanceChildMode("");
        objectState.clear(TopologyState.DISABLED);
        objectState.clear(TopologyState.UNKNOWN);
        // DisabledIdle with PrePostService is exactly the pair isDeletedState checks for.
        objectState.setState(IltBellcore.State.DisabledIdle);
        objectState.addSecState(IltBellcore.SecState.PrePostService);
        objectState.endChangingObjectState();
        // The attribute is set after endChangingObjectState, so the item receives the completed
        // state.
        item.setAttributeValue(IltObject.ObjectStateAttribute, objectState);
    }

    /**
     * This method computes the types of maintenance mode.
     */
    public static void computeMaintenanceMode(TopologyItem item) throws AgentException {
        // Unlike computeAdminState, the state change is opened even for items without a domain
        // entity; such items take the else branch and have both maintenance states cleared.
        DomainEntity domainEntity = null;
        Pin excPin = null;
        Enumeration.Value maintenanceValue = null;

        IltObjectState objectState = item.getObjectState();
        objectState.startChangingObjectState();
        try {
            if (item.hasDomainEntity()) {

                domainEntity = item.getDomainEntity();

                // The entity is pinned only when it supports MaintenanceModeAttributes. Otherwise
                // maintenanceValue stays null and the finally block has no pin to release.
                if (domainEntity.isAspectSupported("MaintenanceModeAttributes")) {
                    excPin = domainEntity.pin();
                    maintenanceValue = (Enumeration.Value) domainEntity.getAttributeValue("MaintenanceModeAttributes", "maintenanceMode");
                }
            }

            if (maintenanceValue != null) {
                // Values 1, 4 and 6 set MAINTENANCE_MODE and store its name as the child mode.
                // Value 2 sets MAINTENANCE_CHILD_MODE and stores that state's name. Value 0 and
                // every unlisted value clear both states and store an empty child mode. The two
                // maintenance states are never set together; for example, value 2 clears
                // MAINTENANCE_MODE before setting the child state.
                switch (maintenanceValue.intValue()) {
                    case 0:
                        //false
                        item.setMaintenanceMode(false);
                        item.setMaintenanceChildMode("");
                        objectState.clear(TopologyState.MAINTENANCE_MODE);
                        objectState.clear(TopologyState.MAINTENANCE_CHILD_MODE);
                        break;
                    case 1:
                        //true
                        item.setMaintenanceMode(true);
                        item.setMaintenanceChildMode(TopologyState.MAINTENANCE_MODE.getName());
                        objectState.set(TopologyState.MAINTENANCE_MODE);
                        objectState.clear(TopologyState.MAINTENANCE_CHILD_MODE);
                        break;
                    case 2:
                        //maintenance Child
                        item.setMaintenanceMode(true);
                        item.setMaintenanceChildMode(TopologyState.MAINTENANCE_CHILD_MODE.getName());
                        objectState.clear(TopologyState.MAINTENANCE_MODE);
                        objectState.set(TopologyState.MAINTENANCE_CHILD_MODE);
                        break;
                    case 4:
                        item.setMaintenanceMode(true);
                        item.setMaintenanceChildMode(TopologyState.MAINTENANCE_MODE.getName());
                        objectState.set(TopologyState.MAINTENANCE_MODE);
                        objectState.clear(TopologyState.MAINTENANCE_CHILD_MODE);
                        break;
                    case 6:
                        item.setMaintenanceMode(true);
                        item.setMaintenanceChildMode(TopologyState.MAINTENANCE_MODE.getName());
                        objectState.set(TopologyState.MAINTENANCE_MODE);
                        objectState.clear(TopologyState.MAINTENANCE_CHILD_MODE);
                        break;
                    default:
                        item.setMaintenanceMode(false);
                        item.setMaintenanceChildMode("");
                        objectState.clear(TopologyState.MAINTENANCE_MODE);
                        objectState.clear(TopologyState.MAINTENANCE_CHILD_MODE);
                        break;
                }
            } else {
                //No maintenance aspect is found
                item.setMaintenanceMode(false);
                item.setMaintenanceChildMode("");
                objectState.clear(TopologyState.MAINTENANCE_MODE);
                objectState.clear(TopologyState.MAINTENANCE_CHILD_MODE);
            }

        } catch (EntityDeletedException ex) {
            // A deleted entity is only logged here, while computeAdminState and
            // computeOperationalState mark the item deleted. Any states already changed before the
            // exception stay as they are.
            LOGGER.log(Level.FINEST, " Entity deleted exception occured " + ex.getLocalizedMessage());
        } finally {
            if (domainEntity != null && excPin != null) {
                domainEntity.unpin(excPin);
            }
            objectState.endChangingObjectState();
        }
    }

    /**
     * This method is responsible for computing OperationalState value.
     */
    public static void computeOperationalState(TopologyItem item) throws AgentException {

        DomainEntity domainEntity = null;
        Pin pin = null;
        // The cast requires the item's object state to be an IltBellcoreObjectState; any other
        // type raises ClassCastException before the change is started.
        IltBellcoreObjectState objectState = (IltBellcoreObjectState) item.getObjectState();
        objectState.startChangingObjectState();

        // Clear the deleted state from IltObjectState, if one exists.
        objectState.removeSecState(IltBellcore.SecState.PrePostService);
        try {
            //Check if this TopologyItem is associated with a DomainEntity.
            if (item.hasDomainEntity()) {
                domainEntity = item.getDomainEntity();
                pin = domainEntity.pin();
                // For items with an entity, setObjectState resets the primary state and the
                // DISABLED and UNKNOWN secondary states on each call.
                setObjectState(objectState, domainEntity, pin);
            } // end if
            else {
                // If this TopologyItem is not associated with a DomainEntity, the states
                // remain active.
                if (item instanceof ViewLink) {
                    objectState.setState(IltBellcore.State.EnabledIdle);
                } else {
                    objectState.setState(IltBellcore.State.EnabledActive);
                }
            } // end else
        } // end try
        catch (EntityDeletedException e) {
            // The state of the TpFEntity could not be resolved since the FM object
            // no longer exists.
            item.setDeleted();
        } // end catch
        finally {
            if (domainEntity != null && pin != null) {
                domainEntity.unpin(pin);
            }
            objectState.endChangingObjectState();
        } // end finally
    }

    /**
     * This method computes the types of operational state for the fetched
     * domainEntity.
     */
    static void setObjectState(IltBellcoreObjectState objectState, DomainEntity domainEntity, Pin pin) throws EntityDeletedException, AgentException {
        // Each call starts from a clean state: DISABLED and UNKNOWN are cleared and the primary
        // state is EnabledActive, and then DISABLED may be set again. Because UNKNOWN is cleared
        // here, setUnknownStatus has to run after computeOperationalState for an unknown indicator
        // to remain.
        LOGGER.log(Level.FINEST, "MOFDVWT0070:Entering the setobjectstate method. ");//NOI18N
        String aspectName = null;
        aspectName = getAspectName(domainEntity, aspectName, pin);
        objectState.clear(DISABLED);
        objectState.clear(UNKNOWN);
        objectState.setState(IltBellcore.State.EnabledActive);
        setSecondaryStateIfOperationalStateIsDisabled(domainEntity, objectState, pin, aspectName);
    }

    /**
     * Used to raise the unknown icon for managed object based on the UnknownStatus in AM
     */
    public static void setUnknownStatus(TopologyItem item, boolean isUnknownStateRaised) throws EntityDeletedException, AgentException {
        // Sets or clears UNKNOWN only for entities that support the UnknownStatus aspect; for all
        // other items, and items without an entity, the state is left as it was. This method does
        // not pin the entity and does not open a state change of its own.
        LOGGER.entering(TopologyState.class.getName(), "setUnknownStatus");
        if (item.hasDomainEntity()) {
            DomainEntity domainEntity = item.getDomainEntity();

            if (domainEntity.isAspectSupported("UnknownStatus")) {
                IltBellcoreObjectState objectState = (IltBellcoreObjectState) item.getObjectState();
                if (isUnknownStateRaised) {
                    // The cast to IltBellcoreObjectState has the same requirement as in
                    // computeOperationalState.
                    objectState.set(TopologyState.UNKNOWN);
                } else {
                    objectState.clear(TopologyState.UNKNOWN);
                }
            }
        }
        LOGGER.exiting(TopologyState.class.getName(), "setUnknownStatus");
    }

    /**
     * Checks for operationaState attributes for the Disabled State.
     */
    private static void setSecondaryStateIfOperationalStateIsDisabled(DomainEntity domainEntity, IltBellcoreObjectState objectState, Pin pin, String aspectName) throws EntityDeletedException, AgentException {
        // When no operational attribute is found the value is null, DISABLED stays cleared and the
        // primary state stays EnabledActive.
        String operationalStateValue = getOperationalStateValue(domainEntity, pin, aspectName);
        if (operationalStateDisabledValues.contains(operationalStateValue)) {
            objectState.set(TopologyState.DISABLED);
        }

    }

    /**
     * This method sets the trouble ticket indicator.
     */
    public static void computeTroubleTicketIndicator(TopologyItem item) throws AgentException {
        // The trouble ticket aspect is read only when the MOFCLI_MofObject domain type declares it
        // and the entity supports it. In every other case, including items without an entity,
        // troubleTicket stays null and both the item's flag and the TROUBLE_TICKET_ATTACHED state
        // keep their previous values.
        DomainEntity domainEntity = null;
        Pin pin = null;
        Aspect troubleTicket = null;
        IltObjectState objectState = item.getObjectState();
        objectState.startChangingObjectState();
        try {
            if (item.hasDomainEntity()) {
                domainEntity = item.getDomainEntity();
                // The type check uses the model-wide MOFCLI_MofObject type, not the entity's own
                // type, so it happens before the per-entity support check.
                DomainEntityType objectType = DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
                if (objectType.hasAspect("DESTTC_TroubleTicketAspect")) {
                    if (domainEntity.isAspectSupported("DESTTC_TroubleTicketAspect")) {
                        pin = domainEntity.pin();
                        String aspectName = "DESTTC_TroubleTicketAspect";
                        troubleTicket = domainEntity.getAspect(aspectName, pin);
                    }
                }
            }
            if (troubleTicket != null) {
                Boolean attached = (Boolean) troubleTicket.getAttributeValue("isAttachedToTroubleTicket");
                // A null attribute value is handled as not attached, which clears both the flag
                // and the state.
                if (attached != null && attached) {
                    item.setTroubleTicketAttached(true);
                    objectState.set(TopologyState.TROUBLE_TICKET_ATTACHED);
                } else {
                    item.setTroubleTicketAttached(false);
                    objectState.clear(TopologyState.TROUBLE_TICKET_ATTACHED);
                }
            }
        } catch (EntityDeletedException ex) {
            LOGGER.log(Level.FINEST, " Entity deleted exception occured " + ex.getLocalizedMessage());
        } finally {
            if (domainEntity != null && pin != null) {
                domainEntity.unpin(pin);
            }
            objectState.endChangingObjectState();
        }
    }

    /**
     * This method computes the value of notes indicator.
     */
    public static void computeNoteIndicator(TopologyItem item) throws AgentException {
        // Follows the same checks as computeTroubleTicketIndicator, but the result is stored only
        // as the item's note and not as an object state. The state change is still opened and
        // closed around the read.
        DomainEntity domainEntity = null;
        Pin pin = null;
        Aspect noteIndicator = null;
        IltObjectState objectState = item.getObjectState();
        objectState.startChangingObjectState();
        try {
            if (item.hasDomainEntity()) {
                domainEntity = item.getDomainEntity();
                DomainEntityType objectType = DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
                if (objectType.hasAspect("NotesIndicatorAspect")) {
                    if (domainEntity.isAspectSupported("NotesIndicatorAspect")) {
                        pin = domainEntity.pin();
                        String aspectName = "NotesIndicatorAspect";
                        noteIndicator = domainEntity.getAspect(aspectName, pin);
                    }
                }
            }
            if (noteIndicator != null) {
                Boolean attached = (Boolean) noteIndicator.getAttributeValue("notesIndicator");
                if (attached != null && attached) {
                    // A set notes indicator stores the text "note". A false or null value stores
                    // null. When the aspect is unavailable, the note keeps its previous value.
                    item.setNote("note");
                } else {
                    item.setNote(null);
                }
            }
        } catch (EntityDeletedException ex) {
            LOGGER.log(Level.FINEST, " Entity deleted exception occured " + ex.getLocalizedMessage());
        } finally {
            if (domainEntity != null && pin != null) {
                domainEntity.unpin(pin);
            }
            objectState.endChangingObjectState();
        }
    }

    /**
     * Returns whether the given item is in deleted state.
     */
    public static boolean isDeletedState(TopologyItem item) {
        // The state is read from the item attribute that computeDeletedState writes. A missing
        // attribute yields false, and both the DisabledIdle primary state and the PrePostService
        // secondary state are required for true.
        IltBellcoreObjectState objectState = (IltBellcoreObjectState) item.getAttributeValue(IltObject.ObjectStateAttribute);
        return objectState != null && IltBellcore.State.DisabledIdle.equals(objectState.getPrimaryState()) && objectState.hasSecState(IltBellcore.SecState.PrePostService);
    }

    /**
     * Creates a state with a given name.
     */
    private static IltMisc.SecState createState(String stateName, int index) {
        // The icon path is looked up in the package's Bundle with the English locale under the
        // state name plus the icon suffix; for example, "DS" is looked up as "DS_ICON". A missing
        // key makes getString throw MissingResourceException while the static constants are being
        // built, which stops this class from initializing.
        ResourceBundle rb = NbBundle.getBundle(TopologyState.class.getPackage().getName() + ".Bundle", Locale.ENGLISH);
        String icon = rb.getString(stateName + ICON);
        // The description is read under the bare state name, with no explicit locale, unlike the
        // icon lookup above.
        String description = NbBundle.getMessage(TopologyState.class, stateName);
        // The name, description, icon path and the two numbers passed by the callers are all
        // handed to IlogTopoUtils.defineSecondaryState, which builds the state.
        return IlogTopoUtils.defineSecondaryState(stateName, description, icon, 13, index);
    }

    /**
     * Used only for LOCKED: it creates a plain secondary state with a name and a description,
     * without an icon lookup or the extra numbers passed by createState.
     */
    private static IltMisc.SecState createSecState(final String name) {
        String description = NbBundle.getMessage(TopologyState.class, name);
        return IltMisc.NewSecState(name, description);
    }
}
