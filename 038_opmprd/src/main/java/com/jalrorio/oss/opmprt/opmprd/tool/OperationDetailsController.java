/*
 * Fetches operation progress and operation logs through an OperationProgressClient and keeps the
 * last full operation collection. The constructor stores the given collection and creates its own
 * client, which setProgressClient can replace before any fetch. getAllOperations passes a null
 * time, getProgressInformation passes a given time and lets client errors reach the caller, and
 * getOperationLog joins one operation's log lines into a single text.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import com.jalrorio.oss.opmprt.opclie.client.OperationProgressClient;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;
import com.jalrorio.oss.opmprt.opclie.util.OperationDetailsCollection;
import com.jalrorio.oss.opmprt.opmprd.ToolLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OperationDetailsController {
    private OperationDetailsCollection operationDetailCollection;
    private OperationProgressClient progressClient;
    private Logger log = Logger.getLogger(OperationDetailsTool.class.getName());

    /**
     * 
     * @param progressClient OperationProgressClient
     */
    public void setProgressClient(OperationProgressClient progressClient) {
        this.progressClient = progressClient;
    }

    /**
     * 
     * @param operationCollection OperationDetailsCollection
     */
    public OperationDetailsController(OperationDetailsCollection operationCollection) {
        this.operationDetailCollection = operationCollection;

        // A default client, so every fetch has one even if setProgressClient is never called.
        progressClient = new OperationProgressClient();
    }

    /**
     * 
     * @return OperationDetailsCollection
     * @throws OperationProgressClientException
     */
    public OperationDetailsCollection getAllOperations() throws OperationProgressClientException {
        try {
            // On a client error the exception is only logged. The collection held before, at first
            // the one given to the constructor, is then returned unchanged.
            this.operationDetailCollection = progressClient.initializeOperationProgress(null);
        } catch (OperationProgressClientException opExe) {
            Logger.getLogger(OperationDetailsController.class.getName()).log(Level.SEVERE, opExe.toString());
        }
        return operationDetailCollection;
    }

    /**
     * 
     * @param initialLoadTime Date
     * @return OperationDetailsCollection
     * @throws OperationProgressClientException
     */
    public OperationDetailsCollection getProgressInformation(Date initialLoadTime) throws OperationProgressClientException {
        // Unlike getAllOperations, this result is not stored in the field, a client exception
        // reaches the caller, and a null result is returned as is.
        OperationDetailsCollection detailsCollection = progressClient.initializeOperationProgress(initialLoadTime);
        if (null != detailsCollection) {
            log.fine("OperationDetailsCollection size : " + detailsCollection.size() + " : " + detailsCollection);
        }
        return detailsCollection;
    }

    /**
     * 
     * @param operationId Long
     * @return String
     */
    public String getOperationLog(Long operationId) {
        List<String> resultList = new ArrayList<String>();

        // When the client fails, the error goes to ToolLogger, the list stays empty and the empty
        // text is returned. Each line ends with a newline, so ["a", "b"] gives "a\nb\n".
        String logText = "";
        try {
            resultList = progressClient.initializeOperationLog(operationId);
        } catch (OperationProgressClientException opExe) {
            ToolLogger.notifyError(opExe);
        }
        if (resultList.size() > 0) {
            for (String string : resultList) {
                logText = logText.concat(string).concat("\n");
            }
        }
        return logText;
    }
}
