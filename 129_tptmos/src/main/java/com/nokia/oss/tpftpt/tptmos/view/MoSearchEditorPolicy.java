package com.nokia.oss.tpftpt.tptmos.view;

import java.awt.Component;
import java.awt.Container;

import javax.swing.LayoutFocusTraversalPolicy;

import org.netbeans.swing.tabcontrol.TabDisplayer;

public class MoSearchEditorPolicy extends LayoutFocusTraversalPolicy {

	private static final long serialVersionUID = 1L;
	private MoSearchEditor moSearchEditor;

	/**
	 * Constructs a MoSearchEditorPolicy
	 * 
	 * @param moSearchEditor
	 */
	public MoSearchEditorPolicy(MoSearchEditor moSearchEditor) {
		this.moSearchEditor = moSearchEditor;		
	}

	/**
	 * The tab pane is always the first component; the container argument is ignored.
	 */
	public Component getFirstComponent(final Container container) {
		return moSearchEditor.getTabs();
	}

	/**
	 * The focus traversal policy is changed as follows
	 * 
	 * When there is no next component, the focus moves to the tab displayer
	 * 
	 * @param container
	 * @param currentComponent
	 * @return a Component
	 */
	public Component getComponentAfter(final Container container, final Component currentComponent) {

		Component nextComponent = getSuperComponentAfter(container, currentComponent);
			
    	// When the base policy finds no successor, focus goes to the tab displayer. That can still
    	// be null if none is found.
    	if (nextComponent == null) {    		
    		nextComponent = getTabDisplayer();	
    	}
		
		return nextComponent;
	}

	/**
	 * Returns the component after a given component
	 * 
	 * @param container
	 * @param aComponent
	 * @return a component
	 */
	Component getSuperComponentAfter(final Container container, final Component aComponent) {
		return super.getComponentAfter(container, aComponent);
	}
	
	/**
	 * Finds the tab displayer among the components of the container enclosing
	 * the editor's focus cycle root, and makes it focusable.
	 * 
	 * @return	tabdisplayer
	 */
	Component getTabDisplayer() {
		// This needs a focus cycle root ancestor with two parents above it, or a
		// NullPointerException is thrown. Every TabDisplayer found is made focusable, and the last
		// one wins.
		final Component [] components = moSearchEditor.getFocusCycleRootAncestor().getParent().getParent().getComponents();
		Component tabdisplayer = null;
		for(final Component c : components) {
			if(c instanceof TabDisplayer) {
				c.setFocusable(true);
				tabdisplayer = c;				
			}
		}
		return tabdisplayer;		
	}
}
