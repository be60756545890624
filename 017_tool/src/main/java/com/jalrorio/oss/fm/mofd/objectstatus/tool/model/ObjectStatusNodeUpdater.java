package com.jalrorio.oss.fm.mofd.objectstatus.tool.model;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.DefaultObjectStatusColumns;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;

import java.util.List;
import java.util.Map;

/**
 * Updates the gui model on expand.Update object's (gui object) attribute with alarm count.
  * Finds the difference between al parent's count and the top most node's count .This difference can be used to decrement all parent's count.
 *
 */
public abstract class ObjectStatusNodeUpdater {
	
	/**
	 * Keys into the difference map passed to updateAlarmCounts. All four must be present, because
	 * a missing one fails when unboxed.
	 */
	protected static final int CRITICAL_COUNT_INDEX = 0;
	protected static final int MAJOR_COUNT_INDEX = 1;
	protected static final int MINOR_COUNT_INDEX = 2;
	protected static final int UNACKNOWLEDGE_ALARM_COUNT_INDEX = 3;

	/**
	 * Decrement all  parent's count and set max alarm severity
	 * @param alarmCounts
	 * @param objectStatusTreeNode
	 */
	protected void updateAlarmCounts(
			Map<Integer, Integer> alarmCounts,
			ObjectStatusTreeNode objectStatusTreeNode) {
		// Starts at the given node itself and stops below the root, so the root's counts never
		// change. For a root node nothing is updated.
		ObjectStatusTreeNode tempNode=objectStatusTreeNode;
		while(!tempNode.isRoot()){
			ObjectStatusData guiObject = tempNode.getGuiObject();
			// Counts are not clamped, so a negative difference raises them.
			guiObject.setAttribute(DefaultObjectStatusColumns.CRITICAL_ALARMS_COUNT
					.getValue(), guiObject.getCriticalAlarmsCount() - alarmCounts.get(CRITICAL_COUNT_INDEX));
			guiObject.setAttribute(DefaultObjectStatusColumns.MAJOR_ALARMS_COUNT
					.getValue(),guiObject.getMajorAlarmsCount()-alarmCounts.get(MAJOR_COUNT_INDEX));
			guiObject.setAttribute(DefaultObjectStatusColumns.MINOR_ALARMS_COUNT
					.getValue(),guiObject.getMinorAlarmsCount()-alarmCounts.get(MINOR_COUNT_INDEX));
			guiObject.setAttribute(DefaultObjectStatusColumns.UNACKNOWLEDGE_ALARMS_COUNT
					.getValue(),guiObject.getUnacknowledgedAlarmsCount()-alarmCounts.get(UNACKNOWLEDGE_ALARM_COUNT_INDEX));
			// Severity is recomputed from the new counts, highest first. Unacknowledged alarms do
			// not affect it.
			String maxSeverity = null;
			if(guiObject.getCriticalAlarmsCount()>0){
				maxSeverity = "Critical";
			}
			else if(guiObject.getMajorAlarmsCount()>0){
				maxSeverity = "Major";
			}
			else if(guiObject.getMinorAlarmsCount()>0){
				maxSeverity = "Minor";
			}
			else{
				maxSeverity = "Cleared";
			}
			guiObject.setAttribute(DefaultObjectStatusColumns.MAX_ALARM_SEVERITY.getValue(), maxSeverity);
			tempNode=(ObjectStatusTreeNode)tempNode.getParent();
		}
	}

	/**
	 * Abstract method to be implemented by subclasses . 
	 * Updating the GUI model with latest data. 
	 * @param objectStatusTreeNode
	 * @param guiModel
	 * @return the updated list of children
	 */
	public abstract List<ObjectStatusData> updateGui(ObjectStatusTreeNode objectStatusTreeNode, List<ObjectStatusData> guiModel);

}
