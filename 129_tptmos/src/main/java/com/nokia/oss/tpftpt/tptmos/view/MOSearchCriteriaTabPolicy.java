package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

/**
 * Focus policy for the criteria tab. Each lookup keeps the base policy's answer and only adds a
 * call to align the scroll view on the chosen component.
 */
public class MOSearchCriteriaTabPolicy extends MOSearchCriteriaTabBasePolicy {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Get the first component after a given component
	 * Aligns the viewing area of the scroll pane
	 *  
	 * @param aContainer
	 *          the focus cycle root of focusable components
	 * @param aComponent
	 *          the component to start from
	 */
	@Override
	public Component getComponentAfter(Container aContainer, Component aComponent) {
		Component successor = super.getComponentAfter(aContainer, aComponent);
		// The cast requires aContainer to be a JComponent, or a ClassCastException is thrown. The
		// successor is passed on even when the base policy returns null.
		DisplayUtility.alignViewingArea((JComponent) aContainer, successor);
		
		return successor;
	}

	/**
	 * Get the first component before a given component
	 * Aligns the viewing area of the scroll pane
	 * 
	 * @param aContainer
	 *          the focus cycle root of focusable components
	 * @param aComponent
	 *          the component to start from
	 */
	@Override
	public Component getComponentBefore(Container aContainer, Component aComponent) {
		Component predecessor = super.getComponentBefore(aContainer, aComponent);
		// Same cast rule as in getComponentAfter: the focus cycle root must be a JComponent.
		DisplayUtility.alignViewingArea((JComponent) aContainer, predecessor);
		
		return predecessor;
	}

	/**
	 * Returns the last component in aContainer
	 * The component returned will be the last component visible in the
	 * viewport of the scroll pane
	 * 
     * @param aContainer the focus cycle root of focusable components
	 */
	@Override
	public Component getLastComponent(Container aContainer) {
		Component predecessor = super.getLastComponent(aContainer);
		DisplayUtility.alignViewingArea((JComponent)aContainer, predecessor);
		
		return predecessor;
	}

	/**
	 * Returns the first component in aContainer.
	 * <p>
	 * The component returned is the first component in the
	 * view port
	 * <p>	 
	 * @param aContainer the focus cycle root of focusable components
	 * @see Component#requestFocus()
	 * @exception IllegalArgumentException if aContainer is null
	 */
	@Override
	public Component getFirstComponent(Container aContainer) {
		Component firstComponent =  super.getFirstComponent(aContainer);
		// A null aContainer makes the base call throw before any alignment happens.
		DisplayUtility.alignViewingArea((JComponent)aContainer, firstComponent);
		
		return firstComponent;
	}
}
