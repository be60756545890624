package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.utils.GuiUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.windows.WindowManager;

/**
 * This class provides a framework where child nodes can be added to the parent
 * node. Unlike other traditional implementations, this children_node does not
 * maintain a direct reference to any node(s), rather it is based on 'keys' where
 * a 'key' is an object uniquely identifying the node and with a list of such
 * keys, a matching node can be created.
 * <p>
 * In this particular implementation, a key is a PEMGroup object.
 * 
 */
public class GroupExplorerRootChildren extends Children.Keys
{
    private static Logger traceLogger = Logger.getLogger("com.nokia.oss.pem.gui.tracelogger");
    
    private ChangeListener listener;

    /**
     * This list of PEM Groups is a 'cache' holding the groups last set as keys
     * of this children node.
     */
    private List<PEMGroup> groupCache = null;
    
    private static final String GET_GROUPS_ERROR = "GetGroupsError";
    
    /**
     * Creates the node for a key carrying a PEM Group. A power group gets a
     * plain group node, a default group a default group node and any other
     * group a custom group node.
     * 
     * @param key -
     *            the PEM Group the node is created for.
     * @return An array holding the node created for the key.
     */
    public Node[] createNodes(Object key)
    {
    	// The key must be a PEMGroup, or a ClassCastException is thrown. The power check comes
    	// first, so a group that is both power and default gets a plain GroupNode.
    	PEMGroup group = (PEMGroup)key;
    	if(group.isPowerGroup())
    		return new Node[]{new GroupNode(group)};
    	else if(group.isDefaultGroup())
    		return new Node[]{new DefaultGroupNode(group)};
    	else
    		return new Node[]{new CustomGroupNode(group)};
    }
    
    /**
     * Called by the system when the keys become associated with the parent
     * node. Loads the groups and listens for group changes.
     */
    protected void addNotify()
    {
        refreshList();

        // Loads first, then listens. The listener is kept in a field so removeNotify can
        // unregister that same instance.
        GroupsChangeNotifier.addChangeListener(
                listener = new ChangeListener()
                {
                    public void stateChanged(ChangeEvent ev)
                    {
                        refreshList();
                    }
                });
    }
    
    /**
     * Called by the system when the keys are dis-associated from the parent
     * node.
     */
    protected void removeNotify()
    {
        if(listener != null)
        {
            GroupsChangeNotifier.removeChangeListener(listener);
            listener = null;
        }
        
        // An empty key set releases all child nodes.
        setKeys(Collections.EMPTY_SET);
    }

    private void refreshList()
    {
    	getGroups();
    }
    
    void getGroups()
    {
    	traceLogger.log(Level.FINER,"entering"+this.getClass().getName()+"getGroups()");
    	// construct() loads the groups and finished() applies them. A load failure is kept in ex
    	// so that finished() can report it.
    	SwingRequest request = new SwingRequest()
		{
    		List<PEMGroup> groups;
    		Exception ex = null;
            protected Object construct()
            {
            	try
				{
            		groups = PEMDataModel.getInstance().getAllGroups();
            	}
				catch(Exception e)
				{
					ex = e;
					traceLogger.log(Level.WARNING,"GroupExplorerRootChildren: getGroups() -> construct()"+ex.getMessage());
				}
                return groups;
            }

            protected void finished()
            {
        		// This is the first step of finished(), so the wait cursor set before post() is
        		// cleared on every path.
        		GuiUtils.useDefaultCursorForTool("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
                if(ex != null)
                {
                	// A RuntimeException shows the connectivity error and closes the tool. Any
                	// other exception shows a message dialog. In both cases the current keys stay
                	// unchanged.
                	if(ex instanceof RuntimeException)
                    {
                    	GuiUtils.showErrorDialogUsingKey("ConnectivityError_GroupExplorer");
                    	closeTool();
                    	return;
                    }
                	else
                    	JOptionPane.showMessageDialog(WindowManager.getDefault().getMainWindow(), GET_GROUPS_ERROR);
                }
                else
                {
                	try
					{
                		// If interrupted, the interrupt flag is restored and groups keeps the
                		// value construct() stored.
                		groups = (List)get();
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
						Thread.currentThread().interrupt();
					}
					catch (InvocationTargetException e)
					{
						e.printStackTrace();
					}

					// A null result is shown as an empty list.
					if(groups == null)
					{
						groups = new ArrayList<PEMGroup>();
					}
					// Setting an empty list first drops every existing node. Nodes for groups
					// already shown are then created anew instead of reused.
					setKeys(new ArrayList<PEMGroup>());
					setKeys(groups);
					// The cache is the same list instance given as keys, so removeKey changes
					// both.
					groupCache = groups;


					// Runs after the keys are set, so the nodes to select exist.
					setSelectedNodesIfNeeded();

                }
                traceLogger.finer("Finished the request in getGroups()");
            }
        };
        
        traceLogger.finer("Starting the request in getGroups()");
        GuiUtils.useWaitCursorForTool("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool");
        request.post();
        traceLogger.exiting(this.getClass().getName(), "getGroups()");
    }

    private void setSelectedNodesIfNeeded()
    {
    	if(GroupsChangeNotifier.isNodeSelectionSet())
    	{
    		GroupsChangeNotifier.selectNodes();
    	}
    }
    
    /**
     * This method is meant to remove only one group from the list. It does not
     * reload the list; it removes the group from the cached list and sets the
     * remaining groups as keys.
     * 
     * @param group -
     *            the PEM Group to be removed from the list.
     */
    public void removeKey(PEMGroup group)
    {
    	// groupCache is null until the first successful load, and calling this earlier throws a
    	// NullPointerException. The match uses PEMGroup.equals, and the list is changed in place.
    	groupCache.remove(group);
        setKeys(groupCache);
    }

	/**
	 * Does not update groupCache, so a later removeKey works on the last loaded list.
	 */
	public void setNewKeys(List<PEMGroup> newKeys)
	{
		setKeys(newKeys);
	}

	void closeTool()
	{
		WindowManager.getDefault().findTopComponent("com-nokia-oss-pem-gui-groupexp-GroupExplorerTool").close();
	}
}
