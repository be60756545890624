/*
 * Shows a PEMGUIUser as a user node under the UserNode/PrimaryUserNode layer folder, named by the
 * user's UId and given a fixed bundle tooltip.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.cache.PEMGUIUser;

import org.openide.util.NbBundle;

public class PrimaryUserNode extends UserNode {

    public static final String USER_FOLDER = "UserNode/PrimaryUserNode";

    private final String DESC = NbBundle.getMessage(PEMDataModel.class,
            "PrimaryUserNodeTooltip");

    /**
     * Kept here so that getDataObject can return the narrower PEMGUIUser type.
     */
    private PEMGUIUser myDataObject = null;

    public PrimaryUserNode(PEMGUIUser key) {
        super(key, USER_FOLDER);

        super.setName(key.getUId());
        this.setShortDescription(DESC);
        myDataObject = key;
    }

    @Override
    public PEMGUIUser getDataObject() {
        return this.myDataObject;
    }

}
