/*
 * Fills the role explorer's root with one node per role: a CustomRoleNode for customized roles and
 * a RoleNode otherwise. When the children are first needed, it loads all roles from PEMDataModel
 * through a SwingRequest, with a wait cursor on the role explorer tool, and subscribes to
 * RolesChangeNotifier so each role change reloads the list. On success the keys and the cache are
 * replaced and a pending selection is applied; on failure an error dialog appears and the tool is
 * closed. removeKey edits the cached list so a deleted role disappears without a reload.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.ErrorManager;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.windows.WindowManager;

public class RoleExplorerRootChildren extends Children.Keys {
    private static Logger traceLogger = Logger.getLogger("com.nokia.oss.pem.gui."
            + "tracelogger");
    private static final Logger S_LOGGER = Logger.getLogger(RoleExplorerRootChildren.class
            .getPackage().getName());
    private static String CLASS_NAME = RoleExplorerRootChildren.class.getSimpleName();

    private ChangeListener listener;
    /**
     * The list last passed to setKeys by a load; it stays null until a load finishes, and
     * removeKey edits it in place.
     */
    private List<PEMRole> roleCache = null;

    @Override
    public Node[] createNodes(Object key) {
        // Every key set here comes from a role list or an empty set, so the cast holds.
        PEMRole role = (PEMRole) key;
        if (role.isCustomized()) {
            return new Node[] { new CustomRoleNode(role) };
        } else {
            return new Node[] { new RoleNode(role) };
        }
    }

    @Override
    protected void addNotify() {
        refreshList();
        // The listener is stored so removeNotify can unsubscribe the same instance; each change
        // event starts a full reload.
        RolesChangeNotifier.addChangeListener(listener = new ChangeListener() {
            public void stateChanged(ChangeEvent ev) {

                refreshList();

            }
        });
    }

    @Override
    protected void removeNotify() {
        if (listener != null) {
            RolesChangeNotifier.removeChangeListener(listener);
            listener = null;
        }
        // Empty keys drop all role nodes once the children are no longer needed.
        setKeys(Collections.EMPTY_SET);
    }

    private void refreshList() {
        getRoles();
    }

    private void getRoles() {
        traceLogger.entering(CLASS_NAME, "getRoles");
        SwingRequest request = new SwingRequest() {
            List<PEMRole> roles;
            Exception ex = null;

            @Override
            protected Object construct() {
                // Exceptions are stored rather than thrown, so finished() can choose between error
                // handling and showing the result.
                try {
                    roles = PEMDataModel.getInstance().getAllRoles();
                } 
                catch (Exception e) {
                     ex = e;
                    S_LOGGER.log(Level.WARNING,
                        " RoleExplorerRootChildren: getRoles() -> construct() "
                        + ex.getMessage());
                }
                return roles;
            }

            @Override
            protected void finished() {
                // The cursor is reset on both paths because the wait cursor was set before
                // posting.
                GuiUtils.useDefaultCursorForTool("com-nokia-oss-pem-gui-roleexp-" +
                        "RoleExplorerTool");
                if (ex != null) {

                    S_LOGGER.log(Level.WARNING,
                            " RoleExplorerRootChildren: getRoles() -> finished() " + 
                            ex.getMessage());
                    GuiUtils.showErrorDialogUsingKey("ConnectivityError_RoleExplorer");
                	// closeTool closes the window and also runs removeNotify, which unsubscribes
                	// from role changes and clears the keys.
                	closeTool();
                }
                else {
                    try{
                        // Re-reads the result; if that throws, the user is notified and the list
                        // stored by construct is kept.
                        roles = (List<PEMRole>) get();
                    }
                    catch (Exception e) {                        
                        ErrorManager.getDefault().notify(ErrorManager.USER, e);                        
                    }
                
                    // A null result becomes an empty list, so setKeys and the cache always receive
                    // a list.
                    if ( roles == null ) {
                        roles = new ArrayList <PEMRole>();
                    }
                    setKeys(roles);
                    roleCache = roles;
                    // Runs after setKeys, so the children are updated before any pending selection
                    // is applied.
                    setSelectedNodesIfNeeded();
                    traceLogger.finer( "Finished the request in getRoles()" );
                }
            }
        };
        traceLogger.finer( "Starting the request in getRoles()" );
        GuiUtils.useWaitCursorForTool("com-nokia-oss-pem-gui-roleexp-RoleExplorerTool");
        request.post();
        traceLogger.exiting(this.getClass().getName(), "getRoles()");
    }

    private void setSelectedNodesIfNeeded() {
        RolesChangeNotifier.selectNodes();
    }

    /**
     * Removes a role from the cached keys so the GUI is refreshed without
     * pressing a refresh button after a role is deleted.
     * 
     * @param role stands for the role that will be deleted.
     */
    public void removeKey(PEMRole role) {
        // Removal uses the role's equals; the shortened list is reapplied, so the node disappears
        // without another fetch.
        roleCache.remove(role);
        setKeys(roleCache);
    }
    
  /**
   * Closes the role explorer window and detaches these children from role change events.
   */
  void  closeTool(){
      
      WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-roleexp-RoleExplorerTool").close();
      removeNotify();
      
  } 
}
