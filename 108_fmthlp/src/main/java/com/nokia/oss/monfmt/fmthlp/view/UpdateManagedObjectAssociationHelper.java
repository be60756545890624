package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

/**
 * <p>
 * This class will be used to add or remove the association of Managed Object with MR or SITE.
 * </p>
 * 
 */
class UpdateManagedObjectAssociationHelper {

    private EntityDetailsController controller;

    public UpdateManagedObjectAssociationHelper(EntityDetailsController controller) {
        this.controller = controller;
    }

    /**
     * When the associated MR or SITE is updated for a mo, this method will be invoked .
     * @param mo
     */
    void updateRelationshipInfo(DomainEntity mo) throws AgentException, EntityDeletedException {

        ObjectFilterCacheRemoveHelper cacheRemoveHelper = getRemoveCacheHelper();

        // The existing association is removed before the new one is added, so a previous MR or
        // SITE does not stay cached. Removal is attempted only when the MO is already a key in the
        // mapping.
        if (hasAssociatedMR(mo)) {
            cacheRemoveHelper.removeAssociatedMR(mo);
        }
        if (hasAssociatedSite(mo)) {
            cacheRemoveHelper.removeAssociatedSite(mo);
        }
        ObjectFilterCacheAddHelper cacheAddHelper = getAddCacheHelper();

        // Adding runs unconditionally, after any removal.
        cacheAddHelper.addAssociatedMR(mo);
        cacheAddHelper.addAssociatedSite(mo);

        // The details tabs are refreshed only after the caches are updated, so they reflect the
        // new association.
        getUpdateAlarmDetailsHelper().updateAlarmingOrControllingObject(mo);
    }

    private boolean hasAssociatedMR(DomainEntity mo) {
        return getModel().getMRMapping().containsKey(mo);
    }

    private boolean hasAssociatedSite(DomainEntity mo) {
        return getModel().getSiteMapping().containsKey(mo);
    }

    private EntityDetailsModel getModel() {
        return controller.getModel();
    }

    ObjectFilterCacheRemoveHelper getRemoveCacheHelper() {
        return new ObjectFilterCacheRemoveHelper(controller);
    }

    ObjectFilterCacheAddHelper getAddCacheHelper() {
        return new ObjectFilterCacheAddHelper(controller);

    }

    UpdateAlarmDetailsHelper getUpdateAlarmDetailsHelper() {
        return new UpdateAlarmDetailsHelper(controller);

    }
}
