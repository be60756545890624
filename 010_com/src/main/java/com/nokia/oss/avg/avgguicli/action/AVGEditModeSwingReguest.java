/*
 * After the base request generates subviews, attaches each generated subview to the matching
 * selected item of the open network view. finished reads the DN-to-key map produced by construct
 * and hands it to generateSubView. It then always calls the parent's finished, which records
 * SUCCESS or FAILURE and reports errors. generateSubView matches items by their distinguishedName
 * attribute and marks the controller as modified in edit mode.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvwc.vwclie.model.ViewDomainEntityBody;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.jalrorio.oss.avg.avgguicli.remote.AvgRemoteConnector;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class AVGEditModeSwingReguest extends AVGSwingRequest {

    public AVGEditModeSwingReguest(AvgRemoteConnector avgRemoteConnector) {
        super(avgRemoteConnector);
    }

    @Override
    protected void finished() {
        try {

            // The map comes from AVGSwingRequest.construct, which returns null when the progress
            // tracker fails or when every selected DN was a leaf; nothing is attached then.
            final Map<String, ViewItemKey> generatedMainView = (Map<String, ViewItemKey>) get();
            if (generatedMainView != null) {
                generateSubView(generatedMainView);
            }
        } catch (InterruptedException | InvocationTargetException e) {
            // The parent reads the same failure again, records FAILURE and tells the user.
        }
        super.finished();

    }

    private void generateSubView(final Map<String, ViewItemKey> generatedMainView) {

        // The edit-mode action sets this controller from the action's NetworkViewContext when one
        // exists; a null controller leaves the view untouched.
        NetworkViewController controller = getAvgRemoteConnector().getNetworkViewController();
        if (controller != null) {
            ViewItem[] selectedItems = controller.getSelectedViewItems();
            for (ViewItem viewItem : selectedItems) {
                if (viewItem.hasDomainEntity()) {
                    String dn = (String) viewItem.getDomainEntity().getAttributeValue("distinguishedName");
                    // Only selected items whose DN is a key of the map get a subview; for example,
                    // an item with DN A/B gets one only if A/B was processed.
                    if (generatedMainView.containsKey(dn)) {
                        ViewEntityKey viewEntityKey = new ViewEntityKeyImp(generatedMainView.get(dn));
                        viewItem.setSubview(getViewDomainEntity(viewEntityKey));
                        controller.setModifiedInEditMode(true);
                    }
                }
            }

        }

    }

    /**
     * Builds the view entity body for the key and returns the reference of its interned instance,
     * which becomes the item's subview.
     */
    protected DomainEntity getViewDomainEntity(ViewEntityKey viewEntityKeyImp) {
        ViewDomainEntityBody viewDomainEntityBody = ViewDomainEntityBody.instance(viewEntityKeyImp);
        return viewDomainEntityBody.intern().getReference();
    }

}
