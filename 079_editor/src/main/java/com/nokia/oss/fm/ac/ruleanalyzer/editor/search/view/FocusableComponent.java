package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view;

import java.awt.Component;
import java.util.List;

/**
 * Helper function to get the next or previous focusable component
 *
 *
 */
public class FocusableComponent {

    private Component component;
    private List<Component> componentList;

    /**
     * Constructor for FocusableComponent
     *
     * @param editorComponentList all enabled or disabled components of the view
     * @param editorComponent current focused component of the view
     */
    public FocusableComponent(List<Component> editorComponentList, Component editorComponent){

        this.component = editorComponent;
        this.componentList = editorComponentList;
    }

    /**
     * returns the component which is focusable and next in the list
     *
     * @return focusable component
     */
    public Component getFocusableComponentAfter() {
        // If the component is not in the list, indexOf gives -1 and the forward search starts at
        // index 0.
        int compIndex = componentList.indexOf(component);
        int index;
        Component focusableComponent = null;

        // Searches forward for the nearest enabled component and returns null if none follows,
        // without wrapping. Only the last component wraps to the first, and that one is returned
        // whether or not it is enabled.
        if (!isLastComponent(compIndex)){
            for (index = compIndex + 1; index < componentList.size(); index++) {
                if (isComponentEnabled(index)) {
                    focusableComponent = componentList.get(index);
                    break;
                }
            }
        }
        else {
            focusableComponent = componentList.get(0);
        }
        return focusableComponent;
    }

    /**
     * returns the component which is focusable and the one previously in the list
     *
     * @return focusable component
     */
    public Component getFocusableComponentBefore() {
        int compIndex = componentList.indexOf(component);
        int index;
        Component focusableComponent = null;

        // Searches backward for the nearest enabled component and returns null if none precedes.
        // The first component wraps to the last without an enabled check. A component not in the
        // list gives index -1, so nothing is searched and null is returned.
        if (!isFirstComponent(compIndex)){
            for (index = compIndex - 1; 0 <= index; index--) {
                if (isComponentEnabled(index)) {
                    focusableComponent = componentList.get(index);
                    break;
                }
            }
        }
        else {
            focusableComponent = componentList.get(componentList.size() - 1);
        }
        return focusableComponent;
    }


    private boolean isComponentEnabled(int index) {
        return componentList.get(index).isEnabled();
    }

    private boolean isLastComponent(int compIndex) {
        return (compIndex + 1 == componentList.size());
    }

    private boolean isFirstComponent(int compIndex) {
        return (compIndex == 0);
    }
}
