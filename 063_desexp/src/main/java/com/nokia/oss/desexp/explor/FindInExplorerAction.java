/*
 * Builds Find In Explorer actions from file objects and runs them on a single selected node.
 * instance caches one action per file name and reads the display name, relation and target top
 * component id from the file's attributes. createContextAwareInstance copies a cached action for a
 * given lookup. enable allows the action only for exactly one node, and only while
 * isExploringRelationship agrees. performAction prepares the explorer named by myTcId through
 * initializeExplorer, then hands the nodes, that explorer and the relation to the
 * HierarchySwitcher's performSearch.
 */
package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * An action class used to implement the Find In Explorer context menu
 * item.  The actual semantics of the command are deferred to the instance of
 * HierarchySwitcher.
 */
public class FindInExplorerAction extends O2MLNodeAction {
    private static final long serialVersionUID = 1L;

	public static final String ACTION_DISPLAY_NAME = "actionDisplayName";

	String myActionName = null;
    HierarchySwitcher myHierarchySwitcher = null;
    String myActionDisplayName = null;
    private DomainEntityExplorer myExplorer = null;
	private String myRelation = null; // the relation for the Action
    /**
     * The top component identifier.
     */
    private String myTcId = null;
    /**
     * Cache of actions keyed by file name, shared by all instances; see instance.
     */
    private static HashMap myActions = new HashMap();
    
    /** The help context id. */
    private static final String HELP_CTX = "mofdesktop,Object Explorer Help";

    private static Logger logger = Logger.getLogger ( FindInExplorerAction.class.getPackage ( ).getName ( ) );
    
    private static final String OBJECTS_TOP_COMPONENT_ID = "com_nokia_oss_mofcli_client_mof_explorer";

    /**
     * The constructor.
     */
    public FindInExplorerAction ( ) {
       
    }
    
    /**
     * Gets the help context.
     *
     * @return The help context.
     */
    public HelpCtx getHelpCtx ( ) {
        return new HelpCtx ( HELP_CTX );
    }
    
	/**
	 * Reads the display name, relation and topComponentId attributes of the file; each attribute
	 * that is absent leaves its field null.
	 */
	private FindInExplorerAction ( FileObject file ) {
		this (file.getName ( ), ( String ) file.getAttribute ( ACTION_DISPLAY_NAME ),
				( String ) file.getAttribute ( "relation" ),
				( String ) file.getAttribute ( "topComponentId" ) );
	}

	public FindInExplorerAction ( String name, String displayName,
			String relation, String tcId ) {
        myActionName = name;
        myActionDisplayName = getMenuDisplayName ( displayName );
		this.myRelation = relation;
        myTcId = tcId;
        myHierarchySwitcher = new DefaultHierarchySwitcher ( );

    }
    
    /**
	 * Get the menu display name from properties
	 * 
	 * @param displayName
	 * @return
	 */
	private String getMenuDisplayName ( String displayName ) {
		String menuName = null;

		try {
			menuName = NbBundle.getMessage ( FindInExplorerAction.class,
					"FindInExplorerAction." + displayName );
		} catch ( MissingResourceException me ) {
			menuName = displayName;
		}

		return menuName;
	}

	/**
	 * Creates an action only when no entry, or a null entry, exists for the file's name; a later
	 * file with the same name gets the first action, whatever its attributes.
	 */
	public static O2MLNodeAction instance ( FileObject file )
			throws AgentException {
		String actionName = file.getName ( );

		if (( !myActions.containsKey ( actionName ) )||( myActions.get ( actionName ) == null ) ) {
			myActions.put ( actionName, new FindInExplorerAction ( file ) );
		}

		return ( O2MLNodeAction ) myActions.get ( actionName );
	}

	/**
	 * Copies the configuration fields but shares the same HierarchySwitcher object; myExplorer
	 * stays null until performAction sets it.
	 */
	public FindInExplorerAction ( FindInExplorerAction action ) {
        super ( );
		myActionName = action.myActionName;
		myActionDisplayName = action.myActionDisplayName;
		this.myRelation = action.myRelation;
        myHierarchySwitcher = action.myHierarchySwitcher;
        myTcId = action.myTcId;
    
    }

    private DomainEntity getDomainEntity ( Node node ) {
        ServiceRegistryNode serviceRegistryNode = ( ServiceRegistryNode ) node;
        return serviceRegistryNode.getDomainEntity ( );
    }

    /**
     * The length check comes first, so isExploringRelationship, which indexes nodes[0], runs only
     * when exactly one node is given.
     */
    public boolean enable ( Node[] nodes ) {
        return ( nodes.length == 1 ) && isExploringRelationship ( nodes );
    }

    /**
     * Returns the display name of the action.
     * 
     * @return The display name of the action.
     */
    public String getName ( ) {
    	return myActionDisplayName;
    }
    
    /**
     * The explorer is found, switched and opened before the node check, so it is prepared even
     * when no search follows.
     */
    protected void performAction ( Node[] nodes ) {
        myExplorer = initializeExplorer ( );

        if ( ( nodes.length == 1 ) && ( nodes[0] instanceof ServiceRegistryNode ) ) {
            myHierarchySwitcher.performSearch ( nodes, myExplorer, myRelation );
        }
    }

    /**
     * Returns true when no top component is active, or when the active one is not the one named
     * myTcId. Otherwise the result starts as whether that explorer already shows myRelation. For
     * the objects explorer it is forced to false when the explorer's first activated node and the
     * given node hold entities with equal display names. If fetching an entity fails with either
     * caught exception, the failure is only logged and the relation comparison stands.
     */
    private boolean isExploringRelationship ( Node[] nodes ) {
        // assume true unless we find we are already on the nod
        boolean exploring = true;

        //find if the current component with myCompId is the active
        //it not active this acction it is always enable
        TopComponent tool = TopComponent.getRegistry ( ).getActivated ( );
        if (( tool != null )&&( myTcId != null )&&( myTcId.equals ( tool.getName ( ) ) ) ) {
            Node[] activatedNodes = tool.getActivatedNodes ( );
            DomainEntityExplorer explorer = ( DomainEntityExplorer ) tool;
            exploring = explorer.getCurrentRelation ( )
                                .equals ( myRelation );
            try {
                //if exploring the overall Entities
                //if the entity snot changed
                // do not explore the entity
                if ( myTcId.equals ( OBJECTS_TOP_COMPONENT_ID )
                        && ( activatedNodes[0] instanceof ServiceRegistryNode )
                        && ( nodes[0] instanceof ServiceRegistryNode ) ) {

                    DomainEntity selectedEntity = getDomainEntity ( activatedNodes[0] );
                    DomainEntity entity = getDomainEntity ( nodes[0] );
                    if (( entity != null )&&( selectedEntity != null ) ) {
                        if ( entity.getDisplayName ( ).equals ( selectedEntity.getDisplayName ( ) ) ) {
                            exploring = false;
                        }
                    }
                }
            } catch ( EntityDeletedException e ) {
                logger.log ( Level.FINE, "Entity Deleted Exception" );
            } catch ( AgentException e ) {
                logger.log ( Level.FINE, "Agent Exception" );

            }
        } else
            exploring = true;

        return exploring;
    }

    /**
     * Finds the explorer for the top component, switches it to the relation
     * of this action and opens it.
     * 
     */
    private DomainEntityExplorer initializeExplorer() {
    	// Switches the relation only when it differs and opens the explorer only when it is
    	// closed, so repeated runs leave a prepared explorer untouched.
    	DomainEntityExplorer explorer = DomainEntityExplorerFactory.findDefault ( myTcId );
        String shownRelation = explorer.getCurrentRelation ( );
        if ( ! shownRelation.equals ( myRelation ) )
            explorer.setRelation ( myRelation );
        if ( ! explorer.isOpened ( ) )
            explorer.open ( );

        return explorer;
    }
    
	protected String getFromBundle(String attribute) {
		// Unlike getMenuDisplayName there is no fallback: a missing key makes getString throw
		// MissingResourceException.
		return NbBundle.getBundle(getClass()).getString(
				"FindInExplorerAction." + attribute);
    }

	public Action createContextAwareInstance ( Lookup l ) {
		// Each lookup gets its own copy, so setting the copy's context leaves the cached action
		// unchanged.
		FindInExplorerAction action = new FindInExplorerAction ( this );
    	action.setContext ( l );
		return action;
    }

    protected DomainEntityKey makeKey ( ClassDef clazz, String[] key ) {
    	throw new UnsupportedOperationException();
    }

    protected DomainEntityType getType() {
       throw new UnsupportedOperationException();
    }
}
