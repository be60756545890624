/*
 * Finds the nearest enabled neighbour of one component in an ordered component list, searching
 * forward or backward. Both searches first locate the current component by equals, then scan
 * outward from its index for the first entry whose isEnabled is true; the list and the current
 * component are fixed at construction and shared by both methods.
 */
package com.nokia.oss.monfmc.fmclie.types;

import java.awt.Component;
import java.util.List;

public class FocusableComponent
{
    private List<Component> editorComponentList;

    private Component editorComponent;

    public FocusableComponent(List<Component> editorComponentList,
            Component editorComponent)
    {
        this.editorComponent = editorComponent;
        this.editorComponentList = editorComponentList;
    }

    /**
     * Get the focusable component after the current focusable component
     * 
     * @return the next enabled component, or null if there is none
     */
    public Component getFocusableComponentAfter()
    {
        // When the current component is absent from the list, compIndex stays 0, so the scan below
        // begins at index 1.
        int compIndex = 0;
        Component nextComp = null;
        for (int i = 0; i < editorComponentList.size(); i++)
        {
            if (isComponentEqual(i))
            {
                compIndex = i;
                break;
            }
        }
        for (int i = compIndex + 1; i < editorComponentList.size(); i++)
        {
            if (isEditorComponentEnabled(i))
            {
                nextComp = editorComponentList.get(i);
                break;
            }
        }
        return nextComp;

    }

    /**
     * Get the focusable component before the current focusable component
     * 
     * @return the previous enabled component, or null if there is none
     */
    public Component getFocusableComponentBefore()
    {
        // Defaulting to size makes an absent component start the backward scan at the last entry;
        // for three entries it checks indexes 2, 1, 0.
        int compIndex = editorComponentList.size();
        Component nextComp = null;
        for (int i = editorComponentList.size() - 1; i >= 0; i--)
        {
            if (isComponentEqual(i))
            {
                compIndex = i;
                break;
            }
        }

        for (int i = compIndex - 1; i >= 0; i--)
        {
            if (isEditorComponentEnabled(i))
            {
                nextComp = editorComponentList.get(i);
                break;
            }
        }
        return nextComp;

    }

    /**
     * Matches with the list element's equals, not identity.
     */
    protected boolean isComponentEqual(int i)
    {
        return editorComponentList.get(i).equals(editorComponent);
    }

    protected boolean isEditorComponentEnabled(int i)
    {
        return editorComponentList.get(i).isEnabled();
    }

}
