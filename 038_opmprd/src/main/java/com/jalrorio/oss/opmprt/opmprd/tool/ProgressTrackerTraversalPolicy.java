package com.jalrorio.oss.opmprt.opmprd.tool;

import com.nokia.oss.desuic.uiclib.swing.policy.DFComponentFocusTraversalPolicy;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * This class implements focus traversal policy.
 * This class deals with traversal of focus from JScrollPanes to others and vice versa.
 *  
 * 
 *
 */
public class ProgressTrackerTraversalPolicy extends DFComponentFocusTraversalPolicy { 
    
    /**
     * Scrolled so that a button receiving focus becomes visible.
     */
    private JPanel runningPanel;
    /**
     * This method returns the Components for this policy
     * @return
     */
    public List<Component> getComponentsList() {
        return components;
    }
    
    /**
     * This creates the object for this class.
     * @param olComponents
     * @param runningOperationPanel
     */
    public ProgressTrackerTraversalPolicy(List<Component> olComponents, JPanel runningOperationPanel) {
            super(olComponents);
            this.runningPanel= runningOperationPanel;
    }
    
    /**
     * This method will create a traversal list to move the focus.
     * @param operationDetailsTool
     */
    public void createTraversalList(OperationDetailsTool operationDetailsTool) {
        // New order: all running progress bars first, then the completed-operations table's
        // grandparent. For a table in a JScrollPane that is the viewport's parent, the scroll
        // pane.
        List<Component> newComponentList = new CopyOnWriteArrayList<Component>();
        newComponentList.addAll(operationDetailsTool.getRunningProgressBars());
        newComponentList.add(operationDetailsTool
                .getCompletedOperationsPanel().getCompletedOperationsTable().getParent().getParent());
        
        // The new list is fully built before the shared list is cleared and refilled.
        components.clear();
        components.addAll(newComponentList);
    }
    
    /**
     * This method returns the component to which the focus should be moved.
     */
    @Override
    public Component getComponentBefore(Container container, Component component) {
    	
    	Component componentBefore=getBeforeComponent(container, component);
    	setScrollBarToVisibleRegion(componentBefore);
        return componentBefore;
    }

    private void setScrollBarToVisibleRegion(Component componentBefore) {
	    if(componentBefore instanceof JButton){
			// Only buttons cause scrolling. Other focus targets leave the view where it is.
			runningPanel.scrollRectToVisible(componentBefore.getBounds());

		}
	}

    /**
     * This method returns the component to which the focus should be moved.
     */
    @Override
    public Component getComponentAfter(Container container, Component component) {
    	Component componentAfter=null;
    	// When a whole progress panel holds focus, the next component is searched as if focus were
    	// on that panel's Show Log button.
    	if(component instanceof ProgressOperationPanel){
    		ProgressOperationPanel progressOperationPanel=(ProgressOperationPanel) component;
    		componentAfter=getAfterComponent(container,progressOperationPanel.getBtnShowLog());
    	}else{
    		componentAfter=getAfterComponent(container,component);
    	}
    	setScrollBarToVisibleRegion(componentAfter);
		return componentAfter;
    }    
    
    /**
     * Delegates to the default policy to find the component before the given one.
     * @param container
     * @param component
     * @return
     */
    Component getBeforeComponent(Container container, Component component){
    	// Calls the superclass directly, bypassing the overrides and their scrolling.
    	return super.getComponentBefore(container, component);
    }
    
    /**
     * Delegates to the default policy to find the component after the given one.
     * @param container
     * @param component
     * @return
     */
    Component getAfterComponent(Container container, Component component){
    	return super.getComponentAfter(container, component);
    }
    
}
