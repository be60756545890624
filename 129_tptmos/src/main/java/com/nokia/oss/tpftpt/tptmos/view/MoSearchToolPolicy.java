package com.nokia.oss.tpftpt.tptmos.view;

import java.awt.Component;
import java.awt.Container;

import javax.swing.LayoutFocusTraversalPolicy;

/**
 * Redirects traversal that would enter the MO search tool itself to the tool's tab displayer. It
 * also records the editor's first or last component.
 */
public class MoSearchToolPolicy extends LayoutFocusTraversalPolicy {
	
	private static final long serialVersionUID = 1L;
	private MoSearchTool moSearchTool;	
	private Component lastComponent;
	private Component firstComponent;
	
	public MoSearchToolPolicy(MoSearchTool moSearchTool) {
		this.moSearchTool = moSearchTool;	
	}	

	/**
	 * When forward traversal would reach the MO search tool itself, the focus
	 * moves to its tab displayer
	 * 
	 * @param aContainer
	 * @param aComponent aComponent
	 * @return a Component
	 */
	public Component getComponentAfter(final Container aContainer, final Component aComponent) {
		// The (Container) cast requires aComponent to be a Container. In the else branch the base
		// policy is queried a second time.
		if (getSuperComponentAfter(aContainer, aComponent) instanceof MoSearchTool) {
			setFirstComponent(moSearchTool.getMyEditor().getFocusTraversalPolicy().getFirstComponent((Container) aComponent));
			return moSearchTool.getTabDisplayer();
		} else {
			return getSuperComponentAfter(aContainer, aComponent);
		}
	}
	
	Component getSuperComponentAfter(final Container aContainer, final Component aComponent) {
		return super.getComponentAfter(aContainer, aComponent);
	}
	
	/**
	 * When backward traversal would reach the MO search tool itself, the focus
	 * moves to its tab displayer
	 * 
	 * @param aContainer
	 * @param aComponent aComponent
	 * @return a Component
	 */
	public Component getComponentBefore(final Container aContainer, final Component aComponent) {    

		if (getSuperComponentBefore(aContainer, aComponent) instanceof MoSearchTool) {
			// Same cast rule as forward traversal. The recorded value is the editor policy's last
			// component for that container.
			setLastComponent(moSearchTool.getMyEditor().getFocusTraversalPolicy().getLastComponent((Container) aComponent));
			return moSearchTool.getTabDisplayer();			
		} else {
			return getSuperComponentBefore(aContainer, aComponent);
		}		
	}

	Component getSuperComponentBefore(final Container aContainer, final Component aComponent) {
		return super.getComponentBefore(aContainer, aComponent);
	}


	void setLastComponent(final Component lastComponent) {
		this.lastComponent = lastComponent;
	}


	/**
	 * This no-argument getter is an overload, so the inherited getLastComponent(Container) is
	 * unchanged. It stays null until a backward traversal has hit the tool.
	 */
	public Component getLastComponent() {
		return lastComponent;
	}

	void setFirstComponent(final Component firstComponent) {
		this.firstComponent = firstComponent;
	}
	
	/**
	 * This is also an overload, not the policy's getFirstComponent(Container). It is null until a
	 * forward traversal has hit the tool.
	 */
	public Component getFirstComponent() {
		return firstComponent;
	}
}
