package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

/**
 * An Action class used to switch the relation shown in an explorer. It presents the supported
 * relations as a radio button menu and, when a single node is selected, switches the hierarchy
 * for that node.
 * 
 * 
 */
public class SwitchHierarchyAction extends AbstractAction
		implements Presenter.Menu,
		Presenter.Popup {
	HierarchySwitcher myHierarchySwitcher = null;
	DomainEntityExplorer myDomainEntityExplorer = null;

	/**
	 * Constructor
	 * 
	 */
	public SwitchHierarchyAction(DomainEntityExplorer domainEntityExplorer) {

		String actionName = NbBundle.getMessage(
				com.nokia.oss.desexp.explor.SwitchHierarchyAction.class,
				"SwitchHierarchyAction.ActionName");//$NON-NLS-1$
		putValue(Action.NAME, actionName);
		
        myHierarchySwitcher = new DefaultHierarchySwitcher ( );
		myDomainEntityExplorer = domainEntityExplorer;
	}

	/**
	 * Action handler. The action command contains the relation to follow.
	 */
	public void actionPerformed(ActionEvent event) {
		// The source must be an AbstractButton whose action command is a relation name, as set in
		// buildUI.
		AbstractButton button = (AbstractButton) event.getSource();
		String relation = button.getActionCommand();
		DomainEntityExplorer explorer = myDomainEntityExplorer;
		String current = explorer.getCurrentRelation();
		// Choosing the relation already shown does nothing.
		if (!relation.equals(current)) {

			// The selection is captured before the relation changes, so the switch applies to the
			// node selected in the old hierarchy.
			Node[] selection = explorer.getExplorerManager().getSelectedNodes();

			// get and set the Domain Entity Exploer
			explorer.setRelation(relation);	
            
            // The relation changes in any case. The node is switched only for a single
            // ServiceRegistryNode that the switcher accepts.
            if ( ( selection.length == 1 ) && selection[0] instanceof ServiceRegistryNode ) {
                if ( myHierarchySwitcher.switchEnabled ( selection, relation ) ) {
                    myHierarchySwitcher.performSwitch ( selection, explorer, relation );
                }
            }
		}
	}

	/**
	 * @see org.openide.util.actions.Presenter.Menu#getMenuPresenter()
	 */
	public JMenuItem getMenuPresenter() {

		// A new menu is built on every call, so it reflects the explorer's relations at that
		// moment.
		return buildUI();
	}

	/**
	 * @see org.openide.util.actions.Presenter.Popup#getPopupPresenter()
	 */
	public JMenuItem getPopupPresenter() {

		return buildUI();
	}

	/**
	 * Generates the menu based on the supported relations of the Domain Entity.
	 * 
	 */
	private JMenu buildUI() {
		String[] supportedRelations;
		String defaultRelation = "";
		JMenu menu = null;
		DomainEntityExplorer explorer = myDomainEntityExplorer;
		supportedRelations = explorer.getSupportedRelations();
		defaultRelation = explorer.getCurrentRelation();

		String domainEntityType = explorer.getCurrentType();

		DomainModel model = DomainModel.getDefault();

		// use an anonymous class to make menu radio button
		menu = createMenu();

		JRadioButtonMenuItem button;
		for (int i = 0; i < supportedRelations.length; i++) {
			// set button selected based on what the currently selected
			// interface is
			button = new JRadioButtonMenuItem(supportedRelations[i],
					defaultRelation.equals(supportedRelations[i]));

			button.setActionCommand(supportedRelations[i]);
			button.addActionListener(this);

			String displayName = null;
			DomainEntityType predecessor = model
					.lookupDomainType(domainEntityType);
			// Each supported relation must be a relationship of the current type. The raw name
			// stays as the action command, and only the label uses the display name.
			displayName = predecessor.getRelationship(supportedRelations[i])
					.getDisplayName();

			button.setText(displayName);
			menu.add(button);
		}

		return menu;
	}

	private JMenu createMenu() {

		// JMenu(this) takes its text from this action's NAME. All radio items go into one group,
		// so only one relation is checked at a time.
		JMenu menu = new JMenu(this) {
			private ButtonGroup myGroup = new ButtonGroup();

			public JMenuItem add(JMenuItem menuItem) {
				if (menuItem instanceof JRadioButtonMenuItem) {
					myGroup.add(menuItem);
				}
				return super.add(menuItem);
			}
		};

		return menu;
	}

}
