/*
 * Supplies a RoleNode's children, one child per group that holds the role. When the children are
 * first needed, addNotify fetches the groups through an asynchronous SwingRequest and registers a
 * listener so that RolesChangeNotifier events fetch them again. The request's finished step sets
 * the keys and the cache, and createNodes turns each group into a node class chosen by its kind.
 * removeNotify unregisters the listener and empties the keys. The owning node must be a RoleNode,
 * because refreshList casts it.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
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

/**
 * The RoleNodeChildren is the children node for RoleNode. It will delegate all calls to PEM to search for the GroupNode for the desired role.
 */
public class RoleNodeChildren extends Children.Keys {
	private static Logger traceLogger = Logger.getLogger("com.nokia.oss.pem.gui.tracelogger");
	private static Logger errorLogger = Logger.getLogger("com.nokia.oss.pem.gui.errorlogger");
	private static String CLASS_NAME = RoleNodeChildren.class.getName();
	/**
	 * Holds the same list last passed to setKeys by a successful fetch; it is null before then,
	 * and removeKey relies on it.
	 */
	private List<PEMGroup> groupsForRoleCache;
	private ChangeListener listener;

	public RoleNodeChildren() {
	}

	@Override
	public Node[] createNodes(Object key) {

		PEMGroup group = (PEMGroup) key;

		// The power-group check comes first, so a group that is both power and default becomes a
		// GroupInARoleNode.
		if (group.isPowerGroup()) {
			return new Node[] { new GroupInARoleNode(group, true) };
		}
		else if (group.isDefaultGroup()) {
			return new Node[] { new DefaultGroupInARoleNode(group, true) };
		}
		return new Node[] { new CustomGroupInARoleNode(group, true) };

	}

	@Override
	protected void addNotify() {
		// The groups are fetched before the listener is registered, and every later role change
		// triggers a new fetch.
		refreshList();
		RolesChangeNotifier.addChangeListener(listener = new ChangeListener() {
			@Override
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
		// Emptying the keys drops every child node until the next addNotify.
		setKeys(Collections.emptySet());
	}

	private void refreshList() {
		getGroupsforRole(((RoleNode) getNode()).getRoleName());
	}

	/**
	 * Will make a call to the PEM to search for the GroupNode for the desired role. Since the Role view is not hierarchical a simple search in the database using PEM will suffice.
	 */
	void getGroupsforRole(String role) {
		final String FUNCTION_NAME = "getGroupsForRole()";
		traceLogger.entering(CLASS_NAME, FUNCTION_NAME, role);
		final String theRole = role;
		// construct catches any exception into ex; finished then only logs it and leaves the
		// current keys unchanged.
		SwingRequest request = new SwingRequest() {
			List<PEMGroup> groups = null;
			Exception ex = null;

			@Override
			protected Object construct() {
				try {
					groups = PEMDataModel.getInstance().getGroupsForRole(theRole);
				}
				catch (Exception e) {
					groups = null;
					ex = e;
				}

				return groups;
			}

			@Override
			protected void finished() {
				GuiUtils.useDefaultCursorForTool("com-nokia-oss-pem-gui-roleexp-RoleExplorerTool");
				// Display any errors if there are
				if (ex != null) {
					StringWriter sw = new StringWriter();
					PrintWriter pw = new PrintWriter(sw);
					ex.printStackTrace(pw);
					errorLogger.log(Level.WARNING, sw.toString());
				}
				else {
					try {
						// The result is read again through get(); if that throws, groups keeps the
						// value construct assigned.
						groups = (List<PEMGroup>) get();
					}
					catch (InterruptedException e) {
						e.printStackTrace();
						// important: re-set the interrupted state so that interruption is not cleared
						Thread.currentThread().interrupt();
					}
					catch (InvocationTargetException e) {
						e.printStackTrace();
					}
					// A null result becomes an empty list, so the node shows no children rather
					// than keeping stale ones.
					if (groups == null) {
						groups = new ArrayList<PEMGroup>();
					}
					setKeys(groups);
					groupsForRoleCache = groups;
				}
				traceLogger.finer("Finished the request in getGroupsForRole()");
			}
		};
		traceLogger.finer("Starting the request in getGroupsForRole()");
		// The wait cursor set here is restored in finished, whether or not the fetch failed.
		GuiUtils.useWaitCursorForTool("com-nokia-oss-pem-gui-roleexp-RoleExplorerTool");
		request.post();
		traceLogger.exiting(CLASS_NAME, "getGroupsForRole()");
	}

	public void removeKey(PEMGroup group) {
		// Needs a completed fetch, because groupsForRoleCache is null before one.
		groupsForRoleCache.remove(group);
		setKeys(groupsForRoleCache);
	}

	/**
	 * The keys are replaced without updating groupsForRoleCache, so a later removeKey works on the
	 * older cached list.
	 */
	public void setNewKeys(List newKeys) {
		setKeys(newKeys);
	}

}
