package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.RelationshipMenuAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssUnsupportedAttributeException;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.netbeans.modules.openide.util.AWTBridge;
import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.nodes.NodeOp;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.actions.Presenter;
import org.openide.util.lookup.Lookups;

/**
 * Context menu entry that offers the agent relationship submenu for one selected node. When the
 * selection cannot take it, it shows a disabled item with the same label instead.
 */
public class AgentContextAction extends O2MLNodeAction implements Presenter.Popup,
		Presenter.Menu, ContextAwareAction, HelpCtx.Provider {

	// this relationship corresponds to "AgentRel"
	private final static String UPLOAD_AGENT_CM_UPLOAD_AGENT = "Relationship.AgentRel.agent";

	protected String menuName = NbBundle
			.getMessage(AgentContextAction.class,
					"AgentContextAction.AgentObjectMenu");

	// menu item shown in the context menu
	protected JMenuItem menuItem = null;

	// context/lookup for the nodes selected
	private Lookup context;

	protected FileObject file;

	// selected nodes
	private Node[] selectedNodes;

	private static final Logger LOGGER = Logger.getLogger(AgentContextAction.class.getPackage().getName());

	private static final String HELP_TAG = "DN70174577";

	/**
	 * Held per instance, so per context. It holds the nodes whose submenu was already built and is
	 * cleared whenever a disabled item is produced.
	 */
	private Set<Node> agentNodes = new HashSet<Node>();

	public AgentContextAction() {
	}

	public AgentContextAction(FileObject file) {
		super();
		this.file = file;
	}

	@Override
	public HelpCtx getHelpCtx() {
		return new HelpCtx(HELP_TAG);
	}

	// creation of this object
	public static AgentContextAction instance(FileObject file) {
		return new AgentContextAction(file);
	}

	// creating the MenuItem
	@Override
	public Action createContextAwareInstance(Lookup context) {
		// A fresh instance per context keeps the context, selection, menu item and flags separate.
		// Only file is carried over.
		AgentContextAction action = new AgentContextAction(file);
		action.createMenuItem(context);

		return action;
	}

	/**
	 * Creates the MenuItem based on the context
	 *
	 * @param context
	 */
	protected void createMenuItem(Lookup context) {
		this.context = context;

		Lookup.Result result = context.lookup(new Lookup.Template(Node.class));
		Collection<Node> allInstances = result.allInstances();
		updateNodes(allInstances);

		// isRepeatedAgentObject runs only when isAgentNotAssociated returns false, which needs
		// exactly one node, so its index 0 read never sees an empty selection. It also records the
		// node in this instance's set, so each new context offers the submenu for the same node.
		if (!isAgentNotAssociated() && !isRepeatedAgentObject(selectedNodes)) {

			menuItem = createAgentObjectMenu(menuName);
		} else {
			menuItem = new JMenuItem(menuName);

			menuItem.setEnabled(false);
			agentNodes.clear();

		}
	}

	/**
	 * Checks the selected nodes values against already added agent nodes.
	 *
	 * @param selectedNodes
	 * @return true / false
	 */
	private boolean isRepeatedAgentObject(Node[] selectedNodes) {

		// Set.add returns false when the node is already present.
		return !agentNodes.add(selectedNodes[0]);

	}

	/**
	 * @param allInstances
	 */
	private void updateNodes(Collection<Node> allInstances) {
		// Only index 0 is written, and it ends up holding the last node iterated. The length still
		// equals the selection size, which isAgentNotAssociated relies on; three nodes give length
		// 3 with indexes 1 and 2 null.
		selectedNodes = new Node[allInstances.size()];
		for (Node node : allInstances) {
			selectedNodes[0] = node;
		}
	}

	// Create the Agent Object Menu based on the selected nodes
	private JMenuItem createAgentObjectMenu(String menuName) {
		JMenuItem newMenuItem = null;
		RelationshipMenuAction action = getRelationshipMenuAction();
		// The cast requires the RelationshipMenuAction to implement ContextAwareAction.
		Action contextAwareAction = ((ContextAwareAction) action).createContextAwareInstance(context);

		try {
			if (contextAwareAction instanceof Presenter.Popup) {
				newMenuItem = ((Presenter.Popup) contextAwareAction).getPopupPresenter();
			} else {
				newMenuItem = createContextAwarePopupMenu(contextAwareAction);
			}

			// A null presenter throws here and is caught below, so the method then returns null.
			validateMenuItem(action, newMenuItem);
			// Replaces the relationship action's label with this action's menu name.
			newMenuItem.setText(menuName);
			addMouseListener(contextAwareAction);
			((JMenu)newMenuItem).validate();

		} catch (IllegalArgumentException exception) {
			LOGGER.log(Level.SEVERE,"IllegalArgumentException", exception);
		}

		return newMenuItem;
	}

	/**
	 * Validate the created menu item.
	 *
	 * @param action : Relationship Menu Action.
	 * @param newMenuItem : created Menu Item newly.
	 */
	private void validateMenuItem(RelationshipMenuAction action, JMenuItem newMenuItem) {
		if (newMenuItem == null) {
			throw new IllegalArgumentException("findContextMenuImpl, getPopupPresenter returning null for " + action);
		}
	}

	/**
	 * Registers a mouse listener to the Agent Object menu along with
	 * its sub item.
	 *
	 * @param contextAwareAction : context aware action.
	 */
	private void addMouseListener(Action contextAwareAction) {
		MouseListener mouseListener = new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				super.mousePressed(e);
				// Read by AgentMenuListener.menuDeselected to tell a pressed item from a menu
				// closed without a choice.
				AgentContextAction.this.flagAction = true;
			}
		};

		// Listeners go on the items of the context-aware action's menu presenter.
		JMenu agentMenu = (JMenu) ((RelationshipMenuAction) contextAwareAction).getMenuPresenter();
		for (Component comp : agentMenu.getMenuComponents()) {
			if (comp instanceof JMenuItem) {
				((JMenuItem) comp).addMouseListener(mouseListener);
			}
		}
	}

	// to enable the Agent Object menu
	protected boolean isAgentNotAssociated() {

		// Returns false only when one node is selected, its entity has an agent other than itself,
		// and that agent is cached. It returns true otherwise, including for no nodes, several
		// nodes, or any exception caught below, which leaves the agent null.
		boolean enable = true;
		LOGGER.log(Level.FINEST, "entered enableAgentObjectMenu()");
		DomainEntity uploadAgentOfSelectedMO = null;
		if (selectedNodes.length > 1) {
			LOGGER.log(Level.FINEST, "More than one node selected");
			enable = true;
		} else {
			DomainEntity selectedEntity = getDomainEntity();

			try {
				if (selectedEntity != null
						&& selectedEntity.isAspectSupported("RelationshipAspect#Nasda")) {
					uploadAgentOfSelectedMO = (DomainEntity) selectedEntity
							.getAttributeValue("RelationshipAspect#Nasda",
									UPLOAD_AGENT_CM_UPLOAD_AGENT);
					/*
					 * Selected node has an agent other than itself
					 */
					if (uploadAgentOfSelectedMO != null
							&& !uploadAgentOfSelectedMO.equals(selectedEntity)) {
						LOGGER.log(Level.FINEST, "node selected is itself the agent");
						enable = false;
					}
				}

			} catch (IllegalArgumentException e) {
				LOGGER.log(Level.FINEST," IllegalArgumentException ", e);

			} catch (IllegalStateException e) {
				LOGGER.log(Level.FINEST," IllegalStateException ", e);

			} catch (OssUnsupportedAttributeException e) {
				LOGGER.log(Level.FINEST," OssUnsupportedAttributeException  ", e);

			} catch (EntityDeletedException e) {
				LOGGER.log(Level.FINEST," EntityDeletedException ", e);

			} catch (AgentException e) {
				LOGGER.log(Level.FINEST," AgentException", e);

			}
			// The second branch turns a false set above back to true when the agent is not cached.
			if (uploadAgentOfSelectedMO == null) {
				LOGGER.log(Level.FINEST , " node selected is not uploaded by agent");
				enable = true;
			} else if (uploadAgentOfSelectedMO != null
					&& !uploadAgentOfSelectedMO.isCached()) {
				LOGGER.log(Level.FINEST , " node selected is not uploaded by agent");
				enable = true;

			}
		}
		return enable;
	}

	/**
	 * Return the Domain Entity present in the selected Node
	 *
	 * @return entity : Domain Entity object associated to node.
	 *
	 */
	protected DomainEntity getDomainEntity() {
		DomainEntity selectedEntity = null;
		if (selectedNodes.length > 0) {
			// The cast requires the selected node to be a ServiceRegistryNode.
			ServiceRegistryNode node = (ServiceRegistryNode) selectedNodes[0];
			selectedEntity = node.getDomainEntity();

		}
		return selectedEntity;
	}

	/**
	 * Creates a popup presenter for the given action.
	 *
	 * @param contextAwareAction : context aware action.
	 *
	 * @return JMenuItem
	 */
	protected JMenuItem createContextAwarePopupMenu(Action contextAwareAction) {
		return AWTBridge.getDefault().createPopupPresenter(contextAwareAction);
	}

	/**
	 * Returns new Relationship Menu actions
	 *
	 * @return RelationshipMenuAction
	 */
	protected RelationshipMenuAction getRelationshipMenuAction() {
		return RelationshipMenuAction.instance(file);
	}

	private boolean flagSelected = false;
	private boolean flagAction = false;

	// rebuilds the node actions popup when the menu is left without an action
	class AgentMenuListener implements MenuListener {

		@Override
		public void menuSelected(MenuEvent e) {
			if (e.getSource() instanceof JMenuItem) {
				RelationshipMenuAction action = getRelationshipMenuAction();
				((ContextAwareAction) action).createContextAwareInstance(context);
				flagSelected = true;
			}

		}

		@Override
		public void menuDeselected(MenuEvent e) {

			if (flagSelected && !flagAction) {

				Lookup.Result lresult = context.lookup(new Lookup.Template(Node.class));
				Collection allInstances = lresult.allInstances();

				// Copies the lookup result into an array in iteration order.
				Node[] nodes = new Node[allInstances.size()];
				Iterator iterator = allInstances.iterator();
				for (int i = 0; i < nodes.length; i++) {
					nodes[i] = (Node) iterator.next();
				}

				Action[] actions = NodeOp.findActions(nodes);
				Utilities.actionsToPopup(actions, Lookups.fixed(nodes));

				flagSelected = false;
				flagAction = false;
			} else {
				flagAction = false;
				flagSelected = false;
			}

		}

		@Override
		public void menuCanceled(MenuEvent e) {

		}

	}

	/**
	 * Returns the Popup Presenter.
	 *
	 * @return JMenuItem
	 */
	@Override
	public JMenuItem getPopupPresenter() {
		return menuItem;
	}

	/**
	 * Returns the Menu Presenter.
	 *
	 * @return JMenuItem
	 */
	@Override
	public JMenuItem getMenuPresenter() {
		return menuItem;
	}

	/**
	 * Returns the name of Menu Item.
	 *
	 * @return name
	 */
	@Override
	public String getName() {
		return "Agent Object";
	}

	/**
	 * Returns the Domain entity type of Menu Item.
	 *
	 * @return
	 */
	@Override
	protected DomainEntityType getType() {
		return null;
	}

	/**
	 * Returns new key
	 *
	 * @Return key
	 */
	@Override
	protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
		return null;
	}

	/**
	 * Dummy implementation.
	 */
	@Override
	protected void performAction(Node[] nodes) {

	}

	/**
	 * Dummy implementation.
	 */
	@Override
	protected boolean enable(Node[] nodes) {
		// Returns false for any nodes; the menu's enabled state is set in createMenuItem instead.
		return false;
	}

}
