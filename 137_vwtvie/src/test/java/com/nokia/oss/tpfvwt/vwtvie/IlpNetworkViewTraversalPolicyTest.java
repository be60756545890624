/*
 * Checks that the network view's traversal policy, built from an ordered component list, answers
 * null for the component before one outside that list.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class IlpNetworkViewTraversalPolicyTest {

    @Test
    void backwardTraversalFromAnUnlistedChildLeavesTheList() {
        JPanel container = new JPanel();
        JButton first = new JButton();
        JButton second = new JButton();
        JButton unlisted = new JButton();
        container.add(first);
        container.add(second);
        container.add(unlisted);
        IlpNetworkViewTraversalPolicy policy =
            new IlpNetworkViewTraversalPolicy(Arrays.<Component>asList(first, second));

        // The unlisted button is in the container but not in the policy's list.
        assertNull(policy.getComponentBefore(container, unlisted));
    }
}
