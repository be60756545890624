/*
 * A window component that edits one domain entity shown as a tree of EditorTreeNode objects, with
 * the tree built by a subclass. setDomainEntity, called directly or from readSettings, moves the
 * entity listener to the new entity, updates the title and activated node, and puts the
 * subclass-built node into the panel. The buffered listener reports changes and deletion; a change
 * rebuilds the node and compares it with the panel's node to set the editor state's changed flag.
 * buildUi must run before any method that reaches myEditorTreeNodePanel, since the panel is only
 * created there.
 */
package com.nokia.oss.desfil.fledit.gui;

import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.BufferedDomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.netbeans.modules.tool.AbstractTool;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;

public abstract class TreeNodeTool extends AbstractTool {
	
	/**
	 * Property key under which writeSettings stores the entity's stringify() text and from which
	 * readSettings restores it through DomainEntity.instance.
	 */
	public static final String DOMAIN_ENTITY_SETTING = "EditorTreeNodeTool.domainEntity";
	
	public TreeNodeTool() {
		super();
	}
	
	public TreeNodeTool(String tcid) {
		super(tcid);
	}
	
	public TreeNodeTool(String tcid, Properties settings) {
		super(tcid, settings);
	}
	
	protected EditorTreeNodePanel myEditorTreeNodePanel;
    protected final InstanceContent myLookupContent = new InstanceContent();
	
	protected DomainEntity myDomainEntity;
	/**
	 * Null means no listener is attached; addListeners checks this so one entity never gets two
	 * listeners.
	 */
	protected BufferedDomainEntityAdapter myEntityListener;
	
	protected String myEntityName;
	
	class MyEntityListener extends BufferedDomainEntityAdapter {
		public void consumeAspectChanged(DomainEntityEvent event) {
			entityChanged();
		}
		public void consumeEntityDeleted(DomainEntityEvent event) {
			TreeNodeTool.this.entityDeleted();
		}
	}
	
	/**
	 * Listeners are removed before the field changes so they come off the old entity, and are then
	 * attached to the new one.
	 */
	public void setDomainEntity(DomainEntity filterEntity) throws AgentException, EntityDeletedException {
		removeListeners();
		myDomainEntity = filterEntity;
		addListeners();
		
		setEntityName(filterEntity.getDisplayName());
		setActivatedNodes(new Node[] { new ServiceRegistryNode(myDomainEntity) });
		
		// Focus goes to the first child when there is one; for a node with children a and b, a
		// gets focus, otherwise the node itself.
		EditorTreeNode node = getNodeFromEntity(filterEntity);
		EditorTreeNode[] kids = node.getChildren();
		if (kids.length > 0)
			getEditorState().setFocus(kids[0]);
		else
			getEditorState().setFocus(node);
		
		myEditorTreeNodePanel.setEditorTreeNode(node);
	}
	
	public void readSettings(Properties settings) {
		
		// Any failure, including a missing or empty property, is rethrown as an
		// IllegalStateException carrying the original cause and message.
		try {
			DomainEntity filterEntity = null;
			
			String filter = settings.getProperty(DOMAIN_ENTITY_SETTING);
			if (filter == null || filter.length() <= 0)
				throw new ModelException(Messages.getString("EditorTreeNodeTool.noEntity"));
			
			filterEntity = DomainEntity.instance(filter);
			
			setDomainEntity(filterEntity);
			
		} catch (Exception e) {
			IllegalStateException state = new IllegalStateException(e.getLocalizedMessage());
			state.initCause(e);
            ErrorManager.getDefault().annotate(state, e.getLocalizedMessage());
			throw state;
		}
	}
	
	public void writeSettings(Properties settings) {
		DomainEntity filter = getDomainEntity();
		// With no entity set nothing is written, so a later readSettings on these settings throws.
		if (filter != null) {
			settings.put(DOMAIN_ENTITY_SETTING, filter.stringify());
		}
	}
	
	public DomainEntity getDomainEntity() {
		return myDomainEntity;
	}
	
	public EditorTreeNode getCurrentNode() {
		return myEditorTreeNodePanel.getEditorTreeNode();
	}
	
	public void setNode(EditorTreeNode node) {
		myEditorTreeNodePanel.setEditorTreeNode(node);
	}
	
	public final EditorState getEditorState() {
		return myEditorTreeNodePanel.getEditorState();
	}
	
	@Override
	public void addNotify() {
		super.addNotify();
		addListeners();
	}
	
	@Override
	public void removeNotify() {
		super.removeNotify();
		removeListeners();
	}
	
	protected void buildUi() {
		setLayout(new BorderLayout());

		// The panel must exist before setEntityName, which reads the editor state from it.
		myEditorTreeNodePanel = new EditorTreeNodePanel();
		setEntityName("Filter");
	    // Add scroll bars.
		JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
			                                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setViewportView(myEditorTreeNodePanel);
		add(scrollPane, BorderLayout.CENTER);
		
		// The tool itself takes no focus; componentActivated hands focus to the panel instead.
		setFocusable(false);
	}

	protected void componentActivated() {
	    // When the component is activated we give focus to the panel component.
		myEditorTreeNodePanel.requestFocus();        
	}
	
	protected abstract EditorTreeNode getNodeFromEntity(DomainEntity entity) throws AgentException, EntityDeletedException;
	
	/**
	 * Deferred to the event thread: clears the activated nodes and marks the model changed.
	 */
	protected void entityDeleted() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setActivatedNodes(new Node[0]);
                getEditorState().setModelChanged(true);
			}
		});
	}
	
	protected void entityChanged() {
		// The changed flag is set first because setEntityName chooses its message key from
		// isModelChanged.
		getEditorState().setModelChanged(!matchModelWithEntity());
		
		try {
			setEntityName(getDomainEntity().getDisplayName());
		} catch (Exception e) {
			ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
		}
	}
	
	protected abstract void addStateListeners();
	
	protected abstract void removeStateListeners();
	
	/**
	 * Returns true when the panel has no node or the rebuilt node equals it; a deleted entity or
	 * agent failure leaves newNode null, so the match fails unless the panel is empty.
	 */
	protected boolean matchModelWithEntity() {
		EditorTreeNode newNode = null;
		
		try {
			newNode = getNodeFromEntity(getDomainEntity());
		} catch (EntityDeletedException e) {
			newNode = null;
		} catch (AgentException e) {
			ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
			newNode = null;
		}
		
		EditorTreeNode oldNode = myEditorTreeNodePanel.getEditorTreeNode();
		
		return (oldNode == null || oldNode.equals(newNode));
	}
	
	/**
	 * myEntityName keeps the raw name, while the title uses the formatted message cut to 35
	 * characters; a 50-character message shows as its first 35 plus "...", 38 in all.
	 */
	protected void setEntityName(String name) {
		String displayName = Messages.getString(EditorTreeNodeTool.class,
				getEditorState().isModelChanged() ? "EditorTreeNodeTool.filterChanged" : "EditorTreeNodeTool.filterNotChanged",
				new Object[] { name });
		// Shorten long names for display
		int maxValueForDisplay = 35;
		if (displayName.length() > maxValueForDisplay)
			displayName = displayName.substring(0, maxValueForDisplay) + "...";
		final String substringifiedName = displayName;
		myEntityName = name;
		// The title is set later on the event thread, so callers on other threads can use this
		// method.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setDisplayName(substringifiedName);
			}
		});
	}
	
	public String getEntityName() {
		return myEntityName;
	}
	
	private void addListeners() {
		// A listener is created only when none exists and an entity is set; state listeners are
		// added on every call regardless.
		if (myEntityListener == null && myDomainEntity != null) {
			myEntityListener = new MyEntityListener();
			try {
				myEntityListener.startBuffering(getDomainEntity());
				myEntityListener.stopBuffering(true);
			} catch (AgentException e) {
				ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
			} catch (InterruptedException e) {
				ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
				// Restores the interrupt flag after reporting, so callers can still see the
				// interruption.
				Thread.currentThread().interrupt();
			}
		}
		addStateListeners();
	}
	
	private void removeListeners() {
		if (myEntityListener != null) {
			if (myDomainEntity != null) {
				try {
					myDomainEntity.removeDomainEntityListener(myEntityListener);
				} catch (AgentException e) {
					ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
				}
			}
			// Cleared even without an entity, so the next addListeners builds a fresh listener.
			myEntityListener = null;
		}
		removeStateListeners();
	}
	
	public static void showToolAlreadyOpen() {
	}
	
	/**
	 * Returns the first opened TreeNodeTool whose entity is the same or equal to filter; a null
	 * filter matches a tool with no entity, and null is returned when none match.
	 */
	public static TreeNodeTool find(DomainEntity filter) {
		TreeNodeTool tool = null;
		
		TopComponent.Registry registry = TopComponent.getRegistry();
		Set toolSet = registry.getOpened();
		Iterator tools = toolSet.iterator();
		while (tool == null && tools.hasNext()) {
			Object openTool = tools.next();
			if (openTool instanceof TreeNodeTool) {
				TreeNodeTool openFilter = (TreeNodeTool)openTool;
				DomainEntity filterEntity = openFilter.getDomainEntity();
				if (filter == filterEntity || (filter != null && filter.equals(filterEntity)))
					tool = openFilter;
			}
		}
		
		return tool;
	}
	
    public InstanceContent getMyLookupContent() {
        return myLookupContent;
    }
    
}
