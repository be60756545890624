/*
 * Builds the popup for the root node: a Find In menu with three tool submenus. Each submenu holds
 * two items that launch that tool for the object alone or together with its children. Menu labels
 * come from the resource bundle, and the same label constants later choose the listener class, so
 * a submenu's text decides which tool its items launch. Listeners are created through
 * package-private factory methods, and getDefault returns a lazily created shared instance.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.launch;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.openide.util.NbBundle;

/**
 * Constructs a popup menu with <i>Find In</i> as its only item. The
 * <i>Find In</i> menu consists of three first level items:
 * 
 * <ul>
 * <li>Alarm list</li>
 * <li>Alarm history</li>
 * <li>Warning list</li>
 * </ul>
 *
 */
public class RootPopupMenuCreator {
    /**
     * These labels double as selectors in createActionListener, which compares them in order. If
     * two bundle texts were equal, both submenus would get the listener of the earlier branch.
     */
    private static final String ALARM_LIST = NbBundle.getMessage(RootPopupMenuCreator.class, "ObjectStatusTool.RootPopupMenuCreator.AlarmList");
    private static final String ALARM_HISTORY = NbBundle.getMessage(RootPopupMenuCreator.class, "ObjectStatusTool.RootPopupMenuCreator.AlarmHistory");
    private static final String WARNING_LIST = NbBundle.getMessage(RootPopupMenuCreator.class, "ObjectStatusTool.RootPopupMenuCreator.WarningList");

    /**
     * Created on the first getDefault call and reused afterwards.
     */
    private static RootPopupMenuCreator defaultInstance;

    public static RootPopupMenuCreator getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new RootPopupMenuCreator();
        }
        return defaultInstance;
    }
    
    /**
     * A new popup and menu tree is built on each call, and every listener captures the objectType
     * and dataModel given here.
     */
    public JPopupMenu createPopupMenu(final String objectType, final ObjectStatusData dataModel) {
        final JMenu jMenu = getFindInMenu(objectType, dataModel);
        final JPopupMenu jPopupMenu = getPopupMenu();
        jPopupMenu.add(jMenu);
        return jPopupMenu;
    }

    JPopupMenu getPopupMenu() {
        return new JPopupMenu();
    }

    /**
     * The order of the add calls sets the display order: Alarm list, Alarm history, Warning list.
     * Each submenu is filled only after it has been attached.
     */
    private JMenu getFindInMenu(final String objectType, final ObjectStatusData dataModel) {
        final JMenu findInMenu = getMenu(NbBundle.getMessage(RootPopupMenuCreator.class, "ObjectStatusTool.RootPopupMenuCreator.FindIn"));

        final JMenu alarmListMenu = getMenu(ALARM_LIST);
        findInMenu.add(alarmListMenu);

        final JMenu alarmHistoryMenu = getMenu(ALARM_HISTORY);
        findInMenu.add(alarmHistoryMenu);

        final JMenu warningListMenu = getMenu(WARNING_LIST);
        findInMenu.add(warningListMenu);

        addSubmenus(alarmListMenu, objectType, dataModel);
        addSubmenus(alarmHistoryMenu, objectType, dataModel);
        addSubmenus(warningListMenu, objectType, dataModel);
        return findInMenu;
    }

    JMenu getMenu(final String eventToolName) {
        return new JMenu(eventToolName);
    }

    /**
     * Each tool submenu gets two items: the first launches with includeChildren false, the second
     * with true. For example, the second item under Alarm history gets an
     * EventHistoryActionListener with includeChildren true.
     */
    private void addSubmenus(final JMenu eventToolMenu, final String objectType, final ObjectStatusData dataModel) {
        JMenuItem onlyAssociated = getMenuItem(NbBundle.getMessage(RootPopupMenuCreator.class, "ObjectStatusTool.RootPopupMenuCreator.OnlyParent"));
        // The submenu's own text selects the listener kind, so getMenu must keep the label passed
        // to it unchanged.
        ActionListener actionListener = createActionListener(eventToolMenu.getText(), objectType, false, dataModel);
        onlyAssociated.addActionListener(actionListener);
        eventToolMenu.add(onlyAssociated);
        JMenuItem associatedAndChildren = getMenuItem(NbBundle.getMessage(RootPopupMenuCreator.class, "ObjectStatusTool.RootPopupMenuCreator.ParentWithChildren"));
        actionListener = createActionListener(eventToolMenu.getText(), objectType, true, dataModel);
        associatedAndChildren.addActionListener(actionListener);
        eventToolMenu.add(associatedAndChildren);
    }

    JMenuItem getMenuItem(final String name) {
        return new JMenuItem(name);
    }

    /**
     * Maps a label to its listener. A label outside the three constants throws
     * IllegalArgumentException while the menu is being built, before any item is shown.
     */
    private ActionListener createActionListener(final String eventToolType, final String objectType, final boolean includeChildren, final ObjectStatusData dataModel) {
        ActionListener actionListener = null;
        if (ALARM_LIST.equals(eventToolType)) {
            actionListener = getEventListActionListener(objectType, includeChildren, dataModel);
        } else if (ALARM_HISTORY.equals(eventToolType)) {
            actionListener = getEventHistoryActionListener(objectType, includeChildren, dataModel);
        } else if (WARNING_LIST.equals(eventToolType)) {
            actionListener = getWarningListActionListener(objectType, includeChildren, dataModel);
        } else {
            throw new IllegalArgumentException("Error: Unknown event tool type " + eventToolType);
        }
        return actionListener;
    }

    /**
     * The three factory methods are package-private, so a subclass in this package can substitute
     * its own listeners.
     */
    WarningListActionListener getWarningListActionListener(final String objectType, final boolean includeChildren, final ObjectStatusData dataModel) {
        return new WarningListActionListener(objectType, includeChildren, dataModel);
    }

    EventHistoryActionListener getEventHistoryActionListener(final String objectType, final boolean includeChildren, final ObjectStatusData dataModel) {
        return new EventHistoryActionListener(objectType, includeChildren, dataModel);
    }

    EventListActionListener getEventListActionListener(final String objectType, final boolean includeChildren, final ObjectStatusData dataModel) {
        return new EventListActionListener(objectType, includeChildren, dataModel);
    }
}
