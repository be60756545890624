package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.cache.PEMGUIUser;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.GroupsChangeNotifier;
import com.nokia.oss.pem.gui.nodes.UserFolderChildren;
import com.nokia.oss.pem.gui.nodes.UserNode;
import com.nokia.oss.pem.gui.utils.CommonUtils;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * <dl>
 * <dt><b>Class information: </b>
 * <dd>This is a dialog for handling the adding and removing of groups for given
 * user.
 * </dl>
 */

public class GroupsForUserEditor extends AbstractEditor {

  /**
   * Fixed dialog size in pixels, applied through setDialogSize in the constructor.
   */
  private static final int DIALOG_WIDTH = 810;
  private static final int DIALOG_HEIGHT = 640;

  private String userName = null;
  private String myPrimary = null;
  private int primaryGID;

  private List myCurrentGroups;
  private List<String> myCurrentGroupNames;
  private List myAllGroups;
  private UserNode myUserNode;
  private PEMGUIUser myUser = null;

  private final static String SETGROUPSFORUSERERROR = "SetGroupsForUserError";

  /**
   * Creates a new <code>GroupsForUserEditor</code> instance.
   * 
   * @param currentGroups
   *          a <code>List</code> of already associated groups
   * @param allGroups
   *          a <code>List</code> value
   * @param user
   *          a <code>UserNode</code> value
   */
  public GroupsForUserEditor(List currentGroups, List allGroups, UserNode user) {

    super(NbBundle.getMessage(PEMDataModel.class, "GroupsOfUserDialogHeader", 
        user.getDataObject().getUId()));
    myUserNode = user;
    myUser = user.getDataObject();
    userName = myUser.getUId();
    myCurrentGroups = currentGroups;
    primaryGID = myUser.getGidNumber();
    // Must run before composeGroupList. It sets myPrimary, which composeGroupList reads with
    // equals, and it takes the primary group out of myCurrentGroups.
    myPrimary = getPrimaryGroupName();
    myAllGroups = composeGroupList(allGroups);
    myCurrentGroupNames = composeGroupList(myCurrentGroups);

    constructEditor();

    setDialogSize(DIALOG_WIDTH, DIALOG_HEIGHT);
  }
  
  /**
   * This method finds and removes the primary group of the user  
   * from the parameter list 
   * @return
   *      the name of the primary group of the user 
   */
  private String getPrimaryGroupName() {
    String primary = null;
    Iterator groupIter = myCurrentGroups.iterator();
    while (groupIter.hasNext()) {
      PEMGroup currGroup = (PEMGroup) groupIter.next();
      if (currGroup.getGidNumber() == primaryGID) {
        primary = currGroup.getName();
        // exclude primary group from the list
        myCurrentGroups.remove(currGroup);
        return primary;
      }
    }
    // Empty rather than null when no group matches the user's GID, so equals can still be called
    // on myPrimary.
    return "";
  }

  /**
   * Creates the editor panel with the user's primary group label.
   */
  @Override
  protected void createPanel() {

    CommonUtils.logTrace(getClass().getName() + "-createPanel() entered.");
    GroupsForUserEditorPanel pane = new GroupsForUserEditorPanel(myAllGroups, myCurrentGroupNames, this);
    pane.buildLabelPanel(userName, myPrimary);

    setPanel(pane);

  }


  /* (non-Javadoc)
   * @see com.nokia.oss.pem.gui.controls.AbstractEditor#getHelpContext()
   */
  @Override
  protected HelpCtx getHelpContext() {
      return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, 
                              "EditGroupsForUserDialogHelp"));
  }
  
 
  /**
   * Saves the selected groups for the user and removes the user node
   * from a group folder the user was removed from.
   */
  @Override
  protected void onOKClick() {

    myTraceLogger.entering(getClass().getName(), "actionPerformed()");

    myTraceLogger.finer("Save pressed !");
    List addedGroups = new ArrayList();
    List<String> removedGroups = new ArrayList<String>();

    List newList = ((GroupsForUserEditorPanel) getPanel())
        .getDoubleSelListComponent().getSelectedValues();

    List parsedGroupList = new ArrayList();

    // compare the two list to find what is added a removed.
    Iterator<String> iter = myCurrentGroupNames.iterator();
    // Names in the old list but not the new one are removals, and names in the new list but not
    // the old one are additions. For example, old [a, b] and new [b, c] give removed [a] and added
    // [c].
    while (iter.hasNext()) {
      String element = iter.next();
      if (newList.contains(element) == false) {
        removedGroups.add(element);        
      }
    }

    iter = newList.iterator();
    while (iter.hasNext()) {
      String element = iter.next();
      parsedGroupList.add(element);
      if (myCurrentGroupNames.contains(element) == false) {
        addedGroups.add(element);
      }
    }

    // Finds this user's node among its siblings. If that folder belongs to a group the user was
    // just removed from, the node is dropped from the folder immediately. Only the first match is
    // handled.
    Node[] userNodes = myUserNode.getParentNode().getChildren().getNodes();    
    for (int i=0; i<userNodes.length; i++) {
      Node node = userNodes[i];
      if (node instanceof UserNode) {
        UserNode userNode = (UserNode) node;
        if(userNode.equals(myUserNode)) {
          String groupName = null;
          // The grandparent is a GroupNode only when the user is shown inside a group's user
          // folder. Otherwise groupName stays null.
          Object parentObject=userNode.getParentNode().getParentNode();
          if(parentObject instanceof GroupNode) {
            GroupNode groupNode = (GroupNode) parentObject;
            Object groupData = groupNode.getDataObject();
            if(groupData instanceof PEMGroup) {
              PEMGroup group = (PEMGroup)groupData;
              groupName = group.getName();
              }
          }  
          if (removedGroups.contains(groupName)) {
            UserFolderChildren children = (UserFolderChildren) userNode.getParentNode().getChildren();
            children.removeKeys(userNode.getDataObject());
          } 
          break;
        }
      }
    }
    
    // Sends the whole selection together with the removed names, not only the additions.
    setUserToGroups(userName, parsedGroupList, removedGroups);

    myTraceLogger.exiting(getClass().getName(), "actionPerformed()");

  }

  /**
   * Returns the names of the given groups, leaving out the user's primary group.
   */
  private List<String> composeGroupList(Collection<PEMGroup> groups) {
    myTraceLogger.entering(getClass().getName(), "composeGroupList()");

    List<String> groupNames = new Vector<String>();

    myTraceLogger.finer("Size of the group collection: " + groups.size());

    Iterator<PEMGroup> ite = groups.iterator();

    while (ite.hasNext()) {

      PEMGroup pgroup = ite.next();
      String pname = pgroup.getName();
      // filter out the users primary group
      if (myPrimary.equals(pname) == false) {
        groupNames.add(pname);
      }
    }

    myTraceLogger.exiting(getClass().getName(), "composeGroupList()");

    return groupNames;

  }

  /**
   * A helper method for setting user to selected Groups with in thread call
   * 
   * @param user
   *          the user id
   * @param addedGroups
   *          the groups the user belongs to
   * @param removedGroups
   *          the groups the user is removed from
   */
  private void setUserToGroups(String user, Collection addedGroups,
      Collection removedGroups) {
    myTraceLogger.entering(getClass().getName(), "setUserToGroups()");

    final Collection theAddedGroups = addedGroups;
    final Collection theRemovedGroups = removedGroups;
    final String myUser = user;

    SwingRequest worker = new SwingRequest() {
      Exception ex = null;

      protected Object construct() {
        try {
          PEMDataModel.getInstance().setUserToGroups(myUser, theAddedGroups,
              theRemovedGroups);
        } catch (Exception e) {
          ex = e;
        }
        return null;
      }

      protected void finished() {
        if (ex != null) {
            // On failure the exception is reported and an error dialog is shown, and the group
            // views are not refreshed.
            ErrorManager.getDefault().notify(ErrorManager.USER, ex);
            GuiUtils.showErrorDialogUsingKey(SETGROUPSFORUSERERROR);
        } else 
          GroupsChangeNotifier.changed();
     
        myTraceLogger.finer("Finished the worker in setUserToGroups()");
        
      }
    };

    myTraceLogger.finer("Starting the worker in setUserToGroups()");
    worker.post();
    myTraceLogger.exiting(getClass().getName(), "setUserToGroups()");
  }
}
