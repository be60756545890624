/*
 * Lets the user change the icon and icon size of the one selected topology item through the modal
 * SelectIconDialog. isEnabled allows this only when exactly one item is selected and it is a
 * TopologySymbol, or a TopologyLink that has a domain entity. actionPerformed opens the dialog
 * near the click point and, on OK, writes the chosen name and size to the item and marks the view
 * as modified in edit mode. Any exception, including one from building the dialog, is reported
 * through ErrorManager with a localized message naming the icon and the item.
 */
package com.nokia.oss.tpfvwt.vwtmol.action;

import com.nokia.oss.tpfvwt.vwtmol.TopologyItem;
import com.nokia.oss.tpfvwt.vwtmol.TopologyLink;
import com.nokia.oss.tpfvwt.vwtmol.TopologySymbol;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.tgo.model.IltObject;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 *         The "select icon" action.
 */
public class SelectIconAction extends AbstractViewContextAction {
	private static final String HELP_CTX = "mofdesktop,Changing Managed Objects Symbol Help";

	/**
	 * Default constructor.
	 */
	public SelectIconAction() {
		super();

		String label = NbBundle.getMessage(SelectIconAction.class,
				"SelectIconAction.Label");
		putValue(Action.NAME, label);
	}

	/**
	 * Action performed.
	 * 
	 * @param event
	 *            the action event
	 * 
	 * @see javax.swing.Action#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent event) {
		// Starts as "" so the failure message still has an icon argument when the dialog's
		// constructor throws before anything is chosen.
		String iconName = "";
		try {
			// open the icon dialog for the selected topology item
			SelectIconDialog dialog;
			dialog = new SelectIconDialog(getManagedObjectItem());
			dialog.pack();
			dialog.setVisibleLocation(getContext().getClickPoint());
			dialog.setResizable(false);
			// The dialog is modal, so this call returns only after OK, Cancel or Escape has closed
			// it.
			dialog.show();

			// Cancel and Escape leave this false, so the item is left unchanged.
			if (dialog.isAccepted()) {
				int iconSize = dialog.getIconSize();
				iconName = dialog.getIconName();
				getManagedObjectItem().setSymbol(iconName, iconSize);
				getContext().getController().setModifiedInEditMode(true);
			}
		} catch (Exception e) {
			// The message arguments are the icon name chosen so far and the selected item's name.
			Object[] args = { iconName,
					((IltObject) getManagedObjectItem()).getName() };
			String errorMsg = NbBundle.getMessage(SelectIconAction.class,
					"SelectIconAction.Failure", args);
			// notify the error message
			ErrorManager manager;
			manager = ErrorManager.getDefault().getInstance(
					"com.nokia.oss.tpfvwt");
			manager.annotate(e, errorMsg);
			manager.notify(ErrorManager.EXCEPTION, e);
		}
	}

	/**
	 * Is enabled.
	 * 
	 * @return true if the action is enabled
	 * 
	 * @see javax.swing.Action#isEnabled()
	 */
	public boolean isEnabled() {
		boolean enabled;

		enabled = false;
		if (super.isEnabled()) {
			NetworkViewContext context;
			context = getContext();
			ViewItem[] items = context.getSelectedItems();
			// The && binds tighter than ||, so a TopologySymbol qualifies with or without a domain
			// entity, while a TopologyLink needs one.
			enabled = (items.length == 1)
					&& ((items[0] instanceof TopologySymbol) || (items[0] instanceof TopologyLink) && items[0].hasDomainEntity());
		}

		return enabled;
	}

	/**
	 * Return the managed object.
	 * 
	 * @return the managed object
	 */
	private TopologyItem getManagedObjectItem() {
		NetworkViewContext context;
		context = getContext();
		// Relies on isEnabled having ensured exactly one selected item, so index 0 is that item.
		return (TopologyItem) context.getSelectedItems()[0];
	}
	
	public HelpCtx getHelpCtx() {
		return new HelpCtx(HELP_CTX);
	}
}
