package com.nokia.oss.monfmt.fmthlp.view;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Document Listener for listen any changes within SearchField.
 * 
 */
public class SearchDocumentListener implements DocumentListener {
	private SearchController controller;
	
	public SearchDocumentListener(SearchController controller) {
		 this.controller=controller;
	}
	/**
	 * Attribute-only changes do not rerun the search.
	 */
	@Override
	public void changedUpdate(DocumentEvent event) {
		// nothing special to do for attribute change.
	}

	@Override
	public void insertUpdate(DocumentEvent event) {
		// Every inserted or removed character reruns the full search, which resets all highlights
		// and the match position.
		controller.search();

	}

	@Override
	public void removeUpdate(DocumentEvent event) {
		controller.search();

	}
}
