/*
 * Keeps an open static working set editor in step with the events of its domain entity. When an
 * aspect changes, the new entity is stored in the controller's model and the tool title is
 * refreshed. When the entity is deleted, the tool is activated, a warning naming it is shown, and
 * the tool is closed.
 */
package com.nokia.oss.tpftpt.tptmos.staticworkingset;

import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpftpt.tptmos.utility.StaticWSUtility;

public class StaticWSDomainEntityAdapter extends DomainEntityAdapter {

    private StaticWSController wsController;

    public StaticWSDomainEntityAdapter(final StaticWSController wsController) {
        this.wsController = wsController;
    }

    public void aspectChanged(final DomainEntityEvent event) {

        updateWorkingSetEntity(event.getEntity());

    }

    public void entityDeleted(DomainEntityEvent event) {

        handleEntityDeleted();

    }

    private void updateWorkingSetEntity(final DomainEntity domainEntity) {

        wsController.getModel().setDomainEntity(domainEntity);

        getStaticWSEditTool().updateDisplayName();
    }

    void showWarningMessage(final String displayName) {
        StaticWSUtility.warningMessageForDeletedWorkingset(displayName);
    }

    /**
     * The warning reads the display name before close, while the tool is still open.
     */
    private void handleEntityDeleted() {
        getStaticWSEditTool().requestActive();
        showWarningMessage(getStaticWSEditTool().getDisplayName());
        getStaticWSEditTool().close();
    }

    private StaticWSEditTool getStaticWSEditTool() {
        return wsController.getView();
    }

}
