/*
 * Supplies AWT focus traversal over a fixed list of components, given at construction and used in
 * list order. Next and previous lookups pass the list and the current component to a
 * FocusableComponent. When that lookup yields null, traversal falls back to the list's first
 * element. The next, previous and first lookups make their result focusable and request focus on
 * it before returning it.
 */
package com.nokia.oss.monfmt.fmthlp.tool;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * custom focus traversal for AlarmDetailsView
 * 
 */
public class AlarmDetailTraversalPolicy extends FocusTraversalPolicy {

    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * the caller makes to that list change the traversal order.
     */
    private List <Component> componentList = new ArrayList<>();

    // List<Component> contains the focusable components contained in
    // Alarm detail's view
    public AlarmDetailTraversalPolicy (List <Component> aComponentList) {
        componentList = aComponentList;
    }

    public Component getComponentAfter (Container aContainer, Component aComponent) {
        
        Component nextComp = null;
        FocusableComponent focusComp = getFocusableComponent(aComponent);  
        nextComp = focusComp.getFocusableComponentAfter();
        // Null means there is no neighbour after this component, so traversal wraps to index 0,
        // for example from the last component back to the first.
        if (nextComp == null) {
            nextComp = componentList.get(0);          
        }

        // Forcing focusable first means a component that was switched off for focus can still take
        // it when reached by traversal.
        nextComp.setFocusable(true);
        nextComp.requestFocus();

        return nextComp;
       
    }

    public Component getComponentBefore (Container aContainer, Component aComponent) {

        Component beforeComp = null;
        FocusableComponent focusComp = getFocusableComponent(aComponent);
        beforeComp = focusComp.getFocusableComponentBefore();
        // The fallback for going backwards is also index 0, not the last element.
        if (beforeComp == null) {
            beforeComp = componentList.get(0);
        }
        
        beforeComp.setFocusable(true);
        beforeComp.requestFocus();

        return beforeComp;
    }

    public Component getDefaultComponent (Container aContainer) {
        return getFirstComponent(aContainer);
    }

    public Component getFirstComponent (Container aContainer) {

        // An empty list throws IndexOutOfBoundsException here and in the other lookups that use
        // index 0.
        componentList.get(0).setFocusable(true);
        componentList.get(0).requestFocus();

        return componentList.get(0);
    }

    public Component getLastComponent (Container aContainer) {
        // Unlike getFirstComponent, this neither forces focusability nor requests focus.
        return componentList.get(componentList.size() - 1); 
    }


    /**
     * Wraps the given component together with the component list
     * to find its focusable neighbours.
     * 
     * @param aComponent
     * @return FocusableComponent
     */
    protected FocusableComponent getFocusableComponent(Component aComponent) {
        return new FocusableComponent(componentList, aComponent);
    }
}
