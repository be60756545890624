/*
 * Base for context actions that edit a relationship of one selected managed-object node in a modal
 * dialog. The action is enabled only when exactly one node is selected, its entity has type
 * MOFCLI_MofObject with a NASDA class definition, the subclass accepts it in
 * isAssociationSupported, and the shared scope helper authorizes it. performAction asks the
 * subclass for a RelationshipView and shows it in a dialog whose OK button hands off to the view's
 * controller. When propagation is selected, a second dialog chooses between propagating to the
 * subtree and a plain update.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desexp.explor.table.ObjectFilterCacheRemoveSwingWorker;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.relationship.ui.BaseRelationshipView;
import com.nokia.oss.mofcli.client.relationship.ui.RelationshipView;
import com.nokia.oss.mofcli.clisco.util.ScopeAuthorizeHelper;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.LayoutFocusTraversalPolicy;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public abstract class RelationshipAction extends O2MLNodeAction implements
                                                                ContextAwareAction,
                                                                AuthorizableAction,
                                                                HelpCtx.Provider {

  /**
   * Logger for display-name lookup failures in getDisplayName.
   */
  private static final Logger LOGGER =
          Logger.getLogger(RelationshipAction.class.getClass().getName());

  /**
   * Logger for entities found deleted while enable runs; MODeleteAction is not imported, so the
   * name is taken from this same package.
   */
  private static final Logger theLogger =
          Logger.getLogger(MODeleteAction.class.getPackage().getName());

  /**
   * One helper held statically and shared by every instance and subclass.
   */
  private static ScopeAuthorizeHelper scopeAuthorizeHelper = new ScopeAuthorizeHelper();
  
  /**
   * The checks short-circuit, so the subclass check and the scope check run only after the type
   * check passes. An IllegalArgumentException caused by EntityDeletedException means the entity
   * went away during the checks: it is logged and the action stays disabled. Any other cause is
   * rethrown.
   */
  @Override
  protected boolean enable(Node[] nodes) {
    boolean enable = false;
    if (isSingleNodeSelected(nodes)) {
      Node node = nodes[0];

      try {
        if (isNasdaTypeObject(node) && isAssociationSupported(node) && checkForScope(node)) {
          enable = true;
        }
      } catch (IllegalArgumentException ille) {
        if (!(ille.getCause() instanceof EntityDeletedException))
          throw ille;
        theLogger.log(Level.INFO, "OEICLI004: One or more Managed object instance(s) {0} was deleted",
                      new Object[] { node });
      }
    }

    return enable;
  }

  /**
   * Gives true only for a ServiceRegistryNode whose entity has type id MOFCLI_MofObject and whose
   * classDef attribute is of type NASDA. Every other node gives false.
   */
  protected boolean isNasdaTypeObject(Node node) {
    boolean cmObject = false;
    if (node instanceof ServiceRegistryNode) {
      DomainEntity domainEntity = ((ServiceRegistryNode) node).getDomainEntity();
      if (domainEntity.getTypeId().equals("MOFCLI_MofObject")) {
        ClassDef classDef = (ClassDef) domainEntity.getAttributeValue("classDef");
        
        cmObject  = classDef.isTypeOf(ClassDef.Type.NASDA); 
      }
    }
    return cmObject;
  }

  /**
   * Subclass hook that decides whether the relationship applies to the node. enable calls it only
   * after isNasdaTypeObject has passed.
   */
  protected abstract boolean isAssociationSupported(Node node);

  /**
   * Builds the dialog content. It receives the same nodes that enable accepted, so nodes[0] is the
   * single selection.
   */
  protected abstract RelationshipView getRelationshipView(Node[] nodes);

  @Override
  @NbBundle.Messages({ "RelationshipAction.CancelButton.label=Cancel",
                           "RelationshipAction.OkButton.label=Ok",
                           "RelationshipAction.YesButton.label=Yes",
                           "RelationshipAction.NoButton.label=No" })
  protected void performAction(Node[] nodes) {
    final RelationshipView relationshipView = getRelationshipView(nodes);

    DialogDescriptor descriptor = getDialogDescriptor(relationshipView);
    // A layout-based focus policy moves Tab through the view's components in their visual order.
    Dialog dialog = getDialogDisplayer().createDialog(descriptor);
    dialog.setFocusTraversalPolicyProvider(true);
    dialog.setFocusTraversalPolicy(new LayoutFocusTraversalPolicy());

    // On close, the entities listed in the view's table are removed from the object filter cache
    // by a background worker. This happens only when the cache setting is on and the view is a
    // BaseRelationshipView with an EntityTableModel. The progress handle is closed in every case.
    WindowAdapter windowAdapter = new WindowAdapter() {

      @Override
      public void windowClosed(WindowEvent windowEvent) {
        if (CustomSettings.isObjectFilterCacheEnabled() &&
            relationshipView instanceof BaseRelationshipView) {
          EntityTable table = ((BaseRelationshipView)relationshipView).getTable();
          if (table.getModel() instanceof EntityTableModel) {
            EntityList entities = ((EntityTableModel)table.getModel()).getEntities();
            DomainEntity[] domainEntities = entities.toArray();
            ObjectFilterCacheRemoveSwingWorker removeDomainEntities =
              new ObjectFilterCacheRemoveSwingWorker(domainEntities);
            removeDomainEntities.execute();
          } 
        }
        relationshipView.closeProgressBarHandle();
      }
    };

    // The listener is attached before setVisible, because the dialog is modal and setVisible
    // blocks until it closes.
    dialog.addWindowListener(windowAdapter);

    dialog.pack();
    dialog.setVisible(true);
  }

  /**
   * Builds a MofKey from the first key part, parsed as a long. For example, {"42"} gives id 42.
   * Extra parts are ignored, and a non-numeric first part throws NumberFormatException.
   */
  protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
    return new MofKey(clazz, Long.parseLong(key[0]));
  }

  /**
   * Looks up the domain type by the same id that isNasdaTypeObject matches.
   */
  protected DomainEntityType getType() {
    return DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
  }

  /**
   * Returns null for any node that is not an O2MLDomainNodeIF.
   */
  protected DomainEntity getDomainEntityFromNode(Node node) {
    DomainEntity domainEntity = null;
    if (node instanceof O2MLDomainNodeIF) {
      domainEntity = makeDomainEntity((O2MLDomainNodeIF)node);
    }
    return domainEntity;
  }

  private boolean isSingleNodeSelected(Node[] nodes) {
    return nodes.length == 1;
  }

  /**
   * For a node that is not a ServiceRegistryNode, the helper is asked with a null entity.
   */
  private boolean checkForScope(Node node) {
    DomainEntity domainEntity = null;
    if (node instanceof ServiceRegistryNode) {
      ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode)node;
      domainEntity = serviceRegistryNode.getDomainEntity();
    }

    return authorizeOperationInScope(domainEntity);

  }

  /**
   * Delegates to the shared helper and passes this action as the authorizable context together
   * with the entity.
   */
  boolean authorizeOperationInScope(DomainEntity domainEntity) {
    return scopeAuthorizeHelper.authorizeOperationInScope(this, domainEntity);
  }

  ScopeAuthorizeHelper getScopeAuthorizeHelper() {
    return scopeAuthorizeHelper;
  }

  @Override
  public void setObjectName(String objectName) {
  }

  @Override
  public void setOperationName(String operationName) {
  }

  private String getNbBundleMessage(String resourceName) {
    return NbBundle.getMessage(RelationshipAction.class, resourceName);
  }

  private String getNbBundleMessage(String resourceName, String args) {
    return NbBundle.getMessage(RelationshipAction.class, resourceName, new Object[] {args});
  }

  /**
   * OK is the view's own button and Cancel is created here. OK is both the first option and the
   * default. The title fills the view's object class name into RelationshipAction.DialogTitle.
   * Every button press is routed to onButtonClick.
   */
  DialogDescriptor getDialogDescriptor(final RelationshipView relationshipView) {
    final JButton cancelButton = new JButton(getNbBundleMessage("RelationshipAction.CancelButton.label"));
    final JButton okButton = relationshipView.getOkButton();
    final Object[] buttonOptions = new Object[] { okButton, cancelButton };

    String title = getNbBundleMessage("RelationshipAction.DialogTitle", relationshipView.getObjectClassName());

    DialogDescriptor descriptor = new DialogDescriptor(relationshipView, 
                                                       title, 
                                                       true, 
                                                       buttonOptions,
                                                       buttonOptions[0], 
                                                       DialogDescriptor.DEFAULT_ALIGN, 
                                                       null,
                                                       null);

    descriptor.setButtonListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent event) {
          onButtonClick(buttonOptions, relationshipView, event);
          }
        });

    return descriptor;
  }

  /**
   * Any button first closes the progress handle. Only the OK button does more: if propagation is
   * selected, a confirmation dialog decides what happens; otherwise the controller updates the
   * relationship at once. Cancel does nothing further.
   */
  protected void onButtonClick(Object[] buttonOptions, 
                               RelationshipView relationshipView,
                               ActionEvent event) {
    relationshipView.closeProgressBarHandle();

    if (event.getSource() == buttonOptions[0]) {   
      // default button is pressed
      if (relationshipView.getController().isPropagateSelected()) {
        createPropagateConfirmationDialog(relationshipView);
      } else {
        relationshipView.getController().updateRelationship();
      }
    }
  }

  /**
   * Chooses the follow-up dialog. A target name gives a Yes/No confirmation. No target with
   * dissociation gives a Yes/No dissociation confirmation. No target without dissociation gives an
   * OK-only notice. When the source name is null, no dialog is shown and no update runs.
   */
  protected void createPropagateConfirmationDialog(final RelationshipView relationshipView) {
    final String confirmTitle = getNbBundleMessage("RelationshipAction.ConfirmDialogTitle", relationshipView.getObjectClassName());

    final String sourceDisplayName = getDisplayName(relationshipView.getController().getSelectedObject());
    final String targetDisplayName = getDisplayName(relationshipView.getController().getAssociatedObject());

    final boolean isDissociation  = relationshipView.getController().isDissociated();
    final String objectClass = relationshipView.getObjectClassName();

    String message = "";
    DialogDescriptor desc = null;

    if(sourceDisplayName !=null) {

      if (targetDisplayName == null) {
        if (isDissociation) {
          message = NbBundle.getMessage(RelationshipAction.class, "RelationshipAction.DissociationConfirmation", objectClass, sourceDisplayName);
          desc = updateConfirmationDescriptor(relationshipView, message, confirmTitle);
        } else {
          desc = updateInformationDescriptor(sourceDisplayName,objectClass);
        }
      } else {
        message = NbBundle.getMessage(RelationshipAction.class, "RelationshipAction.ConfirmMessage", targetDisplayName, sourceDisplayName);
        desc = updateConfirmationDescriptor(relationshipView, message, confirmTitle);
      }

      Dialog dialog = getDialogDisplayer().createDialog(desc);

      dialog.pack();
      dialog.setResizable(false);
      dialog.setVisible(true);
    }
  }

  /**
   * OK-only information dialog. It has no button listener, so pressing OK triggers no controller
   * call.
   */
  protected DialogDescriptor updateInformationDescriptor(String sourceDisplayName, String objectClass) {
    DialogDescriptor desc = null;
    String confirmTitle = NbBundle.getMessage(RelationshipAction.class, "RelationshipAction.InformDialogTitle", objectClass);
    final JButton oKButton = new JButton(getNbBundleMessage("RelationshipAction.OkButton.label"));

    String message = NbBundle.getMessage(RelationshipAction.class, "RelationshipAction.NoTargetNameInformation", objectClass, sourceDisplayName);

    final Object[] OPTION = new Object[] { oKButton };

    desc =  createDialogDescriptor(confirmTitle, message, OPTION);
    desc.setMessageType(DialogDescriptor.INFORMATION_MESSAGE);
    return desc;
  }

  /**
   * Modal message dialog whose first option is the default; this action's help context is
   * attached.
   */
  protected DialogDescriptor createDialogDescriptor(String confirmTitle, String message, Object[] OPTION) {
    return new DialogDescriptor(message, confirmTitle, true, 
        OPTION, OPTION[0], DialogDescriptor.DEFAULT_ALIGN, getHelpCtx(), null);
  }

  /**
   * Every dialog in this class is created or notified through this overridable method.
   */
  protected DialogDisplayer getDialogDisplayer() {
    return DialogDisplayer.getDefault();
  }

  /**
   * Yes calls propagateToSubTree and No calls updateRelationship, so either button applies a
   * change.
   */
  protected DialogDescriptor updateConfirmationDescriptor(final RelationshipView relationshipView, String message, String confirmTitle) {    
    DialogDescriptor desc = null;
    final JButton noButton = new JButton(getNbBundleMessage("RelationshipAction.NoButton.label"));
    final JButton yesButton = new JButton(getNbBundleMessage("RelationshipAction.YesButton.label"));
    final Object[] OPTION = new Object[] { yesButton, noButton };

    desc =  createDialogDescriptor(confirmTitle, message, OPTION);

    desc.setButtonListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent event) {
          if(event.getSource() == OPTION[0]){
            relationshipView.getController().propagateToSubTree();
          } else if (event.getSource() == OPTION[1]){
            relationshipView.getController().updateRelationship();
          }
        }
    });
    return desc;
  }
  
  /**
   * A null entity gives null. A deleted entity shows a warning and gives null; an AgentException
   * is logged as severe and gives null. When the source name comes back null,
   * createPropagateConfirmationDialog stops.
   */
  private String getDisplayName(DomainEntity de) {
    try {
      if(de == null)return null;
      return de.getDisplayName();
    } catch (EntityDeletedException e) {
        String message = NbBundle.getMessage(RelationshipAction.class, "RelationshipAction.ObjectDeleted");
        NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
        getDialogDisplayer().notify(descriptor);
        return null;
    } catch (AgentException e) {
      LOGGER.log(Level.SEVERE, "Error while fetching the display name for relationship object", e);
      return null;
    }
  }
}
