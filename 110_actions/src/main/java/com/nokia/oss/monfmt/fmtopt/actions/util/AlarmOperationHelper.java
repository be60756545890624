/*
 * Builds an alarm operation from the selected nodes and launches it. It registers the operation
 * with the progress service to get an id, writes an audit entry, and starts it through the FM
 * operations connector; launch failures are shown in a dialog. getOperationDetails drives this
 * path. constructOperationParameters fills the details first, and getOperationId must run before
 * auditLogOperation because the audit resources read the id. Separate public helpers decide
 * whether a menu item is enabled for a single selected object and ask the user for a yes/no
 * confirmation. The protected create methods build new collaborators on each call, so subclasses
 * can replace them.
 */
package com.nokia.oss.monfmt.fmtopt.actions.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.fms.alairp.OperationDetails;
import com.nokia.oss.fms.fmsfmi.FmOperationClientException;
import com.nokia.oss.mofcli.client.model.CommonAspect;
import com.nokia.oss.mofcli.client.types.MaintenanceModes;
import com.nokia.oss.monfmc.fmclie.ossjimpl.FMOperationsConnector;
import com.nokia.oss.monfmc.fmclie.util.FMOperationsAuditLogger;
import com.nokia.oss.monfmt.fmtopt.actions.AckAlarmsForMOAction;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.client.OperationProgressClient;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class AlarmOperationHelper {

    /**
     * Logs the details built for each operation and the maintenance check result, both at FINE
     * level.
     */
    private static final Logger LOGGER = Logger.getLogger(AlarmOperationHelper.class.getName());

    /**
     * System property read by getUserName; its value becomes the user in both the operation
     * details and the status record.
     */
    private static final String USER_ID_PROP = "netbeans.appuser";

    /**
     * Object class abbreviations that keep the menu item disabled, but only for entities of the
     * common adaptation checked in checkIfMenuItemToBeEnabled.
     */
    private static final List<String> META_MODEL_CLASSES = new ArrayList<String>(Arrays.asList("MR", "MRC", "SITE", "SITEC"));

    /**
     * The method creates the OperationDetails object and triggers a start
     * operation.
     *
     * @param nodes
     * @param operationName
     *
     * @param scope
     * @return OperationDetails
     *
     *
     */
    public OperationDetails getOperationDetails(Node[] nodes, String operationName, int scope) {
        final OperationDetails operationDetails = createNewOperationDetails();
        constructOperationParameters(nodes, operationName, operationDetails, scope );
        try {
            // The progress service assigns the id here; if this throws, the audit and the start
            // are both skipped.
            final Long operationId = getOperationId(operationDetails);
            operationDetails.setOperationID(operationId);
            // Auditing must follow setOperationID, since getResources turns the id into a string.
            auditLogOperation(operationDetails);
            // Reached only after registration and auditing succeed, so a failed start leaves a
            // registered, audited id for an operation that never ran.
            startAlarmRequestOperation(operationDetails);

        } catch (final OperationProgressClientException e) {
            // Registration failures are shown to the user instead of thrown; the details returned
            // then carry no id.
            final String message = NbBundle.getMessage(
                    AlarmOperationHelper.class,
                    "AlarmOperationHelper.LaunchException",
                    operationDetails.getOperationName(),
                    e.getMessage()
            );
            notifyError(message);
        } catch (final FmOperationClientException e) {
            // Start failures, including wrapped AgentExceptions, are reported the same way, with
            // the operation name and the cause message.
            final String message = NbBundle.getMessage(
                    AlarmOperationHelper.class,
                    "AlarmOperationHelper.LaunchException",
                    operationDetails.getOperationName(),
                    e.getMessage()
            );
            notifyError(message);
        }
        // Returned whether or not the launch succeeded, so neither checked exception reaches the
        // caller.
        return operationDetails;
    }

    /**
     * Shows a message dialog with a single localized OK option and a localized title;
     * createNewNotifyDescriptor is the hook for the descriptor.
     */
    protected void notifyError(final String message) {
        final Object[] options = {NbBundle
                    .getMessage(AlarmOperationHelper.class, "AlarmOperationHelper.OkLabel")};
        final NotifyDescriptor notifyDescriptor = createNewNotifyDescriptor(message);
        notifyDescriptor.setOptions(options);
        notifyDescriptor.setTitle(
                NbBundle.getMessage(AlarmOperationHelper.class, "AlarmOperationHelper.DialogTitle"));
        DialogDisplayer.getDefault().notify(notifyDescriptor);
    }

    protected NotifyDescriptor.Message createNewNotifyDescriptor(final String message) {
        return new NotifyDescriptor.Message(message);
    }

    /**
     * Wraps the connector's AgentException in FmOperationClientException so getOperationDetails
     * handles both kinds of failure in its catch blocks.
     */
    protected void startAlarmRequestOperation(final OperationDetails operationDetails)
            throws FmOperationClientException {
        final FMOperationsConnector fmOperationExecutorSession = createFMOperationsConnector();
        try {
            fmOperationExecutorSession.callStartFMOperation(operationDetails);
        } catch (final AgentException exception) {
            throw new FmOperationClientException(exception);
        }
    }

    /*
     * Creates FMOperationsConnector object.
     *
     * @return FMOperationsConnector
     */
    FMOperationsConnector createFMOperationsConnector() {
        return new FMOperationsConnector();
    }

    /**
     * Inserts a status record built from the details and returns the id the progress client gives
     * back; client failures propagate to getOperationDetails.
     */
    protected Long getOperationId(final OperationDetails operationDetails)
            throws OperationProgressClientException {
        final OperationStatusModel operationStatusModel = createOperationStatusModel(operationDetails);
        final OperationProgressClient operationProgressClient = createNewOperationProgressClient();
        return operationProgressClient.insertOperationStatus(operationStatusModel);
    }

    /**
     * Sets the parameters required for OperationDetails object.
     *
     * @param nodes
     * @param operationName
     */
    protected void constructOperationParameters(final Node[] nodes, final String operationName,
            final OperationDetails operationDetails, final int scope) {
        // Each node must be a ServiceRegistryNode or the cast throws; an empty array yields empty
        // custom parameters and an empty object DN.
        final String[] distinguishedNames = new String[nodes.length];
        final StringBuilder objectDn = new StringBuilder();
        for (int dnCount = 0; dnCount < nodes.length; dnCount++) {
            final DomainEntity domainEntity = ((ServiceRegistryNode) nodes[dnCount]).getDomainEntity();
            final String dn = (String) domainEntity
                    .getAttributeValue("distinguishedName");
            distinguishedNames[dnCount] = dn;
            // DNs are joined with no separator, so DNs "a" and "b" give the object DN "ab", while
            // the custom parameters keep them apart; a null attribute value is appended as the
            // text "null".
            objectDn.append(dn);
        }
        operationDetails.setOperationName(operationName);
        operationDetails.setCustomParameters(distinguishedNames);
        operationDetails.setObjectDN(objectDn.toString());
        operationDetails.setUserName(getUserName());
        operationDetails.setScope(scope);

        LOGGER.log(Level.FINE, "Details of the Operation " + operationName + " :"
                + operationDetails.toString());
    }

    /**
     * System.getProperty returns null when the property is unset, and that null flows into the
     * details and the status record.
     */
    protected String getUserName() {
        return System.getProperty(AlarmOperationHelper.USER_ID_PROP);
    }

    protected OperationDetails createNewOperationDetails() {
        return new OperationDetails();
    }

    /**
     * Describes a new START operation at progress 0, RUNNING and not abortable; it reads the name,
     * user and object DN, so constructOperationParameters must have run first.
     */
    protected OperationStatusModel createOperationStatusModel(final OperationDetails operationDetails) {
        final OperationStatusModel operationStatusModel = createNewOperationStatusModel();
        // The id, timestamps and log stay null because this is a new record; the id comes back
        // from insertOperationStatus.
        operationStatusModel.setOperationStatusID(null);
        operationStatusModel.setOperationName(operationDetails.getOperationName());
        operationStatusModel.setOperationType("START");
        operationStatusModel.setOperationProgress(0);
        operationStatusModel.setUserName(operationDetails.getUserName());
        operationStatusModel.setOperationStartTime(null);
        operationStatusModel.setLastModifiedTime(null);
        operationStatusModel
                .setOperationCompletionStatus(OperationCompletionStatus.RUNNING.value());
        operationStatusModel.setOperationAbortable(false);
        operationStatusModel.setDistinguishedName(operationDetails.getObjectDN());
        operationStatusModel.setOperationStatusLog(null);
        return operationStatusModel;
    }

    protected OperationStatusModel createNewOperationStatusModel() {
        return new OperationStatusModel();
    }

    protected OperationProgressClient createNewOperationProgressClient() {
        return new OperationProgressClient();
    }

    /**
     * Checks if the selected MO is under maintenance or not
     *
     * @param domainEntity
     * @param pin
     * @return boolean
     *
     */
    public boolean checkIfUnderMaintenance(final DomainEntity domainEntity, final Pin pin)
            throws EntityDeletedException, AgentException {
        boolean isUnderMaintenance = false;

        // Entities without the maintenance aspect count as not under maintenance.
        if (domainEntity.isAspectSupported("MaintenanceModeAttributes")) {
            final Aspect maintenanceModeAspect = domainEntity
                    .getAspect("MaintenanceModeAttributes", pin);
            final MaintenanceModes.Mode mode = (MaintenanceModes.Mode) maintenanceModeAspect
                    .getAttributeValue("maintenanceMode");
            // Any mode other than OFF, including a null attribute value, counts as under
            // maintenance.
            if (!MaintenanceModes.OFF.equals(mode)) {
                isUnderMaintenance = true;
            }
        }

        LOGGER.log(Level.FINE, "Is MO under maintenance: " + isUnderMaintenance);
        return isUnderMaintenance;
    }

    /**
     * Checks if the MenuItem is to be enabled. It is enabled only when exactly
     * one MO is selected, the MO is not one of the meta model classes and it is
     * not under maintenance.
     *
     * @param nodeArray
     * @return boolean
     *
     */
    public boolean checkIfMenuItemToBeEnabled(final Node[] nodeArray) {
        boolean enable = false;
        // Any selection other than exactly one node, including an empty one, leaves the item
        // disabled.
        if (nodeArray.length == 1) {
            DomainEntity domainEntity = null;
            Pin pin = null;
            try {
                final ServiceRegistryNode node = (ServiceRegistryNode) nodeArray[0];
                domainEntity = node.getDomainEntity();
                // The pin taken here is used for every aspect read below and released in the
                // finally block.
                pin = domainEntity.pin();
                final CommonAspect aspect = (CommonAspect) domainEntity
                        .getAspect("CommonAspect", pin);
                final String adaptationId = domainEntity.getKey().getO2mlKey().getAdaptationId();
                // Disabled when the entity is from the common adaptation with a meta model class,
                // or is under maintenance. For example, a SITE object from that adaptation is
                // disabled, while a SITE object from another adaptation is enabled if its mode is
                // OFF.
                if (!(adaptationId.equals("com.jalrorio.netact.nasda.common")
                        && AlarmOperationHelper.META_MODEL_CLASSES
                        .contains(getObjectClassAbbreviationFromAspect(aspect)))
                        && !checkIfUnderMaintenance(
                                domainEntity, pin)) {
                    enable = true;
                }
            } catch (final EntityDeletedException ede) {
                // Deleted entities and agent failures are reported through ErrorManager, not
                // rethrown, and leave the item disabled.
                ErrorManager.getDefault().getInstance(AlarmOperationHelper.class.toString())
                        .notify(4096, ede);
                enable = false;
            } catch (final AgentException agentExe) {
                ErrorManager.getDefault().getInstance(AlarmOperationHelper.class.toString())
                .notify(4096, agentExe);
                enable = false;
            } finally {
                // Unpinned only when an entity was obtained, so a failure inside getDomainEntity
                // skips the unpin.
                if (domainEntity != null) {
                    domainEntity.unpin(pin);
                }
            }
        }
        return enable;
    }

    private String getObjectClassAbbreviationFromAspect(final CommonAspect aspect) {
        return aspect.getClassDef().getObjectClassAbbreviation();
    }

    /**
     * Confirms if the operation can be performed on the MO.
     * @param helpCtx the help context
     * @param confirmationMessage the help confirmation message
     * @param confirmationTitle the confirmation title
     *
     * @return boolean
     */
    public boolean canPerformOperation(final HelpCtx helpCtx, final String confirmationMessage,
                                       final String confirmationTitle) {
        boolean canPerformOperation = false;
        // Only an explicit YES counts; NO or closing the dialog gives false.
        if (NotifyDescriptor.YES_OPTION.equals(getUserAction(helpCtx, confirmationMessage, confirmationTitle))) {
            canPerformOperation = true;
        }
        return canPerformOperation;
    }

    protected Object getUserAction(final HelpCtx helpCtx, final String confirmationMessage,
                                   final String confirmationTitle) {
        return DialogDisplayer.getDefault().notify(getDialogDescriptor(helpCtx, confirmationMessage,
                                                                          confirmationTitle));
    }

    protected DialogDescriptor getDialogDescriptor(final HelpCtx helpCtx, final String confirmationMessage,
                                                   final String confirmationTitle) {
        // Both arguments are resource keys, not text, and are looked up in the bundle of
        // AckAlarmsForMOAction; the dialog is modal with YES/NO options.
        return new DialogDescriptor(NbBundle.getMessage(AckAlarmsForMOAction.class, confirmationMessage),
                                    NbBundle.getMessage(AckAlarmsForMOAction.class, confirmationTitle),
                                    true, DialogDescriptor.YES_NO_OPTION, null, 0,
                                    helpCtx, null);
    }


    /**
     * The audit entry names getOperationDetails as its source method, which is this method's only
     * caller.
     */
    private void auditLogOperation(final OperationDetails operationDetails) {
        final FMOperationsAuditLogger auditLogger = createFMoperationAuditLogger();
        final Map<String, Object> auditParams = new HashMap<String, Object>();
        auditParams.put("operationIdentifier",
                getOperationIdentifier(operationDetails.getOperationName()));
        auditParams.put("targetElement", operationDetails.getObjectDN());
        auditParams.put("resource", getResources(operationDetails));
        auditParams.put("message", operationDetails.getOperationName().concat(" triggered"));
        auditParams.put("sourceClass", AlarmOperationHelper.class.getName());
        auditParams.put("sourceMethod", "getOperationDetails");
        auditLogger.auditLog(auditParams);
    }

    /*
     * Creates FMOperationsAuditLogger object.
     *
     */
    FMOperationsAuditLogger createFMoperationAuditLogger() {
        return new FMOperationsAuditLogger();
    }

    private Map<String, String> getResources(final OperationDetails operationDetails) {
        final Map<String, String> resources = new HashMap<String, String>();
        // Needs the operation id to be set already; getOperationDetails sets it before auditing.
        resources.put("operationId", operationDetails.getOperationID().toString());
        resources.put("operationName", operationDetails.getOperationName());
        return resources;
    }

    private String getOperationIdentifier(final String operationName) {
        String operationIdentifier = "";
        // Ack names map to the ack monitor and unack names to the unack monitor. Every other name,
        // including an unrecognised one, falls to the cancel monitor; for example "Unack Alarms
        // For Object" gives FM_UNACK_REQUEST_MONITOR.
        if (operationName.equals("Ack Alarms For Object") || operationName.equals("Ack Alarms For Subnetwork")) {
            operationIdentifier = "FM_ACK_REQUEST_MONITOR";
        } else if (operationName.equals("Unack Alarms For Object") || operationName.equals("Unack Alarms For Subnetwork")) {
            operationIdentifier = "FM_UNACK_REQUEST_MONITOR";
        } else {
            operationIdentifier = "FM_CANCEL_REQUEST_MONITOR";
        }
        
        return operationIdentifier;
    }
}
