/*
 * Context action for associating a managed object with a maintenance region. It offers the
 * association only when the selected entity's class definition carries one fixed adaptation ID. It
 * then builds a maintenance-region controller and view around the first selected node. The object
 * and operation names it exposes are the two fixed strings held in its fields.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.mofcli.client.relationship.controller.RelationshipController;
import com.nokia.oss.mofcli.client.relationship.mr.controller.MaintenanceRegionController;
import com.nokia.oss.mofcli.client.relationship.mr.ui.MaintenanceRegionView;
import com.nokia.oss.mofcli.client.relationship.ui.RelationshipView;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class MaintenanceRegionRelationshipAction extends RelationshipAction {

    private String USER_DEFINED_AUTHORIZED_OBJECT = "CM_ManagedObject";
    private String USER_DEFINED_AUTHORIZED_OPERATION = "CM_ManagedObject_MR_Association";
    private static final String HELP_SET_ID = "mofdesktop,Associating MO to MR Help";
    private String name = NbBundle.getMessage(
            MaintenanceRegionRelationshipAction.class,"MaintenanceRegionRelationshipAction.label");

    public String getName() {
        return name;
    }

    public String getObjectName() {
        return USER_DEFINED_AUTHORIZED_OBJECT;
    }

    public String getOperationName() {
        return USER_DEFINED_AUTHORIZED_OPERATION;
    }

    @Override
    protected boolean isAssociationSupported(Node object) {
        // Defaults to false, so any adaptation ID other than the one checked below turns the
        // association off.
        boolean isAssociationSupported = false;
        DomainEntity selectedDomainEntity = getDomainEntityFromNode(object);
        String adaptationID;
        // The entity's classDef attribute is cast to ClassDef, and its adaptation ID alone decides
        // whether association is offered.
        ClassDef classDefAttribute =
                (ClassDef) selectedDomainEntity.getAttributeValue("classDef");
        adaptationID = classDefAttribute.getAdaptationId();
        if (isNasdaConnectivityAdaptation(adaptationID)) {
                isAssociationSupported = true;
        }
        return isAssociationSupported;
    }


    @Override
    protected RelationshipView getRelationshipView(final Node[] selectedNodes) {
        // Only the first selected node is used, so the selection array must hold at least one
        // node. The controller wraps that node's entity, and the view wraps the controller.
        final DomainEntity domainEntity = 
                getDomainEntityFromNode(selectedNodes[0]);
        RelationshipController controller = new MaintenanceRegionController(
                domainEntity);
        return new MaintenanceRegionView(controller);
    }


    private boolean isNasdaConnectivityAdaptation(String adaptationID) {
       // Exact, case-sensitive comparison against a single fixed adaptation ID.
       return  adaptationID.equals("com.jalrorio.netact.nasda.connectivity");
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_SET_ID);
    }
}
