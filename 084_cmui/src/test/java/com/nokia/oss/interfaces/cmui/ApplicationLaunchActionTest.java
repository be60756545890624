/*
 * Tests ApplicationLaunchAction through a subclass that is always enabled and does nothing when
 * performed. Nodes carry a CMUIUtilityCookie with a fixed integration answer. One test checks that
 * a context-aware instance keeps following its own lookup after it has created another instance.
 * The other checks the integration visibility rule when one selected node lacks the cookie.
 */
package com.nokia.oss.interfaces.cmui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.Lookups;

class ApplicationLaunchActionTest {

    private static ApplicationLaunchAction launch() {
        return new ApplicationLaunchAction() {
            protected boolean enable(Node[] nodes) {
                return true;
            }

            protected void performAction(Node[] nodes) {
            }
        };
    }

    /**
     * The node's lookup holds only a cookie that answers directlyIntegrated for any node and
     * accepts any multiple selection.
     */
    private static Node object(boolean directlyIntegrated) {
        return new AbstractNode(Children.LEAF, Lookups.singleton(new CMUIUtilityCookie() {
            public boolean isNodeDirectlyIntegrated(Node node) {
                return directlyIntegrated;
            }

            public boolean isMultipleNodeSelectionValid(Node[] nodes) {
                return true;
            }
        }));
    }

    /** A launch made for one selection still follows that selection after it made a copy for another. */
    @Test
    void launchKeepsFollowingItsSelectionAfterACopyIsMade() {
        InstanceContent selection = new InstanceContent();
        // Bound to a mutable lookup, so adding to selection later changes what this instance sees.
        ApplicationLaunchAction forSelection = (ApplicationLaunchAction) launch()
                .createContextAwareInstance(new AbstractLookup(selection));
        List<String> changes = new ArrayList<String>();
        forSelection.addPropertyChangeListener(e -> changes.add(e.getPropertyName()));

        // Creating a copy for another lookup must not detach forSelection from its own.
        forSelection.createContextAwareInstance(Lookups.singleton(object(true)));
        selection.add(object(true));

        // Exactly one "enabled" change, from adding the node; making the copy fires nothing on
        // forSelection.
        assertEquals(List.of("enabled"), changes);
    }

    /** With several objects and a visibility rule, an object without a utility cookie counts as not directly integrated. */
    @Test
    void laterObjectWithoutUtilityCookieIsNotDirectlyIntegrated() {
        ApplicationLaunchAction action = launch();
        action.putValue(ApplicationLaunchAction.INTEGRATION_VISIBILITY, "showIfDirectlyIntegrated");

        // The first node is integrated but the second has an empty lookup, so the whole selection
        // must fail the visibility rule.
        assertFalse(action.isIntegrationVisibilityValid(new Node[] { object(true), new AbstractNode(Children.LEAF) }));
    }
}
