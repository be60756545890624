/*
 * Adds a wizard-driven create step for views and view folders in the NetBeans explorer, leaving
 * subclasses to supply the default name, implementation type and help id. enable decides
 * availability from a global authorization flag or from a creation scope on the single selected
 * node. performAction shows the wizard and, on Finish, hands over to the superclass.
 * fillAttributes reads the name and parent from the wizard's controller, and postProcessingHook
 * runs a find-in-explorer action on the new entity and, when one exists, an edit action. A
 * progress handle is shared across these steps for folder creation only.
 */
package com.nokia.oss.tpfvwc.vwclie.actions;

import com.nokia.oss.desexp.explor.AbstractCreateAndFocusO2MLAction;
import com.nokia.oss.desexp.explor.FindInExplorerAction;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.EditActionTag;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.clisco.util.NetworkViewScopeAuthorizerHelper;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwc.vwclie.wizard.CreationWizardDescriptor;

import java.awt.Dialog;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.Lookups;

public abstract class AbstractCreateNewAction
  extends AbstractCreateAndFocusO2MLAction
  implements AuthorizableAction, HelpCtx.Provider
{
  /**
   * Created only when a folder is being created. performAction, fillAttributes and
   * postProcessingHook advance it to 50, 90 and 100, and it is reset to null after finishing, so
   * later steps skip it while it is null.
   */
  private ProgressHandle myProgressHandle = null;
  private final int MAX_PROGRESS = 100;
  private CreationWizardDescriptor myWizard;
  private static final Logger LOGGER = Logger.getLogger(AbstractCreateNewAction.class.getName());
  /**
   * The authorizer is looked up once for the class; performAction does its own lookup into a local
   * variable instead.
   */
  private static Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
  /**
   * Static, so one successful global-scope check by any instance of any subclass keeps every
   * instance authorized; authorizeAction never rechecks once this is true.
   */
  private static boolean authorized;
  
  public abstract String getHelpID(Node paramNode);
  
  protected boolean enable(Node[] nodes)
  {
    // Authorization is checked first, and the scope cookie decides only when it fails. For
    // example, with no global scope but one selected node whose ScopeCookie allows creation, the
    // action is still enabled.
    authorized = authorizeAction();
    return (authorized) || (isScopePresent(nodes, auth));
  }
  
  protected boolean isScopePresent(Node[] nodes, Authorizer auth)
  {
    boolean inScope = false;
    // Any selection other than exactly one node, including null or empty, yields false, as does a
    // node without a ScopeCookie.
    if ((nodes != null) && (nodes.length == 1))
    {
      ScopeCookie scopeCookie = nodes[0].getCookie(ScopeCookie.class);
      inScope = scopeCookie != null ? scopeCookie.isCreateAllowed(nodes[0]) : false;
    }
    return inScope;
  }
  
  boolean authorizeAction()
  {
    authorized = authorized ? true : new NetworkViewScopeAuthorizerHelper().hasGlobalScope(this, auth);
    return authorized;
  }
  
  protected String getEntityType()
  {
    return "TPFVWC_View";
  }
  
  public String getObjectName()
  {
    return "NetworkView";
  }
  
  public String getOperationName()
  {
    return "create";
  }
  
  public void setObjectName(String name)
  {
    throw new UnsupportedOperationException("name=" + name);
  }
  
  public void setOperationName(String name)
  {
    throw new UnsupportedOperationException("name=" + name);
  }
  
  protected DomainEntityKey makeKey(ClassDef clazz, String[] key)
  {
    throw new UnsupportedOperationException("clazz=" + clazz + " key=" + Arrays.asList(key));
  }
  
  protected void performAction(Node[] nodes)
  {
    // parent stays null when no selected folder node is found; the folder subclass maps that case
    // to root-level help.
    Node parent = findParent(nodes);
    Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
    // Passing null makes isScopePresent return false, so root creation is enabled only by the
    // global authorization flag.
    boolean isRootEnabled = (authorized) || (isScopePresent(null, auth));
    this.myWizard = createCreationWizardDescriptor(parent, isRootEnabled);
    // The panel must exist before the WizardDescriptor is built, because createWizardDescriptor
    // wraps myWizard as its only panel. The controller also needs that descriptor before the
    // dialog is shown.
    this.myWizard.setHelpCtx(getHelpID(parent));
    WizardDescriptor wd = createWizardDescriptor();
    this.myWizard.getController().setWizardDescriptor(wd);
    Dialog d = DialogDisplayer.getDefault().createDialog(wd);
    d.show();
    // Cancelling or closing the dialog creates nothing; only the Finish option continues.
    if (WizardDescriptor.FINISH_OPTION.equals(wd.getValue()))
    {
      if (getInstanceType().equals(ViewDataAspect.FOLDER_VALUE_IMPLEMENTATION_TYPE))
      {
        String name = NbBundle.getMessage(AbstractCreateNewAction.class, "AbstractCreateNewAction.ProgressHandle", getWizardName());
        this.myProgressHandle = ProgressHandleFactory.createHandle(name);
        this.myProgressHandle.setInitialDelay(-1000);
        this.myProgressHandle.start(100);
        this.myProgressHandle.progress(50);
      }
      super.performAction(nodes);
    }
  }
  
  protected WizardDescriptor createWizardDescriptor()
  {
    return new WizardDescriptor(new WizardDescriptor.Panel[] { this.myWizard });
  }
  
  protected CreationWizardDescriptor createCreationWizardDescriptor(Node parent, boolean isRootEnabled)
  {
    return new CreationWizardDescriptor(parent, getDefaultObjectName(), getInstanceType(), isRootEnabled);
  }
  
  protected abstract String getDefaultObjectName();
  
  protected abstract String getInstanceType();
  
  /**
   * Returns the first selected ServiceRegistryNode whose key is a folder ViewEntityKey, or null if
   * there is none; for an empty array the loop does not run.
   */
  protected Node findParent(Node[] allNodes)
  {
    Node parent = null;
    for (int i = 0; (parent == null) && (i < allNodes.length); i++) {
      if ((allNodes[i] instanceof ServiceRegistryNode))
      {
        DomainEntityKey entityKey = ((ServiceRegistryNode)allNodes[i]).getDomainEntityKey();
        if (((entityKey instanceof ViewEntityKey)) && (((ViewEntityKey)entityKey).isFolder())) {
          parent = allNodes[i];
        }
      }
    }
    return parent;
  }
  
  protected boolean fillAttributes(DomainEntity template, Node[] selection)
    throws ModelException
  {
    // The parent folder comes from the wizard controller's choice, not from the selection. A
    // parent that is not a ServiceRegistryNode, including null, leaves the entity without a parent
    // folder.
    ViewDataAspect dataAspect = (ViewDataAspect)template.getCachedAspect("TPFVWC_ViewDataAspect");
    Node parentNode = getParentNode();
    if ((parentNode instanceof ServiceRegistryNode))
    {
      DomainEntity parent = ((ServiceRegistryNode)parentNode).getDomainEntity();
      dataAspect.setParentFolder(parent);
    }
    else
    {
      dataAspect.setParentFolder(null);
    }
    dataAspect.setImplementationType(getInstanceType());
    dataAspect.setName(getWizardName());
    if (this.myProgressHandle != null) {
      this.myProgressHandle.progress(90);
    }
    return true;
  }
  
  /**
   * Valid only after performAction has set myWizard; an earlier call throws a
   * NullPointerException.
   */
  protected String getWizardName()
  {
    return this.myWizard.getController().getName();
  }
  
  protected Node getParentNode()
  {
    return this.myWizard.getController().getParent();
  }
  
  protected void postProcessingHook(DomainEntity entity)
  {
    // The new entity is wrapped in a node so that the explorer action and any active edit action
    // run against the same one-node context. The edit action is optional and is skipped when none
    // is found.
    FindInExplorerAction action = createFindInExplorerAction();
    Node[] context = { createServiceRegistryNode(entity) };
    Action contextAction = action.createContextAwareInstance(Lookups.fixed(context));
    Action openToolAction = MenuUtils.findActiveContextAction(EditActionTag.class, context);
    try
    {
      // Pauses 300 ms before running the actions; an interrupt is only logged, and the actions
      // still run.
      Thread.sleep(300L);
    }
    catch (InterruptedException e)
    {
      LOGGER.log(Level.WARNING, "postProcessingHook ineterrupted", e);
    }
    MenuUtils.executeAction(contextAction, context);
    if (openToolAction != null) {
      MenuUtils.executeAction(openToolAction, context);
    }
    // Finishing and nulling the handle ends the folder progress bar and keeps later calls from
    // touching a finished handle.
    if (this.myProgressHandle != null)
    {
      this.myProgressHandle.progress(100);
      this.myProgressHandle.finish();
      this.myProgressHandle = null;
    }
  }
  
  protected ServiceRegistryNode createServiceRegistryNode(DomainEntity entity)
  {
    return new ServiceRegistryNode(entity);
  }
  
  protected FindInExplorerAction createFindInExplorerAction()
  {
    return new FindInExplorerAction("dummyName", "dummyDisplay", "TPFVWC_ViewFolder#children", "com_nokia_oss_tpfvwc_vwclie_view_explorer");
  }
}
