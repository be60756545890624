package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desser.serreg.util.IconsUtil;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusConstants;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the max alarm severity column: the severity's name with its alarm icon. While an object
 * has unacknowledged alarms its icon blinks: the blinking thread of the table calls updateTime
 * every second, and the icon is shown in every other second only.
 */
public class ObjectStatusTableCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 2486411862731927517L;
    private static final long BLINK_PERIOD = 1000;

    private volatile boolean iconShown = true;

    /**
     * Works out from the time passed since the blinking started whether blinking icons are shown
     * now.
     */
    public void updateTime(long startTime) {
        iconShown = ((System.currentTimeMillis() - startTime) / BLINK_PERIOD) % 2 == 0;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        Icon icon = getSeverityIcon(value);
        if (icon != null && hasUnacknowledgedAlarms(table, row) && !iconShown) {
            icon = null;
        }
        setIcon(icon);
        return this;
    }

    private Icon getSeverityIcon(Object severity) {
        Icon icon = null;
        if (ObjectStatusConstants.SEVERITY_CRITICAL.equals(severity)) {
            icon = IconsUtil.getCriticalAlarmIcon();
        } else if (ObjectStatusConstants.SEVERITY_MAJOR.equals(severity)) {
            icon = IconsUtil.getMajorAlarmIcon();
        } else if (ObjectStatusConstants.SEVERITY_MINOR.equals(severity)) {
            icon = IconsUtil.getMinorAlarmIcon();
        }
        return icon;
    }

    private boolean hasUnacknowledgedAlarms(JTable table, int row) {
        Object node = table.getModel().getValueAt(row, 0);
        if (node instanceof ObjectStatusTreeNode) {
            ObjectStatusData guiObject = ((ObjectStatusTreeNode) node).getGuiObject();
            Integer count = guiObject != null ? guiObject.getUnacknowledgedAlarmsCount() : null;
            return count != null && count.intValue() > 0;
        }
        return false;
    }
}
