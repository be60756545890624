/*
 * String keys that name the progress, log id, status id and percentage values of an operation.
 */
package com.jalrorio.oss.avg.avgservice.param;

public interface ProgressTrackerConstants {

	  String OPERATION_PROGRESS = "OperationProgress";
	  String OPERATION_LOG_ID = "OperationLogId";
	  String OPERATION_STATUS_ID = "OperationStatusId";
	  String OPERATION_PROGRESS_PERCENTAGE = "OperationProgressPercentage";
	
}
