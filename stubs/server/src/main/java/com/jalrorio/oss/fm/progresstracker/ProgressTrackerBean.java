// Stand-in for the server's progress tracker bean (cell/persistent/FM.ProgressTrackerInterface): the
// operations that the client's tools insert and update, with their logs, kept while the program runs;
// it starts the alarm operations service (server.AlarmOperationService) that reports to it.
package com.jalrorio.oss.fm.progresstracker;

import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.exception.ProgressTrackerServiceException;
import com.jalrorio.oss.fm.progresstracker.interfaces.ProgressTrackerInterface;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.AlarmOperationService;

public class ProgressTrackerBean implements ProgressTrackerInterface {

    static {
        // the alarm operations service that reports the operations on objects to this tracker
        AlarmOperationService.start();
    }

    private static final Map<Long, OperationStatusModel> OPERATIONS = new LinkedHashMap<Long, OperationStatusModel>();

    private static final Map<Long, OperationLogModel> LOGS = new LinkedHashMap<Long, OperationLogModel>();

    private static long lastOperationId;

    private static long lastLogId;

    public OperationStatusModel getOperationInformation(Long operationstatusId) throws ProgressTrackerServiceException {
        synchronized (OPERATIONS) {
            return copy(operation(operationstatusId));
        }
    }

    /** All operations (null) or those changed after the date, newest first. */
    public List<OperationStatusModel> getAllOperationInformation(Date date) throws ProgressTrackerServiceException {
        return operations(date, false);
    }

    /** The running operations (all for null, else those changed after the date), newest first. */
    public List<OperationStatusModel> getAllOngoingOperations(Date lastModifiedTime) throws ProgressTrackerServiceException {
        return operations(lastModifiedTime, true);
    }

    public List<OperationStatusModel> getAllOngoingCLIOperations() throws ProgressTrackerServiceException {
        return operations(null, true);
    }

    public Long insertOperationStatus(OperationStatusModel operationStatusModel) throws ProgressTrackerServiceException {
        synchronized (OPERATIONS) {
            OperationStatusModel operation = copy(operationStatusModel);
            operation.setOperationStatusID(++lastOperationId);
            Date now = now();
            if (operation.getOperationStartTime() == null) {
                operation.setOperationStartTime(now);
            }
            operation.setLastModifiedTime(now);
            OPERATIONS.put(operation.getOperationStatusID(), operation);
            return operation.getOperationStatusID();
        }
    }

    public void updateOperationStatus(OperationStatusModel operationStatusModel) throws ProgressTrackerServiceException {
        synchronized (OPERATIONS) {
            OperationStatusModel stored = operation(operationStatusModel.getOperationStatusID());
            OperationStatusModel operation = copy(operationStatusModel);
            if (operation.getOperationStartTime() == null) {
                operation.setOperationStartTime(stored.getOperationStartTime());
            }
            // an update of the progress alone (010's subviews) keeps what the operation was inserted with
            if (operation.getOperationName() == null) {
                operation.setOperationName(stored.getOperationName());
                operation.setOperationType(stored.getOperationType());
                operation.setUserName(stored.getUserName());
                operation.setDistinguishedName(stored.getDistinguishedName());
                operation.setOperationSource(stored.getOperationSource());
            }
            operation.setLastModifiedTime(now());
            OPERATIONS.put(operation.getOperationStatusID(), operation);
        }
    }

    public Long insertOperationLog(OperationLogModel operationLogModel) throws ProgressTrackerServiceException {
        synchronized (OPERATIONS) {
            operation(operationLogModel.getOperationStatusID());
            OperationLogModel log = copy(operationLogModel);
            log.setOperationLogID(++lastLogId);
            if (log.getOperationLogTime() == null) {
                log.setOperationLogTime(new Date());
            }
            LOGS.put(log.getOperationLogID(), log);
            return log.getOperationLogID();
        }
    }

    public void updateOperationLog(OperationLogModel operationLogModel) throws ProgressTrackerServiceException {
        synchronized (OPERATIONS) {
            if (!LOGS.containsKey(operationLogModel.getOperationLogID())) {
                throw new ProgressTrackerServiceException("No operation log " + operationLogModel.getOperationLogID());
            }
            // an update of the text alone (010's subviews) keeps the log's operation and is stamped as an insert is
            OperationLogModel log = copy(operationLogModel);
            if (log.getOperationStatusID() == null) {
                log.setOperationStatusID(LOGS.get(log.getOperationLogID()).getOperationStatusID());
            }
            if (log.getOperationLogTime() == null) {
                log.setOperationLogTime(new Date());
            }
            LOGS.put(log.getOperationLogID(), log);
        }
    }

    public Map<Long, List<Long>> getOlIdsForTheGivenOSIds(Set<Long> operationStatusList) throws ProgressTrackerServiceException {
        synchronized (OPERATIONS) {
            Map<Long, List<Long>> ids = new HashMap<Long, List<Long>>();
            for (OperationLogModel log : LOGS.values()) {
                if (operationStatusList.contains(log.getOperationStatusID())) {
                    if (!ids.containsKey(log.getOperationStatusID())) {
                        ids.put(log.getOperationStatusID(), new ArrayList<Long>());
                    }
                    ids.get(log.getOperationStatusID()).add(log.getOperationLogID());
                }
            }
            return ids;
        }
    }

    /** The texts of the operation's status log and logs, oldest first. */
    public List<String> getOperationLog(Long operationStatusID) throws ProgressTrackerServiceException {
        synchronized (OPERATIONS) {
            List<String> texts = new ArrayList<String>();
            String statusLog = operation(operationStatusID).getOperationStatusLog();
            if (statusLog != null) {
                texts.add(statusLog);
            }
            for (OperationLogModel log : LOGS.values()) {
                if (operationStatusID.equals(log.getOperationStatusID())) {
                    texts.add(log.getOperationLogTime() + " " + log.getOperationLogText());
                }
            }
            return texts;
        }
    }

    /** Forgets the finished operations (and their logs) last changed before the date. */
    public void cleanOperationHistory(Date date) throws ProgressTrackerServiceException {
        synchronized (OPERATIONS) {
            for (OperationStatusModel operation : new ArrayList<OperationStatusModel>(OPERATIONS.values())) {
                if (operation.getOperationCompletionStatus() != OperationCompletionStatus.RUNNING.value()
                        && operation.getLastModifiedTime().before(date)) {
                    OPERATIONS.remove(operation.getOperationStatusID());
                    LOGS.values().removeIf(log -> operation.getOperationStatusID().equals(log.getOperationStatusID()));
                }
            }
        }
    }

    private static List<OperationStatusModel> operations(Date changedAfter, boolean running) {
        synchronized (OPERATIONS) {
            List<OperationStatusModel> operations = new ArrayList<OperationStatusModel>();
            for (OperationStatusModel operation : OPERATIONS.values()) {
                if ((changedAfter == null || operation.getLastModifiedTime().after(changedAfter))
                        && (!running || operation.getOperationCompletionStatus() == OperationCompletionStatus.RUNNING.value())) {
                    operations.add(copy(operation));
                }
            }
            Collections.sort(operations);
            return operations.size() > MAX_ROWS_IN_OPERATIONS_HISTORY
                    ? new ArrayList<OperationStatusModel>(operations.subList(0, MAX_ROWS_IN_OPERATIONS_HISTORY)) : operations;
        }
    }

    private static OperationStatusModel operation(Long operationStatusID) throws ProgressTrackerServiceException {
        OperationStatusModel operation = OPERATIONS.get(operationStatusID);
        if (operation == null) {
            throw new ProgressTrackerServiceException("No operation " + operationStatusID);
        }
        return operation;
    }

    /** A time after every time given before, so that a poll for changes after one never misses the next. */
    private static Date now() {
        long last = 0;
        for (OperationStatusModel operation : OPERATIONS.values()) {
            last = Math.max(last, operation.getLastModifiedTime().getTime());
        }
        return new Date(Math.max(System.currentTimeMillis(), last + 1));
    }

    /** The callers' models cross the remote interface by value. */
    @SuppressWarnings("unchecked")
    private static <T extends Serializable> T copy(T model) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(model);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
