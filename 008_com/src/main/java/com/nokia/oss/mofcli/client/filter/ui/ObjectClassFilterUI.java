/*
 * Builds a Swing panel for choosing object classes to filter. It has a north row with
 * include/exclude radio buttons and a release check box, and a horizontal split pane with a search
 * field over a class outline on the left and the list of chosen classes on the right. A
 * clear-selection button sits at the bottom. The constructor reads persisted settings first, then
 * builds the widgets, then wires keyboard focus. The outline and the chosen-class list both take
 * their data from one ClassFilterController, and the listener classes receive this component so
 * they can call back into it. writeSettings stores the filter type and the check box state back
 * into ObjectExplorerSettings.
 */
package com.nokia.oss.mofcli.client.filter.ui;

import com.nokia.oss.mofcli.client.explorer.ObjectExplorerSettings;
import com.nokia.oss.mofcli.client.filter.actions.ClearSelectionListener;
import com.nokia.oss.mofcli.client.filter.actions.FilterTypeListener;
import com.nokia.oss.mofcli.client.filter.actions.SearchObjectClassAction;
import com.nokia.oss.mofcli.client.filter.actions.ShowReleaseListener;
import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalsalor.widgets.text.PTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JViewport;
import javax.swing.KeyStroke;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class ObjectClassFilterUI extends JComponent implements HelpCtx.Provider
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Settings key under which the release check box state is read by readSettings and written by
     * writeSettings.
     */
    private static final String RELEASE_INFO = "ReleaseInfo";

    private JList selectedClassList;
    private JCheckBox showReleaseCheck;
    private ClassListOutline classListOutline;
    private ClassFilterController controller;
    /**
     * Release flag as read from settings. It seeds the check box and is passed on by
     * setSelectedClassHierarchies, but only readSettings assigns it, so toggling the box does not
     * change it.
     */
    private boolean releaseInfo;
    private JRadioButton includeRadioButton;
    private JRadioButton excludeRadioButton;
    /**
     * Holds "in" or "out". Field initializers run before the constructor body, so readSettings
     * replaces this default with the stored value.
     */
    private String filterType = "in";  // Default set to include filter type
    private JButton clearSelection;
    private PTextField pTextField;
    
    /**
     * Returns null until buildUI has created the field through createPTextField.
     */
    public PTextField getpTextField() {
        return pTextField;
    }

    /**
     * readSettings must run before buildUI because the check box and radio buttons take their
     * initial state from releaseInfo and filterType. addTabKeySupport follows buildUI so it binds
     * keys on the outline already placed in the split pane, which needs the controller created
     * there.
     */
    public ObjectClassFilterUI()
    {
    	readSettings();
    	buildUI();
    	addTabKeySupport();
        setFocusTraversalPolicyProvider(true);
        setFocusTraversalPolicy(new ObjectClassFilterTraversal());
    }

	/**
	 * initController comes first for two reasons. Creating the controller reads
	 * getShowReleaseState, which lazily builds the check box. Both the outline and the
	 * chosen-class list built in getFilterSplitPane take their data from the controller. The split
	 * pane is added with no constraint, so it fills the BorderLayout center.
	 */
	protected void buildUI() {
		setLayout(createBorderLayout());
		initController();
    	setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
    	add(getNorthPanel(), BorderLayout.NORTH);
    	add(getFilterSplitPane());
    	add(getSouthPanel(), BorderLayout.SOUTH);
    	
	}
    
	protected void addTabKeySupport() 
    {
        // Add Tab key Support to the class outline
        ActionMap actionMap = getClassListOutline().getActionMap();
        InputMap inputMap = getClassListOutline().getInputMap();
        // Binding Tab in the outline's focused input map replaces the outline's own Tab handling,
        // so Tab leaves the outline for the clear button. Shift+Tab goes back to the search field,
        // in the same order that ObjectClassFilterTraversal uses.
        String tabKey = "tabKey";                 
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,0), tabKey);
        actionMap.put(tabKey, new AbstractAction() {
        
            public void actionPerformed(ActionEvent e) 
            {
                clearSelection.requestFocus();
            }
        });
        
        String shiftTab = "shiftTab";                 
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,KeyEvent.SHIFT_DOWN_MASK), shiftTab);
        actionMap.put(shiftTab, new AbstractAction() {
        
            public void actionPerformed(ActionEvent e) 
            {
                pTextField.requestFocus();
            }
        });
    }

	/**
	 * Overridable factory that every BorderLayout panel here calls, so each panel gets its own
	 * layout instance.
	 */
	protected BorderLayout createBorderLayout() {
		return new BorderLayout();
	}
    
	private JPanel getSearchTextFieldPanel() 
    {
        JPanel searchPanel = createJPanelInstance();
        searchPanel.setLayout(createBorderLayout());
        // The label goes west and the text field, added without a constraint, stretches across the
        // center.
        JLabel findLabel = createJLabelInstance(NbBundle.getMessage(ObjectClassFilterUI.class, "SearchObjectClass.label"));
        searchPanel.add(findLabel, BorderLayout.WEST);
        searchPanel.add(createPTextField());
        return searchPanel;
    }
    
    /**
	 * OBJECT CREATION
	 */
    
    protected SearchObjectClassAction createTextFieldSearchListener() {
		// The returned action is attached as the text field's action listener in createPTextField
		// and receives this component.
		return new SearchObjectClassAction(this);
	}

	protected JLabel createJLabelInstance(String text) {
		return new JLabel(text);
	}

	protected PTextField createPTextField() {
	    // Assigns the field as a side effect, so getpTextField, the Tab bindings and the focus
	    // policy all see the same instance that is placed in the search panel.
	    pTextField = new PTextField();
		pTextField.setName("Search for class TextField");
        pTextField.setPrompt(NbBundle.getMessage(ObjectClassFilterUI.class, "SearchObjectClass.grayedText"));
        pTextField.setFlashUsage(false);
        pTextField.setPreferredSize(new Dimension(40,20));
        pTextField.addActionListener(createTextFieldSearchListener());
		return pTextField;
	}

    private JPanel getSouthPanel()
    {
        JPanel bottomPanel = createJPanelInstance();
        bottomPanel.setLayout(createBorderLayout());
        // Placing the button panel in EAST keeps the clear button at the right edge.
        bottomPanel.setPreferredSize(new Dimension(200,50));
        bottomPanel.add(getButtonPanel(), BorderLayout.EAST);
        return bottomPanel;
    }
    
    protected Component getButtonPanel()
    {
        JPanel buttonPanel = createJPanelInstance();
        buttonPanel.setLayout(new GridBagLayout());
        buttonPanel.setName("ButtonPanel");
        GridBagConstraints gbc = new GridBagConstraints();
        // A single cell at (0,0), anchored east with 3 px above and below and not stretched.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(3, 0, 3, 0);
        gbc.fill = GridBagConstraints.NONE;
        buttonPanel.add(getClearSelectionButton(), gbc);
        buttonPanel.setAlignmentX(RIGHT_ALIGNMENT);
        
        return buttonPanel;
    }
    
    private void initController()
    {
        controller = createClassFilterController();
    }
    
	protected ClassFilterController createClassFilterController() {
		// Calling getShowReleaseState here creates the release check box early, so the controller
		// starts with the release state loaded from settings.
		return new ClassFilterController(getShowReleaseState());
	}

    private JPanel getNorthPanel()
    {
        JPanel topPanel = createJPanelInstance();
        topPanel.setLayout(createBorderLayout());
        // The release check box goes on the east and the filter-type controls on the west.
        topPanel.setPreferredSize(new Dimension(680, 50));
        topPanel.add(getReleaseChkBox(), BorderLayout.EAST);
        topPanel.add(getFilterTypePanel(), BorderLayout.WEST);
        return topPanel;
    }

	protected JPanel createJPanelInstance() {
		return new JPanel();
	}
    
    protected Component getFilterTypePanel()
    {
        JPanel filterTypePanel = createJPanelInstance();
        filterTypePanel.setLayout(new GridBagLayout());
        filterTypePanel.setName("FilterTypePanel");
        GridBagConstraints gbc = new GridBagConstraints();
        // Puts the label in column 0, row 0, with a 15 px right gap. The radio buttons stack in
        // column 1: include in row 0 beside the label and exclude in row 1 below it.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(0, 0, 5, 15);
        gbc.fill = GridBagConstraints.NONE;
        filterTypePanel.add(new JLabel(NbBundle.getMessage(ObjectClassFilterUI.class, "FilterType.label")), gbc);
        
        // One listener instance is shared by both radio buttons.
        FilterTypeListener filterTypeListener = new FilterTypeListener(this);
        JToggleButton includeRadioButton = getIncludeRadioButton(filterTypeListener);
        JToggleButton excludeRadioButton = getExcludeRadioButton(filterTypeListener);
        // The group makes the two buttons mutually exclusive and preselects one of them from
        // filterType.
        addToButtonGroup(includeRadioButton, excludeRadioButton);
        
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(0, 0, 5, 0);
        gbc.fill = GridBagConstraints.NONE;
        filterTypePanel.add(includeRadioButton, gbc);
        
        gbc=new GridBagConstraints();
        gbc.gridx=1;
        gbc.gridy=1;
        gbc.anchor=GridBagConstraints.WEST;
        gbc.gridheight=1;
        gbc.gridwidth=1;
        gbc.fill=GridBagConstraints.NONE;
        filterTypePanel.add(excludeRadioButton, gbc);
          
        return filterTypePanel;
    }
    
    private void addToButtonGroup(JToggleButton includeRadioButton, JToggleButton excludeRadioButton)
    {
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(includeRadioButton);
        buttonGroup.add(excludeRadioButton);
        
        // Only "in" selects include; any other value, including "out", selects exclude.
        if(filterType.equals("in"))
        {
            includeRadioButton.setSelected(true);
        }
        else
        {
            excludeRadioButton.setSelected(true);
        }
    }

    private JToggleButton getIncludeRadioButton(FilterTypeListener filterTypeListener)
    {
        // Created once on the first call, and the listener is attached only then, so later calls
        // ignore their argument.
        if(includeRadioButton == null)
        {
            includeRadioButton = new JRadioButton(NbBundle.getMessage(ObjectClassFilterUI.class, "IncludeRadioButton.label"));
            includeRadioButton.setName("IncludeRadioButton");
            includeRadioButton.addActionListener(filterTypeListener);
        }
        return includeRadioButton; 
    }
    
    private JToggleButton getExcludeRadioButton(FilterTypeListener filterTypeListener)
    {
        if(excludeRadioButton == null)
        {
            excludeRadioButton = new JRadioButton(NbBundle.getMessage(ObjectClassFilterUI.class, "ExcludeRadioButton.label"));
            excludeRadioButton.setName("ExcludeRadioButton");
            excludeRadioButton.addActionListener(filterTypeListener);
        }
        return excludeRadioButton; 
    }
       
    private JSplitPane getFilterSplitPane()
    {
        JSplitPane filterSplitPane = createJSplitPane();
        // A 3 px divider separates the search field and outline on the left from the chosen-class
        // list on the right.
        filterSplitPane.setDividerSize(3);
        filterSplitPane.setLeftComponent(getSearchPanelWithOutlineScrollPane());
        filterSplitPane.setRightComponent(getListPanel());
        return filterSplitPane;
    }
    
    protected JSplitPane createJSplitPane() {
        return new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	}

	private JPanel getListPanel()
    {
        JPanel listPanel = createJPanelInstance();
        listPanel.setLayout(createBorderLayout());
        JLabel listLabel = createJLabelInstance(NbBundle.getMessage(ObjectClassFilterUI.class, "ListHeader.label"));
        listLabel.setBorder(BorderFactory.createEtchedBorder());
        listPanel.add(listLabel, BorderLayout.NORTH);
        JScrollPane listScrollPane = createJScrollPaneWithPolicies();
        // The list shares the controller's list model, so changes the controller makes to the
        // model show up here.
        listScrollPane.setViewportView(getSelectedClassList());
        listPanel.add(listScrollPane);
        return listPanel;
    }

	protected JScrollPane createJScrollPaneWithPolicies() {
		return new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}
    
    private JPanel getSearchPanelWithOutlineScrollPane()
    {
        JPanel searchOutlinePanel = createJPanelInstance();
        searchOutlinePanel.setLayout(createBorderLayoutWithDimension());
        searchOutlinePanel.add(getSearchTextFieldPanel(), BorderLayout.NORTH);
        searchOutlinePanel.add(getOutlineScrollPane());
        return searchOutlinePanel;
    }

	BorderLayout createBorderLayoutWithDimension() {
		// Leaves a 6 px vertical gap between the search row and the outline below it.
		return new BorderLayout(0, 6);
	}
    
    private JScrollPane getOutlineScrollPane()
    {
        return createJScrollPane();
    }

	protected JScrollPane createJScrollPane() {
		return new JScrollPane(getClassListOutline());
	}
	
    private JCheckBox getReleaseChkBox()
    {
        // Created lazily, possibly first through createClassFilterController. Its initial state is
        // releaseInfo from settings.
        if(showReleaseCheck == null)
        {
            showReleaseCheck = new JCheckBox(NbBundle.getMessage(ObjectClassFilterUI.class, "ReleaseCheckBox.label"));
            showReleaseCheck.setName("ShowReleaseCheckBox");
            showReleaseCheck.setSelected(releaseInfo);
            showReleaseCheck.addActionListener(new ShowReleaseListener(this));
        }
        return showReleaseCheck;
    }
    
    private JList getSelectedClassList()
    {
        if(selectedClassList == null)
        {
            // createJListInstance reads the controller, so this must run after initController. The
            // fixed 20 px row height lets the list skip asking the renderer for each cell's
            // height.
            selectedClassList = createJListInstance();
            selectedClassList.setName("SelectedClassList");
            selectedClassList.setCellRenderer(createObjectClassListCellRenderer());
            selectedClassList.setFixedCellHeight(20);
        }
        return selectedClassList;
    }

	protected ObjectClassListCellRenderer createObjectClassListCellRenderer() {
		return new ObjectClassListCellRenderer();
	}

	protected JList createJListInstance() {
		return new JList(controller.getObjectClassListModel());
	}

    public ClassListOutline getClassListOutline()
    {
        if(classListOutline == null)
        {
            // Created with the current release state and the shared controller.
            classListOutline = new ClassListOutline(getShowReleaseState(), controller);
            classListOutline.setName("ClassListOutline");
            classListOutline.addFocusListener(new FocusListener(){
                public void focusLost(FocusEvent e) {}

                public void focusGained(FocusEvent e) {
	                ClassListOutline outline = (ClassListOutline) e.getSource();
	                // A selected row of -1 means nothing is selected. On focus gain the code
	                // selects row 0, column 0 without toggling or extending, so keyboard
	                // navigation starts at the first row.
	                if(outline.getSelectedRow() == -1) {
	                    outline.changeSelection(0, 0, false, false);
	                }
                }
            });
        }
        return classListOutline;
    }

    public String getFilterType()
    {
        return filterType;
    }

    /**
     * true stores "in" and false stores "out", the two values addToButtonGroup and writeSettings
     * work with.
     */
    public void setFilterTypeAsIncluded(boolean isIncludeFilter)
    {
        if(isIncludeFilter)
        {
            filterType = "in";
        }
        else
        {
            filterType = "out";
        }
    }

    public ClassFilterController getController()
    {
        return controller;
    }
    
    public boolean getShowReleaseState()
    {
        // Reads the check box live. A call made before buildUI also creates the box.
        return getReleaseChkBox().isSelected();
    }

    public void setSelectedClassHierarchies(ClassDef[][] includedClassHierarchies)
    {
        // Requires the outline built by buildUI. It passes releaseInfo from settings, not the live
        // check box state.
        classListOutline.setSelectedClassHierarchies(includedClassHierarchies, releaseInfo);
    }

    public ClassDef[][] getSelectedClassHierarchies()
    {
        return classListOutline.getSelectedClassHierarchies();
    }

    public void dispose()
    {
        // The outline is null only if it was never built.
        if(classListOutline != null)
        {
            classListOutline.dispose();
        }
        removeAll();
    }

    public void readSettings()
    {
        // getBoolean returns an Object, and null means nothing is stored, which leaves releaseInfo
        // at false. Otherwise parseBoolean reads its text: a stored Boolean.TRUE gives "true",
        // which becomes true, and any other text gives false.
        Object value = ObjectExplorerSettings.getDefault().getBoolean(RELEASE_INFO);
        if(value != null)
        {
            releaseInfo = Boolean.parseBoolean(value.toString());
        }
        // Replaces the "in" default with the stored filter type.
        filterType =  ObjectExplorerSettings.getDefault().getFilterType();
    }

    private JButton getClearSelectionButton()
    {
        if(clearSelection == null)
        {    
            clearSelection = new JButton(NbBundle.getMessage(ObjectClassFilterUI.class, "ClearSelectionButton.label"));
            clearSelection.setName("ClearSelection");
            clearSelection.addActionListener(new ClearSelectionListener(this));
        }
        return clearSelection;
    }
    
    public void clearSelection()
    {
        // Delegates to the controller, which holds the selection state shown in the outline and
        // the list.
        controller.clearSelection();
    }

    public void writeSettings()
    {
        ObjectExplorerSettings.getDefault().setFilterType(getFilterType());
        // Stores the current check box state, so the next readSettings restores it.
        ObjectExplorerSettings.getDefault().putBoolean(RELEASE_INFO, getShowReleaseState());
    }

    public HelpCtx getHelpCtx()
    {
        // The help id comes from the resource bundle key, not from a constant.
        String helpID = NbBundle.getMessage(ObjectClassFilterUI.class, "HelpCtx.ObjectClassFilterHelpId");
        return new HelpCtx(helpID);
    }
    
    /**
     * Fixed focus cycle: include, exclude, release box, search field, outline, clear button. It
     * returns null for components outside this chain and past either end: nothing comes after the
     * clear button and nothing before include.
     */
    private class ObjectClassFilterTraversal extends FocusTraversalPolicy
    {
        public Component getComponentAfter(Container container, Component focusedComp)
        {
            Component compAfter = null;
            
            if(focusedComp.equals(includeRadioButton))
            {
                compAfter = excludeRadioButton;
            }
            else if(focusedComp.equals(excludeRadioButton))
            {
                compAfter = showReleaseCheck;
            }
            else if(focusedComp.equals(showReleaseCheck))
            {
                compAfter = pTextField;
            }
            else if(focusedComp.equals(pTextField))
            {
                compAfter = classListOutline;
            }
            else if(focusedComp.equals(classListOutline) || focusedComp instanceof JViewport)
            {
                compAfter = clearSelection;
            }

            return compAfter;
        }

        public Component getComponentBefore(Container container, Component focusedComp)
        {
            Component CompBefore = null;
            
            if(focusedComp.equals(excludeRadioButton))
            {
                CompBefore = includeRadioButton;
            }
            else if(focusedComp.equals(showReleaseCheck))
            {
                CompBefore = excludeRadioButton;
            }
            else if(focusedComp.equals(pTextField))
            {
                CompBefore = showReleaseCheck;
            }
            else if(focusedComp.equals(classListOutline))
            {
                CompBefore = pTextField;
            }
            else if(focusedComp.equals(clearSelection))
            {
                CompBefore = classListOutline;
            }

            return CompBefore;
        }

        public Component getDefaultComponent(Container container)
        {
            // Initial and first focus both go to the include button; getLastComponent returns the
            // clear button.
            return includeRadioButton;
        }

        public Component getFirstComponent(Container container)
        {
            return includeRadioButton;
        }

        public Component getLastComponent(Container container)
        {
            return clearSelection;
        }
    }
}
