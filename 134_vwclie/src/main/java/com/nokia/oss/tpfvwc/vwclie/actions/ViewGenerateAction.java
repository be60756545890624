/*
 * Sets up the generic generate-new action for views. It gives the action a menu icon, a localized
 * action name and default object name, and the view implementation type, and it leaves the view
 * aspect's attributes unfilled.
 */
package com.nokia.oss.tpfvwc.vwclie.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Action;

import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class ViewGenerateAction
extends AbstractGenerateNewAction
{
   public ViewGenerateAction()
   {
      // If the icon URL is malformed, the error is reported through ErrorManager and the action is
      // built without a small icon rather than failing.
      try {
         URL iconURL = new URL("nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/objects/view_explorer_16.png");
         putValue(Action.SMALL_ICON, NbIcon.loadIcon(iconURL, 16, iconURL.getFile()));
      } catch (MalformedURLException e) {
         ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
      }
   }

   public String getName()
   {
      return NbBundle.getMessage(ViewGenerateAction.class, "ViewGeneration.ActionName");
   }

   protected String getDefaultObjectName()
   {
      return NbBundle.getMessage(ViewGenerateAction.class,
            "defaultNewViewName");
   }
   
   /**
    * The instance type comes from ViewDataAspect, so generated entities carry the view
    * implementation type.
    */
   protected String getInstanceType ()
   {
      return ViewDataAspect.VIEW_VALUE_IMPLEMENTATION_TYPE;
   }

   /**
    * Attributes in the View aspect are not filled.
    */
   protected boolean fillAttributes(DomainEntity template, Node [] selections)
   throws AgentException, ModelException
   {
      // Leaves the template and the selections untouched and returns false.
      return false;
   }
}
