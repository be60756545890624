/*
 * Offers a node action that asks the topology controller adapter to search for views containing
 * the selected managed object. It is enabled only when exactly one domain node is selected and
 * makeDomainEntity can build an entity for it. enable and performAction each rebuild that entity
 * from the node. performAction searches only when the entity's type id is "MOFCLI_MofObject", the
 * same id getType looks up. Errors are reported through ErrorManager: as informational while
 * enablement is checked, and as exceptions while the action runs.
 */
package com.nokia.oss.tpfvwt.vwtmol.action;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpfvwt.vwtmol.TopologyControllerAdapter;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.NbBundle;

/** Find all views that contain the selected MO's. 
 *
 */
public class OpenViewContainingMosAction extends O2MLNodeAction {
    
    /** The ID for the help context. */
    private static final String HELP_CTX = 
        "mofdesktop,Searching for a view containing a dedicated managed object";
    
    /**
     * Each lookup gets its own new action bound to that context, so separate selections never
     * share state.
     */
    public final Action createContextAwareInstance(Lookup actionContext) {
        OpenViewContainingMosAction action = new OpenViewContainingMosAction();
        action.setContext(actionContext);
        return action;
    }

    public String getName() {
        return NbBundle.getMessage(
                OpenViewContainingMosAction.class, 
                "OpenViewContainingMosAction.Label");
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_CTX);
    }

    public void resultChanged(LookupEvent ev) {
        // Null old and new values force listeners to re-query enablement whenever the lookup
        // result changes.
        firePropertyChange(PROP_ENABLED, null, null);
    }
    
    /**
     * Two selected nodes, or one node that is not a domain node, give false without building an
     * entity.
     */
    protected boolean enable( final Node[] activatedNodes ) {
        boolean activate = false;
        // showSelection on MofObjects
        if ( activatedNodes.length == 1 && 
                activatedNodes[ 0 ] instanceof O2MLDomainNodeIF) {
            try {
                O2MLDomainNodeIF node = (O2MLDomainNodeIF) activatedNodes[ 0 ];
                DomainEntity mo = makeDomainEntity(node);
                // Enablement rests on whether an entity could be built; any exception thrown while
                // building it is logged and leaves the action disabled.
                activate = (mo != null);
            } catch (Exception x) {
                ErrorManager ex = 
                    ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                ex.notify(ErrorManager.INFORMATIONAL, x);
            }
        }
        return activate;
    }

    protected void performAction(Node[] activatedNodes) {
        // showSelection on MofObjects
        if ( ( activatedNodes.length == 1 ) && 
              ( activatedNodes[ 0 ] instanceof O2MLDomainNodeIF ) ) {
            // The selection check is repeated here, so an invocation with several nodes does
            // nothing.
            try {
                O2MLDomainNodeIF node = (O2MLDomainNodeIF) activatedNodes[ 0 ];

                // Find domain entity for selected node
                final DomainEntity mo = this.makeDomainEntity(node);

                // searchViews only for MO - avoid for N-Node
                if(mo.getTypeId().equals("MOFCLI_MofObject"))
                TopologyControllerAdapter.singleton().searchViews(mo);

            } catch (Exception x) {
            
                ErrorManager ex = 
                    ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                ex.notify(ErrorManager.EXCEPTION, x);
            }
        }
    }

    /**
     * Strategy method to convert the class def and data to the 
     * corresponding key.
     */
    protected DomainEntityKey makeKey(ClassDef clazz, String[] data) {
        // Extract the gid from data
        long gid = Long.parseLong(data[0]);

        // The key is constructed with the help of the available gid.
        return new MofKey(clazz, gid);
    }
    
    /**
     * The type id here matches the one performAction compares against before it searches.
     */
    protected DomainEntityType getType() {
        return DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
    }
}
