/*
 * Shared helpers for status icons held in the StatusIconPanel singleton: finding panels by name,
 * wrapping an icon in a named panel, choosing its insertion index, building its tooltip and
 * refreshing the display. The package-private factory methods create the platform components and
 * can be overridden within the package.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.alarmoverload;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon;
import com.nokia.oss.interfaces.uimodule.uicomponents.StatusIconPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;

import org.openide.util.Utilities;

public class PollingStatus {
    protected String getToolTipWithShortCutKey(String toolTipText) {
        String shortcutKeyText = getShortcutKeyFetcher().getShortcutKeyText(AlarmPollingOverloadAction.class.getName());
        // An empty shortcut text leaves the tooltip unchanged; otherwise, for example, tooltip
        // "Alarm overload" with shortcut "Ctrl+O" becomes "Alarm overload (Ctrl+O)". The shortcut
        // is always looked up for AlarmPollingOverloadAction.
        return shortcutKeyText.isEmpty() ? toolTipText : toolTipText.concat(" (" + shortcutKeyText + ")");
    }

    protected int getIndex() {
        int index = 0;
        // With neither an "Overload" nor a "Stable" panel present the new panel goes at index 0;
        // if either exists it goes at index 2.
        if (isOverloadOrStableIconPresent()) {
            index = 2;
        }
        return index;
    }

    protected boolean isAlarmOverloadPanelPresent() {
        return getStatusPanel(AlarmOverloadStatus.OVERLOAD.getValue()) != null;
    }
    
    protected DFPanel getAlarmOverloadPanel(DFStatusIcon currentIcon) {
        DFPanel jPanel = getDFPanel();
        jPanel.setLayout(new BorderLayout());
        jPanel.setForegroundArea(true);
        // This component name is separate from the OVERLOAD key that the status icon panel uses
        // for lookup and removal.
        jPanel.setName("AlarmOverloadPanel");
        jPanel.add(currentIcon);
        return jPanel;
    }
    
    protected void repaintStatusPanel() {
        // Revalidating first recomputes the layout after a panel is added or removed, so the
        // repaint draws the updated arrangement.
        getStatusIconPanel().revalidate();
        getStatusIconPanel().repaint();
    }
    
    private boolean isOverloadOrStableIconPresent() {
        return (getStatusPanel("Overload") != null) || (getStatusPanel("Stable") != null);
    }

    private DFPanel getStatusPanel(String panelName) {
        return getStatusIconPanel().getStatusPanel(panelName);
    }

    StatusIconPanel getStatusIconPanel() {
        return StatusIconPanel.getInstance();
    }

    DFLabel getDFLabel() {
        return new DFLabel();
    }

    DFStatusIcon getDFStatusIcon(String id) {
        // The id is a resource path that Utilities.loadImage resolves to an image, which is
        // wrapped in an ImageIcon for the status icon.
        return new DFStatusIcon(new ImageIcon(Utilities.loadImage(id)), null);
    }

    DFPanel getDFPanel() {
        return new DFPanel();
    }

    ShortcutKeyFetcher getShortcutKeyFetcher() {
        return new ShortcutKeyFetcher();
    }
}
