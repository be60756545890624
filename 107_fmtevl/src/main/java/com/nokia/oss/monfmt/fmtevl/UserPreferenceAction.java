/*
 * Toolbar action that saves the active desktop controller's current preferences as the default. On
 * first request it builds a button with an icon, a tooltip that includes the shortcut key, and
 * this action as its listener. A click goes to actionPerformed, which asks the active controller's
 * PreferenceController to save, while performAction does nothing. A missing active controller is
 * logged; an IOException during saving is logged and shown to the user.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desuic.uiclib.swing.SaveUserPreferenceAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public class UserPreferenceAction extends CallableSystemAction {
    private static final Logger LOGGER = Logger.getLogger(UserPreferenceAction.class
            .getName());

    private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();

    private DFToolButton userPreferenceButton;

    private static final int GIF_FILE_TYPE = 1;

    public Component getToolbarPresenter() {
        // All setup, the enabled state included, runs only on the first call; later calls return
        // the same button unchanged.
        if (userPreferenceButton == null) {
            String iconResource = getPropertyValue("UserPreferenceAction.IconURL");

            userPreferenceButton = (DFToolButton) getDesktopViewUtil().createButton(iconResource,
                    DFToolButton.class.getName(), GIF_FILE_TYPE);
        
        userPreferenceButton.setToolTipText(getToolTipWithAction());

        userPreferenceButton.addActionListener(this);

        userPreferenceButton.setName("SavePreferencesButton");

        try {
            // The enabled state is read only once, when the button is created.
            final DesktopController ctrl = DesktopController.getActiveController();
            // disabled while in quick filter mode
            userPreferenceButton.setEnabled(ctrl.getFilter().getFilterMode() != 1);
        } catch (NotSelectedException e) {
            LOGGER.log(Level.SEVERE, e.getMessage());
        }
        }
        return userPreferenceButton;

    }

    String getToolTipWithAction() {
        String toolTipText = PropertiesHandler.getMessage(this.getClass(),
                "UserPreferenceAction.ToolTipText");

        // The shortcut is looked up under SaveUserPreferenceAction's class name, not under this
        // class.
        return DesktopViewUtility.getInstance().getToolTipWithShortCutKey(shortcutKeyFetcher,
                toolTipText, SaveUserPreferenceAction.class.getName());
    }

    public void actionPerformed(ActionEvent event) {
        saveUserPreferenceAction();
    }

    /**
     * Clicks reach actionPerformed instead, because the button registers this action as its
     * ActionListener.
     */
    public void performAction() {
        // Do nothing here
    }

    public HelpCtx getHelpCtx() {
        return null;
    }

    public String getName() {
        return PropertiesHandler.getMessage(this.getClass(), "UserPreferenceAction.Title");
    }

    DesktopViewUtility getDesktopViewUtil() {
        return DesktopViewUtility.getInstance();
    }

    String getPropertyValue(String propertyKey) {
        return PropertiesHandler.getMessage(this.getClass(), propertyKey);
    }

    private void saveUserPreferenceAction() {
        try {
            final DesktopController activeController = DesktopController
                    .getActiveController();
            PreferenceController prefController = activeController
                    .getPreferenceController();
            prefController.saveAsDefaultPreference();
        } catch (NotSelectedException e) {
            LOGGER.info(e.getMessage());
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, "", e);
            // USER severity is used when the error manager notification is the fallback, that is,
            // when no help dialog applies.
            ToolLogger.notifyError(e, ErrorManager.USER);          
        }
    } 
}
