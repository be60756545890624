package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.tpftpt.tptmos.controller.WorkingSetController;
import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;

/**
 * Contract for the editor's tabs. For a lazily built tab, getView may return null until createUI
 * has made isLoaded true.
 */
public interface MoSearchEditorTab {
	
	/**
	 * Creates the UI.
	 * 
	 * @param model
	 * @param controller
	 */
	public void createUI(WorkingSetModel model, WorkingSetController controller);
	
	/**
	 * Method to find out if UI has been lazy loaded.
	 * @return true if loaded
	 */
	public boolean isLoaded();
	
	/**
	 * Disposes the tab
	 */
	public void dispose();
	
	/**
	 * Returns the UI part of the tab.
	 * @return tab UI
	 */
	public DFPanel getView();
	
	/**
     * Method which configures traversal policy for tab
     * @param moSearchEditor
     */
    public void setTraversalPolicy(final MoSearchEditor moSearchEditor);
}
