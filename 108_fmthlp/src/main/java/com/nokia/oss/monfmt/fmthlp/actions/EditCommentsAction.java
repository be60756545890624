/*
 * Reacts to an action event by walking up the Swing container hierarchy from the event source to
 * find an enclosing EventHelpTool or, failing that, a HelpOnEventDialog, then works on the
 * EntityDetailsView that host returns. On that view it asks the controller to edit comments, but
 * only while the edit or the discard comment button is enabled. performAction is empty, so this
 * action does its work only through actionPerformed, with an event whose source sits inside one of
 * those two hosts.
 */
package com.nokia.oss.monfmt.fmthlp.actions;

import com.nokia.oss.monfmt.fmthlp.tool.EventHelpTool;
import com.nokia.oss.monfmt.fmthlp.tool.HelpOnEventDialog;
import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsView;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public class EditCommentsAction extends CallableSystemAction {

    /**
     * Version identifier for serialization.
     **/
    private static final long serialVersionUID = -4840529522363774728L;

    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        // The tool lookup runs first, and the dialog lookup runs only when the source has no
        // EventHelpTool ancestor; if neither host is found the event is dropped silently.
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
        // Recursion stops at the first matching ancestor, or returns null once getParent reaches
        // the top of the hierarchy; a source that is not a Container also gives null.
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
        // Same upward walk as the dialog lookup, matching EventHelpTool instead.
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

    private void doAction(EntityDetailsView entityDetailsView) {
        // Both buttons are fetched from the view by these name keys; editComments is called only
        // if at least one is enabled, so with both disabled the event has no effect.
        AbstractButton editButton = entityDetailsView.getButton("AlarmCommentsEditButton");
        AbstractButton discardButton = entityDetailsView.getButton("AlarmCommentsDiscardButton");
        if (editButton.isEnabled() || discardButton.isEnabled()) {
            entityDetailsView.getController().editComments();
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
     * Returns plain name of action. This may not contain an ampersand (&amp;)
     *
     * @return String name of Action
     **/
    @Override
    public String getName() {
        // Display name comes from the resource bundle key "EditComments" next to this class.
        return NbBundle.getMessage(EditCommentsAction.class, "EditComments");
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
}
