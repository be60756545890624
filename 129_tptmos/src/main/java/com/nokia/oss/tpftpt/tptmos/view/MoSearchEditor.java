package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.desexp.expuil.MessageWithTitle;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmol.MoList;
import com.nokia.oss.tpftpt.tptmos.attributes.ObjectClassAttributes;
import com.nokia.oss.tpftpt.tptmos.controller.MainController;
import com.nokia.oss.tpftpt.tptmos.exceptions.InvalidInputException;
import com.nokia.oss.tpftpt.tptmos.model.MOSearchModel;
import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * A panel with <em>Dynamic</em> and <em>Static</em> tabs and a buttons group
 *  below the tab group.
 * <p>
 * The <em>Static</em> panel:
 * <ul>
 * <li>Shows the objects of the object list represented by this panel in tabular format.</li>
 * </ul>
 * <p>
 * The <em>Dynamic</em> panel:
 * <ul>
 * <li>Shows UI elements used for forming the query conditions for retrieving objects.</li>
 * </ul>
 * <p>
 * 
 * @see MoSearchTool
 */

public class MoSearchEditor
    extends DFPanel{

    /**
     * Dynamic panel tab index
     */
    public static final int DYNAMIC_TAB_INDEX = 0;

    /**
     * Static panel tab index.
     */
    public static final int STATIC_TAB_INDEX = 1;
    

    /**
     * Name of the panel that contains the per-view buttons.
     */
    private static final String NAME_OF_BUTTON_PANE = "ButtonPanel"; //$NON-NLS-1$

    /**
     * Name of the MO Search button.
     */
    private static final String NAME_OF_SEARCH_BUTTON = "MoSearchListActionButton"; //$NON-NLS-1$

    /**
     * Name of the tabbed pane.
     */
    private static final String NAME_OF_TABBED_PANE = "TabbedPane"; //$NON-NLS-1$

    private static final long serialVersionUID = -8377101705437197178L;

    private final static Logger LOGGER = Logger.getLogger(MoSearchEditor.class.getName());
    
    
    /**
     * Model for keeping track of overall state.
     */
    private MOSearchModel myModel;
    
    /**
     * Listener on model
     */
    private transient PropertyChangeListener myModelListener;
    
    /**
     * ID of Managed Object List attached to this window.
     * See {@link com.nokia.oss.tpftpt.tptmol.MoList} for a description of this member
     */
    private long myMOListId;
    
    /**
     * The button used to execute the search.
     */
    private DFButton mySearchButton;

    /**
     * The panel containing the search button.
     */
    private DFPanel myButtonsPanel;

    /**
     * The tab pane for this view.
     */
    private JTabbedPane myTabs;

    private MoSearchEditorCriteriaTab criteriaTab;

    private MoSearchEditorObjectsTab objectsTab;    

    /**
     * Constructor
     * 
     * @param moSearchModel
     * @param moSearchManager
     * @param moListId 
     */
    public MoSearchEditor( 
    		final MOSearchModel moSearchModel,
    		@SuppressWarnings("unused") final MainController moSearchManager,
    		final long moListId) {    	
    	
    	// The tabs are built before buildUI because buildUI adds them to the tab pane and sets
    	// their traversal policy.
    	myModel = moSearchModel;
    	
    	criteriaTab = new MoSearchEditorCriteriaTab(myModel, moListId);
    	objectsTab = new MoSearchEditorObjectsTab();
    	
    	myMOListId = moListId;
    	// Keeps the model's id equal to this editor's list id.
    	myModel.setId(myMOListId);
    	buildUI();
    	// The listener is registered only after buildUI. Its handler calls updateSearchButton,
    	// which needs mySearchButton to exist already.
    	myModelListener = new ModelListener();
    	myModel.addPropertyChangeListener(myModelListener);
    }


    
    /**
     * Dispose method
     */
    public void dispose() {
    	// The listener must be removed before myModel is nulled. Afterwards getTabs returns null
    	// and any method that reads myModel throws NullPointerException, so dispose is meant to be
    	// called once, at the end.
    	myModel.removePropertyChangeListener(myModelListener);
    	myTabs = null;
    	myModel = null;
    	criteriaTab.dispose();
    	objectsTab.dispose();    	    
    }    

    /**
     * @return ID of MO List attached to this window.
     */
    public long getId(){
        return myMOListId;
    }

    /**
     * Returns the panel that is associated with the static tab in the tab pane.
     * @return static panel
     */
    public StaticPanel getStaticPanel() {
        // The cast requires the objects tab's view to be a StaticPanel. This returns null until
        // the objects tab's createUI has run.
        return (StaticPanel) objectsTab.getView();
    }

    /**
     * Returns the tab pane.
     * @return tab panel
     */
    public JTabbedPane getTabs() {
        return myTabs;
    }
    
    /**
     * returns search button
     * @return MoSearch button
     */
    public DFButton getMySearchButton() {
		return mySearchButton;
	}
    
    /**
     * returns Main Button Panel which in turn contains MoSearch button
     * @return Main button panel for MoSearch 
     */
    public DFPanel getMyButtonsPanel() {
		return myButtonsPanel;
	}

    /*
     * (non-Javadoc)
     * @see java.awt.Container#removeAll()
     */
    public void removeAll() {
        super.removeAll();
       
    }

    /**
     * Type: Mutator<br>
     * Purpose: Set the id of this tool.
     * 
     * @param moListId value to set for id.
     */
    public void setId(final long moListId) {

        myMOListId = moListId;
    }



    /**
     * Creates the container that holds all buttons
     * @return bottom panel
     */
    private JPanel createBottomPanel() {
        // Order matters. The button panel must exist before the search button is added to it, and
        // getBottomPanel places myButtonsPanel, so it must come last.
        createButtonPanel();
        createSearchButton();
        updateButtons();

        return getBottomPanel();
    }

    /**
     * Creates the container for buttons.
     * @return bottom panel
     */
    protected DFPanel getBottomPanel() {
        // Each call builds a new bottom panel. Adding myButtonsPanel here removes it from any
        // earlier parent, because a Swing component has only one parent.
        DFPanel bottomPanel = makePanel();
        bottomPanel.setLayout(new BorderLayout());
        bottomPanel.add(myButtonsPanel, BorderLayout.EAST);
        bottomPanel.setForegroundArea(false);
        bottomPanel.setVisible(true);
        return bottomPanel;
    }  
    
    /**
     * Creates the search button.
     */
    private void createSearchButton() {
    	
        mySearchButton = new DFButton();
        mySearchButton.setAction(new MoSearchListAction(NbBundle.getMessage(
		        MoSearchEditor.class, "MoSearchEditor.run")));
        mySearchButton.setName(NAME_OF_SEARCH_BUTTON);

        myButtonsPanel.add(mySearchButton);
        // Sets the initial enabled state from the model before any property change arrives.
        updateSearchButton();
    }

    /**
     * Creates the container of the buttons.
     */
    private void createButtonPanel() {
        myButtonsPanel = makePanel();
        myButtonsPanel.setName(NAME_OF_BUTTON_PANE);
        myButtonsPanel.setForegroundArea(false);     
        setButtonPanelTraversalPolicy();
    }

	/**
	 * The button panel supplies its own traversal policy, which affects only which component
	 * counts as last.
	 */
	void setButtonPanelTraversalPolicy() {
		
		myButtonsPanel.setVisible(true);    	
    	myButtonsPanel.setFocusTraversalPolicyProvider(true);    	
    	myButtonsPanel.setFocusTraversalPolicy(new LayoutFocusTraversalPolicy() {
    		
    		private static final long serialVersionUID = 1L;
    		
    		/**
    		 * Check if button is enabled
    		 * If not get a focus for last component
    		 */
    		public Component getLastComponent(Container aContainer) {    			
    			// When the search button is disabled, the last component is whatever the editor's
    			// policy places before the button, so backward traversal does not land on a
    			// disabled button. aContainer is not used.
    			if (!(getMySearchButton().isEnabled())) {
    				return MoSearchEditor.this.getFocusTraversalPolicy().getComponentBefore(MoSearchEditor.this, getMySearchButton());
    			} else {
    				return getMySearchButton();
    			}
    		}
    	});
	}

    /**
     * Creates a container to group UI elements.
     * @return panel
     */
    private DFPanel makePanel() {
       return DisplayUtility.makePanel();
    }


    /**
     * Creates a scroll pane that contains given component.
     * @param panelToAddToScrollPane
     * @return scroll pane
     */
    private JScrollPane makeScrollPane(DFPanel panelToAddToScrollPane) {
        JScrollPane scrollpane =
                new JScrollPane(
                        panelToAddToScrollPane,
                        //show vertical scrollbar as needed
                        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                        //show horizontal scrollbar as needed
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollpane.setBorder(null);
        return scrollpane;
    }

    /**
     * Updates buttons panel.
     */
    private void updateButtons() {
                    
        myButtonsPanel.revalidate();
        myButtonsPanel.repaint();

    }

    /**
     * Builds the UI of this editor.
     */
    void buildUI() {
    	
        setLayout(new BorderLayout());

        myTabs = new JTabbedPane();
        myTabs.setName(NAME_OF_TABBED_PANE);
        // Insertion order fixes the indices: criteria is DYNAMIC_TAB_INDEX 0, objects is
        // STATIC_TAB_INDEX 1. Only the criteria tab is wrapped in a scroll pane.
        myTabs.add(NbBundle.getMessage(MoSearchEditor.class, "MoSearchTool.defaultPanel"), //$NON-NLS-1$
                makeScrollPane(criteriaTab));
        myTabs.add(NbBundle.getMessage(MoSearchEditor.class, "MoSearchTool.staticPanel"), objectsTab); //$NON-NLS-1$
        
        addTabs();
        addButtonPanel();   
        
        // The criteria tab's policy is set first, and the editor's own policy last, once every
        // child is in place.
        criteriaTab.setTraversalPolicy(this);
        setTraversalPolicy();
    }

    
    void setTraversalPolicy() {
    	
    	setFocusTraversalPolicyProvider(true);    
    	
    	setFocusTraversalPolicy(new MoSearchEditorPolicy(this));
    	
	}

	/**
     * Adds button panel to editor.
     */
    private void addButtonPanel() {
        JPanel bottomPanel = createBottomPanel();
        add(bottomPanel, BorderLayout.SOUTH);
    }

    /**
     * Adds the tabs to the tab pane.
     */
    private void addTabs() {
        add(myTabs, BorderLayout.CENTER);
        
    }
    
    /**
     * Return closed lines pattern
     * 
     * @return closed lines pattern
     */
    String getClosedLines() {
    	return criteriaTab.getClosedLines();    	
    }
    
    /**
     * Set closed lines pattern
     * 
     * @param closedLinesOfAttributePanel closed lines pattern
     */
	void setClosedLines(final String closedLinesOfAttributePanel) {		
		criteriaTab.setClosedLines(closedLinesOfAttributePanel);
	}

	public MoSearchEditorCriteriaTab getCriteriaTab() {
		return criteriaTab;
	}

	public MoSearchEditorObjectsTab getObjectsTab() {
		return objectsTab;
	}
    
    private class ModelListener implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent evt) {
					// Any property change refreshes the buttons, whatever the property name.
					updateButtons();
					updateSearchButton();

		}
	}
    
    public void updateSearchButton() {
		// The button is enabled only while the model reports that search criteria are set.
		mySearchButton.setEnabled(myModel.isSearchCriteriaSet());
    }
    
    /**
     * Action that runs the search and opens the resulting MO list
     */
    class MoSearchListAction extends AbstractAction {

		private static final long serialVersionUID = -4620509636698910049L;

		public MoSearchListAction(final String buttonText) {
            super(buttonText);
        }

        public void actionPerformed(final ActionEvent e) {
            // The assertion is checked only when assertions are enabled; otherwise a call off the
            // event thread proceeds.
            assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread"; //$NON-NLS-1$
    		try {
    			// When the criteria are invalid, isValidSearchCriteria has already shown its
    			// dialog, so nothing more happens here.
    			if (isValidSearchCriteria()) {
    				final DomainEntity searchCriteria = myModel.getDomainEntityForQuery();
    				// The current id goes in, and the returned list's id replaces it in both the
    				// editor and the model, so the next search passes that id.
    				final MoList moList = MoList.open(myMOListId, searchCriteria);
    				moList.setName(myModel.getName());
    				myMOListId = moList.getID();
    				myModel.setId(myMOListId);
    				moList.getModel().setWorkingSet(searchCriteria);
    			}
            } catch (final InvalidInputException ex) {
            	
            	showSearchFailureMessage(ex.getMessage());
            	// Input errors are both shown in a dialog and logged. Agent and runtime errors
            	// below go only to ErrorManager, as EXCEPTION and ERROR respectively.
            	LOGGER.log(Level.SEVERE, ex.getMessage(), ex);

    		} catch (final AgentException ex) {
    			ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION, ex); //$NON-NLS-1$					
 
    		} catch (final RuntimeException ex) {
    			ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.ERROR, ex); //$NON-NLS-1$
    		}
    	}
    
		private void showSearchFailureMessage(final String errorMessage) {
					// A single "Close" option replaces the dialog's default buttons.
					Object[] options = { "Close"  }; //$NON-NLS-1$
					NotifyDescriptor notifyDescription = new NotifyDescriptor.Message(errorMessage,
	                        NotifyDescriptor.ERROR_MESSAGE);
					notifyDescription.setOptions(options);
					DialogDisplayer.getDefault().notify(notifyDescription);
		}
	
	}
    
	/**
	 * Returns true if the attributes selected by the user in Attribute Panel is 
	 * valid search criteria else returns false
	 * 
	 * @return boolean
	 */
	public boolean isValidSearchCriteria() {		
		// Stays true unless exactly one class is selected while isObjectClassesSet() is false. A
		// null class array or one with several entries skips the check.
		boolean isValidCriteria = true;

		// Runs before the classes and active attributes are read below.
		myModel.validateActiveAttributes();

		final ClassDef[] objectClassDef = myModel.getObjectClasses();

		// For single class selections, do not allow dynamic aspects to be selected
		if (!myModel.isObjectClassesSet() && objectClassDef != null
				&& objectClassDef.length == 1) {

			final ObjectClassAttributes objectQuery = new ObjectClassAttributes();
			final List<AttributeType> dynamicAspects = objectQuery
					.getDynamicAspects(objectClassDef[0]);

			isValidCriteria = isDynamicAspectSelected(dynamicAspects);
		}

		return isValidCriteria;
	}

	/**
	 * Stops at the first active attribute that is a dynamic aspect, showing the error dialog once
	 * and returning false. An empty active list returns true.
	 */
	private boolean isDynamicAspectSelected(final List<AttributeType> dynamicAspects) {

		final List<AttributeType> activeAttrs = myModel.getActiveAttributes();

		for (final AttributeType activeAttr : activeAttrs) {
			if (dynamicAspects.contains(activeAttr)) {

				showErrorDialog();
				return false;

			}
		}

		return true;
	}

	private void showErrorDialog() {
		final String dialogTitle = NbBundle.getMessage(MoSearchEditor.class,
				"MoSearchEditor.InformationDialogTitle"); //$NON-NLS-1$
		final String message = NbBundle.getMessage(MoSearchEditor.class,
				"MoSearchEditor.Message"); //$NON-NLS-1$

		final NotifyDescriptor notifyDescription = new MessageWithTitle(
				message, dialogTitle, NotifyDescriptor.ERROR_MESSAGE);

		DialogDisplayer.getDefault().notify(notifyDescription);
	}

}
