package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * This class will be used to update the alarm details fields of NE, SITE and the fields in the
 * alarming object and controlling object tabs.
 * </p>
 * 
 */
public class UpdateAlarmDetailsHelper {

    private EntityDetailsController controller;

    private static final Logger LOGGER = Logger.getLogger(UpdateAlarmDetailsHelper.class.getName());

    public UpdateAlarmDetailsHelper(EntityDetailsController controller) {
        this.controller = controller;
    }

    /**
     * <p>
     * Notifies the controller that the given controlling objects are updated.
     * </p>
     * @param entitiesUpdated
     * @throws AgentException
     */
    void notifyControllingNEsUpdated(EntitySet entitiesUpdated) throws AgentException {
        LOGGER.log(Level.FINEST, "updating controlling objects in Alarm Details");
        controller.controllingNEsUpdated(createObjectDetails(entitiesUpdated));
    }

    /**
     * <p>
     * Notifies the controller that the given alarming objects are updated.
     * </p>
     * @param entitiesUpdated
     * @throws AgentException
     */
    void notifyAlarmingObjectsUpdated(EntitySet entitiesUpdated) throws AgentException {
        LOGGER.log(Level.FINEST, "updating alarming objects in Alarm Details");
        controller.alarmingObjectsUpdated(createObjectDetails(entitiesUpdated));
    }

    /**
     * <p>
     * This method first checks if the added entity is an alarming object or a controlling object or
     * both. It updates alarming objects or controlling objects accordingly.
     * </p>
     * @param de
     * @throws AgentException
     */
    void updateAlarmingOrControllingObject(DomainEntity de) throws AgentException {

        // The two checks are independent, not else-if, so an entity that is both an alarming
        // object and a controlling NE refreshes both tabs. Each notification gets its own
        // single-entity set.
        if (getModel().getAlarmingObjects().contains(de)) {
            notifyAlarmingObjectsUpdated(createEntitySet(de));
        }
        if (getModel().getControllingNEs().contains(de)) {
            notifyControllingNEsUpdated(createEntitySet(de));
        }
    }

    /**
     * <p>
     * This method is called when the alarms are updated.
     * </p>
     * @param isNewAlarms
     * @throws AgentException
     */
    void notifyAlarmsUpdated(boolean isNewAlarms) throws AgentException {
        // The full alarm set is always re-read from the model, not only the changed alarms.
        // isNewAlarms is passed through unchanged.
        EntitySet alarms = getModel().getAlarms();
        LOGGER.log(Level.FINEST, "updating alarms in Alarm Details");
        controller.alarmsUpdated(createAlarmDetails(alarms), isNewAlarms);
    }

    /**
     * The model is looked up through the controller on every call, so checks always see the
     * controller's current model.
     */
    private EntityDetailsModel getModel() {
        return controller.getModel();
    }

    /**
     * These factories are package-private and non-final, so a subclass in this package can
     * override them to supply other instances.
     */
    ObjectDetails createObjectDetails(EntitySet entitiesUpdated) throws AgentException {
        return new ObjectDetails(entitiesUpdated);
    }

    EntitySet createEntitySet(DomainEntity de) {

        return new EntitySet(de);
    }

    EntitySet createEntitySet(EntitySet entities) {

        return new EntitySet(entities);
    }

    AlarmDetails createAlarmDetails(EntitySet alarms) throws AgentException {

        return new AlarmDetails(alarms);
    }
}
