/*
 * Role node created when the role folder's parent is exactly a GroupNode, using the
 * RoleNode/DefaultRoleNode/RoleInAPowerGroupNode layer folder. Both constructors build a tooltip
 * with the bundle text, the role's ID and its presentation description.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.PEMDataModel;

import org.openide.util.NbBundle;

public class RoleInAPowerGroupNode extends RoleNode {
    
    public static final String ROLE_FOLDER = "RoleNode/DefaultRoleNode/RoleInAPowerGroupNode";

    private final String DESC = NbBundle.getMessage(PEMDataModel.class,
            "RoleNodeTooltip");

    public RoleInAPowerGroupNode(PEMRole key) {
        super(key, ROLE_FOLDER);
        // The tooltip reads as the bundle text, then " \nID: " and the name, then " \nDescription:
        // " and the text, each part on its own line.
        this.setShortDescription(DESC +" \nID: "+key.getName() + " \nDescription: "
                + key.getPresentation().getDescription());
    }

    public RoleInAPowerGroupNode(PEMRole key, boolean leaf) {
        super(key, ROLE_FOLDER, leaf);
        this.setShortDescription(DESC +" \nID: "+key.getName() + " \nDescription: "
                + key.getPresentation().getDescription());
    }

}
