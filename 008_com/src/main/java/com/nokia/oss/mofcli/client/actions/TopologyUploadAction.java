/*
 * Starts an integration data upload for the first selected node when it is an O2ML domain node. It
 * resolves the node to a DomainEntity, checks the launch command, and records a RUNNING status row
 * and a log row through the operation progress client. It then opens the progress tracker on the
 * Swing event thread, writes an audit entry and sends a parameter map to the remote helper. The
 * ids returned by the two inserts are kept in fields and reused in the operation id and in failure
 * updates. A TopologyUploadException marks that status row FAILURE at progress 100 and replaces
 * the log text with its message.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationLogModel;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.opmprt.opclie.client.OperationProgressClient;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;
import com.jalrorio.oss.opmprt.opmprd.tool.OperationDetailsTool;
import com.jalrorio.oss.topologyupload.exception.TopologyUploadException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class TopologyUploadAction extends ApplicationLaunchAction implements HelpCtx.Provider {

    /**
     * Progress value written when the status row is first inserted; a failure update later
     * overwrites it with OPERATION_PROGRESS_COMPLETE.
     */
    private static final int OPERATION_PROGRESS = -1;

    /**
     * Only launch command accepted by isValidActionCommand; any other configured command is
     * rejected before anything is written to the progress tracker.
     */
    private static final String ACTION_COMMAND = "topologyUpload";

    private static final String UNDERSCORE = "_";

    private static final String DOT = ".";

    /**
     * Used both as the lookup key in the additional properties and as the key of the mediation id
     * in the upload parameter map.
     */
    private static final String MEDIATION_ID = "mediationId";

    /**
     * Client used for the failure updates; the initial inserts go through a separate client
     * returned by createNewOperationProgressClient.
     */
    private OperationProgressClient operationProgressClient = new OperationProgressClient();

    /**
     * Fixed authorization object returned by getObjectName; setObjectName refuses to change it.
     */
    private static final String USER_DEFINED_AUTHORIZED_OBJECT = "CM_ManagedObject";

    /**
     * Fixed permission returned by getOperationName; setOperationName refuses to change it.
     */
    private static final String PERMISSION_TOPOLOGY_UPLOAD = "CM_ManagedObject_Topology_Upload";

    /** For serialization */
    private static final long serialVersionUID = 1L;

    private static final String HELPTAG = "X34N10001";

    private static final Logger LOGGER = Logger.getLogger(TopologyUploadAction.class.getName());

    /**
     * System property holding the user id that goes into the status row, the session id, the
     * operation id and the parameter map; an unset property gives null in all of them.
     */
    private static final String NETACT_USER = "netbeans.appuser";

    private static final String INTEGRATION_DATA_UPLOAD = "Integration Data Upload";

    private static final int OPERATION_PROGRESS_COMPLETE = 100;

    /**
     * Set from the status insert in launchProgressTracker and null until then; read by the log
     * insert, getOperationId and the failure update.
     */
    private Long operationStatusId = null;

    /**
     * Set from the log insert in launchProgressTracker; the failure update uses it to address the
     * same log row.
     */
    private Long operationLogId = null;

    @Override
    protected boolean enable(Node[] nodeArray) {
        // Enabled for any selection; performAction itself ignores a selection whose first node is
        // not an O2ML domain node.
        return Boolean.TRUE;
    }

    @Override
    protected void performAction(Node[] nodes) {
        try {
            // Only the first selected node is used; other node types are skipped silently.
            if (nodes[0] instanceof O2MLDomainNodeIF) {

                DomainEntity domainEntity = getDomainEntity((O2MLDomainNodeIF) nodes[0]);
                DomainEntity[] domainEntities = { domainEntity };

                String actionCommand = getActionCommand();

                // Checked before launchProgressTracker, so a wrong command inserts no status or
                // log row and leaves the id fields as they were.
                if (!isValidActionCommand(actionCommand)) {
                    LOGGER.log(Level.SEVERE, MessageFormat.format("Invalid Launch action command '{0}' which is defined in .cmui fragement.", actionCommand));
                    throw new TopologyUploadException(this.getNbBundleMessage("TopologyUploadAction.InvalidCommandMessage"));
                }

                // Must run before populateParameterMap, because it sets operationStatusId and
                // operationLogId, which getOperationId puts into the operation_id parameter.
                // Progress-client failures are handled inside it and do not stop the upload.
                this.launchProgressTracker(nodes);

                Map<String, String> parameterMap = populateParameterMap((O2MLDomainNodeIF) nodes[0]);

                // Source class and method are set just before writeAuditLog. The audit entry is
                // written before the upload is triggered, so it exists even when the upload then
                // fails.
                setSourceClass(TopologyUploadAction.class.getName());
                setSourceMethod("performAction");
                writeAuditLog(getDistinguishedName(domainEntities), getDisplayName(), true);
                this.triggerTopologyUpload(parameterMap);
                LOGGER.log(Level.INFO, "Integration data upload is initiated");
            }
        } catch (TopologyUploadException e) {
            LOGGER.log(Level.SEVERE, " ERROR ", e);
            this.updateProgressTrackerDetails(e);
        }
    }

    /**
     * Status is updated first, then the log. Each step catches its own client exception, so a
     * failed status update does not prevent the log update.
     */
    private void updateProgressTrackerDetails(final TopologyUploadException e) {
        updateProgressFailureStatus();
        updateOperationLogWithFailureMessage(e.getMessage());
    }

    private void updateProgressFailureStatus() {
        try {
            OperationStatusModel statusModel = getOperationStatusModelWithOperationId();
            getOperationProgressClient().updateOperationStatus(statusModel);
        } catch (OperationProgressClientException e) {
            this.handleOperationProgressClientException(e);
        }
    }

    /**
     * Addresses the row inserted at launch by its id and marks it finished with FAILURE at
     * progress 100; distinguished name and user are not set here.
     */
    private OperationStatusModel getOperationStatusModelWithOperationId() {
        OperationStatusModel operationStatusModel = this.createNewOperationStatusModel();
        operationStatusModel.setOperationStatusID(this.getOperationStatusId());
        operationStatusModel.setOperationName(INTEGRATION_DATA_UPLOAD);
        operationStatusModel.setOperationCompletionStatus(OperationCompletionStatus.FAILURE.value());
        operationStatusModel.setOperationProgress(OPERATION_PROGRESS_COMPLETE);
        return operationStatusModel;
    }

    private void updateOperationLogWithFailureMessage(final String message) {
        try {
            OperationLogModel operationLogModel = getOperationLogModelWithOperationId(message);
            getOperationProgressClient().updateOperationLog(operationLogModel);
        } catch (OperationProgressClientException e) {
            this.handleOperationProgressClientException(e);
        }
    }

    /**
     * Targets the existing log row by status id and log id, replacing its text with the exception
     * message.
     */
    private OperationLogModel getOperationLogModelWithOperationId(final String exceptionMessage) {
        OperationLogModel logModel = this.createNewOperationLogModel();
        logModel.setOperationStatusID(this.getOperationStatusId());
        logModel.setOperationLogID(this.getOperationLogId());
        logModel.setOperationLogText(exceptionMessage);
        return logModel;
    }

    /**
     * Logs and annotates the exception but shows no dialog, unlike the error path in
     * launchProgressTracker.
     */
    private void handleOperationProgressClientException(final OperationProgressClientException e) {
        String message = e.getMessage();
        LOGGER.log(Level.SEVERE, message, e);
        ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").annotate(e, e.getCause());
    }

    public OperationProgressClient getOperationProgressClient() {
        return operationProgressClient;
    }

    /**
     * Launch Integration Data Upload Progress Tracker FrameWork
     * 
     * @param nodes
     */
    protected void launchProgressTracker(Node[] nodes) {
        // The inserts run on the calling thread; only opening the tracker window is deferred to
        // the Swing event thread, so the rows exist before the tool is shown.
        try {
            this.insertInitialEntriesToDatabase(getDistinguishedName(getDomainEntity((O2MLDomainNodeIF) nodes[0])));
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    openProgressTrackerTool();
                }
            });
        } catch (OperationProgressClientException e) {
            String message = e.getMessage();
            LOGGER.log(Level.SEVERE, message, e);
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").annotate(e, e.getCause());
            this.showErrorMessage(message);
        }
    }

    private void insertInitialEntriesToDatabase(final String distinguishedName) throws OperationProgressClientException {
        OperationProgressClient operationProgressclient = this.createNewOperationProgressClient();
        // Status row first, because the log row is built from the id it stores in
        // operationStatusId.
        this.insertToOperationStatusAndSetOperationId(operationProgressclient, distinguishedName);
        this.insertToOperationLogAndSetOperationLogId(operationProgressclient, distinguishedName);
    }

    protected OperationProgressClient createNewOperationProgressClient() {
        return new OperationProgressClient();
    }

    private void insertToOperationLogAndSetOperationLogId(final OperationProgressClient operationProgressClient, final String distinguishedName) throws OperationProgressClientException {
        OperationLogModel logModel = this.getOperationLogModel(distinguishedName, operationStatusId);
        operationLogId = operationProgressClient.insertOperationLog(logModel);
    }

    private OperationLogModel getOperationLogModel(final String distinguishedName, final Long operationId) {
        OperationLogModel logModel = this.createNewOperationLogModel();
        logModel.setOperationStatusID(operationId);
        // Example: for the distinguished name X the log text is "Integration Data Upload triggered
        // for : X".
        logModel.setOperationLogText(MessageFormat.format("Integration Data Upload triggered for : {0}", distinguishedName));
        logModel.setOperationLogType(0);
        return logModel;
    }

    protected OperationLogModel createNewOperationLogModel() {
        return new OperationLogModel();
    }

    private void insertToOperationStatusAndSetOperationId(final OperationProgressClient operationProgressClient, final String distinguishedName) throws OperationProgressClientException {
        OperationStatusModel statusModel = this.getOperationStatusModel(distinguishedName);
        operationStatusId = operationProgressClient.insertOperationStatus(statusModel);
    }

    private OperationStatusModel getOperationStatusModel(final String distinguishedName) {
        OperationStatusModel operationStatusModel = this.createNewOperationStatusModel();
        operationStatusModel.setOperationName(INTEGRATION_DATA_UPLOAD);
        operationStatusModel.setDistinguishedName(distinguishedName);
        // Initial row: RUNNING, not abortable, type START, progress OPERATION_PROGRESS, with the
        // InitialLog bundle text formatted with the distinguished name.
        operationStatusModel.setOperationCompletionStatus(OperationCompletionStatus.RUNNING.value());
        operationStatusModel.setOperationProgress(OPERATION_PROGRESS);
        operationStatusModel.setOperationAbortable(false);
        operationStatusModel.setUserName(getUserId());
        operationStatusModel.setOperationType("START");
        operationStatusModel.setOperationStatusLog(this.getNbBundleMessage("TopologyUploadAction.InitialLog", distinguishedName));
        return operationStatusModel;
    }

    protected OperationStatusModel createNewOperationStatusModel() {
        return new OperationStatusModel();
    }

    protected void openProgressTrackerTool() {
        OperationDetailsTool progressTrackerTool = OperationDetailsTool.getOperationDetailsTool();
        // Does nothing when no tool instance is available. The progress dialog is started only if
        // the tool is not yet open, while open() is called in both cases.
        if (progressTrackerTool != null) {
            if (!progressTrackerTool.isOpened()) {
                progressTrackerTool.startProgressDialog();
            }
            progressTrackerTool.open();
        }
    }

    private String getNbBundleMessage(final String resourceName) {
        return NbBundle.getMessage(TopologyUploadAction.class, resourceName);
    }

    private String getNbBundleMessage(final String resourceName, final String args) {
        return NbBundle.getMessage(RelationshipAction.class, resourceName, new Object[] { args });
    }

    protected String getUserId() {
        return System.getProperty(NETACT_USER);
    }

    protected String getClientIP() {
        // Stays null when the local host cannot be resolved, and that null is then put into the
        // client_ip parameter.
        String clientIP = null;
        try {
            clientIP = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException ukhe) {
            // The {0} placeholder is filled with the full stack trace text.
            LOGGER.log(Level.WARNING, "UnKnownHostException: Could not add the client Ip -{0} ", getStackTraceAsString(ukhe));
        }
        return clientIP;
    }

    protected String getMediationId() {
        Map<String, String> additionalProperties = getAdditionProperties();
        // Null when the properties hold no mediationId entry; populateParameterMap still stores
        // that null.
        return additionalProperties.get(MEDIATION_ID);
    }

    protected void showErrorMessage(final String message) {
        // A single OK button replaces the default options of the error message descriptor.
        final Object[] options = { "OK" };
        final NotifyDescriptor descriptor = createNewNotifyDescriptor(message);
        descriptor.setOptions(options);
        this.showDialogDisplayer(descriptor);
    }

    protected NotifyDescriptor.Message createNewNotifyDescriptor(final String message) {
        return new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE);
    }

    protected void showDialogDisplayer(final NotifyDescriptor descriptor) {
        DialogDisplayer.getDefault().notify(descriptor);
    }

    protected boolean isValidActionCommand(String actionCommand) {
        return ACTION_COMMAND.equals(actionCommand);
    }

    protected ClassDef getClass(O2MLDomainNodeIF node) {
        return this.getMetaModel().getClassDef(node.getAdaptationId(), node.getAdaptationRelease(), node.getClassDefId());
    }

    protected MetaModel getMetaModel() {
        return MetaModel.getDefault();
    }

    /**
     * Builds a MofKey from the node's class definition and the numeric gid in the first key
     * element; for example, the key {"1234"} gives gid 1234. A non-numeric element raises
     * NumberFormatException, an IllegalArgumentException, which is logged here and leaves mofKey
     * null, so getDomainEntityInstance receives null.
     */
    public DomainEntity getDomainEntity(final O2MLDomainNodeIF node) {
        MofKey mofKey = null;
        try {
            ClassDef clazz = this.getClass(node);
            String[] nodeString = node.getKey();
            long gid = Long.parseLong(nodeString[0]);
            mofKey = new MofKey(clazz, gid);
        } catch (IllegalArgumentException ignore) {
            LOGGER.log(Level.SEVERE, "Illegal Argument Exception Occured while Parsing the DomainEntity Key");
        }
        return this.getDomainEntityInstance(mofKey);
    }

    protected DomainEntity getDomainEntityInstance(final MofKey mofKey) {
        return DomainEntity.instance("MOFCLI_MofObject", mofKey);
    }

    public String getDistinguishedName(DomainEntity domainEntity) {
        // Reads distinguishedName without an aspect name, while the array overload reads it from
        // CommonAspect; used for the progress rows and the parameter map.
        return domainEntity.getAttributeValue("distinguishedName").toString();
    }

    protected void triggerTopologyUpload(final Map<String, String> parameterMap) throws TopologyUploadException {
        try {
            // AgentException from obtaining the connector is wrapped in TopologyUploadException so
            // that performAction records the failure; a TopologyUploadException from the helper
            // passes through unchanged.
            getTopologyUploadHelperInstance().triggerUpload(parameterMap);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "AgentException occured ", e);
            throw new TopologyUploadException(e);
        }
    }

    TopologyUploadHelper getTopologyUploadHelperInstance() throws AgentException {
        // The helper is obtained by class from RemoteConnectionFactory, not constructed here.
        return RemoteConnectionFactory.getConnector(TopologyUploadHelper.class);
    }

    protected IIOPConnectionService getIIOPConnectionService() {
        return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }

    private String getSessionID(final String distinguishedName) {
        // Example: distinguished name X and user u1 give X_u1.
        StringBuilder sessionId = new StringBuilder();
        sessionId.append(distinguishedName).append(UNDERSCORE).append(this.getUserId());
        return sessionId.toString();
    }

    private String getOperationId() {
        StringBuilder operationId = new StringBuilder();
        // Example: user u1, status id 5 and log id 9 give u1.<current millis>.5.9; a null id
        // appears as the text null.
        operationId.append(this.getUserId()).append(DOT).append(System.currentTimeMillis()).append(DOT).append(operationStatusId).append(DOT).append(operationLogId);
        return operationId.toString();
    }

    private Map<String, String> populateParameterMap(final O2MLDomainNodeIF node) {
        Map<String, String> parameterMap = new HashMap<String, String>();
        // The entity is resolved again from the node instead of reusing the one built in
        // performAction.
        DomainEntity domainEntity = this.getDomainEntity(node);
        String distinguishName = getDistinguishedName(domainEntity);
        // session_id and agent_fqdn both derive from the same distinguished name.
        parameterMap.put("session_id", getSessionID(distinguishName));
        parameterMap.put("operation_id", getOperationId());
        parameterMap.put("agent_fqdn", distinguishName);
        parameterMap.put("userId", this.getUserId());
        parameterMap.put(MEDIATION_ID, this.getMediationId());
        parameterMap.put("client_ip", this.getClientIP());
        LOGGER.log(Level.INFO, " Values passed to initiate integration data upload:  {0} ", parameterMap);
        return parameterMap;
    }

    public static String getStackTraceAsString(Throwable aThrowable) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // Writes the whole trace, including causes, into the StringWriter that is returned as
        // text.
        aThrowable.printStackTrace(printWriter);
        return result.toString();
    }

    @Override
    public void setObjectName(final String authorizedObject) {
        // Object and operation names are fixed by the getters below, so any attempt to set them
        // throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOperationName(final String authorizedOperation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getObjectName() {
        return USER_DEFINED_AUTHORIZED_OBJECT;
    }

    @Override
    public String getOperationName() {
        return PERMISSION_TOPOLOGY_UPLOAD;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELPTAG);
    }

    public Long getOperationStatusId() {
        return operationStatusId;
    }

    public void setOperationStatusId(Long operationStatusId) {
        this.operationStatusId = operationStatusId;
    }

    public Long getOperationLogId() {
        return operationLogId;
    }

    /**
     * Joins the CommonAspect distinguished names of the entities with commas. The only caller in
     * performAction passes a one-element array, so the result is that entity's name.
     */
    protected String getDistinguishedName(final DomainEntity[] domainEntities) {
        StringBuilder dnList = new StringBuilder();

        try {
            for (DomainEntity domainEntity : domainEntities) {
                // The cast requires the CommonAspect attribute to hold a String.
                dnList.append((String) domainEntity.getAttributeValue("CommonAspect", "distinguishedName"));
                dnList.append(',');
            }

        } catch (EntityDeletedException e) {
            // Both failure causes are rethrown as IllegalArgumentException carrying the original
            // exception, which performAction does not catch.
            StringBuilder message = new StringBuilder("Launch Action Failed since DomainEntity is deleted");
            LOGGER.log(Level.SEVERE, message.toString(), e);
            throw new IllegalArgumentException(message.toString(), e);
        } catch (AgentException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed due to AgentException");
            LOGGER.log(Level.SEVERE, "Launch Action Failed due to AgentException ", e);
            throw new IllegalArgumentException(message.toString(), e);
        }

        // Cuts the trailing comma. Example: names A and B build "A,B,", lastIndexOf gives 3 and
        // the result is "A,B". Commas inside a name stay, because the appended comma is always
        // last.
        return dnList.substring(0, dnList.lastIndexOf(",")).toString();

    }
}
