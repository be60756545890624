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

/**
 * CollapseAllAction will be invoked
 * when the user selects the Collapse all toolbar button
 * from Entity details view of Alarm Details Tool window.
 */
public class CollapseAllAction extends CallableSystemAction {

    /**
     * Version identifier for serialization.
     **/
    private static final long serialVersionUID = 1L;

    /**
     * Always false, so doAction hides the content of every toggle button in the view.
     * ExpandAllAction runs the same steps with true.
     */
    private Boolean expandComponent = false;

    /**
     * Event Handler for CollapseAllAction
     * invoked when user selects the collapse All toolbar button
     * in Details View of Alarm Details Tool window.
     *
     * @param event event from "Collapse All" button Action.
     */
    public void actionPerformed(ActionEvent event) {
        // The docked Alarm Details tool is looked for first. The floating dialog is tried only
        // when the source is not inside that tool, and if neither is found the event is ignored.
        Object source = event.getSource();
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

    /**
     * Walks up the AWT parent chain from the source until a HelpOnEventDialog is reached. Returns
     * null for a null or non-Container source, or when the chain ends without a match.
     */
    private HelpOnEventDialog findHelpOnEventDialog(Object source) {
        HelpOnEventDialog helpOnEventDialog = null;
        if ((source != null) && (source instanceof Container)) {
            Container parent = (Container) source;
            if (parent instanceof HelpOnEventDialog) {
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
            if (parent instanceof EventHelpTool) {
                eventHelpTool = (EventHelpTool) parent;
            } else {
                eventHelpTool = findEventHelpTool(parent.getParent());
            }
        }
        return eventHelpTool;
    }

    /**
     * The empty list is handed to getAllToggleButtons to be filled. Each returned element is cast
     * to ToggleButton, so anything else in it throws ClassCastException. Disabled buttons are
     * collapsed too.
     */
    private void doAction(EntityDetailsView detailsView) {
        List<Component> ToggleButtons = new ArrayList<Component>();
        List<Component> cs = detailsView.getAllToggleButtons(detailsView.getMyDetailsPanel(), ToggleButtons);
        for (Component cmp : cs) {
            ToggleButton tButton = (ToggleButton) cmp;
            tButton.setComponentVisible(this.expandComponent);
        }
    }

    /**
     * This method will not perform any action
     * as it is required to performAction.
     */
    @Override
    public void performAction() {

    }

    /**
     * Returns the help context.
     *
     * @return null
     */
    @Override
    public HelpCtx getHelpCtx() {
        // No help context is offered for this action.
        return null;
    }

    /**
     * Returns plain name of action. This may not contain an ampersand (&amp;)
     *
     * @return String name of Action
     **/
    @Override
    public String getName() {
        return NbBundle.getMessage(CollapseAllAction.class, "CollapseAllSections");
    }
}
