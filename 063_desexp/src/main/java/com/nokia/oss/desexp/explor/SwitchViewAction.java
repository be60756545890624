/*
 * Offers the explorer's supported views as radio items in a menu, and swaps the explorer's view
 * when the user picks a different one. The menu and popup presenters rebuild the menu from the
 * host explorer on every call, marking the item whose class matches the current view. Each item
 * carries a view class name as its action command and reports back to this action, which creates
 * that class reflectively, installs it and then activates the explorer.
 */
package com.nokia.oss.desexp.explor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

public class SwitchViewAction extends AbstractAction
        implements Presenter.Menu, Presenter.Popup, HelpCtx.Provider {

    private static final long serialVersionUID = 1L;
    
    //The host of this action
    DomainEntityExplorer myDomainEntityExplorer = null;

    public SwitchViewAction(DomainEntityExplorer domainEntityExplorer) {
        // The built menu reuses this bundle-provided name as its label, because it is created from
        // this action.
        String actionName = NbBundle.getMessage(SwitchViewAction.class,
                "SwitchViewAction.ActionName");
        putValue(Action.NAME,actionName);
        myDomainEntityExplorer = domainEntityExplorer;
    }

    public void actionPerformed(ActionEvent e) {
        //Find what radiobutton user selected
        AbstractButton ab = (AbstractButton) e.getSource();
        // The action command is the fully qualified view class name that buildUI set on the item.
        String view = ab.getActionCommand();    
        DomainEntityExplorer explorer = myDomainEntityExplorer; 
        // Picking the view that is already shown does nothing, because the class names are
        // compared.
        String viewClass = explorer.getView().getClass().getName();
        
        //If selected view differs from current view 
        if (!view.equals(viewClass)) {
            Class newViewClass;
            try {
                newViewClass = Class.forName(view);
		// The class needs a no-argument constructor and must implement EntityTreeViewIF; otherwise
		// the exception is only logged below and the old view stays.
		explorer.setView((EntityTreeViewIF)newViewClass.newInstance(), true);
		// Activate the explorer and give it focus after the view has been replaced.
		activateExplorer(explorer);
            }
            catch (Exception ie) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL,ie);
            }
        }
    }

    // Activate the explorer and request focus for it
    void activateExplorer( DomainEntityExplorer explorer) {
        explorer.requestActive();
        explorer.requestFocus(true);
    }

    public JMenuItem getMenuPresenter() {
        return buildUI();
    }

    public JMenuItem getPopupPresenter() {
        return buildUI();
    }
    
    
    private JMenu buildUI() {
        JMenu menu = null;
        DomainEntityExplorer explorer = myDomainEntityExplorer;
        String [] supportedViews = explorer.getSupportedViews();
        String currentView = explorer.getCurrentViewClass();
        menu = createMenu();
        for (int i =0 ; i< supportedViews.length; i++) {
            // Entries have the form "class#key"; for example "x.y.TreeView#Tree" gives the command
            // "x.y.TreeView" and the label key "SwitchViewAction.Tree". An entry without '#' fails
            // at index 1.
            String viewClass = supportedViews[i].split("#")[0];
            String viewDisplayName = supportedViews[i].split("#")[1];                
            JRadioButtonMenuItem viewItem = new JRadioButtonMenuItem(supportedViews[i], currentView.equals(viewClass));
            viewItem.setActionCommand(viewClass);
            viewItem.addActionListener(this);
            viewItem.setText(NbBundle.getMessage(SwitchViewAction.class,
                    "SwitchViewAction." + viewDisplayName));
            HelpCtx.setHelpIDString(viewItem, "mofdesktop,Switching the view mode in Object Explorer");
            menu.add(viewItem);
        }
        return menu;
    }
    
    /**
     * Create the menu for this action; radio button items added to it share one button group.
     * @return the menu
     */
    private JMenu createMenu() {
        // Each built menu gets its own ButtonGroup, so selecting one radio item deselects the
        // others.
        JMenu menu = new JMenu(this) {
            private ButtonGroup myGroup = new ButtonGroup();
            
            //To make radio buttons work properly, add all of them to private buttongroup
            public JMenuItem add(JMenuItem mi) {
                if (mi instanceof JRadioButtonMenuItem) {
                	myGroup.add(mi);
                }
                return super.add(mi);
            }
        };
        return menu;
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mofdesktop,Switching View Help");
    }

}
