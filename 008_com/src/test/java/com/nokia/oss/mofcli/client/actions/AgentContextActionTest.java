/*
 * Opens the Agent Object menu twice on one node and checks that each popup presenter is enabled.
 * Each call to opened builds a new AgentContextAction with its agent check and relationship action
 * replaced, calls createMenuItem with the context, then reads getPopupPresenter.
 */
package com.nokia.oss.mofcli.client.actions;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.desser.serreg.RelationshipMenuAction;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * The Agent Object entry of a node's context menu, for a node whose agent is cached.
 */
class AgentContextActionTest {

    /** Each opening of the menu on the same node builds a fresh action, and each offers the submenu. */
    @Test
    void aSecondContextMenuOnTheSameNodeOffersTheSubmenuAgain() {
        // Both openings share this one-node lookup, which is what makes the second a menu on the
        // same node.
        Lookup context = Lookups.singleton(new AbstractNode(Children.LEAF));
        assertTrue(opened(context).isEnabled());
        assertTrue(opened(context).isEnabled());
    }

    private static JMenuItem opened(Lookup context) {
        AgentContextAction action = new AgentContextAction() {
            @Override
            protected boolean isAgentNotAssociated() {
                // False reports the agent as associated.
                return false;
            }

            @Override
            protected RelationshipMenuAction getRelationshipMenuAction() {
                // Returns itself as its context-aware instance and one JMenu from both presenter
                // methods, so each request inside one action sees the same submenu object.
                return new RelationshipMenuAction("Agent", "UploadAgent", new String[0]) {
                    private final JMenu menu = new JMenu("Agent");

                    @Override
                    public Action createContextAwareInstance(Lookup l) {
                        return this;
                    }

                    @Override
                    public JMenuItem getPopupPresenter() {
                        return menu;
                    }

                    @Override
                    public JMenuItem getMenuPresenter() {
                        return menu;
                    }
                };
            }
        };
        action.createMenuItem(context);
        return action.getPopupPresenter();
    }
}
