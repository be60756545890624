/*
 * Supplies a toolbar button that opens a dialog for choosing which columns of the active desktop's
 * alarm table are visible. The button is built lazily by getToolbarPresenter, which registers this
 * action as the button's listener, so a click reaches actionPerformed. actionPerformed first
 * checks that an active DesktopController exists and only then opens the column selection dialog
 * with that controller's table and preferences. A missing controller surfaces as
 * NotSelectedException and is only logged at INFO level.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desuic.uiclib.swing.SelectVisibleColumnsAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.Icon;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public class VisibleColumnDialogAction extends CallableSystemAction {

    private static final Logger LOGGER = Logger.getLogger(VisibleColumnDialogAction.class.getName());
    private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();
    /**
     * Created on the first getToolbarPresenter call and reused afterwards, so the icon, listener
     * and tooltip are attached only once.
     */
    private DFToolButton selectVisibleColumnsButton;

    public void actionPerformed(ActionEvent event) {
        try {
            // Called only to check for an active controller; if none exists, the exception skips
            // the dialog entirely.
            getActiveController();
            showColumnSelectionAction();
        } catch (NotSelectedException e) {
            LOGGER.info("Unsupported operations");
        }
    }

    public HelpCtx getHelpCtx() {
        return null;
    }

    public void performAction() {
        
    }    
    
    
    @Override
    public Component getToolbarPresenter() {
        // Without this null check, each call would build a new button and register this action on
        // it again.
        if (selectVisibleColumnsButton == null) {
            selectVisibleColumnsButton = getDFToolButton();
            Icon icon = DesktopViewUtility.getInstance().createImageIcon(getPropertyValue("SelectVisibleColumnsAction.IconURL"));
            selectVisibleColumnsButton.setIcon(icon);
            selectVisibleColumnsButton.addActionListener(this);
            selectVisibleColumnsButton.setToolTipText(getToolTipWithAction());
            selectVisibleColumnsButton.setName("SelectVisibleColumnsButton");
        }
        return selectVisibleColumnsButton;
    }
    
    String getToolTipWithAction() {
        String toolTipText = PropertiesHandler.getMessage(getClass(), "SelectVisibleColumnsAction.ToolTipText");
        // The shortcut key is looked up under the library SelectVisibleColumnsAction class name,
        // not this class, so the tooltip shows that action's key mapping.
        return DesktopViewUtility.getInstance().getToolTipWithShortCutKey(shortcutKeyFetcher, toolTipText,
                com.nokia.oss.desuic.uiclib.swing.SelectVisibleColumnsAction.class.getName());
    }

    @Override
    public String getName() {
        return null;
    }

    private void showColumnSelectionAction() {
        try {
            DesktopController activeController = getActiveController();
            TableView tableView = activeController.getDesktopView().getTableView();
            PreferenceController prefController = PreferenceController.instance(activeController, null);
            // Opens the dialog on the underlying table of the active desktop view, paired with the
            // preference controller of that same desktop.
            EventToolColumnSelectionPanel.showColumnSelectionDialog(tableView.getTable(), prefController);
        } catch(NotSelectedException e) {
            LOGGER.info(e.getMessage());
        }        
    }

    DesktopController getActiveController() throws NotSelectedException {
        return DesktopController.getActiveController();
    }

    String getPropertyValue(String PropertyKey) {
        return PropertiesHandler.getMessage(getClass(), PropertyKey);
    }

    DFToolButton getDFToolButton() {
        return new DFToolButton();
    }
    
}
