/*
 * Associates a site with a managed object, and is offered only when the object's class definition
 * carries one specific adaptation id. It supplies the authorization object and operation names,
 * and builds a SiteRelationshipView around a SiteRelationshipController for the selected entity.
 * Help points to its own help set id.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.mofcli.client.relationship.controller.RelationshipController;
import com.nokia.oss.mofcli.client.relationship.site.controller.SiteRelationshipController;
import com.nokia.oss.mofcli.client.relationship.site.ui.SiteRelationshipView;
import com.nokia.oss.mofcli.client.relationship.ui.RelationshipView;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

@NbBundle.Messages({
    "SiteRelationshipAction.label=Associate Site to Managed Object"
})
public class SiteRelationshipAction extends RelationshipAction {

  private static final String HELP_SET_ID = "mofdesktop,Associating a managed object to site";

  // The authorization framework reads this pair through getObjectName and getOperationName.
  private String USER_DEFINED_AUTHORIZED_OBJECT = "CM_ManagedObject";

  private String USER_DEFINED_AUTHORIZED_OPERATION = "CM_ManagedObject_Site_Association";
  
  private String name = NbBundle.getMessage(SiteRelationshipAction.class, "SiteRelationshipAction.label");

  @Override
  public String getName() {
    return name;
  }
  
  @Override
  public String getObjectName() {
    return USER_DEFINED_AUTHORIZED_OBJECT;
  }

  @Override
  public String getOperationName() {
    return USER_DEFINED_AUTHORIZED_OPERATION;
  }

  // Called from enable after the type check. The entity comes from makeDomainEntity; a node that
  // is not an O2MLDomainNodeIF gives null here.
  @Override
  protected boolean isAssociationSupported(Node node) {
    DomainEntity domainEntity = getDomainEntityFromNode(node);
    ClassDef classDef = (ClassDef)domainEntity.getAttributeValue("classDef");
    String adaptationId = classDef.getAdaptationId();

    return isNasdaConnectivityAdaptation(adaptationId);
  }

  @Override
  protected RelationshipView getRelationshipView(Node[] nodes) {
    // Uses only the first node, since enable admits exactly one.
    DomainEntity domainEntity = getDomainEntityFromNode(nodes[0]);

    final RelationshipController controller = new SiteRelationshipController(domainEntity);
    return new SiteRelationshipView(controller);
  }

  // Site association is only offered for the NASDA connectivity adaptation.
  private boolean isNasdaConnectivityAdaptation(String adaptationId) {
    return adaptationId.equals("com.jalrorio.netact.nasda.connectivity");
  }

  @Override
  public HelpCtx getHelpCtx() {
    return new HelpCtx(HELP_SET_ID);  
  }
}
