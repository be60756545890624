/*
 * Finds the next or previous enabled component relative to a given one in an ordered component
 * list. Each lookup first locates the given component with equals, then scans from its neighbour
 * for the first enabled entry, and returns null if it finds none.
 */
package com.nokia.oss.monfmt.fmtevl;

import java.awt.Component;
import java.util.List;

public class FocusableComponent
{
    private List<Component> desktopViewComponentList;
    
    private Component desktopViewComponent;
    
    public FocusableComponent(final List<Component> componentList,
            final Component component) {
        desktopViewComponent = component;
        desktopViewComponentList = componentList;
    }

    public Component getFocusableComponentAfter() {
        int compIndex = 0;
        Component focusableComponent = null;

        // The last index is skipped, so if the component is last or absent, the scan below starts
        // at index 0; e.g. for [A, B, C] with A current and B disabled, the result is C.
        for (int index = 0; index < desktopViewComponentList.size() - 1; index++) {
            if (isComponentEqual(index)) {
                compIndex = index + 1;
                break;
            }
        }

        for (int index = compIndex; index < desktopViewComponentList.size(); index++) {
            if (isComponentEnabled(index)) {
                focusableComponent = desktopViewComponentList.get(index);
                break;
            }
        }

        return focusableComponent;
    }

    public Component getFocusableComponentBefore() {
        int compIndex = desktopViewComponentList.size() - 1;
        Component focusableComponent = null;

        // Index 0 is skipped, so if the component is first or absent, the scan starts from the
        // last element.
        for (int index = desktopViewComponentList.size() - 1; index > 0; index--) {
            if (isComponentEqual(index)) {
                compIndex = index - 1;
                break;
            }
        }

        for (int index = compIndex; index >= 0; index--) {
            if (isComponentEnabled(index)) {
                focusableComponent = desktopViewComponentList.get(index);
                break;
            }
        }

        return focusableComponent;
    }

    protected boolean isComponentEqual(int index) {
        return desktopViewComponentList.get(index).equals(desktopViewComponent);
    }

    protected boolean isComponentEnabled(int index) {
        return desktopViewComponentList.get(index).isEnabled();
    }
}
