/*
 * Toggles the notes indicator of the active notes window and builds tooltip text with a shortcut
 * suffix. actionPerformed looks up the activated TopComponent. Only when it is a NotesTool with a
 * non-empty notes panel does indicatorAction flip the flag in the controller's NotesModel and push
 * the model's new value back to the tool. Failures are logged, and an AgentException also shows a
 * notice to the user.
 */
package com.nokia.oss.mofcli.clints.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.mofcli.client.actions.ObjectClassFilterToggleAction;
import com.nokia.oss.mofcli.clints.model.NotesModel;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;
import org.openide.windows.TopComponent;

/**
 * Action for toggle notes indicator menu
 */
public class ToggleNotesIndicatorAction extends CallableSystemAction  {
    private static final Logger LOGGER = Logger.getLogger(ToggleNotesIndicatorAction.class.getName());
    private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();

    @Override
    public void actionPerformed(final ActionEvent ev) {
        final TopComponent activeComponent = getActiveComponent();
        if (activeComponent instanceof NotesTool) {
            final NotesTool notesTool = (NotesTool) activeComponent;
            // An empty notes panel leaves the indicator untouched.
            if(!notesTool.isNotesPanelEmpty()) {
               indicatorAction(notesTool);
            }
        }
    }

    private void indicatorAction(NotesTool notesTool) {
        try {
            final NotesModel myDataModel = notesTool.getController().getModel();
            myDataModel.toggleNotesIndicator();
            // The tool is set from the model after the toggle, so the view shows the value the
            // model holds rather than a locally flipped one.
            notesTool.setNotesIndicator(myDataModel.getNotesIndicator());
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Error while updating notes indicator", e);
            final String desc = NbBundle.getMessage(ToggleNotesIndicatorAction.class, "NotesTool.IndicatorSetFailed");
            NotesUtil.notifyManager(e, desc);
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.WARNING, e.getMessage());
        }

    }

    @Override
    public void performAction() {
        //do nothing - we have overriden actionPerformed
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(ToggleNotesIndicatorAction.class, "ToggleNotesIndicatorAction.name");
    }

    TopComponent getActiveComponent() {
        return TopComponent.getRegistry().getActivated();
    }
    
    String getToolTipTextWithAction(final String toolTip) {
        // The shortcut is looked up by the class name of ObjectClassFilterToggleAction, not of
        // this action.
        return getToolTipWithShortCutKey(shortcutKeyFetcher, toolTip,
                ObjectClassFilterToggleAction.class.getName());
    }
    
    public String getToolTipWithShortCutKey(ShortcutKeyFetcher shortcutKeyFetcher, String toolTipText, String actionClassName) {
        String shortcutKeyText = shortcutKeyFetcher.getShortcutKeyText(actionClassName);
        // Example: tooltip "Toggle" with shortcut text "Ctrl+I" gives "Toggle (Ctrl+I)", while an
        // empty shortcut text returns "Toggle" unchanged.
        return shortcutKeyText.isEmpty() ? toolTipText : toolTipText
                .concat(" (" + shortcutKeyText + ")");
    }
}
