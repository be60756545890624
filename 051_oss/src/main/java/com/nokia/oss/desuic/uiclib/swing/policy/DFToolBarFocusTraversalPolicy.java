/*
 * Steps keyboard focus across a tool bar's children, stopping only at enabled buttons, combo boxes
 * and AWT text components. Each query scans the children in the wanted direction. When
 * getComponentBefore or getComponentAfter finds nothing, it asks the owner's policy, using the
 * tool bar itself as the reference, so the bar acts as one stop in the outer order. Answering a
 * query also moves focus: the chosen component is made focusable and asked for focus, except for a
 * component returned by the parent in getComponentAfter.
 */
package com.nokia.oss.desuic.uiclib.swing.policy;

import com.nokia.oss.desuic.uiclib.util.ComponentUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.TextComponent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JToolBar;

/**
 * <code>DFToolBarFocusTraversalPolicy</code> defines the order in which
 * tool bar components should receive focus. To maintain the
 * focus, the tool bar components need to be set focusable.
 *
 */
public final class DFToolBarFocusTraversalPolicy extends FocusTraversalPolicy {

    /*
     * (non-Javadoc)
     *
     * @see java.awt.FocusTraversalPolicy#getFirstComponent(java.awt.Container)
     */
    @Override
    public Component getFirstComponent(final Container container) {
        Component firstComponent = null;
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component comp = container.getComponent(i);
            if (comp.isEnabled() && isFocusableComponent(comp)) {
                firstComponent = comp;
                break;
            }
        }

        // look for the root provider and check that traversal policy
        if (firstComponent == null) {
            // With no eligible child, the nearest ancestor that provides a policy is asked for its
            // own first component. If there is no such ancestor, the result stays null.
            Container ancestor = ComponentUtilities.getAncestorTraversalPolicyProvider(container);
            if (ancestor != null) {
                firstComponent = ancestor.getFocusTraversalPolicy().getFirstComponent(ancestor);
            }
        }
        // Calling this only to inspect the order still changes the focus owner.
        focusComponent(firstComponent);
        return firstComponent;
    }

    @Override
    public Component getDefaultComponent(final Container container) {
        // Delegates, so the default is the first eligible child and the same focus request is
        // made.
        return getFirstComponent(container);
    }

    @Override
    public Component getComponentBefore(final Container container, final Component component) {
        Component beforeComp = null;
        if (container instanceof JToolBar) {
            // For a component that is not a child, the index is -1 and the backward loop does not
            // run, so the parent's policy decides.
            int index = ((JToolBar) container).getComponentIndex(component);
            for (int i = index - 1; i >= 0; i--) {
                Component comp = container.getComponent(i);
                if (comp.isEnabled() && isFocusableComponent(comp)) {
                    beforeComp = comp;
                    break;
                }
            }

            // there is no preferable component, ask the parent's policy
            if (beforeComp == null) {
                Container owner = ComponentUtilities.getTraversalPolicyOwner(container);
                // For a container that is not a JToolBar, the whole search is skipped and the
                // method returns null.
                beforeComp = owner.getFocusTraversalPolicy().getComponentBefore(owner, container);
            }
        }

        focusComponent(beforeComp);
        return beforeComp;
    }

    @Override
    public Component getComponentAfter(final Container container, final Component component) {
        Component nextComp = null;
        if (container instanceof JToolBar) {
            // An index of -1 for a component that is not a child makes the scan start at child 0.
            int index = ((JToolBar) container).getComponentIndex(component);
            for (int i = index + 1; i < container.getComponentCount(); i++) {
                Component comp = container.getComponent(i);
                if (comp.isEnabled() && isFocusableComponent(comp)) {
                    nextComp = comp;
                    break;

                }
            }

            // there is no preferable
            // component, ask the parent's policy.
            if (nextComp == null) {
                Container owner = ComponentUtilities.getTraversalPolicyOwner(container);
                nextComp = owner.getFocusTraversalPolicy().getComponentAfter(owner, container);
                // Returns the parent's answer without calling focusComponent, unlike
                // getComponentBefore.
                return nextComp;
            } else {
                focusComponent(nextComp);
            }
        }
        return nextComp;
    }

    @Override
    public Component getLastComponent(final Container container) {
        Component lastComponent = null;
        // Scans from the last child down. Unlike getFirstComponent there is no ancestor fallback,
        // so a bar with no eligible child yields null.
        for (int i = container.getComponentCount() - 1; i >= 0; i--) {
            Component comp = container.getComponent(i);
            if (comp.isEnabled() && isFocusableComponent(comp)) {
                lastComponent = comp;
                break;
            }
        }
        focusComponent(lastComponent);
        return lastComponent;
    }

    private void focusComponent(final Component comp) {
        if (comp != null) {
            // Made focusable first because requestFocus is refused for a component that is not
            // focusable.
            comp.setFocusable(true);
            comp.requestFocus();
        }
    }

    /**
     * Decides by type alone. The callers check the enabled state, and the component's own
     * focusable flag is not consulted.
     */
    private boolean isFocusableComponent(final Component nextComp) {
        return nextComp instanceof AbstractButton || nextComp instanceof JComboBox
                || nextComp instanceof TextComponent;
    }
}
