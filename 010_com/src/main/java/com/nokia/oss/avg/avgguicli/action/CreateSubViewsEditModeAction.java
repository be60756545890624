/*
 * Makes the base action build an AVGEditModeSwingReguest whose connector carries the controller of
 * the network view found in the action context. Generated subviews are then attached to that
 * view's selected items.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.jalrorio.oss.avg.avgguicli.remote.AvgRemoteConnector;

import java.util.List;

public abstract class CreateSubViewsEditModeAction extends CreateSubViewsAction {

    @Override
    protected AVGEditModeSwingReguest createAvgSwingRequest(final DomainEntity selectedFolderEntity, final List<String> selectedDNs) {
        AvgRemoteConnector remoteConnector = getAvgRemoteConnector(selectedFolderEntity, selectedDNs);
        NetworkViewContext contxt = (NetworkViewContext) getNetworkViewContext();
        // Without a NetworkViewContext no controller is set here, and the request is still
        // created.
        if(null != contxt)
            remoteConnector.setNetworkViewController(contxt.getController());
        return new AVGEditModeSwingReguest(remoteConnector);
    }

    Object getNetworkViewContext() {
        // Returns null when the action's Lookup holds no NetworkViewContext.
        return getContext().lookup(NetworkViewContext.class);
    }

}
