package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.desser.serreg.actions.OpenActionTag;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.RequestProcessor;

/**
 * Represents the Managed Object node actions which creates a new ManagedObject
 * node off the existing ManagedObject. Contains features of basic creating of
 * action from context menu.
 */
public abstract class AbstractCreateAndFocusO2MLAction extends O2MLNodeAction {
    /**
     * runnable class.
     */
    private class CreationRunnable implements Runnable {

        /**
         * The selection as it was when the action fired; the background run uses this array.
         */
        private Node[] myNodes;

        public CreationRunnable(final Node[] nodes) {
            myNodes = nodes;
        }

        /**
         * Creates the entity by fetching the creation template, filling the
         * required attributes and creating it. After creation it runs the
         * post processing hook.
         */
        public void run() {
            DomainEntity template = null;
            try {
                DomainModel model = DomainModel.getDefault();
                template = model.getCreationTemplate(getEntityType());
                // Returning false from fillAttributes cancels the action: no entity is created and
                // the hook does not run.
                boolean related = fillAttributes(template, myNodes);
                if (related) {
                    DomainEntity created = model.createEntity(template);
                    // The hook runs on the request processor thread, and only after createEntity
                    // returned without an exception.
                    postProcessingHook(created);
                }
            } catch (AgentException e) {
                // Both failure types are only reported through the ErrorManager; nothing is
                // rethrown from the background thread.
                ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
            } catch (ModelException e) {
                ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
            }
        }
    }

    /**
     * Posts a runnable with the selected nodes, which will start the creation
     * of the MO.
     * 
     * @param nodes
     */
    protected void performAction(final Node[] nodes) {
        // Creation is posted to the default RequestProcessor, so this method returns before the MO
        // exists.
        RequestProcessor.getDefault().post(new CreationRunnable(nodes));
    }

    /**
     * Fill in required fields of MO creation template. Subclasses will fill the
     * MO creation template.
     * 
     * @param template
     *            the template that will be submitted to agent for creation.
     * @param nodes
     *            nodes which contain parameters for creating MO.
     * @return true if the MO is to be created
     * @throws AgentException
     * @throws ModelException
     */
    protected abstract boolean fillAttributes(final DomainEntity template, final Node[] nodes) throws AgentException, ModelException;

    /**
     * Returns the entity type id to be created by this method.
     * 
     * @return the entity type string from {@link DomainEntityType} or null.
     */
    protected abstract String getEntityType();

    /**
     * Returns the instance of domain entity type.
     * 
     * @return the instance of domain entity type
     */
    protected DomainEntityType getType() {
        // The type is resolved each call from the default model, using the id supplied by the
        // subclass.
        return DomainModel.getDefault().lookupDomainType(getEntityType());
    }

    /**
     * Opens the node of the newly created MO.
     * 
     * @param entity
     *            the entity which was created.
     */
    protected void postProcessingHook(final DomainEntity entity) {
        // let's open the new node right away
        Node[] context = new Node[] { new ServiceRegistryNode(entity) };
        // The open action gets a new ServiceRegistryNode wrapping the entity, not a node taken
        // from the explorer tree.
        MenuUtils.executeAction(OpenActionTag.class, context);
    }
}
