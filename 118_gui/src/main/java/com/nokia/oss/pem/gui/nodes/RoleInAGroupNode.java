/*
 * Role node shown under a group's role folder when the parent is not exactly a GroupNode, using
 * the RoleNode/DefaultRoleNode/RoleInAGroupNode layer folder. Both constructors build a multi-line
 * tooltip: the bundle text, then the role's ID, then its presentation description.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.PEMDataModel;

import org.openide.util.NbBundle;

public class RoleInAGroupNode extends RoleNode {
    public static final String ROLE_FOLDER = "RoleNode/DefaultRoleNode/RoleInAGroupNode";

    private final String DESC = NbBundle.getMessage(PEMDataModel.class,
            "RoleNodeTooltip");

    public RoleInAGroupNode(PEMRole key) {
        super(key, ROLE_FOLDER);
        this.setShortDescription(DESC +" \nID: "+key.getName() + " \nDescription: "
                + key.getPresentation().getDescription());
    }

    /**
     * Passes the leaf flag through to RoleNode together with this class's layer folder.
     */
    public RoleInAGroupNode(PEMRole key, boolean leaf) {
        super(key, ROLE_FOLDER, leaf);
        this.setShortDescription(DESC +" \nID: "+key.getName() + " \nDescription: "
                + key.getPresentation().getDescription());
    }

}
