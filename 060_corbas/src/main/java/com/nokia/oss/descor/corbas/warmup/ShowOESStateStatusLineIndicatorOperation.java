/*
 * Keeps the status line icons in step with the OES state. Entering ADMIN shows the admin icon, and
 * a return to ONLINE after an admin period replaces it with the restart icon. setState stores the
 * state that operate reads, and hasBeenInAdmin carries what happened from one call to the next.
 */
package com.nokia.oss.descor.corbas.warmup;

import com.nokia.oss.interfaces.uimodule.oesstate.OESState;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon;
import com.nokia.oss.interfaces.uimodule.uicomponents.StatusIconPanel;

import javax.swing.Action;

import org.openide.util.NbBundle;

public class ShowOESStateStatusLineIndicatorOperation implements StateChangeOperation
{
    private OESState state;
    private final StatusIconPanel panel;
    /**
     * Set when the admin icon is added and never cleared, so every ONLINE state after the first
     * ADMIN one shows the restart icon.
     */
    private boolean hasBeenInAdmin = false;
    /**
     * Builds each icon; the default constructor uses NetBeansStatusIconFactory.
     */
    DFStatusIconFactory iconFactory;

    public ShowOESStateStatusLineIndicatorOperation()
    {
        this(StatusIconPanel.getInstance(), new NetBeansStatusIconFactory());
    }

    public ShowOESStateStatusLineIndicatorOperation(StatusIconPanel panel, DFStatusIconFactory iconFactory)
    {
        this.panel = panel;
        this.iconFactory = iconFactory;
    }

    @Override
    public void setState(OESState state)
    {
        this.state = state;
    }

    @Override
    public void operate()
    {
        assertStateIsSet();
        // Trace: ADMIN removes any restart icon and adds the admin icon, and a following ONLINE
        // removes it and adds the restart icon. ONLINE with no earlier ADMIN, or any other state,
        // changes nothing.
        if (changedToAdminState()) {
            removeRestartIcon();
            addAdminStateIndicatingIcon();
        }
        else if (changedToOnlineStateAfterAdminState()) {
            removeAdminStateIcon();
            addRestartIsNeededIndicatingIcon();
        }
    }

    /**
     * Uses the same name that addRestartIsNeededIndicatingIcon adds the icon under.
     */
    private void removeRestartIcon() {
        panel.removeStatusIcon("RestartDesktopIcon");
    }

    private boolean changedToOnlineStateAfterAdminState()
    {
        return hasBeenInAdmin && state.equals(OESState.ONLINE);
    }

    private boolean changedToAdminState()
    {
        return state.equals(OESState.ADMIN);
    }

    private void removeAdminStateIcon()
    {
        panel.removeStatusIcon("AdminStateIcon");
    }

    private void addRestartIsNeededIndicatingIcon()
    {
        String title = NbBundle.getMessage(ShowOESStateStatusLineIndicatorOperation.class, "ShowOESStateStatusLineIndicatorOperation.TitleMessage");
        addIconToPanel("RestartDesktopIcon", "com/nokia/oss/descor/corbas/resources/restart_desktop.png", title, new ShowRestartNotificationDialog());
    }

    private void addAdminStateIndicatingIcon()
    {
        hasBeenInAdmin = true;
        String title = NbBundle.getMessage(ShowOESStateStatusLineIndicatorOperation.class, "ShowOESStateStatusLineIndicatorOperation.AdminStateMessage");
        addIconToPanel("AdminStateIcon", "com/nokia/oss/descor/corbas/resources/admin_state.png", title, new ShowAdminStateNotificationDialog());
    }

    /**
     * The name serves as the icon's name and as the panel key used by the remove methods; the
     * panel is revalidated and repainted after the add.
     */
    private void addIconToPanel(String statusIconName, String iconURL, String tooltip, Action action)
    {
        DFStatusIcon icon = iconFactory.create(statusIconName, iconURL, tooltip, action);
        panel.addStatusIcon(statusIconName, icon);
        panel.revalidate();
        panel.repaint();
    }

    private void assertStateIsSet()
    {
        if (state == null)
            throw new IllegalStateException("You must set the state before calling an operation");
    }

}
