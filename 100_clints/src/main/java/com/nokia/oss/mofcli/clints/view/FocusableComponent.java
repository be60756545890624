package com.nokia.oss.mofcli.clints.view;

import java.awt.Component;
import java.util.List;

import javax.swing.JScrollPane;

/**
 * The following class will return the next and the previous focusable
 * component for the current component. This class helps in full-traversal.
 */
public class FocusableComponent {

    private List<Component> componentList;
    private Component component;

    /**
     * Constructor for the class
     *
     * @param editorComponentList List of components
     * @param editorComponent component, whose next and previous focusable
     * component is to be got
     */
    public FocusableComponent(List<Component> editorComponentList,
            Component editorComponent) {
        this.component = editorComponent;
        this.componentList = editorComponentList;
    }

    /**
     * Method to get the next focusable component
     *
     * @return Next focusable component for the current component
     */
    public Component getFocusableComponentAfter() {

        int compIndex = 0;
        Component focusableComponent = null;

        // The search starts at index 1. A component at index 0, or one not in the list, leaves
        // compIndex at 0, so traversal then starts from index 0.
        for (int index = 1; index < componentList.size(); ++index) {
            if (isComponentEqual(index)) {
                compIndex = index;
                break;
            }
        }
        int nextcompIndex = 0;

        for (int counter = 1; counter < componentList.size(); ++counter) {
            // The index wraps modulo the list size. With 6 entries and compIndex 4, the order
            // tried is 5, 0, 1, 2, 3, and the current component itself is never returned.
            nextcompIndex = (compIndex + counter) % componentList.size();
            // Disabled components and scroll panes are skipped. null is returned when no other
            // entry qualifies.
            if (isEditorComponentEnabled(nextcompIndex)
                    && !(isScrollPaneInstance(componentList.get(nextcompIndex)))) {
                focusableComponent = componentList.get(nextcompIndex);
                break;
            }
        }
        return focusableComponent;
    }

    /**
     * Method to get the previous focusable component
     *
     * @return Previous focusable component for the current component
     */
    public Component getFocusableComponentBefore() {

        int compIndex = 0;
        Component focusableComponent = null;

        // This search stops before index 0 and picks the last matching entry.
        for (int index = componentList.size() - 1; index > 0; --index) {
            if (isComponentEqual(index)) {
                compIndex = index;
                break;
            }
        }
        int nextCompIndex = 0;
        for (int nextIndex = 1; nextIndex < componentList.size(); ++nextIndex) {
            nextCompIndex = compIndex - nextIndex;
            if (nextCompIndex < 0) {
                // Negative indices wrap to the end of the list. With 6 entries and compIndex 1,
                // the order tried is 0, 5, 4, 3, 2.
                nextCompIndex = componentList.size() + nextCompIndex;
            }
            if (isEditorComponentEnabled(nextCompIndex) && !(isScrollPaneInstance(componentList.get(nextCompIndex)))) {
                focusableComponent = componentList.get(nextCompIndex);
                break;
            }
        }
        return focusableComponent;
    }

    /**
     * Method to check whether the component equals to a component in a
     * particular index.
     *
     * @param index Index that is used as argument in the get method of the list
     * @return <code> true </code> if the component equals to the element in the
     * given index, <code> false </code> otherwise
     */
    protected boolean isComponentEqual(int index) {
        return componentList.get(index).equals(component);
    }

    /**
     * Method to check whether the component in a particular index is enabled.
     *
     * @param index Index that is used as argument in the get method of the list
     * @return <code> true </code> if the component in the given index is
     * enabled, <code> false </code> otherwise
     */
    protected boolean isEditorComponentEnabled(int index) {
        return componentList.get(index).isEnabled();
    }

    /**
     * Method to check whether the component is scroll pane.
     *
     * @param component whose type is checked
     * @return <code> true </code> if the component is scroll pane, <code> false
     * </code> otherwise
     */
    private boolean isScrollPaneInstance(Component component) {
        
        if(component instanceof JScrollPane) {
            return true;
        } 
        else {
            return false;
        }
    }
}
