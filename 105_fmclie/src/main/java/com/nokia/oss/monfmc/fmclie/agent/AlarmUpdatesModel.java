package com.nokia.oss.monfmc.fmclie.agent;

/**
 * Represents methods API for Alarms Model
 *
 */
public interface AlarmUpdatesModel {
	/**
	 * enum representing the status of the pollForUpdates operation
	 */
	enum STATUS {
		/**
		 * RUNNING while pollForUpdates is in progress, COMPLETED after it ends.
		 */
		RUNNING,
		COMPLETED
	};
	/**
	 * This method returns the status of the pollForUpdates operation
	 * @return STATUS
	 */
	STATUS getUpdatesStatus();
}
