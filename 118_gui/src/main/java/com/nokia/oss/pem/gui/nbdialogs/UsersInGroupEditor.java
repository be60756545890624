package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.cache.PEMGUIUser;
import com.nokia.oss.pem.gui.cache.PEMGUIUserComparator;
import com.nokia.oss.pem.gui.nodes.GroupExplorerRootNode;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.GroupNodeChildren;
import com.nokia.oss.pem.gui.nodes.GroupsChangeNotifier;
import com.nokia.oss.pem.gui.nodes.UserFolderChildren;
import com.nokia.oss.pem.gui.nodes.UserFolderNode;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Edits which users belong to one group. On OK it works out the user ids to add and remove and
 * sends them to the data model.
 */
public class UsersInGroupEditor extends AbstractEditor
{
    private static final String CLASS_NAME = UsersInGroupEditor.class.getSimpleName();

    private static final int DIALOG_WIDTH = 510;
    private static final int DIALOG_HEIGHT = 340;

    private GroupNode myGroupNode;
    private String groupName;
    private String description;
    private List<String> myCurrentUsers;
    private List<PEMGUIUser> myCurrentPEMGUIUsers;
    private List<PEMGUIUser> myAllUsers;

    private static final String SETUSERSINGROUPERROR = "SetUsersInGroupError";

    public UsersInGroupEditor(List<PEMGUIUser> currentUsers, List<PEMGUIUser> allUsers, GroupNode group)
    {
        super(NbBundle.getMessage(PEMDataModel.class, "EditUsersInGroupDialogHeader") + " '" + group.getName() + "'");
        this.groupName = group.getName();
        this.description = group.getDescription();
        myGroupNode = group;

        myCurrentPEMGUIUsers = currentUsers;
        // This sorts the caller's list in place. myCurrentUsers is built from it afterwards, so an
        // index in one list points to the same user in the other.
        Collections.sort(myCurrentPEMGUIUsers, new PEMGUIUserComparator());

        myCurrentUsers = convertPEMGUIUserToString(myCurrentPEMGUIUsers);

        myAllUsers = allUsers;

        constructEditor();
        setDialogSize(DIALOG_WIDTH, DIALOG_HEIGHT);
    }

    /**
     * Keeps the input order, so index i in the result matches index i in the given list.
     */
    private List<String> convertPEMGUIUserToString(List<PEMGUIUser> currentPEMGUIUsers)
    {
        List<String> tmpUserList = new ArrayList<String>();

        for ( PEMGUIUser element : currentPEMGUIUsers )
        {
            String strElement = element.getUId();

            tmpUserList.add(strElement);
        }

        return tmpUserList;
    }


    protected void createPanel()
    {
        final String FUNC_NAME = "createPanel";
        myTraceLogger.entering(CLASS_NAME, FUNC_NAME);

        UsersInGroupEditorPanel pane = new UsersInGroupEditorPanel(myAllUsers, myCurrentPEMGUIUsers, this);
        setPanel(pane);

        myTraceLogger.exiting(CLASS_NAME, FUNC_NAME);
    }

    protected HelpCtx getHelpContext()
    {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "EditUsersInGroupDialogHelp"));
    }

    /**
     * calculate userstoadd and userstorremove and call set methods
     */
    protected void onOKClick()
    {
        final String FUNC_NAME = "onOKClick";
        myTraceLogger.entering(CLASS_NAME, FUNC_NAME);


        List<String> addedUsers = new ArrayList<String>();
        List<String> removedUsers = new ArrayList<String>();

        //get the list of just selected users
        List<PEMGUIUser> newList = ((UsersInGroupEditorPanel)getPanel()).getTripleSelListComponent().getSelectedValues();

        List<String> parsedUserList = new ArrayList<String>();

        List<String> newStringList = convertPEMGUIUserToString(newList);

        //iterate through the current users and compare with just selected ones. if the current one is missing
        // in the just selected, then it has been deleted from the group


            for ( PEMGUIUser pemGUIUserElement : myCurrentPEMGUIUsers )
            {
                String element = pemGUIUserElement.getUId();

                // newStringList and newList share their order, so i also picks the matching entry
                // in newList.
                int i = newStringList.indexOf(element);

                if (i == -1)
                {//was not found. so we need to remove
                    removedUsers.add(element);
                } else {//user found, but is it the same? also other values matter
                    // A kept user with the same primary flag whose secondary flag was cleared
                    // counts as removed. For example, primary=false/secondary=true before and
                    // primary=false/secondary=false now gives a removal.
                    if ( (pemGUIUserElement.getIsPrimary() == newList.get(i).getIsPrimary()) && pemGUIUserElement.getIsSecondary() && !newList.get(i).getIsSecondary() ) {
                        // primary flag unchanged, but the secondary flag was cleared
                        removedUsers.add(element);
                    }//end of comparing previous and current values of selections
                }//end of dealing with user found in just selected list
            }


        //iterate through the just selected list and compare with current ones, if the just selected one is not present in the current
        //list then it has been added

        for ( PEMGUIUser pemGUIUserElement : newList )
        {
            String element = pemGUIUserElement.getUId();

            parsedUserList.add(element);

            // The index is valid in myCurrentPEMGUIUsers as well, because both lists were built in
            // the same sorted order.
            int i = myCurrentUsers.indexOf(element);

            if (i == -1)
            {//was not found. so we need to add it.
                addedUsers.add(element);
            } else {//user found, but is it the same? also other values matter
                //primary before and now, but the secondary flag has been newly set
                if ( pemGUIUserElement.getIsPrimary() && pemGUIUserElement.getIsSecondary() &&
                     myCurrentPEMGUIUsers.get(i).getIsPrimary() && !myCurrentPEMGUIUsers.get(i).getIsSecondary())
                {
                    addedUsers.add(element);
                }//end of comparing previous and current values of selections
            }//end of dealing with user found in just selected list

        }//end of iterating through just selected users


        // The tree is changed only when the group sits directly under the explorer root. This
        // happens before the server call, so the tree shows the new list even if that call later
        // fails.
        Node n = myGroupNode.getParentNode();
        if (n instanceof GroupExplorerRootNode) {
            // update the tree node directly.
            doTheQuickGroupTreeUpdate(newList);
        }
        setUsersToGroup(groupName, description, addedUsers, removedUsers);



        myTraceLogger.exiting(CLASS_NAME, FUNC_NAME);
    }

    private void doTheQuickGroupTreeUpdate(List<PEMGUIUser> newKeys) {
        GroupNodeChildren groupChild = (GroupNodeChildren)myGroupNode.getChildren();
        UserFolderNode folderNode = (UserFolderNode)groupChild.findChild("UserFolderNode");
        UserFolderChildren  folderChild = (UserFolderChildren )folderNode.getChildren();
        folderChild.setNewKeys(newKeys);
    }

    /**
     * Adds the added users to the group, then removes the removed users
     */
   private void setUsersToGroup(final String group, final String description, final Collection<String> addedUsers,  final Collection<String> removedUsers)
    {
        final String FUNC_NAME = "setUsersToGroup";
        myTraceLogger.entering(CLASS_NAME, FUNC_NAME, new Object[]
                {
                    group, addedUsers, removedUsers
                });

        final String myGroup = group;

        SwingRequest request = new SwingRequest()
        {
            // construct stores any exception so that finished can report it instead of letting it
            // escape the worker.
            Exception ex = null;

            protected Object construct()
            {
                try
                {
                    PEMDataModel.getInstance().addUsersToGroup(myGroup, description, addedUsers);
                }
                catch (Exception e)
                {
                    ex = e;
                }

                return null;
            }

            protected void finished()
            {
                if (ex != null)
                {
                    ErrorManager.getDefault().notify(ErrorManager.USER, ex);
                    GuiUtils.showErrorDialogUsingKey(SETUSERSINGROUPERROR);
                }
                else
                {
                    removeUsersFromGroup(myGroup, description, removedUsers);
                }

                myTraceLogger.finer("Finished the worker in setGroupToUsers()");
            }
        };

        myTraceLogger.finer("Starting the worker in setGroupToUsers()");

        request.post();
        myTraceLogger.exiting(CLASS_NAME, FUNC_NAME);
    }
   /**
    * Removes users from group
    */
  private void removeUsersFromGroup(final String group, final String description, final Collection<String> removedUsers)
  {
     final String FUNC_NAME = "removeUsersFromGroup";
     myTraceLogger.entering(CLASS_NAME, FUNC_NAME, new Object[]
         {
             group, removedUsers
         });

     final String myGroup = group;

     SwingRequest request = new SwingRequest()
     {
         Exception ex = null;

         protected Object construct()
         {
             try
             {
                 PEMDataModel.getInstance().removeUsersFromGroup(myGroup, description, removedUsers);
             }
             catch (Exception e)
             {
                 ex = e;
             }

             return null;
         }

         protected void finished()
         {
             if (ex != null)
             {
                 ErrorManager.getDefault().notify(ErrorManager.USER, ex);
                 GuiUtils.showErrorDialogUsingKey(SETUSERSINGROUPERROR);
             }
             else
             {
                   // Listeners are told about the change only after both the add step and the
                   // remove step have succeeded.
                   GroupsChangeNotifier.changed();
             }

             myTraceLogger.finer("Finished the worker in removeUsersFromGroup()");
         }
     };

     myTraceLogger.finer("Starting the worker in removeUsersFromGroup()");

     request.post();
     myTraceLogger.exiting(CLASS_NAME, FUNC_NAME);
 }
}
