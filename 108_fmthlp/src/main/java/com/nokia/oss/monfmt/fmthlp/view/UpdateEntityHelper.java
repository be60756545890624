package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.util.Map;

/**
 * <p>
 * This class will be used to update controlling and alarming objects for associated Site or MR.
 * </p>
 * 
 */
class UpdateEntityHelper {

    private EntityDetailsController controller;

    public UpdateEntityHelper(EntityDetailsController controller) {
        this.controller = controller;
    }

    /**
     * The entity to be updated can be a controlling NE, alarming object, SITE or MR
     * @param entityToUpdate
     * @throws AgentException
     */
    void updateManagedObjectInfo(DomainEntity entityToUpdate) throws AgentException {

        // One helper instance serves every notification made during this call.
        UpdateAlarmDetailsHelper updateUIHelper = getUpdateAlarmDetailsHelper();

        // An MR or SITE is recognised only by appearing as a value in its mapping, so one with no
        // associated MOs falls through to the last branch. MR is tested first, so an entity found
        // in both mappings is handled as an MR only.
        if (isMR(entityToUpdate)) {

            updateMOs(getModel().getMRMapping(), entityToUpdate, updateUIHelper);
        }
        else if (isSite(entityToUpdate)) {
            updateMOs(getModel().getSiteMapping(), entityToUpdate, updateUIHelper);
        }
        else {
            updateUIHelper.updateAlarmingOrControllingObject(entityToUpdate);
        }
    }

    /**
     * <p>
     * Update controlling and alarming objects for an associated Site or MR.
     * </p>
     * @param associations
     *            the mo and the associated object
     * @param mrOrSite
     *            the object for which the association is added
     * @throws AgentException
     */
    private void updateMOs(Map<DomainEntity, DomainEntity> associations, DomainEntity mrOrSite,
                           UpdateAlarmDetailsHelper updateUIHelper) throws AgentException {

        EntitySet alarmingObjectstoUpdate = createEntitySet();
        EntitySet controllingObjectstoUpdate = createEntitySet();

        // Keys are MOs and values are their MR or SITE. The whole mapping is scanned to collect
        // every MO pointing at mrOrSite.
        for (Map.Entry<DomainEntity, DomainEntity> entry : associations.entrySet()) {
            if (entry.getValue().equals(mrOrSite)) {
                DomainEntity mo = entry.getKey();

                // An MO can land in both sets when it is both alarming and controlling.
                if (isAlarmingObject(mo)) {
                    alarmingObjectstoUpdate.add(mo);
                }
                if (isControllingNE(mo)) {
                    controllingObjectstoUpdate.add(mo);
                }
            }
        }
        // Empty sets are skipped, so the controller is never notified with nothing to show.
        if (!alarmingObjectstoUpdate.isEmpty()) {
            updateUIHelper.notifyAlarmingObjectsUpdated(alarmingObjectstoUpdate);
        }
        if (!controllingObjectstoUpdate.isEmpty()) {
            updateUIHelper.notifyControllingNEsUpdated(controllingObjectstoUpdate);
        }
    }

    private boolean isControllingNE(DomainEntity entityToUpdate) {
        return getModel().getControllingNEs().contains(entityToUpdate);
    }

    private boolean isAlarmingObject(DomainEntity entityToUpdate) {
        return getModel().getAlarmingObjects().contains(entityToUpdate);
    }

    private boolean isSite(DomainEntity entity) {
        return getModel().getSiteMapping().containsValue(entity);
    }

    private boolean isMR(DomainEntity entity) {
        return getModel().getMRMapping().containsValue(entity);
    }

    private EntityDetailsModel getModel() {
        return controller.getModel();
    }

    EntitySet createEntitySet() {
        // Both collecting sets are created with this same type name.
        return new EntitySet("MOFCLI_MofObject");
    }

    UpdateAlarmDetailsHelper getUpdateAlarmDetailsHelper() {
        return new UpdateAlarmDetailsHelper(controller);
    }
}
