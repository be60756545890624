/*
 * Declares the calls a progress client makes: reading an operation's log by ID, reading status
 * details for a context time, and inserting or updating status and log records, with every failure
 * surfacing as OperationProgressClientException.
 */
package com.jalrorio.oss.opmprt.opclie.proxy;

import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.util.OperationDetailsCollection;

import java.util.Date;
import java.util.List;

/**
 * Operation progress client interface. This interface performs multiple operations during the processing of an operation.
 */
public interface OperationProgressClientInterface {

    public List<String> initializeOperationLog(Long operationID) throws OperationProgressClientException;

    /**
     * Status details come back as an OperationDetailsCollection, which callers can sort or
     * iterate.
     */
    public OperationDetailsCollection initializeOperationProgress(Date contextTimeParam) throws OperationProgressClientException;
    
    /**
     * Returns a Long for the inserted status.
     */
    public Long insertOperationStatus(OperationStatusModel status)throws OperationProgressClientException;
    
    public Long insertOperationLog(OperationLogModel oplog) throws OperationProgressClientException;
    
    public void updateOperationLog(OperationLogModel oplog) throws OperationProgressClientException;
    
    public void updateOperationStatus(OperationStatusModel status)throws OperationProgressClientException;
}
