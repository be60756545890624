/*
 * Keeps a group folder's child nodes in step with that group's users, making a PrimaryUserNode or
 * SecondaryUserNode per user. Showing the folder loads the users and listens to
 * GroupsChangeNotifier, which reloads them on every change. Hiding it stops listening and drops
 * the nodes. Each load posts a SwingRequest: construct fetches from PEMDataModel, and finished
 * installs the result both as the keys and as userCache, which removeKeys then edits.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.cache.PEMGUIUser;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.nodes.Children;
import org.openide.nodes.Node;

public class UserFolderChildren extends Children.Keys {

    private static Logger traceLogger = Logger.getLogger("com.nokia.oss.pem.gui.tracelogger");
    private static Logger errorLogger = Logger.getLogger("com.nokia.oss.pem.gui.errorlogger");
    
    private static final String CLASS_NAME = UserFolderChildren.class.getSimpleName();
    /**
     * The list last installed by a finished load; null until the first load succeeds.
     */
    private List<PEMGUIUser> userCache = null;
    /**
     * Kept so removeNotify unregisters the exact listener addNotify added; null while not shown.
     */
    private ChangeListener listener;
    
   
    @Override
    public Node[] createNodes(Object key) {
        
        // Keys are only set from PEMGUIUser lists, so the cast holds; each key gives exactly one
        // node.
        PEMGUIUser user = (PEMGUIUser) key;
        
            if (user.getIsPrimary()) {
                return new Node[] {new PrimaryUserNode(user)};
            } else {
                return new Node[] {new SecondaryUserNode(user)};
            }

        
    }
    
    @Override
    protected void addNotify() {
        refreshList();
        GroupsChangeNotifier.addChangeListener(listener = new ChangeListener() {

                @Override
                public void stateChanged(ChangeEvent event) {
                    refreshList();
                }
            });
    }
    
    @Override
    protected void removeNotify() {
        if (listener != null) {
            GroupsChangeNotifier.removeChangeListener(listener);
            listener = null;
        }
        // Clearing the keys drops the child nodes; the next addNotify reloads them.
        setKeys(Collections.emptySet());
    }
    
    private void refreshList() {
        // The group name is the name of the owning node's parent, so the folder must already sit
        // under its group node.
        getUsersForGroup(getNode().getParentNode().getName());
    }
    
    void getUsersForGroup(String group) {
        final String FUNC_NAME = "getRolesForGroup";

        traceLogger.entering(CLASS_NAME, FUNC_NAME, group);

        GuiUtils.useWaitCursorForMainWindow();
        
        final String theGroup = group;
        

        SwingRequest request = new SwingRequest() {
                List<PEMGUIUser> users;
                Exception ex = null;
                @Override
                protected Object construct() {
                    try {
                        users = PEMDataModel.getInstance().getUsersForGroup(theGroup);
                    }catch (Exception e) {
                        ex = e;
                    }
                    GuiUtils.useDefaultCursorForMainWindow();
                    return users;
                }

                @Override
                protected void finished() {

                    GuiUtils.useDefaultCursorForTool("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
                        
                        // On failure the keys and userCache stay as they were, and only a
                        // RuntimeException is logged, with its stack trace.
                        if (ex != null) {
                            if (ex instanceof RuntimeException) {
                                StringWriter sw = new StringWriter();
                                PrintWriter pw = new PrintWriter(sw);
                                ex.printStackTrace(pw);
                                errorLogger.log(Level.WARNING, sw.toString());
                            }
                        } else {
                            try {
                                users = (List) get();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                Thread.currentThread().interrupt();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            // A null result becomes an empty list, which clears every child node.
                            if (users == null){
                                System.out.println("Users for Group list is empty");
                                users = new ArrayList<PEMGUIUser>();	
                            }
                            
                            // This copy serves as both the keys and userCache, so removeKeys later
                            // edits this same list.
                            List<PEMGUIUser> keys = new ArrayList<PEMGUIUser>();
                            keys.addAll(users);
                            setKeys(keys);	
                            
                            userCache = keys;
                        }
                        traceLogger.finer("Finished the request in "+FUNC_NAME+"()");
                    
                }
            };

        traceLogger.finer("Starting the request in rolesForGroup()");
        GuiUtils.useWaitCursorForTool("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
        request.post();

        traceLogger.exiting(CLASS_NAME, FUNC_NAME);
    }

    /**
     * Removes the user from userCache and reinstalls it as the keys, dropping that node; a user
     * not in the cache changes nothing. userCache is null until a load finishes, so this fails
     * before then.
     */
    public void removeKeys(PEMGUIUser user){
        System.out.println("CurrentUsers: "+userCache);
        userCache.remove(user);
        System.out.println("CurrentUsers after removing key "+user+": "+userCache);
        setKeys(userCache);
    }
	
	/**
	 * Leaves userCache alone, so a later removeKeys starts from the last loaded list, not from
	 * these keys.
	 */
	public void setNewKeys(List<PEMGUIUser> newKeys){
		setKeys(newKeys);	
	}

}
