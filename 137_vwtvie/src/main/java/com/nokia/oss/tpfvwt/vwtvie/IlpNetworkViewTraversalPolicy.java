package com.nokia.oss.tpfvwt.vwtvie;

import ilog.cpl.graphic.views.IlpManagerView;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides focus traversal policy mechanism to traverse overview and layers combo boxes
 *
 */
public class IlpNetworkViewTraversalPolicy extends FocusTraversalPolicy {

	/**
	 * Holds its own copy of the given list, so later changes to the caller's list do not alter the
	 * order. List order is the traversal order.
	 */
	private List<Component> components = new ArrayList<Component>();

	public IlpNetworkViewTraversalPolicy(List<Component> components) {
		this.components.addAll(components);
	}

	/**
	 * Gets the Component after the Component specified.
	 * 
	 * aContainer is the focus cycle root of the focus traversal cycle in which to search for the next Component.
	 * aComponent is the Component to get the the Component after that.
	 * 
	 * @see javax.swing.FocusTraversalPolicy#getComponentAfter(java.awt.Container, java.awt.Component)
	 */
	@Override
	public Component getComponentAfter(Container aContainer, Component aComponent) {
		Component component = null;
		// When focus is inside the manager view, its own policy first moves between view items.
		// Only when it returns null does focus leave the view for the next listed component.
		if (aComponent instanceof IlpManagerView) {
			Container container = (Container) aComponent;
			if (container.isFocusTraversalPolicyProvider()) {
				FocusTraversalPolicy policy = container.getFocusTraversalPolicy();
				component = policy.getComponentAfter(container, aComponent);
			}
		}

		if (component == null) {
			component = getNextComponent(aComponent);
		}

		// Past the last listed component, the nearest ancestor policy provider picks the component
		// after this whole container.
		if (component == null) {
			Container ancestor = getAncestorTraversalPolicyProvider(aContainer);
			if (ancestor != null) {
				FocusTraversalPolicy policy = ancestor.getFocusTraversalPolicy();
				component = policy.getComponentAfter(ancestor, aContainer);
			}
		}
		return component;
	}

	private Component getNextComponent(Component aComponent) {
		Component component = null;
		// A component not in the list gives index -1, so the first listed component is returned.
		// With an empty list the size is 0, isLastComponent(-1) holds, and null is returned.
		int index = components.indexOf(aComponent);
		if (!isLastComponent(index)) {
			component = components.get(index + 1);
			// Landing on a container with its own policy gives focus to that container's first
			// component rather than to the container.
			if (component instanceof Container && ((Container) component).isFocusTraversalPolicyProvider()) {
				// Descend into a container that provides its own traversal policy
				component = ((Container) component).getFocusTraversalPolicy().getFirstComponent((Container) component);
			}
		}
		return component;
	}

	/**
	 * Gets the Component before the Component specified.
	 * 
	 * aContainer is the focus cycle root of the focus traversal cycle in which to search for the next Component. aComponent is
	 * the Component to get the the Component before that.
	 * 
	 * @see javax.swing.FocusTraversalPolicy#getComponentBefore(java.awt.Container, java.awt.Component)
	 */
	@Override
	public Component getComponentBefore(Container aContainer, Component aComponent) {
		Component component = null;
		if (aComponent instanceof IlpManagerView) {
			Container container = (Container) aComponent;
			if (container.isFocusTraversalPolicyProvider()) {
				component = container.getFocusTraversalPolicy().getComponentBefore(container, aComponent);
			}
		}

		if (component == null) {
			component = getPreviousComponent(aComponent);
		}
		if (component == null) {
			Container ancestor = getAncestorTraversalPolicyProvider(aContainer);
			if (ancestor != null)
				component = ancestor.getFocusTraversalPolicy().getComponentBefore(ancestor, aContainer);
		}
		return component;
	}

	private Component getPreviousComponent(Component aComponent) {
		Component component = null;
		int index = components.indexOf(aComponent);
		if (!isFirstComponent(index)) {
			component = components.get(index - 1);
			// Going backwards into such a container lands on its last component, mirroring the
			// forward case.
			if (component instanceof Container && ((Container) component).isFocusTraversalPolicyProvider()) {
				// Descend into a container that provides its own traversal policy
				component = ((Container) component).getFocusTraversalPolicy().getLastComponent((Container) component);
			}
		}
		return component;
	}

	/**
	 * Returns the first Component in the traversal cycle.
	 * 
	 * @see javax.swing.FocusTraversalPolicy#getFirstComponent(java.awt.Container)
	 */
	@Override
	public Component getFirstComponent(Container aContainer) {
		// Throws IndexOutOfBoundsException when the list is empty.
		return components.get(0);
	}

	/**
	 * Returns the last Component in the traversal cycle.
	 * 
	 * @see javax.swing.FocusTraversalPolicy#getLastComponent(java.awt.Container)
	 */
	@Override
	public Component getLastComponent(Container aContainer) {
		Component component = components.get(components.size() - 1);
		// Backward traversal into the manager view starts at its last item, not at the view
		// itself.
		if (component instanceof IlpManagerView) {
			Container container = (Container) component;
			if (container.isFocusTraversalPolicyProvider()) {
				component = container.getFocusTraversalPolicy().getLastComponent(container);
			}
		}
		return component;

	}

	/**
	 * Returns the Component that should be the initial Component to be focused.
	 * 
	 * @see javax.swing.FocusTraversalPolicy#getDefaultComponent(java.awt.Container)
	 */
	@Override
	public Component getDefaultComponent(Container aContainer) {
		return getFirstComponent(aContainer);
	}

	/**
	 * Check if the index is of first component in traversal sequence
	 * 
	 * @param index of the component
	 * @return true if first component
	 */
	private boolean isFirstComponent(int index) {
		return index <= 0 ? true : false;
	}

	/**
	 * Check if the index is of last component in traversal sequence
	 * 
	 * @param index of the component
	 * @return true if last component
	 */
	private boolean isLastComponent(int index) {
		return index == components.size() - 1 ? true : false;
	}

	/**
	 * Gets the nearest ancestor that is a focus traversal policy provider.
	 * 
	 * @param aContainer the container whose ancestors are searched
	 * @return the nearest policy-providing ancestor, or null if there is none
	 */
	Container getAncestorTraversalPolicyProvider(Container aContainer) {
		// The search starts at the parent, so aContainer itself is never returned. The result is
		// null when no ancestor provides a policy.
		Container ancestor = aContainer.getParent();
		while (ancestor != null && !ancestor.isFocusTraversalPolicyProvider()) {
			ancestor = ancestor.getParent();
		}
		return ancestor;
	}
}
