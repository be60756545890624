/*
 * Specializes the create action for views, using the view implementation type so that no folder
 * progress handle is shown, and one help id whatever the parent.
 */
package com.nokia.oss.tpfvwc.vwclie.actions;

import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;

import java.net.MalformedURLException;
import java.net.URL;

import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class CreateNewViewAction
  extends AbstractCreateNewAction
{
  private static final long serialVersionUID = 1L;
  private static final String HELP_CTX = "mofdesktop,Creating New View Help";
  
  /**
   * Passing null is harmless here because this class's help id does not depend on the parent.
   */
  public HelpCtx getHelpCtx()
  {
    return new HelpCtx(getHelpID(null));
  }
  
  public String getHelpID(Node parent)
  {
    return "mofdesktop,Creating New View Help";
  }
  
  public CreateNewViewAction()
  {
    // A malformed icon URL is reported rather than thrown, which leaves the action without an
    // icon.
    try
    {
      URL iconUrl = new URL("nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/objects/view_explorer_16.png");
      putValue("SmallIcon", NbIcon.loadIcon(iconUrl, 16, iconUrl.getFile()));
    }
    catch (MalformedURLException e)
    {
      ErrorManager.getDefault().notify(65536, e);
    }
  }
  
  public String getName()
  {
    return NbBundle.getMessage(CreateNewViewAction.class, "createNewViewActionName");
  }
  
  protected String getDefaultObjectName()
  {
    return NbBundle.getMessage(CreateNewViewAction.class, "defaultNewViewName");
  }
  
  protected String getInstanceType()
  {
    return ViewDataAspect.VIEW_VALUE_IMPLEMENTATION_TYPE;
  }
}
