/*
 * Provides an action that moves keyboard focus to the tree table's search field.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalsalor.widgets.treetable.TreeTableSearchTextField;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * Find action that moves the focus to the tree table search field.
 */
public class SRANViewFindAction extends AbstractAction {

	private static final long serialVersionUID = 1L;
	private TreeTableSearchTextField searchTextField;

	public SRANViewFindAction(TreeTableSearchTextField searchTextField) {
		this.searchTextField = searchTextField;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Defers the focus request to the event queue, so it runs after the current event has been
		// handled.
		SwingUtilities.invokeLater(getRunnable());
	}

	/**
	 * Package-private factory for the runnable, so it can be overridden within the package.
	 */
	FindActionEDT getRunnable() {
		return new FindActionEDT();
	}

	class FindActionEDT implements Runnable {
		@Override
		public void run() {
			searchTextField.requestFocus();
		}
	}
}
