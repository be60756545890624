/*
 * Supplies the keyboard focus order for the network view. It uses the inherited list-based
 * ordering, except that moving backward from the ILOG network component hands focus into the
 * container listed right after it. Focus then lands on that container's last focusable component.
 */
package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desuic.uiclib.swing.policy.DFComponentFocusTraversalPolicy;

import ilog.cpl.IlpNetwork;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

public class NetworkViewTraversalPolicy extends DFComponentFocusTraversalPolicy {

	public NetworkViewTraversalPolicy(List<Component> componentsList) {
		super(componentsList);
	}

	public Component getComponentBefore(Container aContainer, Component aComponent) {
		Component lastComponent = null;
		if (aComponent instanceof IlpNetwork)
			lastComponent = getPreviousComponent(aComponent);
		else
			lastComponent = super.getComponentBefore(aContainer, aComponent);
		return lastComponent;
	}

	/**
	 * Returns null when the network is the final list entry or when the entry after it is not a
	 * Container.
	 */
	private Component getPreviousComponent(Component aComponent) {
		Component lastComponent = null;
		int index = getComponentList().indexOf(aComponent);
		if (index < getComponentList().size() - 1) {
			Component component = getComponentList().get(index + 1);
			if (component instanceof Container) {
				lastComponent = ((Container) component).getFocusTraversalPolicy().getLastComponent((Container) component);
			}
		}
		return lastComponent;
	}

    List<Component> getComponentList() {
        return components;
    }
}
