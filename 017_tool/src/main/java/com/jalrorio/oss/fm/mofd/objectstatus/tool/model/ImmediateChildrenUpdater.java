package com.jalrorio.oss.fm.mofd.objectstatus.tool.model;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Updates the guiModel and tree node to reflect alarm count, if any, changed in the children since the 
 * node was expanded last.
 *
 */
public class ImmediateChildrenUpdater extends ObjectStatusNodeUpdater{
	
	private static final Logger LOGGER = Logger.getLogger(ImmediateChildrenUpdater.class.getName());
	
	/**
	 * The agent's list also holds an entry for the expanded node itself, matched by DN. That entry
	 * is left out of the returned children and used to correct the stored counts. Null or empty
	 * input returns an empty list.
	 */
	@Override
	public List<ObjectStatusData> updateGui(ObjectStatusTreeNode node, List<ObjectStatusData> guiModel) {
		ObjectStatusData currentObject=null;
		Map<Integer,Integer> alarmCounts=new HashMap<Integer,Integer>();
		List<ObjectStatusData> sortedList = new ArrayList<ObjectStatusData>();
		if (guiModel != null && !guiModel.isEmpty()) {
			ObjectStatusData guiObject = node.getGuiObject();
			for(ObjectStatusData objectStatusGuiModel: guiModel){
				String distinguishedName=objectStatusGuiModel.getDN();
				String nodeDN=guiObject.getDN();
				if(distinguishedName.equals(nodeDN)){
					// With several entries for the same DN, the last one wins.
					currentObject = objectStatusGuiModel;
				}
				else{
					sortedList.add(objectStatusGuiModel);
				}
			}
			
			//To get the difference in value between form's alarm count and gui's alarm count
			if (currentObject != null) {
				// Difference is stored count minus fresh count. A node holding 5 critical alarms
				// whose fresh entry has 3 gives 2, which is then subtracted from the node and each
				// ancestor.
				alarmCounts.put(CRITICAL_COUNT_INDEX, guiObject.getCriticalAlarmsCount() - currentObject.getCriticalAlarmsCount());
				alarmCounts.put(MAJOR_COUNT_INDEX, guiObject.getMajorAlarmsCount()-currentObject.getMajorAlarmsCount());
				alarmCounts.put(MINOR_COUNT_INDEX, guiObject.getMinorAlarmsCount()-currentObject.getMinorAlarmsCount());
				alarmCounts.put(UNACKNOWLEDGE_ALARM_COUNT_INDEX, guiObject.getUnacknowledgedAlarmsCount()-currentObject.getUnacknowledgedAlarmsCount());
				//Updating alarm counts
				updateAlarmCounts(alarmCounts, node);
			}
		} else {
			log();
		}
		return sortedList;
	}
	protected void log() {
		LOGGER.log(Level.INFO, "No children found");
	}

	
}
