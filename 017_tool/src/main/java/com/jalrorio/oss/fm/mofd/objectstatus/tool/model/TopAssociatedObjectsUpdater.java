package com.jalrorio.oss.fm.mofd.objectstatus.tool.model;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.DefaultObjectStatusColumns;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class updates object status GUI model for nodes having children list. The alarm counts of the node that are
 * not covered by its children are passed on for updating.
 */
public class TopAssociatedObjectsUpdater extends ObjectStatusNodeUpdater {

    /** This constant defines the logger instance for this class. */
    private static final Logger LOGGER =
        Logger.getLogger(TopAssociatedObjectsUpdater.class.getName());

    /** This variable used to represent critical alarm count for all children. */
    private int criticalCount = 0;

    /** This variable used to represent major alarm count for all children. */
    private int majorCount = 0;

    /** This variable used to represent minor alarm count for all children. */
    private int minorCount = 0;

    /** This variable used to represent unacknowledged alarm count for all the children. */
    private int unacknowledgedCount = 0;


    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public List<ObjectStatusData> updateGui(ObjectStatusTreeNode node,
                                            List<ObjectStatusData> guiModel) {
        // Keys 0 to 3 hold the critical, major, minor and unacknowledged counts the node has
        // beyond its children's totals.
        Map<Integer, Integer> alarmCounts = new HashMap<Integer, Integer>();

        // Children are kept in the order they were given; nothing here sorts them.
        List<ObjectStatusData> sortedList = new ArrayList<ObjectStatusData>();
        if (guiModel != null && !guiModel.isEmpty()) {
            for (ObjectStatusData objectStatusGuiModel : guiModel) {

                // The totals are instance fields and this method does not reset them, so they add up
                // over the batches of one node: an instance serves one node.
                criticalCount = criticalCount +
                objectStatusGuiModel.getCriticalAlarmsCount();

                majorCount =
                    majorCount + objectStatusGuiModel.getMajorAlarmsCount();

                minorCount =
                    minorCount + objectStatusGuiModel.getMinorAlarmsCount();
                unacknowledgedCount =
                        unacknowledgedCount +
                        objectStatusGuiModel.getUnacknowledgedAlarmsCount();

                sortedList.add(objectStatusGuiModel);
            }

            // Example: if the node holds 10 critical alarms and its children hold 7 in total, key
            // 0 gets 3. If the children hold more than the node, the result is negative.
            final ObjectStatusData nodeObject = node.getGuiObject();
            // keys: 0 critical, 1 major, 2 minor, 3 unacknowledged
            alarmCounts.put(0,
                nodeObject.getCriticalAlarmsCount() - criticalCount);
            alarmCounts.put(1,
                nodeObject.getMajorAlarmsCount() - majorCount);
            alarmCounts.put(2,
                nodeObject.getMinorAlarmsCount() - minorCount);

            alarmCounts.put(3,
                nodeObject.getUnacknowledgedAlarmsCount() - unacknowledgedCount);

            // Reached only when there is at least one child, so the node's own counts are never
            // compared against empty totals.
            updateAlarmCounts(alarmCounts, node);
        } else {
            // With no children, nothing is subtracted. The node is reset to zero counts with
            // severity "Cleared", and an empty list is returned.
            log();
            setAttributes(node);
        }

        return sortedList;
    }

    /**
     * This method logs a log message <code>No children found</code>
     */
    protected void log() {
        LOGGER.log(Level.INFO, "No children found");

    }


    /**
     * This method allows to set the default attributes values of the Object status node. The following attributes will
     * be set Critical alarm count, Major alarm count, Minor alarm count, Unacknowledged alarm count,Max alarm severity.
     * 
     * @param node -
     *            <code>ObjectStatusTreeNode</code>
     */
    private void setAttributes(ObjectStatusTreeNode node) {
        // Every count column is set to zero and the maximum severity is set to the text "Cleared",
        // so an empty node shows no alarms.
        final ObjectStatusData guiObject = node.getGuiObject();

        guiObject.setAttribute(DefaultObjectStatusColumns.CRITICAL_ALARMS_COUNT
            .getValue(), 0);
        guiObject.setAttribute(DefaultObjectStatusColumns.MAJOR_ALARMS_COUNT
            .getValue(), 0);
        guiObject.setAttribute(DefaultObjectStatusColumns.MINOR_ALARMS_COUNT
            .getValue(), 0);
        guiObject
            .setAttribute(
                DefaultObjectStatusColumns.UNACKNOWLEDGE_ALARMS_COUNT
                    .getValue(), 0);
        guiObject.setAttribute(DefaultObjectStatusColumns.MAX_ALARM_SEVERITY
            .getValue(),
            "Cleared");

    }

}
