/*
 * Tab and Shift-Tab focus moves use the normal layout order, except that a read-only text
 * component found next is stepped over once.
 */
package com.nokia.oss.tpftpt.tptmos.view;

import java.awt.Component;
import java.awt.Container;

import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.text.JTextComponent;

/**
 * Extends javax.swing.LayoutFocusTraversalPolicy to skip uneditable text components.
 */
public class MOSearchCriteriaTabBasePolicy extends LayoutFocusTraversalPolicy {
	
    private static final long serialVersionUID = 1L;

    @Override
    public Component getComponentAfter(Container container, Component comp) {
        Component component = getSuperComponentAfter(container, comp);
        // Only one component is skipped, so when two read-only text fields are adjacent the second
        // one still gets focus.
        if (component instanceof JTextComponent && !((JTextComponent)component).isEditable()) {
            component = getSuperComponentAfter(container, component);
        }
        return component;
    }

    /**
     * The super lookups sit in separate package-visible methods so the skip logic can be exercised
     * with a substitute lookup.
     */
    Component getSuperComponentAfter(Container container, Component comp) {
        return super.getComponentAfter(container, comp);
    }

    @Override
    public Component getComponentBefore(Container container, Component comp) {
        Component component = getSuperComponentBefore(container, comp);
        if (component instanceof JTextComponent && !((JTextComponent)component).isEditable()) {
            component = getSuperComponentBefore(container, component);
        }
        return component;
    }

    Component getSuperComponentBefore(Container container, Component comp) {
        return super.getComponentBefore(container, comp);
    }
}
