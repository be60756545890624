/*
 * Keeps a static, process-wide set of change listeners and one pending group name to select.
 * Callers report a change with changed(), or with addedGroup(), which records the name first; each
 * registered listener then receives one ChangeEvent. selectNodes() looks the pending name up under
 * the first child of the group explorer's root and selects that node. The pending name is cleared
 * only after a selection succeeds.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.pem.gui.groupexp.GroupExplorerTool;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import java.beans.PropertyVetoException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.windows.WindowManager;

/**
 * Notifies registered listeners when the groups change and selects a newly
 * added group in the group explorer.
 */
public class GroupsChangeNotifier {
    /**
     * A set, so adding the same listener twice registers it once; HashSet gives no particular
     * calling order.
     */
    private static Set listeners = new HashSet();
    
    /**
     * Volatile so a name written on one thread is visible on another; null means no selection is
     * pending.
     */
    private static volatile String nodeToBeSelected = null;
    
    public static void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }   
    
    public static void removeChangeListener(ChangeListener listener) {
        listeners.remove(listener);
    }   
    
    public static void changed() {
        CommonUtils.logTrace("GroupsChangeNotifier- changed() called");
        // The class itself is the event source, since the notifier has no instances.
        ChangeEvent ev = new ChangeEvent(GroupsChangeNotifier.class);
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((ChangeListener)it.next()).stateChanged(ev);
        }       
        CommonUtils.logTrace("GroupsChangeNotifier- changed() executed succesfully");
    }
    
    public static void addedGroup(String group) {
        // Set before notifying so that listeners reacting to the change can see the pending name.
        nodeToBeSelected = group;
        changed();
    }
    
    public static boolean isNodeSelectionSet() {
        return (nodeToBeSelected) != null;
    }

    private static void logException(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        ErrorManager.getDefault().log(ErrorManager.INFORMATIONAL, sw.toString());
    }
    
    public static void selectNodes() {
        GroupExplorerTool get = (GroupExplorerTool)WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
        // Searches only the children of the root's first child, by the name given to addedGroup.
        Node selection = get.getExplorerManager().getRootContext().getChildren().getNodes()[0].getChildren().findChild(nodeToBeSelected);
        Node[] selections = {selection};
        try{
            get.getExplorerManager().setSelectedNodes(selections);
            // Cleared only on success, so a vetoed selection leaves the name pending for a later
            // call.
            nodeToBeSelected = null;
        }
        catch (PropertyVetoException e) {
            // FIXME: notify the user 
            e.printStackTrace();
        }
        catch (IllegalArgumentException e) {
            // FIXME: notify the user 
            logException(e);
        }
    }
}
