/*
 * Builds a filter entity for the selected object and hands it to the event tool launch agent,
 * showing progress and error dialogs along the way. construct runs process, which calls
 * createFilterableEntities and then passes its result to launchAlarmingTool. An empty list from
 * the first step is how a failure stops the launch. The progressHandle field is shared by both
 * steps: each starts a new handle and finishes it in its own finally block. Each default service
 * is obtained through a package-private method that a subclass in the same package can override.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.launch;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofcli.client.agent.EventToolLaunchAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.DialogUtil;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Defines the launch request for an event tool.
 *
 */
public class EventToolLaunchRequest extends SwingRequest {

    private static final Logger LOGGER = Logger.getLogger(EventToolLaunchRequest.class.getName());

    private String objectType;
    private EventToolLaunchAgent.EventToolType eventToolType;
    private boolean includeChildren;
    private ObjectStatusData dataModel;
    private ProgressHandle progressHandle;

    public EventToolLaunchRequest(final String objectType, final EventToolLaunchAgent.EventToolType eventToolType,
            final boolean includeChildren, final ObjectStatusData dataModel) {
        this.objectType = objectType;
        this.eventToolType = eventToolType;
        this.includeChildren = includeChildren;
        this.dataModel = dataModel;
    }

    /**
     * Skips all work when the request was interrupted; the returned Object carries no result.
     */
    @Override
    protected Object construct() {
        if (!isInterrupted()) {
            process();
        }
        return new Object();
    }

    private void process() {
        final List<DomainEntity> applyingFilters = createFilterableEntities();
        launchAlarmingTool(applyingFilters);
    }

    /**
     * Only a Site without children is filtered by the managed object itself; any other type, or a
     * Site with children, gets a new ObjectStatus_Filter entity. For example, type "Site" with
     * includeChildren false gives the managed object entity, while "Site" with true gives a status
     * filter.
     */
    private List<DomainEntity> createFilterableEntities() {
        final List<DomainEntity> applyingFilters = new ArrayList<DomainEntity>();
        DomainEntity filter = null;
        try {
            startProgressHandle(NbBundle.getMessage(EventToolLaunchRequest.class, 
                    "ObjectStatusTool.EventToolLaunchRequest.FetchingAssociatedObjects", dataModel.getDN()));
            if ("Site".equals(this.objectType) && !this.includeChildren) {
                filter = createMOFEntity(dataModel);
                filter.getDisplayName();
            } else {
                filter = createOSEntity(dataModel);
            }
        } catch (AgentException ae) {
            notifyError(createDialogDescriptor(ae.getMessage()), ae);
            return Collections.emptyList();
        } catch (EntityDeletedException ede) {
            notifyError(createDialogDescriptor(ede.getMessage()), ede);
            return Collections.emptyList();
        } finally {
            // Runs on both the success and failure paths, so the progress handle started above is
            // finished before the method returns.
            stopProgressHandle();
        }
        applyingFilters.add(filter);
        return applyingFilters;
    }

    /**
     * Fills a creation template and persists it through createEntity. The DN rewrite turns, for
     * example, "PLMN-1/SRANSITE-5" with object class "BTS" into "PLMN-1/BTS-5"; String.replace
     * changes every occurrence, not only the first.
     */
    private DomainEntity createOSEntity(final ObjectStatusData dataModel) throws AgentException {
        final DomainModel domainModel = getDomainModel();
        final DomainEntity templateEntity = domainModel.getCreationTemplate("ObjectStatus_Filter");
        templateEntity.setAttributeValue("type", this.objectType);
        templateEntity.setAttributeValue("dn",
                dataModel.getDN().replace("/SRANSITE", "/" + dataModel.getObjectClass())); //Replaces the SRANSITE part of the DN with the object class
        templateEntity.setAttributeValue("id", dataModel.getGid());
        templateEntity.setAttributeValue("includeChildren", this.includeChildren);
        templateEntity.setAttributeValue("name", dataModel.getName());
        return domainModel.createEntity(templateEntity);
    }

    DomainEntity createMOFEntity(final ObjectStatusData dataModel) throws EntityDeletedException, AgentException {
        return ObjectStatusHelper.fetchMOFEntity(dataModel);
    }

    DomainModel getDomainModel() {
        return DomainModel.getDefault();
    }

    /**
     * Only the first filter's DN appears in the progress message, but the whole list goes to the
     * agent. The agent is looked up by name and cast. getDN can throw the same entity exceptions
     * that are caught below.
     */
    private void launchAlarmingTool(final List<DomainEntity> applyingFilters) {
        if (applyingFilters.size() > 0) {
            try {
                startProgressHandle(NbBundle.getMessage(EventToolLaunchRequest.class, 
                        "ObjectStatusTool.EventToolLaunchRequest.LaunchAlarmingTool", 
                        this.eventToolType.getValue(), getDN(applyingFilters.get(0))));
                final EventToolLaunchAgent eventToolLaunchAgent = 
                    (EventToolLaunchAgent) getAgentLookup().lookup("EventToolLaunchAgent");
                eventToolLaunchAgent.launchTool(this.eventToolType, applyingFilters);
            } catch (AgentException ae) {
                notifyError(createDialogDescriptor(ae.getLocalizedMessage()), ae);
            } catch (EntityDeletedException ede) {
                notifyError(createDialogDescriptor(ede.getLocalizedMessage()), ede);
            } finally {
                stopProgressHandle();
            }
        } else {
            LOGGER.log(Level.WARNING, "Filters to applied is zero");
        }
    }

    /**
     * Reads the DN from a different aspect depending on which of the two entity kinds
     * createFilterableEntities produced. A MOFCLI_MofObject uses CommonAspect distinguishedName;
     * any other type uses ObjectStatus_FilterAspect dn.
     */
    private String getDN(final DomainEntity filter) throws EntityDeletedException, AgentException {
        String dn = "";
        //The filter is either a MOF object or an object status filter entity
        if ("MOFCLI_MofObject".equals(filter.getTypeId())) {
            dn = (String) filter.getAttributeValue("CommonAspect", "distinguishedName");
        } else {
            dn = (String) filter.getAttributeValue("ObjectStatus_FilterAspect", "dn");
        }
        return dn;
    }

    AgentLookup getAgentLookup() {
        return AgentLookup.getDefault();
    }

    /**
     * Builds an error dialog whose message and title are both the bundle's launch-failure texts.
     */
    DialogDescriptor createDialogDescriptor(final String errorMessage) {
        return DialogUtil.getDialogDescriptor(
                NbBundle.getMessage(EventToolLaunchRequest.class, "ObjectStatusTool.EventToolLaunchRequest.AlarmingToolLaunchFailedMsg"), 
                NbBundle.getMessage(EventToolLaunchRequest.class, "ObjectStatusTool.EventToolLaunchRequest.AlarmingToolLaunchFailedTitle"),
                NotifyDescriptor.ERROR_MESSAGE, null);
    }

    /**
     * Logs at SEVERE with the stack trace first, then shows the dialog.
     */
    private void notifyError(final DialogDescriptor dialogDescriptor, final Exception ae) {
        logException(ae);
        getDialogDisplayer().notify(dialogDescriptor);
    }

    void logException(final Exception ae) {
        LOGGER.log(Level.SEVERE, "Launching of event tool failed: " + ae.getLocalizedMessage(), ae);
    }

    DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }

    /**
     * Replaces the field with a new handle each time. stopProgressHandle finishes only the handle
     * started last, so starts and stops must alternate.
     */
    void startProgressHandle(final String message) {
        progressHandle = ProgressHandleFactory.createHandle(message);
        progressHandle.start();
    }

    /**
     * The null check covers a stop with no earlier start.
     */
    private void stopProgressHandle() {
        if (progressHandle != null) {
            progressHandle.finish();
        }
    }
}
