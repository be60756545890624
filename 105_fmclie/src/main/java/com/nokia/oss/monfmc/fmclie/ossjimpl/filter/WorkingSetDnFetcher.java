package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.RelationshipDataAccessorRemoteConnector;
import com.nokia.oss.monfmc.fmclie.util.WorkingSetOptionFetcher;
import com.jalrorio.oss.fm.ejb.ws.data.AssociatedObjects;
import com.jalrorio.oss.fm.ejb.ws.data.Associations;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.OperatorRepository;
import com.jalrorio.oss.fm.ejb.ws.data.WSetType;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetAssociation;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;

/**
 * @exclude This class fetches the details of the working-set (static and
 *          dynamic) and prepares list of distinguished names on which SQL and
 *          object-polling queries should be executed
 */
public class WorkingSetDnFetcher {

    private static final String CLASS_NAME = WorkingSetDnFetcher.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(WorkingSetDnFetcher.class.getName());

    /**
     * Only the constructors create these sets, so a second processWorkingSetCondition call on one
     * instance adds to the DNs of the first call instead of starting empty.
     */
    private Collection<String> sqlQueryDns;

    private Collection<String> pollingQueryDns;

    private Collection<String> staticWSSQLQueryDns;

    /**
     * The same WorkingSetResult object is returned from every call on this instance.
     */
    private WorkingSetResult    workingSetResult;

    private RelationshipDataAccessorRemoteConnector rdarc;

    /**
     * Default constructor
     */
    public WorkingSetDnFetcher() {
        initialize();
    }

    /**
     * Constructor using the given connector
     *
     * @param rdarc
     *            an instance of RelationshipDataAccessorRemoteConnector
     */
    WorkingSetDnFetcher(RelationshipDataAccessorRemoteConnector rdarc) {
        // The connector is assigned after initialize() so it replaces the default connector
        // created there; swapping these two lines would discard the given connector.
        initialize();
        this.rdarc = rdarc;
    }

    /**
     * Process the working-set conditions and generate working-set result. The
     * result will contain distinguished names which can be used to execute SQL
     * and object-polling queries
     *
     * @param condition
     *            workingsetCondition. This condition can be static, dynamic or
     *            both
     * @param associationLimit
     *            maximum number of object associations that is to be fetched
     *            from query service. If the associations are more than the
     *            specified limit then the static working-set SQL query dns of
     *            the result will be null
     * @return an instance of WorkingSetResult which provides details on
     *         distinguished names of workin-set which can be used to perform SQL
     *         queries
     * @throws AgentException
     */
    public WorkingSetResult processWorkingSetCondition(Condition condition, int associationLimit) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getWorkingSetResultHolder");
        ProgressHandle progressHandle = null;
        try {
            // The handle is created here and started at once; it is finished in the finally block,
            // so the progress indicator ends even when a remote fetch throws AgentException.
            progressHandle = getProgressHandle();
            progressHandle.start();
            Map<WSetType, Collection<String>> staticDynamicWSInfo = rdarc.fetchStaticAndDynamicWSInfo(condition);
            // The include-children option must be stored before handleStaticWS and handleDynamicWS
            // run, because both branch on workingSetResult.isIncludeChildren().
            boolean includeChildren = getWorkingSetOptionFetcher().getWSIncludeChildrenOption();
            workingSetResult.setIncludeChildren(includeChildren);
            handleStaticWS(staticDynamicWSInfo, associationLimit);
            handleDynamicWS(staticDynamicWSInfo);
            // This must stay last: the result setters copy the collections into new sets, so DNs
            // added after this call would not reach the result.
            addSQLPollingDns();
        } finally {
            if (progressHandle != null) {
                progressHandle.finish();
            }
        }
        LOGGER.exiting(CLASS_NAME, "getWorkingSetResultHolder", workingSetResult);
        return workingSetResult;
    }

    /**
     * @return {@link WorkingSetOptionFetcher} object
     */
    WorkingSetOptionFetcher getWorkingSetOptionFetcher() {
        return WorkingSetOptionFetcher.getDefault();
    }

    /**
     * Perform processing of static working-set
     *
     * @param staticDynamicWSInfo
     *            details on static and dynamic working-set associations
     * @param associationLimit
     *            maximum number of object associations that is to be fetched
     *            from query service. If the associations are more than the
     *            specified limit then the static working-set SQL query dns
     *            are set to null
     * @throws AgentException
     */
    private void handleStaticWS(Map<WSetType, Collection<String>> staticDynamicWSInfo, int associationLimit)
            throws AgentException {
        // The map must hold a STATIC entry; a missing key gives null and isEmpty() throws
        // NullPointerException. An empty collection leaves the static flag false and the static
        // SQL DNs empty, not null.
        Collection<String> staticWSDns = staticDynamicWSInfo.get(WSetType.STATIC);
        if (!staticWSDns.isEmpty()) {
            workingSetResult.setStaticWorkingSet(true);
            if (workingSetResult.isIncludeChildren()) {
                // With include-children set, associationLimit is not applied, and every top-most
                // and descendant DN is collected.
                createWSResultIC(staticWSDns, true);
            } else {
                Condition condition = new Condition("distinguishedName",
                                                    OperatorRepository.IN.getValue(),
                                                    staticWSDns,
                                                    true);
                Associations associations = rdarc.fetchMrSiteStaticWSAssociatedDns(condition, Type.WORKING_SET,
                                                                                   associationLimit);
                // When the limit is exceeded, the static SQL DNs become null rather than empty,
                // and that null is passed on to the result unchanged.
                if (associations.isLimitExceeded()) {
                    LOGGER.log(Level.INFO, "Number of associations are more than: {0}", associationLimit);
                    staticWSSQLQueryDns = null;
                } else {
                    staticWSSQLQueryDns.addAll(associations.getDns());
                }
            }
        }
    }

    /**
     * Perform processing of dynamic working-set
     *
     * @param staticDynamicWSInfo
     *            details on static and dynamic working-set associations
     * @throws AgentException
     */
    private void handleDynamicWS(Map<WSetType, Collection<String>> staticDynamicWSInfo) throws AgentException {
        // As with STATIC, the map must hold a DYNAMIC entry or isEmpty() throws
        // NullPointerException.
        Collection<String> dynamicWSDns = staticDynamicWSInfo.get(WSetType.DYNAMIC);
        if (!dynamicWSDns.isEmpty()) {
            addSQLandPollingDns(dynamicWSDns, false);
            workingSetResult.setDynamicWorkingSet(true);
        }
    }

    /**
     * Create distinguished names which can be used to perform SQL queries and
     * object pollings
     *
     * @param workingSetDns
     *            distinguished names of either static or dynamic working-set
     * @param isStaticWS
     *            a boolean which indicates whether the distinguished names of
     *            static working-set or dynamic working-set
     * @throws AgentException
     */
    private void addSQLandPollingDns(Collection<String> workingSetDns, boolean isStaticWS) throws AgentException {
        // Only dynamic working sets reach this method; the static path does its own branching in
        // handleStaticWS.
        if (workingSetResult.isIncludeChildren()) {
            createWSResultIC(workingSetDns, isStaticWS);
        } else {
            createWSResult(workingSetDns, isStaticWS);
        }
    }

    /**
     * Create working-set result without include children option of working-set
     *
     * @param workingSetDns
     *            distinguished name of working-set
     * @param isStaticWS
     *            a boolean which indicates whether the distinguished names of
     *            static working-set or dynamic working-set
     * @throws AgentException
     */
    private void createWSResult(Collection<String> workingSetDns, boolean isStaticWS) throws AgentException {
        Map<String, WorkingSetAssociation> associatedDns = rdarc.fetchWSetAssociatedObjects(workingSetDns);
        createWorkingSetResult(associatedDns, isStaticWS);
        workingSetResult.setIncludeChildren(false);
    }

    /**
     * Create working-set result specific to include children option of working-set
     *
     * @param workingSetDns
     *            distinguished name of working-set
     * @param isStaticWS
     *            a boolean which indicates whether the distinguished names of
     *            static working-set or dynamic working-set
     * @throws AgentException
     */
    private void createWSResultIC(Collection<String> workingSetDns, boolean isStaticWS) throws AgentException {
        // Entries with a null value are dropped here, so createWorkingSetResultIC never sees null;
        // the map keys are not used.
        Map<String, AssociatedObjects> associatedDns = rdarc.fetchWSetAssociatedObjectsWithChildren(workingSetDns);
        Collection<AssociatedObjects> associatedObjects = new ArrayList<AssociatedObjects>(0);
        for (Map.Entry<String, AssociatedObjects> entry : associatedDns.entrySet()) {
            AssociatedObjects value = entry.getValue();
            if (value != null) {
                associatedObjects.add(value);
            }
        }
        createWorkingSetResultIC(associatedObjects, isStaticWS);
    }

    /**
     * Create working-set result which contains SQL and object pollings dns
     *
     * @param associations
     *            a map containing distinguished names as keys and
     *            {@link WorkingSetAssociation} objects as values
     * @param isStaticWS
     *            a boolean which indicates whether the distinguished names of
     *            static working-set or dynamic working-set
     */
    private void createWorkingSetResult(Map<String, WorkingSetAssociation> associations, boolean isStaticWS) {
        for (Map.Entry<String, WorkingSetAssociation> entry : associations.entrySet()) {
            WorkingSetAssociation workingSetAssociation = entry.getValue();
            // A static working set contributes only its FM DNs to the static SQL set;
            // monitor-relevant DNs are collected only for dynamic working sets.
            if (isStaticWS) {
                staticWSSQLQueryDns.addAll(workingSetAssociation.getFMDns());
            } else {
                sqlQueryDns.addAll(workingSetAssociation.getFMDns());
                pollingQueryDns.addAll(workingSetAssociation.getMonitorRelevantDns());
            }
        }
    }

    /**
     * Create working-set result which contains SQL and object pollings dns
     * specific to include children option
     *
     * @param associations
     *            a collection of {@link AssociatedObjects} objects
     * @param isStaticWS
     *            a boolean which indicates whether the distinguished names of
     *            static working-set or dynamic working-set
     */
    private void createWorkingSetResultIC(Collection<AssociatedObjects> associations, boolean isStaticWS) {
        for (AssociatedObjects associatedObjects : associations) {
            Collection<String> topMostAssociated = associatedObjects.getTopMostAssociated();
            // Example: top-most {A} with descendants {A1, A2} gives SQL DNs {A, A1, A2} and
            // polling DNs {A}. A static working set gets {A, A1, A2} in its own set and nothing
            // for polling. The sets are HashSets, so a DN shared by several working sets is kept
            // once.
            if (isStaticWS) {
                staticWSSQLQueryDns.addAll(topMostAssociated);
                staticWSSQLQueryDns.addAll(associatedObjects.getAllDescendants());
            } else {
                sqlQueryDns.addAll(topMostAssociated);
                sqlQueryDns.addAll(associatedObjects.getAllDescendants());
                pollingQueryDns.addAll(topMostAssociated);
            }
        }
    }

    /**
     * set the local variable holding SQL and object-polling dns to the
     * {@link WorkingSetResult} working-set result object
     */
    private void addSQLPollingDns() {
        workingSetResult.setSqlQueryDns(sqlQueryDns);
        workingSetResult.setPollingQueryDns(pollingQueryDns);
        workingSetResult.setStaticWSSqlQueryDns(staticWSSQLQueryDns);
    }

    /**
     * Initialise local variables
     */
    private void initialize() {
        // The sets start with capacity 0 and grow on the first add.
        sqlQueryDns = new HashSet<String>(0);
        pollingQueryDns = new HashSet<String>(0);
        staticWSSQLQueryDns = new HashSet<String>(0);
        workingSetResult = new WorkingSetResult();
        rdarc = new RelationshipDataAccessorRemoteConnector();
    }

    /**
     * @return {@link ProgressHandle} object which can be used to clearly
     *         communicate the processing stages to GUI
     */
    private ProgressHandle getProgressHandle() {
        String message = "Fetching managed objects";
        LOGGER.log(Level.FINE, message);
        // The handle is returned unstarted; the caller starts and finishes it.
        return ProgressHandleFactory.createHandle(message);
    }
}
