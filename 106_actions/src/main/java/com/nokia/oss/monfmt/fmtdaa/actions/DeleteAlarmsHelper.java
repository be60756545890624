/*
 * Builds and launches an alarm deletion operation for a selection of nodes. The distinguished
 * names of the nodes are read into the distinguishedNames field by getDNsAsString, which both
 * constructOperationStatusModel and auditLogOperation call. constructOperationDetails then hands a
 * copy of that array on as custom parameters and clears the field. A caller first uses
 * insertOperationStatus to register a RUNNING status record and get its ID, then calls
 * startDeleteAlarmOperation with that ID, which writes an audit entry and sends the details
 * through an FMOperationsConnector. Clients, connector and audit logger are created anew through
 * small factory methods on each call.
 */
package com.nokia.oss.monfmt.fmtdaa.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.fms.alairp.OperationDetails;
import com.nokia.oss.fms.fmsfmi.FmOperationClientException;
import com.nokia.oss.mofcli.client.model.CommonAspect;
import com.nokia.oss.monfmc.fmclie.ossjimpl.FMOperationsConnector;
import com.nokia.oss.monfmc.fmclie.util.FMOperationsAuditLogger;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.client.OperationProgressClient;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssUnsupportedAttributeException;

import org.openide.ErrorManager;
import org.openide.nodes.Node;

/**
 * DeleteAlarmsHelper is a facade that provides helper
 * methods for deleting one or set of alarms.
 *
 * The methods are utilized by various 'actions' or 'request'
 * that are request of deleting alarms.
 */
public class DeleteAlarmsHelper {

    /**
     * Separates DNs in the string built by getDNsAsString; auditLogOperation turns each "//" back
     * into a comma.
     */
    private static final String DELIMITER = "//";
    private static final Logger LOGGER = Logger.getLogger(DeleteAlarmsHelper.class.getName());
    /**
     * Filled as a side effect of getDNsAsString and cleared by constructOperationDetails, so the
     * field only holds data between those two calls on the same instance.
     */
    private String[] distinguishedNames;
    private static final String USER_ID_PROP = "netbeans.appuser";

    /**
     * Returns a copy so callers cannot alter the helper's array; null before any getDNsAsString
     * call and after constructOperationDetails has cleared it.
     */
    public String[] getDistinguishedNames() {
        return distinguishedNames == null ? null : distinguishedNames.clone();
    }

    /**
     * Null when the "netbeans.appuser" system property is not set, and then the user name on the
     * status model and operation details is null as well.
     */
    public static String getUserId() {
        return System.getProperty(USER_ID_PROP);
    }

    /**
     * Fills a fresh model for a just-started operation: type START, progress 0, status RUNNING,
     * not abortable, with ID, start time, modified time and log left null. The DN field is the
     * delimited string of all node DNs, and building it also refills distinguishedNames.
     */
    public OperationStatusModel constructOperationStatusModel(final String operationName, final Node[] nodes) {

        OperationStatusModel operationStatusModel = new OperationStatusModel();

        operationStatusModel.setOperationStatusID(null);
        operationStatusModel.setOperationName(operationName);
        operationStatusModel.setOperationType("START");
        operationStatusModel.setOperationProgress(0);
        operationStatusModel.setUserName(getUserId());
        operationStatusModel.setOperationStartTime(null);
        operationStatusModel.setLastModifiedTime(null);
        operationStatusModel.setOperationCompletionStatus(OperationCompletionStatus.RUNNING.value());
        operationStatusModel.setOperationAbortable(false);
        final StringBuffer objectDn = getDNsAsString(nodes);
        operationStatusModel.setDistinguishedName(objectDn.toString());
        operationStatusModel.setOperationStatusLog(null);

        return operationStatusModel;
    }

    /**
     * The custom parameters are the DNs gathered by the last getDNsAsString call on this helper.
     * The field is nulled afterwards, so a second call without a fresh getDNsAsString passes null.
     * The scope is forwarded unchanged: 0 from the MO action and 1 from the subnetwork action.
     */
    public OperationDetails constructOperationDetails(final String operationName, final Node[] nodes,
            final Long operationStatusID, int scope) {
        final OperationDetails operationDetails = getOperationDetails();

        operationDetails.setOperationID(operationStatusID);
        operationDetails.setUserName(getUserId());
        operationDetails.setOperationName(operationName);
        operationDetails.setCustomParameters(getDistinguishedNames());
        operationDetails.setScope(scope);
        distinguishedNames = null;

        return operationDetails;
    }

    private OperationDetails getOperationDetails() {
        return new OperationDetails();
    }

    /**
     * Reads the distinguishedName attribute of each node's domain entity, stores it in
     * distinguishedNames at the node's index and joins the names with DELIMITER. For DNs A and B
     * the result is "A//B", and an empty array gives an empty buffer. Every node must be a
     * ServiceRegistryNode. On one of the caught exceptions the loop stops, the error is reported,
     * and the partial string is returned while later array slots stay null.
     */
    public StringBuffer getDNsAsString(final Node[] nodes) {
        final StringBuffer objectDN = new StringBuffer();

        try {
            distinguishedNames = new String[nodes.length];
            for (int nodeCount = 0; nodeCount < nodes.length; nodeCount++) {
                final ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode) nodes[nodeCount];
                final DomainEntity domainEntity = serviceRegistryNode.getDomainEntity();
                final String distinguishedName = domainEntity.getAttributeValue("distinguishedName").toString();
                distinguishedNames[nodeCount] = distinguishedName;
                objectDN.append(distinguishedName);
                // No delimiter follows the final node, so n names produce n-1 delimiters.
                if (nodeCount < nodes.length - 1) {
                    objectDN.append(DELIMITER);
                }
            }
        } catch (IllegalArgumentException ige) {
            //Unable to fetch the domain entity for the node.
            DeleteAlarmsHelper.notifyErrorManager(ige);

        } catch (IllegalStateException ise) {
            //Entity for which DN needs to be fetched is already deleted.
            DeleteAlarmsHelper.notifyErrorManager(ise);


        } catch (OssUnsupportedAttributeException ossusae) {
            //Attribute from which dn is retrieved is not available in the domain entity.
            DeleteAlarmsHelper.notifyErrorManager(ossusae);
        }

        return objectDN;
    }

    /**
     * Logs the throwable at SEVERE with its stack trace and also reports it as ERROR to the
     * ErrorManager instance for the com.nokia.oss.monfmt category.
     */
    public static void notifyErrorManager(final Throwable throwable) {
        LOGGER.log(Level.SEVERE, "Exception occurred: " + throwable.getLocalizedMessage(), throwable);
        ErrorManager errorManager = ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt");
        errorManager.notify(ErrorManager.ERROR, throwable);
    }

    /**
     * Registers the operation with a new OperationProgressClient and returns the ID it assigns. A
     * failure is logged and rethrown so that DeleteAllAlarmsRequest can show it to the user.
     */
    public Long insertOperationStatus(final Node[] nodes, final String operationName) throws OperationProgressClientException {
        final OperationProgressClient operationProgressClient = getOperationProgressClient();
        final Long operationStatusID;
        try {
            operationStatusID = operationProgressClient.insertOperationStatus(constructOperationStatusModel(operationName, nodes));
        } catch (OperationProgressClientException e) {
            LOGGER.log(Level.SEVERE, "OperationProgressClientException occurred during insert operation: " + e.getLocalizedMessage(), e);
            throw e;
        }

        return operationStatusID;
    }

    protected OperationProgressClient getOperationProgressClient() {
        return new OperationProgressClient();
    }

    /**
     * Order matters: auditLogOperation runs getDNsAsString, which fills distinguishedNames, and
     * constructOperationDetails then consumes and clears it. An AgentException from the connector
     * is logged and rethrown wrapped in the FmOperationClientException this method declares.
     */
    public void startDeleteAlarmOperation(final Node[] nodes, final String operationName,
            final Long operationStatusID, int scope)
            throws FmOperationClientException {
        auditLogOperation(nodes, operationName, operationStatusID);
        final OperationDetails operationDetails = constructOperationDetails(operationName, nodes,
                operationStatusID,
                scope);

        final FMOperationsConnector fmOperationExecutorSession = createFMOperationExecutorSession();

        try {
            fmOperationExecutorSession.callStartFMOperation(operationDetails);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "RemoteException occurred while raising alarm: " + e.getLocalizedMessage(), e);
            throw new FmOperationClientException(e, e.getMessage());
        }
    }

    FMOperationsConnector createFMOperationExecutorSession() {
        return new FMOperationsConnector();
    }

    /**
     * Pins the entity while its CommonAspect is fetched and unpins it once the aspect is obtained.
     * EntityDeletedException and AgentException from pin or getAspect propagate to the caller.
     */
    public CommonAspect getCommonAspect(DomainEntity domainEntity) throws EntityDeletedException, AgentException {
        Pin pin = domainEntity.pin();
        CommonAspect commonAspect = (CommonAspect) domainEntity.getAspect("CommonAspect", pin);
        domainEntity.unpin(pin);
        return commonAspect;
    }

    public String getObjectClassAbbreviation(CommonAspect commonAspect) {
        return commonAspect.getClassDef().getObjectClassAbbreviation();
    }

    /**
     * Writes an audit log entry for the triggered delete alarm operation.
     *
     * @param nodes the target nodes
     * @param operationName the name of the operation
     * @param operationStatusID the id of the operation status
     */
    private void auditLogOperation(Node[] nodes, String operationName, Long operationStatusID) {
        // Reuses the DN string with each "//" replaced by a comma, so DNs A and B are logged as
        // "A,B"; the call also refreshes distinguishedNames.
        String targetElements = getDNsAsString(nodes).toString().replaceAll("//", ",");
        FMOperationsAuditLogger auditLogger = getFMOperationAuditLogger();
        Map<String, Object> auditParams = new HashMap<String, Object>();
        auditParams.put("targetElement", targetElements);
        auditParams.put("operationIdentifier", "FMDAA_REQUEST_MONITOR");
        auditParams.put("message", operationName.concat(" triggered"));
        // operationStatusID must be non-null here, because getResource calls toString on it.
        auditParams.put("resource", getResource(operationStatusID, operationName));
        auditParams.put("sourceClass", DeleteAlarmsHelper.class.getName());
        // Names the public entry point, not this private method, as the source of the audit entry.
        auditParams.put("sourceMethod", "startDeleteAlarmOperation");
        auditLogger.auditLog(auditParams);
    }

    FMOperationsAuditLogger getFMOperationAuditLogger() {
        return new FMOperationsAuditLogger();
    }

    private Map<String, String> getResource(Long operationStatusID, String operationName) {
        Map<String, String> resource = new HashMap<String, String>();
        resource.put("operationId", operationStatusID.toString());
        resource.put("operationName", operationName);
        return resource;
    }

}
