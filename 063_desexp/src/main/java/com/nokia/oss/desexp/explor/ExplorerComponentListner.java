package com.nokia.oss.desexp.explor;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Gives the focus to the tab displayer of the Objects explorer when it is
 * shown or resized.
 * 
 */
public class ExplorerComponentListner implements ComponentListener {

	@Override
	public void componentHidden(ComponentEvent event) {
		// do nothing for now
	}

	@Override
	public void componentMoved(ComponentEvent event) {
		// do nothing for now
	}

	@Override
	public void componentResized(ComponentEvent event) {
		// Both resizing and showing move the focus to the tab displayer.
		handleComponentEvent(event);
	}

	@Override
	public void componentShown(ComponentEvent event) {
		handleComponentEvent(event);
	}

	void handleComponentEvent(ComponentEvent event) {
		if (isObjectExplorerEvent(event)) {
			handleObjectExplorerEvent(event);
		}
	}

	/**
	 * Sets the tabdisplayer focusable status to true in Objects explorer and
	 * requests the focus for it
	 * 
	 * @param event
	 */
	void handleObjectExplorerEvent(ComponentEvent event) {
		// This cast holds because isObjectExplorerEvent has already checked the type.
		DomainEntityExplorer objectExplorer = (DomainEntityExplorer) event.getSource();
		// Made focusable first, because requestFocusInWindow does nothing for a component that
		// cannot take focus.
		objectExplorer.getTabDisplayer().setFocusable(true);
		objectExplorer.getTabDisplayer().requestFocusInWindow();
	}

	/**
	 * This function will return true if the event source is object explorer
	 * type.
	 * 
	 * @param event
	 */
	boolean isObjectExplorerEvent(ComponentEvent event) {
		// Only the explorer whose display name is "Objects", ignoring case, is handled. Other
		// explorers are left untouched.
		return event.getSource() instanceof DomainEntityExplorer
				&& ((DomainEntityExplorer) event.getSource()).getDisplayName()
						.equalsIgnoreCase("Objects");
	}
}
