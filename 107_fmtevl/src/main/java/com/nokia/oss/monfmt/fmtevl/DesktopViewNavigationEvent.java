package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmt.fmtevl.readwritesettings.ReadSettings;
import com.nokia.oss.monfmt.fmtevl.readwritesettings.ReadWriteSettingsFactory;
import com.nokia.oss.monfmt.fmtevl.readwritesettings.WriteSettings;

import java.util.Properties;

import org.netbeans.api.bookmarks.NavigationEvent;
import org.openide.windows.TopComponent;

/**
 * Simulates the NavigationEvent given by the NetBeans, maintains the Property
 * file which would aid in storing the state of the desktopView.
 * Holds the reference for the corresponding DesktopController, and handles the
 * restoreState of the DesktopView.
 *
 *
 */
public class DesktopViewNavigationEvent implements NavigationEvent {

    private DesktopController desktopController;
    private Properties navigationProperties;

    /**
     * Shared by all instances. Both the read and the write settings are keyed on the
     * NavigationEvent interface, not on this class.
     */
    private static ReadSettings navigationReadSettings = ReadWriteSettingsFactory.getReadSettings(NavigationEvent.class);
    private static WriteSettings navigationWriteSettings = ReadWriteSettingsFactory.getWriteSettings(NavigationEvent.class);

    /**
     * Creates an instance of DesktopViewNavigationEvent.
     *
     * @param desktopController DesktopController, which holds the DesktopView.
     */
    DesktopViewNavigationEvent(DesktopController desktopController) {
        this.desktopController = desktopController;
        navigationProperties = new Properties();
        // Takes a snapshot of the view's settings when the event is created. Later changes to the
        // view do not alter it.
        navigationWriteSettings.writeSettings(navigationProperties, desktopController.getDesktopView());
    }

    /**
     * Sets the current Event in the DesktopView and restores its state
     * with the saved property file.
     *
     * @return always true
     */
    public boolean restoreState() {
        // The event is made current before the saved settings are applied back to the view.
        desktopController.setCurrentEvent(this);
        navigationReadSettings.readSettings(navigationProperties, desktopController.getDesktopView(), false);
        return true;
    }

    /**
     * Gets the topComponent associated with this event, used by NetBeans.
     *
     * @return TopComponent instance
     */
    public TopComponent getTopComponent() {
        return desktopController.getDesktopView();
    }

    /**
     * Clears the memory of this instance.
     */
    void destroy() {
        // After destroy, the instance must not be restored or asked for its TopComponent, because
        // both dereference the cleared fields.
        desktopController = null;
        navigationProperties.clear();
        navigationProperties = null;
    }

}
