/*
 * Launches a SMIRP upload operation from the selected UI nodes by turning each node into a domain
 * entity, resolving the agent that manages it, opening a progress tracker, and passing the
 * resulting operation data to a remote session bean found through JNDI. A single selection is
 * checked with the attribute parser's validate call and runs on the calling thread. A multiple
 * selection is split into valid and invalid entities by a flexible function, then grouped by agent
 * DN, with one tracker and one new thread per agent. The looked-up remote interface is held in a
 * static field shared by all instances and cleared after any failed upload, so the next call looks
 * it up again.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.FlexibleFunction;
import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;
import com.nokia.oss.interfaces.cmui.exception.FlexiFunctionException;
import com.nokia.oss.interfaces.cmui.impl.FlexibleFunctionFactory;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.util.ProgressTrackerLaunchHelper;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.mofcli.client.exceptions.SmirpClientException;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;
import com.jalrorio.oss.smirpoperations.exception.SmirpOperationException;
import com.jalrorio.oss.smirpoperations.interfaces.SmirpOperationInterface;
import com.jalrorio.oss.smirpoperations.util.SmirpOperationConstants;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.OssUnsupportedAttributeException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * The action to launch SMIRP Operation via UI.
 *
 */
public class SmirpOperationAction extends ApplicationLaunchAction implements HelpCtx.Provider {
    /**
     * UID for serialization.
     */
    private static final long serialVersionUID = 6450960771223056976L;
    /**
     * Logger.
     */
    private static final Logger LOGGER = Logger.getLogger(SmirpOperationAction.class.getName());
    /**
     * Instance of SmirpOperationInterface.
     */
    private static SmirpOperationInterface smirpOperationInterface = null;
    /**
     * help tag for online help.
     */
    private static final String HELP_TAG = "mofdesktop,Application Launch Help";

    /**
     * @param smirpOperationInterface interface.
     */
    static void setSmirpOperationInterface(SmirpOperationInterface smirpOperationInterface) {
        // Package-private hook that replaces the cached remote interface; a non-null value stops
        // lookUpSmirpOperationBean from doing a JNDI lookup.
        SmirpOperationAction.smirpOperationInterface = smirpOperationInterface;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean enable(Node[] nodes) {
        // The action is enabled for any selection; validity is decided later, per entity, when the
        // action runs.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void performAction(Node[] nodes) {
        // Exactly one node takes the validate-based path; zero or several nodes take the
        // flexible-function path.
        if (nodes.length == 1) {
            triggerLaunchForSingleNode(nodes);
        } else {
            triggerLaunchForMultipleNodes(nodes);
        }
    }

    private void triggerLaunchForMultipleNodes(Node[] nodes) {
        // Both lists can come back null, because the map from the flexible function may lack
        // either key, so each list is checked before use.
        Map<String, List<DomainEntity>> entities = getValidAndInvalidNodes(nodes);
        List<DomainEntity> validEntities = entities.get(SmirpOperationConstants.VALID_NODES.getValue());
        List<DomainEntity> inValidEntities = entities.get(SmirpOperationConstants.INVALID_NODES.getValue());

        Map<String, String> metaData = getAdditionProperties();
        try {
            // Invalid entities get one combined error message, and the valid ones are still
            // launched afterwards in the same call.
            if (isEntitiesValid(inValidEntities)) {
                showErrorMessageForInvalidNodes(inValidEntities, metaData);
            }

            if (isEntitiesValid(validEntities)) {
                setSourceClass(SmirpOperationAction.class.getName());
                setSourceMethod("triggerLaunchForMultipleNodes");
                // The audit entry covers all valid DNs joined by commas, and it is written once,
                // before any per-agent launch.
                writeAuditLog(getDistinguishedName(validEntities), getDisplayName(), true);
                triggerLaunchForValidNodes(validEntities, metaData);
            }
        } catch (SmirpClientException e) {
            LOGGER.log(Level.SEVERE, "SmirpClientException occured while triggering SMIRP launch : {0} ", e);
            handleOperationProgressClientException(e);
        }
    }

    boolean isEntitiesValid(List<DomainEntity> validEntities) {
        // True only for a non-null, non-empty list; this guard also keeps
        // getDistinguishedName(List) from being handed an empty list.
        return null != validEntities && !validEntities.isEmpty();
    }

    void showErrorMessageForInvalidNodes(List<DomainEntity> inValidEntities, Map<String, String> metaData) throws SmirpClientException {
        // The message is the metadata error text followed by " for " and the comma-joined DNs,
        // e.g. "<error> for A,B".
        String errorMessage = getErrorMessageFromMetaData(metaData).concat(" for ").concat(getDistinguishedName(inValidEntities));
        getProgressTracker().showErrorMessage(errorMessage);
    }

    Map<String, List<DomainEntity>> getValidAndInvalidNodes(Node[] nodes) {
        DomainEntity[] domainEntities = getDomainEntities(nodes);

        try {
            return getSelectedNodes(domainEntities);
        } catch (FlexiFunctionException e) {
            LOGGER.log(Level.SEVERE, "FlexiFunctionException occured while triggering SMIRP launch : {0} ", e);
            handleOperationProgressClientException(e);
        } catch (AttributeParserException e) {
            LOGGER.log(Level.SEVERE, "AttributeParserException occured while triggering SMIRP launch : {0} ", e);
            handleOperationProgressClientException(e);
        }
        // If the flexible function fails, the exception is reported to the user and an empty map
        // is returned, so neither list is found and nothing is launched.
        return new HashMap<>();
    }

    DomainEntity[] getDomainEntities(Node[] nodes) {
        List<DomainEntity> domainEntities = new ArrayList<>();
        for (Node node : nodes) {
            DomainEntity domainEntity = getDomainEntity(node);
            domainEntities.add(domainEntity);
        }
        // The array is sized to the node count, and each node gives exactly one entity in the same
        // order.
        return domainEntities.toArray(new DomainEntity[nodes.length]);
    }

    private Map<String, List<DomainEntity>> getSelectedNodes(DomainEntity[] domainEntities)
            throws FlexiFunctionException, AttributeParserException {
        // The empty list goes to the attribute parser factory along with the action command, and
        // the entries it holds afterwards drive invokeFlexiFunction.
        List<String> functionSubstitutions = getFunctionSubstitutions();
        getAttributeParserFactory().getSubstitutions(getActionCommand(), null, functionSubstitutions);

        Object selectedNodes = invokeFlexiFunction(functionSubstitutions, domainEntities);
        // This is an unchecked cast; the flexible function's result is expected to be a map keyed
        // by the VALID_NODES and INVALID_NODES constant values.
        return (Map<String, List<DomainEntity>>) selectedNodes;
    }

    List<String> getFunctionSubstitutions() {
        return new ArrayList<>();
    }

    private Object invokeFlexiFunction(List<String> functionSubstitutions, DomainEntity[] domainEntities)
            throws FlexiFunctionException {
        FlexibleFunction function = null;
        Object value = null;
        Iterator iterator = functionSubstitutions.iterator();
        String functionName = null;
        // Entries are read in order. An entry with no parentheses names a function and creates it.
        // An entry with both "(" and ")" is a parameter for the most recently created function. An
        // entry with only one of them is skipped.
        while (iterator.hasNext()) {
            String functionValue = (String) iterator.next();
            if (functionValue.contains("(") || functionValue.contains(")")) {
                if (functionValue.contains("(") && functionValue.contains(")")) {
                    // Each parameter entry replaces value, so the result comes from the last
                    // parameter entry. For example, a name entry followed by "(a)" and then "(b)"
                    // returns the result for "(b)". If there is no parameter entry, null is
                    // returned.
                    value = fetchFlexifunctionValue(function, functionValue, domainEntities);
                    LOGGER.log(Level.FINE, " fill substring2 " + functionValue);
                }
            } else {
                functionName = functionValue;
                function = getFlexibleFunctionInstance().createFunction(functionName);
                LOGGER.log(Level.FINE, " fill functionName " + functionName);
            }
        }
        return value;
    }

    FlexibleFunctionFactory getFlexibleFunctionInstance() {
        return FlexibleFunctionFactory.instance();
    }

    private Object fetchFlexifunctionValue(FlexibleFunction function, String functionValue, DomainEntity[] domainEntities)
            throws FlexiFunctionException {
        // With no function created yet, or if the function reports itself disabled for these
        // entities, an empty map is returned and no entity counts as valid or invalid.
        if (function != null) {
            function.setParameterValue(functionValue);
            boolean isEnabled = function.isEnabled(domainEntities);
            if (isEnabled) {
                return function.perform(domainEntities);
            }
        }
        return new HashMap<String, List<DomainEntity>>();
    }

    /**
     * Valid entities are grouped by agent DN so each agent receives one operation covering all of
     * its entities.
     */
    private void triggerLaunchForValidNodes(List<DomainEntity> validEntities, Map<String, String> metaData) throws SmirpClientException {
        Map<String, List<DomainEntity>> map = new HashMap<>();

        for (DomainEntity domainEntity : validEntities) {
            String agentDN = getAgentDN(domainEntity);
            List<DomainEntity> domainEntities = null;
            // The list is fetched or created and then put back. Re-putting an existing list is
            // harmless, and a new list must be stored for the grouping to work.
            if (map.containsKey(agentDN)) {
                domainEntities = map.get(agentDN);
            } else {
                domainEntities = new ArrayList<>();
            }

            domainEntities.add(domainEntity);
            map.put(agentDN, domainEntities);
        }

        // HashMap iteration order is unspecified, so the order of the per-agent launches is not
        // fixed.
        for (Map.Entry<String, List<DomainEntity>> entry : map.entrySet()) {
            String agent = null;
            agent = entry.getKey();
            triggerLaunch(agent, entry.getValue(), metaData);
        }
    }

    private void triggerLaunch(String agentDN, List<DomainEntity> domainEntities, Map<String, String> metaData) throws
    SmirpClientException {
        ProgressTrackerLaunchHelper launchHelper = getProgressTracker();

        String dns = getDistinguishedName(domainEntities);

        Map<String, Long> ids = new HashMap<>();
        // The ids map is handed to the tracker launch as an empty map. Whatever it holds
        // afterwards is passed to enrichSmirpOperationData, which supplies the status and log ids
        // read back on failure.
        launchHelper.launchProgressTracker(dns, metaData.get(SmirpOperationConstants.DISPLAY_NAME.getValue()), agentDN, ids);

        final Map<String, Object> operationData = launchHelper.enrichSmirpOperationData(agentDN, dns, metaData, ids);

        // The upload runs on its own thread, so this method returns without waiting. A connection
        // loss is reported through a new tracker helper, using the ids stored in operationData.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    triggerSMIRPOperation(operationData);
                } catch (ConnectionLossException e) {
                    getProgressTracker().updateFailureStatus(e.getMessage(),
                            (String) operationData.get(SmirpOperationConstants.DISPLAY_NAME.getValue()),
                            (Long) operationData.get(SmirpOperationConstants.OPERATION_STATUS_ID.getValue()),
                            (Long) operationData.get(SmirpOperationConstants.OPERATION_LOG_ID.getValue()));
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    private String getDistinguishedName(List<DomainEntity> domainEntities) throws SmirpClientException {
        String dns = "";
        // Each DN is followed by a comma, and the last comma is then cut off, so the list must not
        // be empty. For example, A and B give "A,B,", which becomes "A,B".
        for (DomainEntity domainEntity : domainEntities) {
            dns = dns.concat(getDistinguishedName(domainEntity)).concat(",");
        }
        dns = dns.substring(0, dns.lastIndexOf(","));
        return dns;
    }

    private void triggerLaunchForSingleNode(Node[] nodes) {
        Map<String, String> metaData;
        try {
            metaData = getAdditionProperties();
            // Only the first node is used, which matches the single-selection branch in
            // performAction.
            DomainEntity domainEntity = getDomainEntity(nodes[0]);
            if (isSmirpOperationValidOnNode(domainEntity)) {
                setSourceClass(SmirpOperationAction.class.getName());
                setSourceMethod("triggerLaunchForSingleNode");
                writeAuditLog(getDistinguishedName(domainEntity), getDisplayName(), true);
                // Unlike the multi-node path, this launch runs synchronously on the caller's
                // thread.
                triggerLaunch(metaData, domainEntity);
            } else {
                getProgressTracker().showErrorMessage(getErrorMessageFromMetaData(metaData));
            }
        } catch (SmirpClientException e) {
            LOGGER.log(Level.SEVERE, "SmirpClientException occured while triggering SMIRP launch : {0} ", e);
            handleOperationProgressClientException(e);
        }
    }

    private String getErrorMessage() {
        return "Failed to initiate SmirpOperation, due to invalid configuration";
    }

    private String getErrorMessageFromMetaData(Map<String, String> additionalProperties) {
        // Reads the error text from the action's additional properties under the ERROR_MESSAGE
        // key; the value is null if the key is missing.
        return additionalProperties.get(SmirpOperationConstants.ERROR_MESSAGE.getValue());
    }

    private boolean isSmirpOperationValidOnNode(DomainEntity domainEntity) {
        boolean isValidLaunch = getAttributeParserFactory().validate(getActionCommand(), domainEntity);
        LOGGER.log(Level.INFO, "value returned from flexi function  {0} : ", isValidLaunch);
        return isValidLaunch;
    }

    AttributeParserFactory getAttributeParserFactory() {
        return AttributeParserFactory.getDefault();
    }

    ProgressTrackerLaunchHelper getProgressTracker() {
        // Every call creates a fresh helper, so different calls share no tracker state.
        return new ProgressTrackerLaunchHelper();
    }

    private void triggerLaunch(Map<String, String> metadata, DomainEntity domainEntity) throws SmirpClientException {
        ProgressTrackerLaunchHelper launchHelper = getProgressTracker();
        final String distinguishedName = getDistinguishedName(domainEntity);

        // The agent is resolved before the tracker is launched, so a lookup failure throws
        // SmirpClientException before any tracker opens.
        String agentDN = getAgentDN(domainEntity);

        Map<String, Long> ids = new HashMap<>();
        launchHelper.launchProgressTracker(distinguishedName, metadata.get(SmirpOperationConstants.DISPLAY_NAME.getValue()), agentDN, ids);

        final Map<String, Object> operationData =
                launchHelper.enrichSmirpOperationData(agentDN, distinguishedName, metadata, ids);
        try {
            triggerSMIRPOperation(operationData);
        } catch (ConnectionLossException e) {
            launchHelper.updateFailureStatus(e.getMessage(),
                    (String) operationData.get(SmirpOperationConstants.DISPLAY_NAME.getValue()),
                    (Long) operationData.get(SmirpOperationConstants.OPERATION_STATUS_ID.getValue()),
                    (Long) operationData.get(SmirpOperationConstants.OPERATION_LOG_ID.getValue()));
        }
    }

    /**
     * Wraps one upload call. Here call() is invoked directly once, through triggerSMIRPOperation.
     */
    private class SmirpOperationRetryTask implements RetryCallable<Object> {
        private Map<String, Object> operationData;

        public SmirpOperationRetryTask(Map<String, Object> operationData) {
            this.operationData = operationData;
        }

        @Override
        public Object call() throws ConnectionLossException {
            try {
                // The bean lookup happens inside the try block only for the listed exceptions. A
                // ConnectionLossException from the lookup itself propagates unchanged.
                lookUpSmirpOperationBean().triggerUpload(operationData);
            } catch (SmirpOperationException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, "SMIRP Upload Operation Failed");
            } catch (RemoteException e) {
                throw logSevereAndReturnWrappedInConnectionLossException(e, "SMIRP Upload Operation Failed");
            }
            return new Object();
        }

        ConnectionLossException logSevereAndReturnWrappedInConnectionLossException(Exception e, String message) {
            LOGGER.log(Level.SEVERE, message, e);
            // Clearing the shared static cache forces a fresh JNDI lookup on the next upload
            // attempt.
            if (null != smirpOperationInterface) {
                smirpOperationInterface = null;
            }
            // The caller receives the generic configuration error message, with the original
            // exception as the cause.
            return new ConnectionLossException(getErrorMessage(), e);
        }
    }

    private String getDistinguishedName(DomainEntity domainEntity) throws SmirpClientException {
        String distinguishedName = null;
        if (domainEntity != null) {
            try {
                // The DN is read from the CommonAspect attribute. A null entity yields null, which
                // getAgentDN uses to fall back to an agent query.
                distinguishedName = (domainEntity.getAttributeValue("CommonAspect", "distinguishedName")).toString();
            } catch (EntityDeletedException e) {
                LOGGER.log(Level.SEVERE, " EntityDeletedException while trying to fetch DN : {0} ", e);
                throw new SmirpClientException(getErrorMessage(), e);
            } catch (AgentException e) {
                LOGGER.log(Level.SEVERE, " AgentException while trying to fetch DN : {0} ", e);
                throw new SmirpClientException(getErrorMessage(), e);
            }
        }
        return distinguishedName;
    }

    void triggerSMIRPOperation(Map<String, Object> operationData) throws ConnectionLossException {
        new SmirpOperationRetryTask(operationData).call();
    }

    SmirpOperationInterface lookUpSmirpOperationBean() throws ConnectionLossException, RemoteException {
        Object lookupObject = null;
        InitialContext ctx;

        // The lookup happens only while the cache is empty, and the narrowed stub is stored for
        // all later calls.
        if (null == smirpOperationInterface) {
            try {
                IIOPConnectionService conn = getIIOPConnectionService();
                ctx = conn.getInitialContext();
                lookupObject = ctx.lookup("cell/persistent/FM.SmirpOperationInterface");
                smirpOperationInterface =
                        (SmirpOperationInterface) PortableRemoteObject.narrow(lookupObject, SmirpOperationInterface.class);
            } catch (NamingException e) {
                LOGGER.log(Level.SEVERE, "Naming Exception Occured while doing a lookup for initial context - {0}", e);
                throw new ConnectionLossException(getErrorMessage(), e);
            }
        }
        return smirpOperationInterface;
    }

    IIOPConnectionService getIIOPConnectionService() {
        return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }

    DomainEntity getDomainEntity(Node node) {
        O2MLDomainNodeIF o2mlDomainNode = getO2MLDomainNode(node);
        ClassDef classDef = getClass(o2mlDomainNode);

        // The first element of the node key is parsed as the gid, so a non-numeric key throws
        // NumberFormatException.
        long gid = getGid(o2mlDomainNode);

        MofKey mofKey = new MofKey(classDef, gid);

        // The entity is identified by the class definition plus gid wrapped in a MofKey, and
        // created under the "MOFCLI_MofObject" type.
        return getDomainEntityInstance(mofKey);
    }

    O2MLDomainNodeIF getO2MLDomainNode(Node node) {
        return (O2MLDomainNodeIF) node;
    }

    private long getGid(O2MLDomainNodeIF o2mlDomainNode) {
        String[] nodeString = o2mlDomainNode.getKey();
        return Long.parseLong(nodeString[0]);
    }

    private ClassDef getClass(O2MLDomainNodeIF node) {
        // The class definition is looked up with the node's adaptation id, adaptation release and
        // class definition id.
        return getMetaModel().getClassDef(node.getAdaptationId(), node.getAdaptationRelease(), node.getClassDefId());
    }

    MetaModel getMetaModel() {
        return MetaModel.getDefault();
    }

    DomainEntity getDomainEntityInstance(MofKey mofKey) {
        return DomainEntity.instance("MOFCLI_MofObject", mofKey);
    }

    private EntityIterator getAssociatedAgents(DomainEntity node) throws InvalidArgumentException, AgentException,
            SmirpClientException {
        MofInterfaceAgent mofInterfaceAgent = getMofInterfaceAgent();
        String dn = getDistinguishedName(node);
        Long gid = getGid(node);

        // The query key combines the entity's gid and DN, both read from CommonAspect.
        MOKey moKey = new MOKey(gid, dn);
        return mofInterfaceAgent.queryAssociatedAgentsOfMO(moKey);
    }

    private Long getGid(DomainEntity domainEntity) throws SmirpClientException {
        Long gid = null;
        try {
            gid = (Long) (domainEntity.getAttributeValue("CommonAspect", "gid"));
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, " EntityDeletedException while trying to fetch GID : {0} ", e);
            throw new SmirpClientException(getErrorMessage(), e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, " AgentException while trying to fetch GID : {0} ", e);
            throw new SmirpClientException(getErrorMessage(), e);
        }
        return gid;
    }

    MofInterfaceAgent getMofInterfaceAgent() throws LookupException, AgentException {
        return (MofInterfaceAgent) AgentLookup.getDefault().lookup("MOFCLI_MofInterfaceAgent");
    }

    String getAgentDN(DomainEntity domainEntity) throws SmirpClientException {
        // The relationship aspect is tried first. Only when it gives no agent DN is the agent
        // association queried.
        String agentDN = getAgentForSelectedNode(domainEntity);
        if (null == agentDN) {
            agentDN = queryForAgentDN(domainEntity);
        }
        return agentDN;
    }

    String getAgentForSelectedNode(DomainEntity domainEntity) throws SmirpClientException {
        DomainEntity agent = null;
        try {
            // If the aspect is not supported, agent stays null and the method returns null.
            if (isAspectSupported(domainEntity, "RelationshipAspect#Nasda")) {
                agent = (DomainEntity) domainEntity.getAttributeValue("RelationshipAspect#Nasda", "Relationship.AgentRel.agent");
            }
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, " EntityDeletedException while trying to fetch Agent : {0} ", e);
            throw new SmirpClientException(getErrorMessage(), e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, " AgentException while trying to fetch Agent : {0} ", e);
            throw new SmirpClientException(getErrorMessage(), e);
        }
        return getDistinguishedName(agent);
    }

    private boolean isAspectSupported(DomainEntity entity, String aspect) {
        try {
            // Any of the listed exceptions is logged at FINEST and counted as "not supported".
            return entity.isAspectSupported(aspect);
        }  catch (IllegalArgumentException e) {
            LOGGER.log(Level.FINEST, " IllegalArgumentException ", e);
        } catch (IllegalStateException e) {
            LOGGER.log(Level.FINEST, " IllegalStateException ", e);
        } catch (OssUnsupportedAttributeException e) {
            LOGGER.log(Level.FINEST, " OssUnsupportedAttributeException  ", e);
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.FINEST, " EntityDeletedException ", e);
        } catch (AgentException e) {
            LOGGER.log(Level.FINEST, " AgentException", e);
        }
        return false;
    }

    private String queryForAgentDN(DomainEntity domainEntity) throws SmirpClientException {
        DomainEntity agent = null;
        try {
            EntityIterator entityIterator = getAssociatedAgents(domainEntity);
            // The iterator is drained, and the last agent wins. With no agents, agent stays null
            // and the DN returned is null.
            while (entityIterator.hasNext()) {
                agent = entityIterator.next();
            }
        } catch (InvalidArgumentException e) {
            LOGGER.log(Level.SEVERE, " InvalidArgumentException while trying to fetch Agent : {0} ", e);
            throw new SmirpClientException(getErrorMessage(), e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, " AgentException while trying to fetch Agent : {0} ", e);
            throw new SmirpClientException(getErrorMessage(), e);
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, " RunTimeException while trying to fetch Agent : {0} ", e);
            throw new SmirpClientException(getErrorMessage(), e);
        }

        return getDistinguishedName(agent);
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_TAG);
    }

    private void handleOperationProgressClientException(Exception e) {
        String message = e.getMessage();
        LOGGER.log(Level.SEVERE, message, e);
        // The exception is annotated with its cause and shown to the user at USER severity,
        // through the ErrorManager instance registered under "com.nokia.oss.mofcli".
        final ErrorManager errorManager  = ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli");
        errorManager.annotate(e, e.getCause());
        errorManager.notify(ErrorManager.USER, e);
    }
}
