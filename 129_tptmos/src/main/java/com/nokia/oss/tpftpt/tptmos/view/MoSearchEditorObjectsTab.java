/*
 * Builds the objects tab lazily. createUI makes one ObjectSearchStaticPanel and lays it out, and
 * isLoaded reports whether that has happened. getView returns that panel, which is null before
 * createUI. dispose releases the panel only if it was built.
 */
package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.tpftpt.tptmos.controller.WorkingSetController;
import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MoSearchEditorObjectsTab extends DFPanel implements MoSearchEditorTab {	
	
	private static final long serialVersionUID = 4332745497615401549L;
	
    private StaticPanel staticPanel;

	public void createUI(WorkingSetModel model, WorkingSetController controller) {
		// Only the first call builds the panel; later calls leave it as it is, so the model and
		// controller given first are kept.
		if (staticPanel == null) {
			createStaticPanel(model, controller);
			setLayout(new BorderLayout());
			add(staticPanel);
		}		
	}
	
	private void createStaticPanel(WorkingSetModel model, WorkingSetController controller) {
		staticPanel = new ObjectSearchStaticPanel(model, controller);		
	}	
	
	@Override
	public boolean isLoaded() {
		return staticPanel != null;
	}

	@Override
	public void dispose() {
		if (staticPanel != null) {
			staticPanel.dispose();
		}		
	}

	@Override
	public DFPanel getView() {
		return staticPanel;
	}
	
	/**
	 * Reads staticPanel directly, so createUI must run first. Rebinds the table's "next" action so
	 * focus moves past the editor's button panel.
	 */
	@Override
	public void setTraversalPolicy(final MoSearchEditor moSearchEditor) {
		
		staticPanel.getTable().getActionMap().put("next",  //$NON-NLS-1$
    			new AbstractAction() {
					private static final long serialVersionUID = 1L;

					@Override
					public void actionPerformed(final ActionEvent e) {
						// The target is looked up at key time, so it follows the editor's current
						// traversal policy.
						final Component sibling = 
							moSearchEditor.getFocusTraversalPolicy().getComponentAfter(moSearchEditor, moSearchEditor.getMyButtonsPanel());
		    			if (sibling != null) {
		    				sibling.requestFocusInWindow();
		    			}						    			
					}
    			});		
	}	
}
