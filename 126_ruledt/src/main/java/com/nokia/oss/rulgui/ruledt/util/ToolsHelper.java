/*
 * Builds an editor tree for a rule domain entity. The entity is pinned, its
 * RULCLI_RuleSpecialAspect is read, and when a rule script exists the content is loaded from the
 * rule session. A RuleNodeImpl is then built and expanded, and the entity is unpinned in a finally
 * block. Expansion goes down every CompositeFilterNode branch, children before their parent.
 */
package com.nokia.oss.rulgui.ruledt.util;

import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.rulestructure.AlarmsNode;
import com.nokia.oss.rulgui.rulcli.rulestructure.RuleNode;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.ruledt.editormodel.RuleNodeImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ToolsHelper is used to encapsulate implementation of helper functionalities
 * 
 * 
 */
public final class ToolsHelper {

    private ToolsHelper() {

    }
    private static final Logger toolLogger = Logger.getLogger(ToolsHelper.class.getName());

    /**
     * Returns null when the entity has been deleted or the agent fails, after logging the error at
     * SEVERE.
     */
    public static EditorTreeNode getNodeFromEntity(DomainEntity ruleEntity,
            boolean ruleState)   {

        RuleNode ruleNode = null;
        Pin pin = null;

        try {
            pin = ruleEntity.pin();

            RuleSpecialAspect rule =
                    (RuleSpecialAspect) ruleEntity.getAspect(
                    "RULCLI_RuleSpecialAspect", pin);

            /************************************************************
             * 
             * Fetch the RuleContent Based on the rule script
             * 
             ************************************************************/
            String ruleScript = rule.getRuleScript();

            // Without a script, the aspect's existing rule content is used as it is.
            if (ruleScript != null) {
                try {
                    rule.setRuleContent(
                            SessionManager.getCRuleSession().getRuleContent(ruleScript));
                } catch (Exception e) {
                	// A failure while loading content is logged only at FINE level, and the node
                	// is still built from whatever content the aspect holds.
                	toolLogger.log(Level.FINE, e.getMessage());
                }
            }

            // ruleState is passed unchanged to the RuleNodeImpl constructor.
            ruleNode = createRuleNode(ruleState, rule);
            expand(ruleNode);

        } catch (EntityDeletedException ede) {
        	toolLogger.log(Level.SEVERE, ede.getMessage());
        } catch (AgentException ede) {
        	toolLogger.log(Level.SEVERE, ede.getMessage());
        } finally {
            // The unpin runs on every path, including when the aspect lookup or node creation
            // throws.
            ruleEntity.unpin(pin);
        }

        return (EditorTreeNode) ruleNode;
    }

    /**
     * Expands all of the rulenode's children
     * 
     * @param ruleNode
     */
    private static void expand(RuleNode ruleNode) {
        AlarmsNode an = ruleNode.getAlarmsNode();
        EditorTreeNode etn = (EditorTreeNode) an;
        EditorTreeNodeView etnv = etn.getEditorTreeNodeView();
        etnv.expand();

        // The alarms node itself is expanded first, then every alarm subtree under it.
        CompositeFilterNode[] alarmNodes = ruleNode.getAlarmsNode().getAlarms();
        for (int i = 0; i < alarmNodes.length; i++) {
            expandNode(alarmNodes[i]);
        }

        // Actions, relations and schedulings are expanded in that order, each with its full
        // composite subtree.
        expandNode(ruleNode.getActionsNode());
        expandNode(ruleNode.getRelationsNode());
        expandNode(ruleNode.getSchedulingsNode());
    }

    /**
     * Recursion follows only CompositeFilterNode children, and each child subtree is expanded
     * before the node's own view. For a node A with a composite child B, B expands first and then
     * A.
     */
    private static void expandNode(CompositeFilterNode node) {
        EditorTreeNode[] children = node.getChildren();

        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof CompositeFilterNode) {
                expandNode((CompositeFilterNode) children[i]);
            }
        }

        node.getEditorTreeNodeView().expand();
    }

    /**
     * Builds the node from the aspect's current rule content, so getNodeFromEntity must load that
     * content before calling here.
     */
    protected static RuleNode createRuleNode(boolean ruleState,
            RuleSpecialAspect ruleSpecialAspect) throws AgentException {

        return new RuleNodeImpl(ruleSpecialAspect.getRuleContent(), ruleState);
    }
}
