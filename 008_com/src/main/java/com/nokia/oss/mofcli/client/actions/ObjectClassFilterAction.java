/*
 * Opens a modal dialog for choosing which object class hierarchies the explorer filter includes or
 * excludes. The choice is applied only when OK is pressed. Each invocation builds a fresh selector
 * UI and clears the shared SelectedClassHierarchy singleton. It then preloads the selector from
 * whichever settings list matches the selector's filter type, and blocks while the dialog is
 * shown. The context-aware instance is this same object.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.mofcli.client.explorer.ObjectExplorerSettings;
import com.nokia.oss.mofcli.client.filter.model.SelectedClassHierarchy;
import com.nokia.oss.mofcli.client.filter.ui.ObjectClassFilterUI;

import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class ObjectClassFilterAction extends AbstractAction implements
		ContextAwareAction, HelpCtx.Provider {

	private static final long serialVersionUID = 3813749291139173421L;
	/**
	 * Holds only the dialog of the latest invocation; each run replaces it.
	 */
	private Dialog myFilterDialog;

	private final String OBJECT_CLASS_FILTER_MENU = NbBundle.getMessage(
			ObjectClassFilterAction.class, "ObjectClassFilterAction.contextMenuItem");
	private final String OBJECT_CLASS_FILTER_TITLE = NbBundle.getMessage(ObjectClassFilterAction.class, 
			"ObjectClassFilterAction.dialogTitle");	

	private final String OBJECT_CLASS_FILTER_OK_BUTTON_TEXT = NbBundle.getMessage(ObjectClassFilterAction.class, 
			"ObjectClassFilterAction.OkButton");

	private final String OBJECT_CLASS_FILTER_CANCEL_BUTTON_TEXT = NbBundle.getMessage(ObjectClassFilterAction.class, 
			"ObjectClassFilterAction.OkCancel");

	private static final String HELP_ID = "mofdesktop,Filtering Managed Object Classes Help";

	public ObjectClassFilterAction() {
		putValue(Action.NAME, OBJECT_CLASS_FILTER_MENU);
	}

	public void actionPerformed(ActionEvent event) {
		final ObjectClassFilterUI classSelector = new ObjectClassFilterUI();
		// The shared selection is cleared before the selector is filled, so hierarchies chosen in
		// a previous dialog do not carry over.
		SelectedClassHierarchy.getInstance().clearSelectedClassHierarchies();
		// Filter type "in" loads the included hierarchies; any other value loads the excluded
		// ones.
		if(classSelector.getFilterType().equals("in")) {
			classSelector.setSelectedClassHierarchies((ObjectExplorerSettings.getDefault().getIncludedClassHierarchies()));
		}
		else {
			classSelector.setSelectedClassHierarchies(ObjectExplorerSettings.getDefault().getExcludedClassHierarchies());
		}

		final DFButton okButton = getButton(OBJECT_CLASS_FILTER_OK_BUTTON_TEXT);
		final DialogDescriptor descriptor = getDialogDescriptor(classSelector,
				okButton);
		myFilterDialog = DialogDisplayer.getDefault().createDialog(descriptor);
		myFilterDialog.pack();

		// The descriptor is modal, so this call blocks until the user closes the dialog, and the
		// code below sees the final choice.
		myFilterDialog.setVisible(true);

		// Only the OK button applies the filter and writes settings. Cancel, which is the initial
		// value, or closing the window leaves them unchanged.
		if (descriptor.getValue().equals(okButton)) {
			ObjectExplorerSettings.getDefault().applyFilter(true, classSelector.getSelectedClassHierarchies(),
					classSelector.getFilterType());
			classSelector.writeSettings();                   
		}
		// The selector and the dialog are both disposed, whichever way the dialog was closed.
		classSelector.dispose();
		myFilterDialog.dispose();
	}

	/**
	 * Overridable factory, so a subclass can supply its own buttons.
	 */
	protected DFButton getButton(String buttonText) {
		return new DFButton(buttonText);
	}

    protected DialogDescriptor getDialogDescriptor(ObjectClassFilterUI classSelector, DFButton okButton) {
        final DFButton cancelButton = getButton(OBJECT_CLASS_FILTER_CANCEL_BUTTON_TEXT);
        final Object[] options = new Object[] { okButton, cancelButton };
        // OK and Cancel are the only options, Cancel is the initial value, and the fixed help ID
        // is attached; no action listener is passed.
        return new DialogDescriptor(classSelector, OBJECT_CLASS_FILTER_TITLE, true,
                        options, options[1], DialogDescriptor.DEFAULT_ALIGN,
                        new HelpCtx(HELP_ID), null);
    }

	public Action createContextAwareInstance(Lookup context) {
		// Returns itself, so the lookup context plays no part in this action.
		return this;
	}
	
	/**
	 * Get the help ID.
	 */
	public HelpCtx getHelpCtx() {
		// This help ID is read from the resource bundle, unlike the fixed constant that the dialog
		// uses.
		final String helpID = NbBundle.getMessage(ObjectClassFilterAction.class, "HelpCtx.ObjectClassFilterHelpId");
		return new HelpCtx(helpID);
	}
	
}
