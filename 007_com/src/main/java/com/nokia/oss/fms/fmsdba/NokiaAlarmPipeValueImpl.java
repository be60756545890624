/*
 * Holds the pipe status that NokiaAlarmPipeSerializer reads. For type 0 pipes, the same index
 * across fmPipeStatusList, fmPipeTooltipList, processIdList and lastUpdateTimeList refers to one
 * pipe. Other pipes are kept in four maps keyed by pipe ID and system DN. Setters store the given
 * collection itself, not a copy, and all instances share one static attribute manager.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.NokiaAlarmPipeValue;
import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NokiaAlarmPipeValueImpl extends ManagedEntityValueImpl
		implements NokiaAlarmPipeValue {

	// Internal Logging
	private static final String CLASS_NAME = NokiaAlarmPipeValueImpl.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
	public static final String LOG_ENTERED = ">>> METHOD ENTERED";
	public static final String LOG_LEAVING = "<<< LEAVING METHOD";

	private static final long serialVersionUID = 1L;

	private List<Integer> fmPipeStatusList;
	private List<String> fmPipeTooltipList;
	/**
	 * Static, so it is shared by all instances; it is null until makeAttributeManager first runs,
	 * and each later call replaces it with a new, empty manager.
	 */
	private static AttributeManager myAttributeManager;

	private List<Long> lastUpdateTimeList;
	private List<Integer> processIdList;

	private Map<String, String> extPipeDN;
	private Map<String, Integer> extPipeStatus;
	private Map<String, String> extPipeTooltip;
	private Map<String, Integer> extPipeSysType;

	/**
	 * Passes serverMode to the superclass unchanged; the serializer builds this type reflectively
	 * with true.
	 */
	public NokiaAlarmPipeValueImpl(boolean serverMode) {
		super(serverMode);
	}

	public NokiaAlarmPipeValueImpl() {
		super();
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes show through the getter.
	 */
	public void setFmPipeStatusList(List<Integer> fmPipeStatusList) {
		this.fmPipeStatusList = fmPipeStatusList;
	}

	public List<Integer> getFmPipeStatusList() {
		return this.fmPipeStatusList;
	}

	public void setFmPipeTooltipList(List<String> fmPipeTooltipList) {
		this.fmPipeTooltipList = fmPipeTooltipList;
	}

	public List<String> getFmPipeTooltipList() {
		return this.fmPipeTooltipList;
	}

	public List<Long> getLastUpdateTimeList() {
		return lastUpdateTimeList;
	}

	public void setLastUpdateTimeList(List<Long> lastUpdateTimeList) {
		this.lastUpdateTimeList = lastUpdateTimeList;
	}

	public List<Integer> getProcessIdList() {
		return processIdList;
	}

	public void setProcessIdList(List<Integer> processIdList) {
		this.processIdList = processIdList;
	}

	@Override
	protected AttributeManager getAttributeManager() {

		LOGGER.log(Level.FINEST, "Inside NokiaAlarmPipeValueImpl.getAttributeManager");

		return myAttributeManager;
	}

	/**
	 * Creates a new manager on each call; every instance that calls getAttributeManager afterwards
	 * sees the new one.
	 */
	@Override
	protected AttributeManager makeAttributeManager() {
		initializeAttributeManager();

		return myAttributeManager;

	}

	private synchronized static void initializeAttributeManager() {
		myAttributeManager = new AttributeManager();
	}

	/**
	 * @return the extPipeDN
	 */
	public Map<String, String> getExtPipeDN() {
		return extPipeDN;
	}

	/**
	 * @param extPipeDN
	 *            the extPipeDN to set
	 */
	public void setExtPipeDN(Map<String, String> extPipeDN) {
		// Keys join pipe ID and system DN with an underscore, and each value is that system DN.
		this.extPipeDN = extPipeDN;
	}

	/**
	 * @return the extPipeStatus
	 */
	public Map<String, Integer> getExtPipeStatus() {
		return extPipeStatus;
	}

	/**
	 * @param extPipeStatus
	 *            the extPipeStatus to set
	 */
	public void setExtPipeStatus(Map<String, Integer> extPipeStatus) {
		this.extPipeStatus = extPipeStatus;
	}

	/**
	 * @return the extPipeTooltip
	 */
	public Map<String, String> getExtPipeTooltip() {
		return extPipeTooltip;
	}

	/**
	 * @param extPipeTooltip
	 *            the extPipeTooltip to set
	 */
	public void setExtPipeTooltip(Map<String, String> extPipeTooltip) {
		// Only pipes that had a tooltip have an entry here, because the serializer skips null
		// tooltips.
		this.extPipeTooltip = extPipeTooltip;
	}

	/**
	 * @return the extPipeSysType
	 */
	public Map<String, Integer> getExtPipeSysType() {
		return extPipeSysType;
	}

	/**
	 * @param extPipeSysType
	 *            the extPipeSysType to set
	 */
	public void setExtPipeSysType(Map<String, Integer> extPipeSysType) {
		this.extPipeSysType = extPipeSysType;
	}
}
