/*
 * When a node is selected, this posts a SwingRequest whose construct step reads the display name
 * of the node's domain entity. A deleted entity is logged as a warning, and an agent failure is
 * logged as severe. The request's result is Boolean.TRUE in every case.
 */
package com.nokia.oss.rulgui.rulcli.rule;

import com.nokia.oss.desexp.explor.NodeSelectionEventHandler;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.Node;

/**
 * Rule general aspect selection handler.
 *
 */
public class RuleNodeSelectionEventHandler implements NodeSelectionEventHandler {

    private static final Logger LOGGER = Logger
    		.getLogger(RuleNodeSelectionEventHandler.class.getName());

    @Override
    public void handleNodeSelectionEvent(final Node node) {
        SwingRequest sr;
        sr = new RequestRuleGeneralAspect(node);
        sr.post(10);
    }

    /**
     * Inner class to rquest the Rule Aspect
     * @see SwingRequest
     */
    class RequestRuleGeneralAspect extends SwingRequest {

        /**
         * The node selected when the request was created, kept for construct to read.
         */
        private Node node;
        RequestRuleGeneralAspect(final Node node) {
            this.node = node;
        }

        @Override
        protected Object construct() {
            // Accesses the domain entity so that deleted entities are detected and logged
            if(node instanceof ServiceRegistryNode){
                try {
    				((ServiceRegistryNode) node).getDomainEntity().getDisplayName();
    			} catch (EntityDeletedException e) {
    			    LOGGER.log(Level.WARNING, "{0} node is deleted", node.getDisplayName());
    			} catch (AgentException e) {
    			    LOGGER.log(Level.SEVERE, "AgentException occured ", e);
    			}
            }
            return Boolean.TRUE;

        }
    }
}
