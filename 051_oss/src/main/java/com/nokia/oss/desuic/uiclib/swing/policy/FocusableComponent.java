package com.nokia.oss.desuic.uiclib.swing.policy;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.JList;

/**
 * 
 * <code>FocusableComponent</code> contains the focusable {@link Component}'s.
 * 
 * 
 */
public class FocusableComponent {

    /**
     * List order is the traversal order. Wrapping at either end happens only when the container is
     * a focus cycle root.
     */
    private List<Component> componentList;
    private Container container;

    /**
     * Constructs <code>FocusableComponent</code> instance
     * 
     * @param container
     *            the container
     * @param editorComponentList
     *            the list of components to be focused
     */
    public FocusableComponent(final Container container,
            final List<Component> editorComponentList) {
        this.container = container;
        // The list is held as given, so later changes to it affect traversal.
        componentList = editorComponentList;
    }

    /**
     * Returns focusable first component from the focusable component list
     * 
     * @return component the enabled component
     */
    public Component getFocusableFirstComponent() {
        // Only isEnabled is checked here, not the JList rule used by the before/after searches.
        // The result is null when the list is empty or nothing is enabled.
        Component firstComponent = null;
        for (int i = 0; i < componentList.size(); i++) {
            Component comp = componentList.get(i);
            if (comp.isEnabled()) {
                firstComponent = comp;
                break;
            }
        }
        return firstComponent;
    }

    /**
     * Returns focusable last component from the focusable component list
     * 
     * @return component the enabled component in the list
     */
    public Component getFocusableLastComponent() {
        Component lastComponent = null;
        for (int i = componentList.size() - 1; i >= 0; i--) {
            Component comp = componentList.get(i);
            if (comp.isEnabled()) {
                lastComponent = comp;
                break;
            }
        }
        return lastComponent;
    }

    /**
     * Returns focusable component, which is positioned after the given
     * component
     * 
     * @param component
     *            {@link Component}
     * @return component the next component which can be focused
     */
    public Component getFocusableComponentAfter(final Component component) {
        // A component not in the list gives -1, so the search starts at index 0.
        int compIndex = componentList.indexOf(component);
        Component focusableComponent = null;
        // At the end of a cycle root the index wraps to -1. For example, with size 3 and index 2,
        // 2 + 1 == 3, so the search restarts at index 0.
        if (container.isFocusCycleRoot() && isLastComponent(compIndex)) {
            compIndex = -1;
        }
        focusableComponent = getNextComponent(compIndex, focusableComponent);
        return focusableComponent;
    }

    /**
     * Returns focusable component, which is positioned before the given
     * component
     * 
     * @param component
     *            {@link Component}
     * @return component the previous component which can be focused
     */
    public Component getFocusableComponentBefore(final Component component) {
        int compIndex = componentList.indexOf(component);
        Component focusableComponent = null;
        if (container.isFocusCycleRoot() && isFirstComponent(compIndex)) {
            // Starting one past the end makes the backward search begin at the last element.
            compIndex = componentList.size();
        }
        focusableComponent = getPreviousComponent(compIndex, focusableComponent);

        // In a cycle root with nothing enabled, the last element is returned even if disabled. An
        // empty list makes get(-1) throw IndexOutOfBoundsException.
        if (focusableComponent == null && container.isFocusCycleRoot()) {
            focusableComponent = componentList.get(componentList.size() - 1);
        }
        return focusableComponent;
    }

    private Component getNextComponent(int compIndex, Component focusableComponent) {
        for (int index = compIndex + 1; index < componentList.size(); index++) {
            if (isComponentEnabled(index)) {
                focusableComponent = componentList.get(index);
                break;
            }
        }

        // In a cycle root with nothing enabled, the first element is returned even if disabled. An
        // empty list makes get(0) throw IndexOutOfBoundsException.
        if (focusableComponent == null && container.isFocusCycleRoot()) {
            focusableComponent = componentList.get(0);
        }
        return focusableComponent;
    }

    private Component getPreviousComponent(int compIndex, Component focusableComponent) {
        for (int index = compIndex - 1; index >= 0; index--) {
            if (isComponentEnabled(index)) {
                focusableComponent = componentList.get(index);
                break;
            }
        }
        return focusableComponent;
    }

    private boolean isComponentEnabled(int index) {
        Component comp = componentList.get(index);
        boolean isEnabled = comp.isEnabled();

        // This replaces isEnabled entirely: a disabled list with elements still qualifies, while
        // an enabled empty one does not.
        if (comp instanceof JList) { // a list counts as enabled only when it
                                     // has elements
            isEnabled = ((JList) comp).getModel().getSize() > 0;
        }
        return isEnabled;
    }

    private boolean isLastComponent(int compIndex) {
        return compIndex + 1 == componentList.size();
    }

    private boolean isFirstComponent(int compIndex) {
        return compIndex == 0;
    }

}
