/*
 * Builds progress-tracker records for an alarm operation. constructOperationDetails packs the
 * operation name, the comma-joined consecutive numbers, the current user, a shortened DN list and
 * the start time into an OperationDetails. createOperationStatusModel and createOperationLogModel
 * turn those details into the opening RUNNING status and first log text. Later,
 * completeProgressWithFailure takes the same details, now holding operation and log IDs, and sends
 * a failure log and a FAILURE status through a new OperationProgressClient.
 */
package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.fms.alairp.OperationDetails;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.client.OperationProgressClient;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;

import java.util.Collection;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public final class OperationDetailsHelper { 
  // Attributes
  private static final Logger LOGGER = Logger.getLogger(OperationDetailsHelper.class.getName());

  public static OperationDetails constructOperationDetails(String operationName, Collection<String> dns, Collection<Long> consecNumbers, Date startTime) { 
    OperationDetails operationDetails = new OperationDetails();
    String consec_delimiter = ",";
    StringBuilder consecNbrs = new StringBuilder();    
    for(Long consec : consecNumbers) {
      consecNbrs.append(Long.toString(consec.longValue())).append(consec_delimiter);
    }
    /* Set the operation details */
    operationDetails.setOperationName(operationName);
    // Each number is appended with a trailing comma, and the last comma is then cut off: [5, 7]
    // gives "5,7," and then "5,7", passed as a single custom parameter. An empty collection leaves
    // no comma, so lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
    operationDetails.setCustomParameters(new String[] {consecNbrs.substring(0,consecNbrs.lastIndexOf(consec_delimiter))});
    // The user name comes from the netbeans.appuser system property and is null if that property
    // is unset.
    operationDetails.setUserName(getUserName());
    operationDetails.setObjectDN(getDnstring(dns));
    operationDetails.setStartTime(startTime);
    return operationDetails;    
  }
    
  private static String getDnstring(Collection<String> dns) {
    int dnsLimit = 3;
    StringBuilder dnstring = new StringBuilder();    
    String dn_delimiter = "//";
    int length = 0;
    for(String dn : dns) {
      dnstring.append(dn);
      // At most three DNs are joined by "//". The third DN also gets " ..." and the bundle's
      // moreDNs text, and the loop stops, so [a, b, c, d] gives "a//b//c ...<moreDNs>".
      if(++length == dnsLimit) {
        dnstring.append(" ...").append(NbBundle.getMessage(OperationDetailsHelper.class, "OperationDetailsHelper.moreDNs")).append(dn_delimiter);
        break;
      } else {
        dnstring.append(dn_delimiter);  
      }          
    }
    // This strips the trailing "//" that both branches leave. An empty dns collection leaves none,
    // so substring(0, -1) throws.
    return dnstring.substring(0,dnstring.lastIndexOf(dn_delimiter));
  }
  
  public static OperationStatusModel createOperationStatusModel(OperationDetails alarmOperationDetails) {
    // New operations start at progress 10 with status RUNNING; the failure path sets 100 and
    // FAILURE.
    int startProgressLevel =10;
    OperationStatusModel operationStatusModel = new OperationStatusModel();
    operationStatusModel.setOperationName(alarmOperationDetails.getOperationName());
    operationStatusModel.setOperationProgress(startProgressLevel);
    operationStatusModel.setUserName(alarmOperationDetails.getUserName());
    operationStatusModel.setOperationType("START");
    operationStatusModel.setOperationCompletionStatus(OperationCompletionStatus.RUNNING.value());
    operationStatusModel.setDistinguishedName(alarmOperationDetails.getObjectDN());
    return operationStatusModel;
  }

  public static OperationLogModel createOperationLogModel(OperationDetails alarmOperationDetails) {
    OperationLogModel opLogModel = new OperationLogModel();
    // The log is linked to its status through the operation ID held in the details.
    opLogModel.setOperationStatusID(alarmOperationDetails.getOperationID());
    String logText = NbBundle.getMessage(OperationDetailsHelper.class, "OperationDetailsHelper.initialPTLog", alarmOperationDetails.getOperationName());
    opLogModel.setOperationLogText(logText);
    return opLogModel;
  }
  
  private static String getUserName() {
    return System.getProperty("netbeans.appuser");
  }
  
  /**
   * Update the Operation Progress tracker with failure status
   * @param details
   */
  public void completeProgressWithFailure(OperationDetails details) {
    OperationProgressClient ptClient = getOperationProgressClient();
    try {
      // The log is written before the status, and both calls share one try. If the log update
      // throws, the status is not updated and the error is only logged.
      ptClient.updateOperationLog(getLogModelForFailure(details));
      ptClient.updateOperationStatus(getStatusModelForFailure(details));
    } catch (OperationProgressClientException e) {
      LOGGER.log(Level.SEVERE, "Error updating operation status in Progress Tracker", e);
    }
  }
  
  /**
   * Create Operation Log Model for failure status.
   * 
   * @param details
   * @return
   */
  private OperationLogModel getLogModelForFailure(OperationDetails details) {
    OperationLogModel logModel = new OperationLogModel();
    logModel.setOperationStatusID(details.getOperationID());
    // Unlike the initial log model, the failure entry also carries the existing log ID.
    logModel.setOperationLogID(details.getOperationLogID());
    String logText = NbBundle.getMessage(OperationDetailsHelper.class, "OperationDetailsHelper.OperationFailed");
    logModel.setOperationLogText(logText);
    return logModel;
  }
  
  /**
   * Create Operation Status Model with FAILURE status.
   * 
   * @param details
   * @return
   */
  private OperationStatusModel getStatusModelForFailure(OperationDetails details) {
    int completedProgressLevel = 100;
    OperationStatusModel statusModel = new OperationStatusModel();
    statusModel.setOperationStatusID(details.getOperationID());
    statusModel.setOperationName(details.getOperationName());
    statusModel.setOperationCompletionStatus(OperationCompletionStatus.FAILURE.value());
    statusModel.setOperationProgress(completedProgressLevel);
    return statusModel;
  }
  
  OperationProgressClient getOperationProgressClient() {
    // Each call builds a new client; none is cached.
    return new OperationProgressClient();
  }
  
}
