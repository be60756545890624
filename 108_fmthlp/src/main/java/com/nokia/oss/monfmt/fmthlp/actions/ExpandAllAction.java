/*
 * Expands the sections of an entity details view. The source of an action event is traced up its
 * container parents to an EventHelpTool, or else a HelpOnEventDialog, and that host's view is
 * used. The view collects every toggle button under its details panel, and each enabled one is
 * made visible through setComponentVisible with the expandComponent flag. Disabled buttons are
 * left untouched. performAction is empty, so only actionPerformed triggers the work.
 */
package com.nokia.oss.monfmt.fmthlp.actions;

import com.nokia.oss.monfmt.fmthlp.swing.ToggleButton;
import com.nokia.oss.monfmt.fmthlp.tool.EventHelpTool;
import com.nokia.oss.monfmt.fmthlp.tool.HelpOnEventDialog;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsView;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public class ExpandAllAction extends CallableSystemAction {

	/**
     * Version identifier for serialization.
     **/
    private static final long serialVersionUID = 1L;

    /**
     * Value handed to every enabled toggle button; true here means the section's component is
     * shown.
     */
    private Boolean expandComponent = true;

    public void actionPerformed(ActionEvent event) {
    	Object source = event.getSource();
    	// A source inside an EventHelpTool takes precedence; the dialog is searched only when no
    	// tool ancestor exists, and with neither the event is ignored.
    	EventHelpTool eventHelpTool = findEventHelpTool(source);
    	if (eventHelpTool != null) {
    		doAction(eventHelpTool.getMyView());
    	} else {
    		HelpOnEventDialog helpOnEventDialog = findHelpOnEventDialog(source);
    		if (helpOnEventDialog != null) {
    			EntityDetailsView myView = helpOnEventDialog.getMyView();
    			doAction(myView);
    		}
    	}
    }

    private HelpOnEventDialog findHelpOnEventDialog(Object source) {
    	HelpOnEventDialog helpOnEventDialog = null;
    	// Returns the nearest HelpOnEventDialog ancestor, or null when the hierarchy ends or the
    	// source is not a Container.
    	if ((source != null) && (source instanceof Container)) {
    		Container parent = (Container) source;
    		if ((parent instanceof HelpOnEventDialog)) {
    			helpOnEventDialog = (HelpOnEventDialog) parent;
    		} else {
    			helpOnEventDialog = findHelpOnEventDialog(parent.getParent());
    		}
    	}
		return helpOnEventDialog;
	}

	private EventHelpTool findEventHelpTool(Object source) {
    	EventHelpTool eventHelpTool = null;
    	if ((source != null) && (source instanceof Container)) {
    		Container parent = (Container) source;
    		if ((parent instanceof EventHelpTool)) {
    			eventHelpTool = (EventHelpTool) parent;
    		} else {
    			eventHelpTool = findEventHelpTool(parent.getParent());
    		}
    	}
		return eventHelpTool;
	}

	 private void doAction(EntityDetailsView detailsView) {
		 // An empty list is passed as the accumulator for getAllToggleButtons, and the list it
		 // returns is then iterated.
		 List<Component> ToggleButtons = new ArrayList<>();
		 List<Component> cs = detailsView.getAllToggleButtons(detailsView.getMyDetailsPanel(), ToggleButtons);
		 for (Component cmp : cs) {
			 // The cast assumes every collected component is a ToggleButton; any other type would
			 // throw ClassCastException.
			 ToggleButton tButton = (ToggleButton) cmp;
			 // Skipping disabled buttons leaves their sections in whatever state they already had.
			 if (tButton.isEnabled()) {
				 tButton.setComponentVisible(this.expandComponent);
			  }
		 }
	}

	/**
     * This method will not perform any action
     * as it is required to performAction.
     */
    public void performAction() {

    }

    /**
     * Returns the help context.
     *
     * @return null
     */
    public HelpCtx getHelpCtx() {
        return null;
    }

    /**
     * Returns plain name of action. This may not contain an ampersand (&amp;)
     *
     * @return String name of Action
     **/
    public String getName() {
        // Display name is read from bundle key "ExpandAllSections".
        return NbBundle.getMessage(ExpandAllAction.class, "ExpandAllSections");
    }

}
