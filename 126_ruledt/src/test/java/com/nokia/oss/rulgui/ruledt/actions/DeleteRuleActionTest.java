package com.nokia.oss.rulgui.ruledt.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

/**
 * The rule delete action follows the selection of the whole program, so its enabled state is also
 * computed for nodes of other windows.
 */
class DeleteRuleActionTest {

    @Test
    void aNodeOutsideTheRuleTreeLeavesDeleteDisabled() {
        Node other = new AbstractNode(Children.LEAF);
        assertFalse(new DeleteRuleAction().enable(new Node[] {other}));
    }
}
