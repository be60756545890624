package com.jalrorio.oss.fm.progresstracker.interfaces;

import com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Remote;

/**
 * Remote EJB view: arguments and results cross the call by value, so the models and the exception
 * must stay Serializable, and the callee never sees the caller's objects.
 */
@Remote
public interface ProgressTrackerInterface
{
	/**
	 * Interface constants are compile-time constants inlined into the classes that use them; after
	 * a value change, those classes see the new value only once rebuilt.
	 */
	public static final String OPERATION_TYPE = "START";
	public static final int MAX_ROWS_IN_OPERATIONS_HISTORY = 30000;
	public static final String FIXED_NAME_JNDI = "cell/persistent/FM.ProgressTrackerInterface";

	/**
	 * Fetch status of operation (current is running or historical)
	 * @param operationstatusId id for the operation status
	 * @return the operation status
	 * @throws ProgressTrackerServiceException 
	 */
	public OperationStatusModel getOperationInformation(Long operationstatusId) throws ProgressTrackerServiceException;
	
	/**
	 * Fetch status of all operations upload for a specific date
	 * @throws ProgressTrackerServiceException 
	 */
	public List<OperationStatusModel> getAllOperationInformation(Date date) throws ProgressTrackerServiceException;
	
	/**
	 * Fetch all ongoing operations for the given last modified time
	 * @throws ProgressTrackerServiceException 
	 */
	public List<OperationStatusModel> getAllOngoingOperations(Date lastModifiedTime) throws ProgressTrackerServiceException;
	
	/**
	 * This service will create new operation for a given user
	 * @param operationStatusModel
	 * @throws ProgressTrackerServiceException 
	 */
	public Long insertOperationStatus(OperationStatusModel operationStatusModel)throws ProgressTrackerServiceException;
	
	/**
	 *This service will Update the operation status for a given user
	 * @param operationStatusModel
	 * @throws ProgressTrackerServiceException 
	 */
	public void updateOperationStatus(OperationStatusModel operationStatusModel)throws ProgressTrackerServiceException;
	
	
	/**
	 * This service will create a log for the given operation
	 * @param operationLogModel
	 * @throws ProgressTrackerServiceException 
	 */
	public Long insertOperationLog(OperationLogModel operationLogModel)throws ProgressTrackerServiceException;
	
	/**
	 * This service will Update the log for the given operation
	 * @param operationLogModel
	 * @throws ProgressTrackerServiceException 
	 */
	
	public void updateOperationLog(OperationLogModel operationLogModel)throws ProgressTrackerServiceException;
	
	/**
	 * This service will fetch the Operation Log details for the given operations
	 * @param operationStatusList
	 * @throws ProgressTrackerServiceException 
	 */
	public Map<Long,List<Long>> getOlIdsForTheGivenOSIds(Set<Long> operationStatusList) throws ProgressTrackerServiceException;
	
	/**
	 * This service will fetch the Operation Log details for the given Operations Status ID
	 * @param operationStatusID
	 * @throws ProgressTrackerServiceException 
	 */
	public List<String> getOperationLog(Long operationStatusID) throws ProgressTrackerServiceException;

	/**
	 * This service will clean up the Operation History
	 * @param date
	 * @throws ProgressTrackerServiceException 
	 */
	public void cleanOperationHistory(Date date) throws ProgressTrackerServiceException;
	
	/**
	 * Unlike getAllOngoingOperations, this takes no time filter.
	 */
	public List<OperationStatusModel> getAllOngoingCLIOperations(  ) throws ProgressTrackerServiceException;

	
}
