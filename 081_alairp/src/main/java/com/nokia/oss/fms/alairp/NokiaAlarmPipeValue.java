/*
 * Holds alarm pipe status data in two forms: lists for status codes, tooltips, process IDs and
 * last-update times, and maps keyed by a string for external pipes' DN, status, tooltip and system
 * type.
 */
package com.nokia.oss.fms.alairp;

import java.util.List;
import java.util.Map;

public interface NokiaAlarmPipeValue {
	/**
	 * Each list has its own setter and getter; the interface places no constraint linking their
	 * sizes.
	 */
	public void setFmPipeStatusList(List<Integer> value);
	public List<Integer> getFmPipeStatusList();
	public void setFmPipeTooltipList(List<String> value);
	public List<String> getFmPipeTooltipList();
	public void setProcessIdList(List<Integer> value);
	public List<Integer> getProcessIdList();
	public void setLastUpdateTimeList(List<Long> value);
	public List<Long> getLastUpdateTimeList();
	
	/**
	 * External pipe data is split across four maps, each set and read independently.
	 */
	public Map<String,String> getExtPipeDN();
	public void setExtPipeDN(Map<String,String> dnMap);
	public Map<String,Integer> getExtPipeStatus();
	public void setExtPipeStatus(Map<String,Integer> statusMap);
	public Map<String,String> getExtPipeTooltip();
	public void setExtPipeTooltip(Map<String,String> tooltipMap);
	public Map<String,Integer> getExtPipeSysType();
	public void setExtPipeSysType(Map<String,Integer> typeMap);
	
}
