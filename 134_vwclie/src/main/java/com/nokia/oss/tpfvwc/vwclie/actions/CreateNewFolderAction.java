/*
 * Specializes the create action for view folders. Its instance type is the folder implementation
 * type, which makes the shared performAction show a progress handle, and its help id depends on
 * whether a parent folder was found.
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

public class CreateNewFolderAction
  extends AbstractCreateNewAction
{
  private static final long serialVersionUID = 1L;
  private static final String HELP_CTX_ROOT_FOLDER = "mofdesktop,Creating Root Folder Help";
  private static final String HELP_CTX_CHILD_FOLDER = "mofdesktop,Creating Child Folder Help";
  
  public CreateNewFolderAction()
  {
    // A malformed icon URL is reported to the ErrorManager instead of being thrown, so the action
    // is still built, just without a small icon.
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
  
  protected boolean enable(Node[] nodes)
  {
    return super.enable(nodes);
  }
  
  public String getName()
  {
    return NbBundle.getMessage(CreateNewFolderAction.class, "createNewViewFolderActionName");
  }
  
  protected String getDefaultObjectName()
  {
    return NbBundle.getMessage(CreateNewFolderAction.class, "defaultNewFolderName");
  }
  
  protected String getInstanceType()
  {
    return ViewDataAspect.FOLDER_VALUE_IMPLEMENTATION_TYPE;
  }
  
  public HelpCtx getHelpCtx()
  {
    return new HelpCtx("mofdesktop,Creating Root Folder Help");
  }
  
  /**
   * A null parent, meaning no folder node was selected, picks the root-folder help; any parent
   * picks the child-folder help.
   */
  public String getHelpID(Node parent)
  {
    if (parent == null) {
      return "mofdesktop,Creating Root Folder Help";
    }
    return "mofdesktop,Creating Child Folder Help";
  }
}
