/*
 * Shows a titled label on the east side of a panel followed by the time of the last refresh.
 * updateRefreshTime fills in the time; the controller calls it when a root load finishes or a
 * refresh ends.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.openide.util.NbBundle;

/**
 * The status bar of the Object Status Tool. Shows time when the tree table was
 * refreshed last time.
 * 
 */
public class ObjectStatusToolStatusBar extends DFPanel {

    private static final long serialVersionUID = -7483023420741897740L;
    /**
     * The pattern gives a four-digit year, two-digit month and day, then a 24-hour time with
     * seconds.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String REFRESHED_TEXT = NbBundle.getMessage(ObjectStatusToolStatusBar.class, "ObjectStatusToolStatusBar.refreshedAtLabel");
    private static final String REFRESHED_TOOLTIP = NbBundle.getMessage(ObjectStatusToolStatusBar.class, "ObjectStatusToolStatusBar.refreshedAtToolTip");

    private DFLabel refreshedTimeLabel = new DFLabel();

    /**
     * Creates new object.
     */
    public ObjectStatusToolStatusBar() {
        buildUI();
    }

    private void buildUI() {
        setLayout(new BorderLayout());
        DFLabel refreshedLabel = new DFLabel(REFRESHED_TEXT);
        DFPanel refreshPanel = new DFPanel();
        refreshPanel.setToolTipText(REFRESHED_TOOLTIP);
        refreshedLabel.setForTitle(true);
        refreshPanel.add(refreshedLabel);

        // Only the time label is updated later; the title label is fixed at build time.
        refreshedTimeLabel.setForSystemText(false);
        refreshPanel.add(refreshedTimeLabel);
        add(refreshPanel, BorderLayout.EAST);
    }

    /**
     * Updates the last refresh time string.
     */
    public void updateRefreshTime() {
        Date date = new Date();
        // A new formatter is made per call, and it formats the current time in the default time
        // zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        String currentTime = dateFormat.format(date);
        refreshedTimeLabel.setText(currentTime);
    }
}
