/*
 * Refreshes the unknown status of selected entities while the properties window is open. Each
 * selection change queues a SwingRequest whose background step calls processUnknownStatusEvent.
 * That method reads the currently activated nodes and keeps the ServiceRegistryNode entities that
 * support the UnknownStatus aspect, collecting their distinguished names. It asks an
 * UnknownStatusRetriever from the default Lookup for all names in one call. Then it writes each
 * changed unknownState into a modifiable clone and passes the clone to DomainModel. Failures for
 * one entity are logged and do not stop the others.
 */
package com.nokia.oss.mofcli.unknownstatus.listener;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.selection.EntitySelectionEvent;
import com.nokia.oss.desser.serreg.selection.EntitySelectionListener;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.unknownstatus.interfaces.UnknownStatusRetriever;
import com.jalrorio.oss.fm.model.UnknownStatus;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * <p>
 * This selection listener fetches the unknown status of the selected entities
 * and updates it in the domain model while the properties window is open.
 * </p>
 */
public class PropertySheetValueListener implements EntitySelectionListener {

    /**
     * Window id of the properties window; if that window is not open, processing does nothing.
     */
    private final static String PROPERTIES_TOOL_TOP_COMPONENT = "PropertiesToolTopComponent";
    /** unknownStatus logger. */
    public static final Logger LOGGER = Logger.getLogger(PropertySheetValueListener.class
            .getName());
    /**
     * Each listener instance owns its own queue, and every selection change adds one request to
     * it.
     */
    private SwingRequestQueue fetchUnknownStatusRequestQueue = new SwingRequestQueue(
            PropertySheetValueListener.class.getName(), false);

    @Override
    public void selectionChanged(final EntitySelectionEvent event) {
        // The event's contents are never read; when the request runs, it reads the activated nodes
        // again.
        final SwingRequest request = new SwingRequest() {
            @Override
            protected Object construct() throws Exception {
                processUnknownStatusEvent();
                // The result is ignored; finished calls get only so that failures show up in the
                // log.
                return Boolean.valueOf(false);
            }

            @Override
            protected void finished() {
                // Both caught exceptions are logged by type only, without the exception object or
                // its cause.
                try {
                    get();
                } catch (InterruptedException e) {
                    LOGGER.log(Level.WARNING,
                            "Fetching of Unknown status failed due to InterruptedException");
                } catch (InvocationTargetException e) {
                    LOGGER.log(Level.WARNING,
                            "Fetching of Unknown status failed due to InvocationTargetException");

                }

            }

        };
        // this will fetches the Unknown Status in
        // asynch way
        fetchUnknownStatusRequestQueue.enqueue(request);
    }

    /**
     * Method to fetch unknownstatus Value.
     */
    public void processUnknownStatusEvent() {
        // The properties window must be open; otherwise the method returns without any lookups.
        if (isPropertyToolOpened()) {
            final TopComponent.Registry registry = WindowManager.getDefault().getRegistry();
            // Nodes come from the currently activated top component, not from the selection event.
            final Node[] activatedNodes = registry.getActivated().getActivatedNodes();

            if (areNodesSelected(activatedNodes)) {
                final Set<String> dns = new HashSet<String>();
                final List<DomainEntity> entities = new ArrayList<DomainEntity>();
                for (final Node node : activatedNodes) {
                    // Nodes of any other type are skipped.
                    if ((Object) node instanceof ServiceRegistryNode) {
                        try {
                            final DomainEntity domainEntity = ((ServiceRegistryNode) (Object) node)
                                    .getDomainEntity();
                            // Only entities with the UnknownStatus aspect are kept. Their names go
                            // into a set, so a repeated name is asked for once, while the entity
                            // list keeps every entity.
                            if (domainEntity.isAspectSupported("UnknownStatus")) {
                                entities.add(domainEntity);
                                dns.add(domainEntity.getAttributeValue("distinguishedName")
                                        .toString());
                            }
                        } catch (EntityDeletedException e) {
                            // A deleted entity is logged at FINEST and skipped; the remaining
                            // nodes are still processed.
                            LOGGER.log(Level.FINEST,
                                    "EntityDeleted Exception while retrieving unknownstatus : ", e);
                        } catch (AgentException e) {

                            LOGGER.log(Level.SEVERE,
                                    "Agent Exception while retrieving unknownstatus : ", e);
                        }
                    }
                }
                // No service call is made when none of the nodes qualified.
                if (!dns.isEmpty()) {
                    final Map<String, UnknownStatus> unknownStatus = getUnknownStatusValueFromService(dns);
                    updateUnknownStatusValuesInDomainEntity(unknownStatus, entities);
                }
            }

        }
    }

    private Map<String, UnknownStatus> getUnknownStatusValueFromService(final Set<String> dns) {
        // Starts as an empty map, so an AgentException leads to an empty result instead of null.
        Map<String, UnknownStatus> objectState = new HashMap<String, UnknownStatus>();
        try {
            UnknownStatusRetriever unknownStatusRetriever = Lookup.getDefault().lookup(
                    UnknownStatusRetriever.class);
            // A single request covers all collected distinguished names.
            objectState = unknownStatusRetriever.getUnknownStatus(dns);
        } catch (AgentException exception) {
            logAgentException(exception);
        }
        return objectState;
    }

    /**
     * Logging Agent exception.
     */
    void logAgentException(final Exception e) {
        LOGGER.log(Level.SEVERE, "Agent Exception while retrieving unknownstatus", e);
    }

    private void updateUnknownStatusValuesInDomainEntity(
            final Map<String, UnknownStatus> unknownStatusMap, final List<DomainEntity> entities) {
        for (DomainEntity domainEntity : entities) {
            try {
                // Reads the current unknownState of the UnknownStatus aspect and unboxes it to
                // compare with the fetched value.
                final boolean oldUnknownStatus = (Boolean) domainEntity.getAttributeValue(
                        "UnknownStatus", "unknownState");
                // Looks up the fetched status with the entity's distinguishedName attribute value
                // as the key.
                final boolean unknownStatus = unknownStatusMap.get(
                        domainEntity.getAttributeValue("distinguishedName")).getUnknownStatus();

                // Only a changed value causes an update: for example, stored false and fetched
                // true gives clone, set and update, while equal values leave the entity as it is.
                if (unknownStatus != oldUnknownStatus) {
                    // The entity itself is left unchanged; a modifiable clone carries the new
                    // value to updateEntity.
                    DomainEntity cloneEntity = domainEntity.getModifiableClone();
                    cloneEntity.setAttributeValue("unknownState", unknownStatus);
                    DomainModel.getDefault().updateEntity(cloneEntity);
                }
            } catch (EntityDeletedException exception) {
                // Failures are logged per entity, and the loop goes on with the next entity.
                LOGGER.log(Level.SEVERE, "EntityDeletedException while updating domain entity",
                        exception);
            } catch (AgentException exception) {
                LOGGER.log(Level.SEVERE, "AgentException while updating domain entity", exception);
            }
        }
    }

    private boolean isPropertyToolOpened() {
        return WindowManager.getDefault().findTopComponent(PROPERTIES_TOOL_TOP_COMPONENT)
                .isOpened();
    }

    private boolean areNodesSelected(final Node[] activatedNodes) {
        // A null or empty array counts as no selection.
        return (null != activatedNodes) && (activatedNodes.length > 0);
    }
}
