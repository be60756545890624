package com.nokia.oss.mofcli.clints.action;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.mofcli.clints.view.NotesAuthorizer;
import com.nokia.oss.mofcli.clints.view.NotesFactory;
import com.nokia.oss.mofcli.clints.view.NotesTool;
import com.nokia.oss.mofcli.clisco.util.ScopeAuthorizeHelper;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This clss represents NoteDeleteAction & the functionality of this class is
 * it invoke the delete notes when we click on delete button
 * 
 */
public class NoteDeleteAction extends O2MLNodeAction {

    // Constants
    private static final String THE_TCID = "com-nokia-oss-mofcli-clints-view-NotesTool";

    private static final long serialVersionUID = 1L;

    /**
     * Static helpers are shared by all instances, since instance() creates a new action each time.
     */
    private static final ScopeAuthorizeHelper authorizer = new ScopeAuthorizeHelper();

    private static final String HELP_ID = "mofdesktop,Deleting A Note of Managed Object";

    private static final NotesAuthorizer notesAuthorizer = new NotesAuthorizer();

    // Methods
    /**
     * get name
     * 
     * @return String
     */
    public String getName() {
        return NbBundle.getMessage(NoteDeleteAction.class, "NoteDeleteAction.DisplayName");
    }

    /**
     * instance
     * 
     * @return NoteDeleteAction
     */
    public static NoteDeleteAction instance() {
        return new NoteDeleteAction();
    }

    /**
     * The checks run in this order on purpose. The length check comes before selectedNodes[0] is
     * read, and the instanceof check comes before the cast in isSelectedNodeIsNotesEntity.
     */
    protected boolean enable(Node[] selectedNodes) {
        // Enable only if a single notes entity is selected and the entity the
        // notes tool refers to is in scope or authorized.
        boolean enable = isSingleNodeSelection(selectedNodes) && isServiceRegistryNode(selectedNodes);
        if (enable) {
            if (isSelectedNodeIsNotesEntity(selectedNodes[0])) {
                enable = checkScopeOfNotesToolReferringEntity();
            } else {
                enable = false;
            }
        }
        return enable;
    }

    /**
     * perform action
     * 
     * @param selectedNodes
     *            description
     * 
     */
    public void performAction(Node[] selectedNodes) {
        // The whole selection is handed to the notes tool. enable() restricts it to one
        // Notes_Entity node.
        NotesTool dialog = NotesFactory.findDefault(THE_TCID);
        dialog.deleteNotes(selectedNodes);
    }

    protected DomainEntityKey makeKey(ClassDef classDef, String[] strings) {
        // No need to Override, for this class this method is kept here;
        return null;
    }

    protected DomainEntityType getType() {
        // No need to Override, for this class this method is kept here;
        return null;
    }

    /**
     * get tcId
     * 
     * @return String
     */
    public static String getTcId() {
        return NoteDeleteAction.THE_TCID;
    }

    /**
     * get HelpCtx
     * 
     * @return HelpCtx
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_ID);
    }

    // Private routines for action spec.
    private boolean isSingleNodeSelection(Node[] selectedNodes) {
        return selectedNodes.length == 1;
    }

    private boolean isServiceRegistryNode(Node[] selectedNodes) {
        return selectedNodes[0] instanceof ServiceRegistryNode;
    }

    private boolean isSelectedNodeIsNotesEntity(Node selectedNodes) {
        ServiceRegistryNode node = (ServiceRegistryNode) selectedNodes;
        return "Notes_Entity".equals(node.getDomainEntity().getTypeId());
    }

    private boolean checkScope(DomainEntity domainEntity) {
        // Defaults to false, unlike DeleteAllNotesAction. Entities that are not MOFCLI_MofObject
        // can pass only through NotesAuthorizer.
        boolean inScope = false;
        if ("MOFCLI_MofObject".equals(domainEntity.getTypeId())) {
            inScope = authorizer.isScoped(domainEntity);
        }
        return inScope;
    }

    /**
     * Scope is checked on the entity the notes tool refers to, not on the selected note. A tool
     * with no referred node disables the action.
     */
    private boolean checkScopeOfNotesToolReferringEntity() {
        boolean enable = false;
        NotesTool notesTool = NotesFactory.findDefault(THE_TCID);
        ServiceRegistryNode nodeRef = notesTool.getNodeRef();
        if (nodeRef != null) {
            // Either check is enough. The authorizer is consulted only when the scope check fails.
            enable = checkScope(nodeRef.getDomainEntity()) || notesAuthorizer.isAuthorized(nodeRef);
        }
        return enable;
    }
}
