package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.tpftpt.tptmos.action.ArrowTraversalAction;
import com.nokia.oss.tpftpt.tptmos.action.HomeEndTraversalAction;
import com.nokia.oss.tpftpt.tptmos.controller.WorkingSetController;
import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;
import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Criteria tab. The attribute group panel is built eagerly in the constructor, so isLoaded is
 * always true and createUI has nothing to do.
 */
public class MoSearchEditorCriteriaTab extends DFPanel implements MoSearchEditorTab {	

	private static final long serialVersionUID = 6482269385871803785L;

	// Contains the attribute group panels that can be navigated and edited by user
    private AttributeGroupPanel attributeGroupPanel = null;
    
	
	public MoSearchEditorCriteriaTab(
			final MOSearchModel moSearchModel, 
			final long moListId) {

		
		setLayout(new GridBagLayout());

		setOpaque(true);
		
		final GridBagConstraints gc = new GridBagConstraints();
		// A single cell. The NORTHWEST anchor with horizontal fill only keeps the panel at the
		// top, and extra height stays empty below it.
		gc.gridy = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.weightx = 1;
		gc.weighty = 1;
		
		attributeGroupPanel = new AttributeGroupPanel(moSearchModel, moListId);
		
		add(attributeGroupPanel, gc);
		
		addHomeEndTraversalSupport();
		addArrowTraversalSupport();
	}

	@Override
	public void createUI(WorkingSetModel model, WorkingSetController controller) {
		// No need to create UI as useful UI is created in the constructor
		
	}

	/**
	 * Dispose method
	 */
	public void dispose() {
		if (attributeGroupPanel != null) {
			attributeGroupPanel.dispose();
		}
	}
	
	@Override
	public DFPanel getView() {
		return attributeGroupPanel;
	}
	
	@Override
	public boolean isLoaded() {
		return true;
	}
	
	/**
	 * Return closed lines pattern
	 * 
	 * @return closed lines pattern
	 */
	public String getClosedLines() {
		return attributeGroupPanel.getClosedLines();
	}

	/**
	 * Set closed lines pattern
	 * 
	 * @param closedLinesOfAttributePanel closed lines pattern
	 */
	public void setClosedLines(final String closedLinesOfAttributePanel) {
		// The attribute list is rebuilt only when resetting the line visibility reports a change.
		if (attributeGroupPanel.resetVisibilityOfLines(closedLinesOfAttributePanel)) {
			attributeGroupPanel.updateAttributesGroupList();
		}
	}
	
	@Override
	public void setTraversalPolicy(final MoSearchEditor moSearchEditor) {	
		setFocusTraversalPolicyProvider(true);
		// Each call installs a new policy. The editor argument is not used.
		setFocusTraversalPolicy(new MOSearchCriteriaTabPolicy());
    }
	
  	/**
	 * Registers the traversal actions for the Home and End keys.
	 */
	private void addHomeEndTraversalSupport() {	
		
		final ActionMap editorTabActionMap = this.getActionMap();		
		// Home and End use WHEN_IN_FOCUSED_WINDOW, so they fire while the window has focus even if
		// focus is outside this tab. Only the unmodified keys are bound.
		final InputMap editorTabInputMap = this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		editorTabInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0), "home-traversal");			 //$NON-NLS-1$
		editorTabActionMap.put("home-traversal", new HomeEndTraversalAction(false));			 //$NON-NLS-1$		
		editorTabInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, 0), "end-traversal");			 //$NON-NLS-1$
		editorTabActionMap.put("end-traversal", new HomeEndTraversalAction(true));			 //$NON-NLS-1$
	}  
	
	
  	/**
	 * Registers the traversal actions for the up/down arrow keys.
	 */
	private void addArrowTraversalSupport() {	
		
		final ActionMap editorTabActionMap = this.getActionMap();		
		// The arrow keys use WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so they act only while focus is
		// inside this tab.
		final InputMap editorTabInputMap = this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		
		editorTabInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "up-traversal");			 //$NON-NLS-1$
		editorTabActionMap.put("up-traversal", new ArrowTraversalAction(false));			 //$NON-NLS-1$
		editorTabInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "down-traversal");			 //$NON-NLS-1$		
		editorTabActionMap.put("down-traversal", new ArrowTraversalAction(true));			 //$NON-NLS-1$
		
	}  

}
