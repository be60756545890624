package com.nokia.oss.desuic.uiclib.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;

import javax.swing.JButton;

public final class ComponentUtilities {

    private ComponentUtilities() {
        // Utility class, not instantiated
    }

    /**
     * Checks for componentToCheck parent component to define if it is focus
     * traversal policy provider or not. If not then it will inspect parents
     * structure up until found any kind of focus traversal policy provider in
     * the chain
     *
     * @param componentToCheck Parent component of searchable provider component
     * @return Nearest ancestor that is a focus traversal policy provider, or null if none
     */
    public static Container getAncestorTraversalPolicyProvider(final Container componentToCheck) {
        // The search starts at the parent, so componentToCheck itself is never returned even if it
        // is a provider.
        Container parent = componentToCheck.getParent();

        // We should do this till the root parent
        while (parent != null) {

            // Check whether the current parent component should provide focus traversal policy
            if (parent.isFocusTraversalPolicyProvider()) {
                break;

            } else {

                // Adjust hierarchy structure up 1 point
                parent = parent.getParent();
            }
        }

        return parent;
    }

    /**
     * Returns the container whose focus traversal policy decides what comes before and after the
     * given component: its parent if the parent has a policy, otherwise the nearest focus cycle
     * root above the component.
     *
     * @param component Component whose neighbours in the focus order are looked for; it must have
     *        a parent
     * @return The parent, or the focus cycle root ancestor of the component
     */
    public static Container getTraversalPolicyOwner(final Component component) {
        Container parent = component.getParent();
        if (parent.getFocusTraversalPolicy() != null) {
            return parent;
        }
        return component.getFocusCycleRootAncestor();
    }

    /**
     * Tries to find component based on name of the component from Container.
     * This use Container.getComponents() to go through Components in the
     * Container. If Component is found then focus to that component are
     * requested if not then nothing will happen.
     *
     * @param componentName Name of the requested component
     */
    public static void requestFocusOnComponent(final Container container, final String componentName) {
        // Null or empty names are rejected with IllegalArgumentException before any search.
        validateInput(componentName);
        final Component component = getComponentBasedOnName(container, componentName);

        // If search was successful do focus request on that component
        if (component != null) {
            // Made focusable first because a non-focusable component cannot take focus; the change
            // is left in place.
            component.setFocusable(true);
            component.requestFocus();
        }
    }

    /**
     * Request focus for certain JButton. Search is done based on display text of
     * the button
     */
    public static void requestFocusOnButtonBasedOnDisplayName(final Container container,
            final String componentDisplayText) {
        validateInput(componentDisplayText);

        // The search does not stop at the first match: every button with this text, at any depth,
        // is made focusable and gets a focus request.
        final Component[] components = container.getComponents();

        for (final Component insideComponent : components) {

            // Try to found lowest level component according to this
            if (insideComponent instanceof JButton) {
                final JButton jButton = (JButton) insideComponent;
                if (componentDisplayText.equals(jButton.getText())) {
                    jButton.setFocusable(true);
                    jButton.requestFocus();
                }
            } else if (insideComponent instanceof Container) {
                requestFocusOnButtonBasedOnDisplayName((Container) insideComponent, componentDisplayText);
            }
        }
    }

    /**
     * Tries to find Dialog component from parenting hierarchy.
     */
    public static Dialog findDialog(final Container c) {
        // Walks up through parents; callers must pass a Dialog or a component inside one, since a
        // null parent reaches c.getParent().
        return c instanceof Dialog ? (Dialog) c : findDialog(c.getParent());
    }

    /**
     * Get component based on name of the component
     *
     * @return Component with the given name, or null if not found
     */
    public static Component getComponentBasedOnName(final Container container, final String componentName) {
        Component returnComponent = null;

        // Depth-first in child order. Once a nested match is found, no further subtrees are
        // searched, but a later direct child with the name still replaces it. componentName must
        // be non-null; this method does not call validateInput.
        for (final Component component : container.getComponents()) {

            // If component is found from child component array then set return value
            if (componentName.equals(component.getName())) {
                returnComponent = component;
                break;

                // If component is container component and we don't have anything in return value
            } else if (component instanceof Container && returnComponent == null) {
                returnComponent = getComponentBasedOnName((Container) component, componentName);
            }
        }

        return returnComponent;
    }

    /**
     * If inputValue is null or empty then exception will be thrown
     *
     * @param inputValue Input to validate
     */
    private static void validateInput(final String inputValue) {
        if (inputValue == null || inputValue.isEmpty()) {
            throw new IllegalArgumentException("InputValue cannot be empty or null");
        }
    }
}
