/*
 * Save dialog for a quick filter: a tree chooser over DESFIL_Filter entities, with an extra panel
 * holding a name field and an error label. Each name edit runs FilterNameValidator, which sets the
 * validity read by validateCustomPanel, stores the accepted name, and shows or hides the error.
 * Tab and Shift-Tab are bound window-wide on the main tool panel and move focus by hand between
 * panel, tree, name field and cancel button, using two first-press flags. A list-based traversal
 * policy covers the same components plus the approve button.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.desexp.explor.DomainEntityChooser;
import com.nokia.oss.desexp.explor.EntityTreeView;
import com.nokia.oss.desfil.flclie.util.FilterNameValidator;
import com.nokia.oss.desuic.uiclib.swing.policy.DFComponentFocusTraversalPolicy;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.jalsalor.widgets.text.PTextField;
import com.jalsalor.widgets.text.PValidationEvent;
import com.jalsalor.widgets.text.PValidationException;
import com.jalsalor.widgets.text.PValidationListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.table.JTableHeader;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * 
 * Default Quick Filter Domain Entity Chooser, which prompts the user for Filter name, while saving the filter.
 * 
 *
 */
public class QuickFilterChooser extends DomainEntityChooser implements HelpCtx.Provider{

	private static final long serialVersionUID = 1L;
	private PTextField filterNameTextField;
	private String filterInstanceName;
	/**
	 * Field initializers run after super(...) returns, so getMyTree() is first called only once
	 * the superclass constructor has finished.
	 */
	private DFPanel mainPanel = getMyTree().getDomainEntityExplorer().getMainTool();
	/**
	 * Both flags start false and are only ever set to true, so only the first press of each key
	 * takes the special first-press path.
	 */
	private boolean isTabPressedForFirstTime = false;
	private boolean isShiftTabPressedForFirstTime = false;
	private DFLabel errorLabel;
	private boolean isValidPanel;
	
	/**
	 * The key bindings and the traversal policy are added after super(...) and the field
	 * initializers, so mainPanel is already set when they use it.
	 */
	public QuickFilterChooser(){
		super(getObjectProperties());
		addTabSupportToMainTool();
		addTraversalPolicy();
		setPreferredSize(new Dimension(450, 560));
	}
	
    public DFPanel addCustomPanel() {

        DFPanel quickFilterPanel = new DFPanel();
        quickFilterPanel.setLayout(new GridBagLayout());
        quickFilterPanel.setForegroundArea(true);
        quickFilterPanel.setName("quickFilterName");
        addLabel(quickFilterPanel);
        addErrorLabel(quickFilterPanel);
        addNameText(quickFilterPanel);
        return quickFilterPanel;
    }
    
    public String getFilterInstanceName(){
    	return filterInstanceName;
    }
    
    /**
     * Reports the outcome of the most recent name validation, and false before any validation has
     * run.
     */
    public boolean validateCustomPanel(){
    	return isValidPanel;
    }
    
    @Override
    public HelpCtx getHelpCtx(){
    	return new HelpCtx("mondtools,Saving Quick Filter");
    }

    private void addTabSupportToMainTool(){
    	
    	// WHEN_IN_FOCUSED_WINDOW makes these bindings fire while any component in the window has
    	// focus, not only mainPanel.
    	mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "Tab");
    	mainPanel.getActionMap().put("Tab", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				setFocusForTabTraversal();
			}
		});
    	
        mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK), "shiftTab");
		mainPanel.getActionMap().put("shiftTab", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				setFocusForShiftTabTraversal();
			}
		});
    }
    
    /**
     * After the first press, Tab moves from the main panel to the tree and from the tree to the
     * name field; with focus anywhere else the press does nothing. The first press always goes to
     * the tree.
     */
    private void setFocusForTabTraversal(){
    	if(!isTabPressedForFirstTime){
    		setFocusToTree();
    	}else{
    		EntityTreeView entityTreeView = (EntityTreeView) getMyTree().getDomainEntityExplorer().getMyView();
    		
        	if(mainPanel.hasFocus()){
        		// If the view reports 0 selected rows, row 0 is selected so that there is a
        		// selected row to scroll to below.
        		if(entityTreeView.getSelectedRows() == 0){
        			entityTreeView.getTree().setSelectionRow(0);
        		}
        		
        		entityTreeView.setFocusable(true);
        		entityTreeView.requestFocus();
        		
        		//Ensure the selected node is in view, if user scrolls away from selection
        		int[] selectedIndex = entityTreeView.getTree().getSelectionRows();
        		entityTreeView.getTree().scrollRowToVisible(selectedIndex[0]);
        	
        	}else if(entityTreeView.getTree().hasFocus()){
        		filterNameTextField.requestFocus();
        	}
    	}
    }
    
    /**
     * Runs on the first Tab only. It selects row 0 when nothing is selected, focuses the tree
     * view, and sets the flag so later presses follow the cycle in setFocusForTabTraversal.
     */
    private void setFocusToTree(){
    		EntityTreeView entityTreeView = (EntityTreeView) getMyTree().getDomainEntityExplorer().getMyView();
    		
    		if(entityTreeView.getSelectedRows() == 0){
    			//By default select the first node.
    			entityTreeView.getTree().setSelectionRow(0);
    		}
    		
    		entityTreeView.setFocusable(true);
    		entityTreeView.requestFocus();
    		
    		isTabPressedForFirstTime = true;
    }
    
    
    /**
     * The first Shift-Tab always goes to the cancel button. After that, the main panel goes to
     * cancel, and focus anywhere else goes back to the main panel.
     */
    private void setFocusForShiftTabTraversal(){
    	if(!isShiftTabPressedForFirstTime){
    		setFocusToCancelButton();
    	}else{
    		if (mainPanel.hasFocus()) {
    			getMyCancelButton().setFocusable(true);
        		getMyCancelButton().requestFocus();	
        	} else {
        		mainPanel.setFocusable(true);
        		mainPanel.requestFocus();
        	}
    	}
    }
    
    private void setFocusToCancelButton(){
		getMyCancelButton().setFocusable(true);
		getMyCancelButton().requestFocus();
		isShiftTabPressedForFirstTime = true;
    		
    }
    
    /**
     * Static because it is evaluated in the super(...) argument, where no instance method may be
     * called. It points the chooser at DESFIL_Filter entities under DESFIL_Filter/Root through the
     * DESFIL_Filter#children relation, in an EntityTreeView.
     */
    private static Properties getObjectProperties() {
        Properties properties = new Properties();
        properties.put("title", QuickFilterHelper.getMessage(QuickFilterChooser.class, "SaveQuickFilterToolTipText"));
        properties.put("addCustomPanel", "yes");
        properties.put("viewClass", EntityTreeView.class.getName());
        properties.put("rootNodeName", "Filters");
        properties.put("domainEntityType", "DESFIL_Filter");
        properties.put("relation", "DESFIL_Filter#children");
        properties.put("rootNodePath", "DESFIL_Filter/Root");    
        properties.put("helpCtx", "mondtools,Saving Quick Filter");
        properties.put("hideToolbar", "yes");
        
        return properties;
    }
    
    /**
     * Row 1, spanning both columns under the name label and field; the validation listener sets
     * its text and visibility.
     */
    private void addErrorLabel(DFPanel quickFilterPanel) {
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridheight = 1;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0, 0, 0, 0);
        
        errorLabel = new DFLabel();
        errorLabel.setIcon(NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/error.gif", 16, "critical"));
        errorLabel.setForeground(Color.red);
        quickFilterPanel.add(errorLabel, gbc);
    }
    
    private void addLabel(DFPanel panel) {
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(5, 0, 5, 0);
        
        DFLabel label = new DFLabel(getBundleMsg("QuickFilterChooser.NameLabel"));
        panel.add(label, gbc);
    }
    
    /**
     * Row 0, column 1. weightx 1.0 gives this field all spare width, because both labels have
     * weight 0.
     */
    private void addNameText(DFPanel quickFilterPanel) {

        filterNameTextField = new PTextField();
        filterNameTextField.setMandatoryEntry(true);
        filterNameTextField.setFocusable(true);
        filterNameTextField.setName("quickFilterName");
        
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        Insets insets = new Insets(5, 5, 5, 5);
        gbc.insets = insets;

        quickFilterPanel.add(filterNameTextField, gbc);
        filterNameTextField.addValidationListener(new FilterNameTextFieldValidationListener());
    }
    private QuickFilterChooser getChooserInstance(){
    	return this;
    }
    private void setValidPanel(boolean isValidPanel){
    	this.isValidPanel = isValidPanel;
    }
    
    private final class FilterNameTextFieldValidationListener implements PValidationListener{

    	public void validate(final PValidationEvent event) throws PValidationException {
    			
    			QuickFilterChooser chooserInstance = getChooserInstance();
    			PTextField source = (PTextField)event.getSource();
    		    String name = source.getText();
    		    // An empty message means the name is accepted; any other text is the reason shown
    		    // to the user.
    		    String errorMsg = FilterNameValidator.checkValidName(name);
    		    // Line breaks become spaces so the message shows on one line in the label and its
    		    // tooltip.
    		    errorMsg = errorMsg.replace("\n", " ");
    		    boolean isValid = errorMsg.isEmpty();
    		    chooserInstance.setValidPanel(isValid);
    		    // Called only after isValidPanel is updated, so anything it reads through
    		    // validateCustomPanel sees this result.
    		    validateApproveButton();
    		    // An empty name hides the error and throws nothing, even when the checker returns
    		    // a message, while isValidPanel still stays false. filterInstanceName changes only
    		    // on this branch, so a rejected name keeps the last accepted one.
    		    if (isValid || name.isEmpty()) {
    		        filterInstanceName = name;
    		        errorLabel.setVisible(false);
    		    } else {
    		        errorLabel.setText(errorMsg);
    		        errorLabel.setToolTipText(errorMsg);
    		        errorLabel.setVisible(true);
    		        throw new PValidationException(errorMsg);
    		    }    		    
    	}
            
    	}
    
    /**
     * Makes this chooser supply the focus traversal policy for its descendants, in the order
     * getTraversalList returns.
     */
    private void addTraversalPolicy(){
    	setFocusTraversalPolicyProvider(true);
    	List<Component> componentsForTraversal = getTraversalList();
    	DFComponentFocusTraversalPolicy toolTraversalPolicy =  new DFComponentFocusTraversalPolicy(componentsForTraversal);
    	this.setFocusTraversalPolicy(toolTraversalPolicy);
   }
   
    /**
     * The order is main panel, the view's viewport contents, name field, approve button, then
     * cancel button.
     */
    private List<Component> getTraversalList(){

        List<Component> newComponentList = new CopyOnWriteArrayList<Component>();
        newComponentList.add(mainPanel);
        newComponentList.addAll(getComponentList(getMyTree().getDomainEntityExplorer().getMyView()));
                
        newComponentList.add(filterNameTextField);
        newComponentList.add(getMyApproveButton());
        newComponentList.add(getMyCancelButton());
            
        return newComponentList;
    }
    
    /**
     * Only direct JViewport children of the view are used, and from each only its first child,
     * which is dropped if it is a JTableHeader. A null view gives an empty list. For example, one
     * viewport holding a tree and another holding a table header yield just the tree.
     */
    private Collection<? extends Component> getComponentList(JComponent myView) {
        List<Component> components = new ArrayList<Component>();
        if(myView!=null){
        	for (Component comp : myView.getComponents()) {
                if (comp instanceof JViewport) {
                	// Only the first child of each viewport is considered
                	for (Component jviewComp : ((JViewport) comp).getComponents()) {
                		if (!(jviewComp instanceof JTableHeader)) {
                			components.add(jviewComp);
                		}
                		break;
                	}
                }
            }
        }
        return components;
    }
    
    private String getBundleMsg(String str) {
        return NbBundle.getMessage(com.nokia.oss.monfmt.fmtevl.quickFilter.QuickFilterChooser.class, str);
    }
}
