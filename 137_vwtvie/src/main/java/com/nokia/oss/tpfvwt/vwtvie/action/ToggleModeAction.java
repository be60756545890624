package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.authorization.AuthorizationService;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Menu action that switches the current view between monitor and edit mode. It is authorized as
 * operation "modify" on object "NetworkView", and its label names the mode it switches to.
 */
public class ToggleModeAction extends AbstractViewContextAction implements AuthorizableAction
{

  private static final long serialVersionUID = 1L;

  //--------------------------------------------------------------------------
  // Class:   ToggleModeAction
  //--------------------------------------------------------------------------
  /**
  * A self-labeling menu item which toggles the mode of its associated view.
  * The mode transitions from edit to monitor, and from monitor to edit.
  **/
  public ToggleModeAction()
  {
    putValue(NAME, NbBundle.getMessage(ToggleModeAction.class,"ToggleModeAction.Label")); //NOT PUBLISHED IN BUNDLE FILE
  }

  /**  
   * Checks the ACL so that the Edit mode menu  item is  disabled for the incorrect user. 
  */    
  public boolean isEnabled() 
  {
        // A null authorizer leaves authorized false, so the action is then always disabled.
        Authorizer auth = getAuthorizer();
        boolean authorized = false;
        if(auth != null)
        {
          authorized = auth.authorize(this);
        }

        // With no view, key stays null and the editable and super.isEnabled() checks are skipped.
        // The ACL and scope checks still apply to every call.
        ViewEntityKey key = null;
        DomainEntity view = getContext().getModel().getView();
        if ( null != view)
        {
          key = (ViewEntityKey)view.getKey();
        }

        // Should be disabled if
        // It doesn't support (non-editable) edit mode 
        // Or it is disabled for other reasons
        // Or it fails ACL checking

        return ((null == key || (key.isEditable() && super.isEnabled())) 
            && authorized
            && isScopePresent(createServiceRegistryNode(view)));
        }
  ServiceRegistryNode createServiceRegistryNode(DomainEntity view)
  {
    return new ServiceRegistryNode(view);
  }

  /**
   * A new AuthorizationService is built on each isEnabled call.
   */
  Authorizer getAuthorizer()
  {
     return new AuthorizationService().getAuthorizer();
  }

    /**
     * A null node counts as in scope. A node without a ScopeCookie, or one whose check throws
     * IllegalArgumentException, counts as out of scope.
     */
    private boolean isScopePresent(Node node)
    {
      boolean inScope = false;
        ScopeCookie scopeCookie = null;
        
        if(node != null)
        {
                scopeCookie = node.getCookie(ScopeCookie.class);
                try
                {
                  inScope = scopeCookie != null? scopeCookie.isEditAllowed(node) : false;
                }
                catch(IllegalArgumentException iae)
                {
                  // This exception is thrown if the selected object is not a view object
                  Logger logger = Logger.getLogger(ToggleModeAction.class.getPackage().getName());
                  // Logged at FINEST only, so the action is quietly disabled instead of reporting
                  // an error.
                  logger.log(Level.FINEST, " This exception is thrown if the selected object is not a view object " + iae.getLocalizedMessage());
                }   
                return inScope;
        }   
        return true;
    }


  //--------------------------------------------------------------------------
  // Method:   setContext
  //--------------------------------------------------------------------------
  /**
  * Sets the context into which this action should be plugged.  This controls
  * the label which is presented to the user.
  *
  * @param context  the tool whose view mode is be toggled by this action
  **/
  public void setContext(NetworkViewContext context)
  {
    super.setContext(context);
    // The label is chosen once, from the controller's mode at the moment the context is set. In
    // edit mode it offers monitor mode, and otherwise it offers edit mode.
    NetworkViewController controller = getContext().getController();
    if (controller.isEditMode())
    {
      putValue(NAME, NbBundle.getMessage(ToggleModeAction.class,"ToggleMonitorModeAction.Label")); //NOT PUBLISHED IN BUNDLE FILE
    }
    else
    {
      putValue(NAME, NbBundle.getMessage(ToggleModeAction.class,"ToggleEditModeAction.Label")); //NOT PUBLISHED IN BUNDLE FILE
    }
  }
   

   //--------------------------------------------------------------------------
   // Method:    actionPerformed
   //--------------------------------------------------------------------------
   /**
   * Changes the RunMode of the view or opens a view in edit mode.
   **/
   public void actionPerformed(ActionEvent event)
   {
        // Runs later on the event thread, so exceptions go to ErrorManager and never reach the
        // caller.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                   try
                    {
                      NetworkViewController controller = getContext().getController();
                          DomainEntity domainEntity = controller.getModel().getView();

                      // From monitor mode, when NetworkView.find(true, entity) returns a view,
                      // NetworkView.open(true, entity) is called and this controller's mode is
                      // left alone. Otherwise this controller switches to edit mode.
                      if (!controller.isEditMode())
                            {
                        boolean editMode = true;
                        NetworkView view = NetworkView.find(editMode, domainEntity);

                              if (null == view)
                        {
                          controller.setEditMode(!controller.isEditMode());
                        }
                              else
                        {
                          NetworkView.open(editMode, domainEntity);
                        }
                      }
                      else
                      {
                          // From edit mode this always switches this controller to monitor mode.
                          controller.setEditMode(!controller.isEditMode());
                      }
                    }
                    catch (Exception e)
                    {
                        ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");    //NOT PUBLISHED IN BUNDLE FILE
                        manager.notify(ErrorManager.EXCEPTION, e);
                    }
            }
        });   
   }   // End of method:   actionPerformed


  /**
   * These fixed names are what the authorizer checks. The setters below reject any change.
   */
  public String getObjectName() {
    return "NetworkView";
  }

  public String getOperationName() {
    return "modify";
  }

  public void setObjectName(String s) {
    throw new UnsupportedOperationException();
  }

  public void setOperationName(String s) {
    throw new UnsupportedOperationException();
  }


  private static final String HELP_CTX = "mofdesktop,Switching between Monitor and Edit mode";

  public HelpCtx getHelpCtx()
  {
    return new HelpCtx(HELP_CTX);
  }


}   // End of class:   ToggleModeAction

//=== End of File ===========================================================
