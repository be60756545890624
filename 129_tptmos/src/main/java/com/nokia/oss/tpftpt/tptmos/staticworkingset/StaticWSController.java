/*
 * Connects a StaticWSEditTool view with its StaticWSModel. A modified flag is guarded by the
 * controller's monitor, and the save-enabled state (modified and the model has objects) is pushed
 * to a LookupController. Saving turns the model's added and removed key sets into DN lists and
 * sends them with the working set's DN to the WorkingSetEntityAgent, always on the event dispatch
 * thread. On success the flag is cleared, which refreshes the title and disables save. On an
 * AgentException a localized failure is logged and the flag stays set.
 */
package com.nokia.oss.tpftpt.tptmos.staticworkingset;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.mofcli.client.agent.WorkingSetEntityAgent;
import com.nokia.oss.tpftpt.tptmos.controller.LookupController;
import com.nokia.oss.tpftpt.tptmos.controller.WorkingSetController;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.InstanceContent;

/**
 * Controller is responsible for communicating the saving request of the static
 * WS from the view to the underlying agent. Also triggers loading of the
 * entities into the edit tool.
 * 
 * 
 */
public class StaticWSController implements WorkingSetController {

    private static final String DISTINGUISHED_NAME = "distinguishedName";

    private static final Logger LOGGER = Logger.getLogger(StaticWSController.class
            .getName());

    private StaticWSEditTool moEditTool;

    private StaticWSModel wsModel;

    private LookupController myLookupController;

    private boolean myModified = false;

    public StaticWSController(final StaticWSEditTool moEditTool,
            final StaticWSModel wsModel) {

        this.moEditTool = moEditTool;
        this.wsModel = wsModel;

        // The lookup controller is given this controller and receives the selection and
        // save-enabled updates below.
        myLookupController = new LookupController(this);

    }

    public void grabFocus() {

        moEditTool.requestVisible();
        moEditTool.requestActive();
    }

    /**
     * Re-applies each action's own isEnabled value through setEnabled for every key in the view's
     * ActionMap. If the lookup holds no ActionMap, nothing happens.
     */
    public void updateActions() {

        Lookup lookup = getView().getLookup();
        ActionMap actionMap = lookup.lookup(ActionMap.class);
        if (actionMap != null) {
            Object[] allKeys = actionMap.keys();
            for (int index = 0; index < allKeys.length; index++) {
                Action action = actionMap.get(allKeys[index]);
                action.setEnabled(action.isEnabled());
            }
        }

    }

    public void setSelectedNodes(final Node[] selection) {
        myLookupController.setSelectedNodes(selection);
    }

    public StaticWSModel getModel() {
        return wsModel;
    }

    public StaticWSEditTool getView() {
        return moEditTool;
    }

    public InstanceContent getLookupContent() {
        return moEditTool.getLookupContent();
    }

    /**
     * Reads the model's modified state, not this controller's myModified flag, which setModified
     * uses instead.
     */
    void setSaveEnable() {

        myLookupController.setSaveEnabled(wsModel.isModified()
                && wsModel.hasObjects());
    }

    synchronized boolean isModified() {
        return myModified;
    }

    /**
     * The title is refreshed only when the flag actually changes: false to true updates it, true
     * to true does not. The save-enabled state is recomputed on every call.
     */
    void setModified(final boolean modified) {

        boolean updateTitle = setModifiedInternal(modified);
        if (updateTitle) {
            moEditTool.updateDisplayName();
        }
        myLookupController.setSaveEnabled(isModified()
                && wsModel.hasObjects());
    }

    /**
     * Reads and writes the flag under one lock, so the change check and the assignment cannot
     * interleave with another caller.
     */
    private synchronized boolean setModifiedInternal(final boolean modified) {
        boolean update = myModified != modified;
        myModified = modified;
        return update;
    }

    public void save() {
        // On the event dispatch thread the save runs at once. From any other thread it is queued
        // with invokeLater, so save() returns before the agent is called.
        if (isEventDispatcherThread()) {
            saveStaticWorkingSet();
        } else {
            handleSaveAsyncWay();
        }

    }

    boolean isEventDispatcherThread() {
        return SwingUtilities.isEventDispatchThread();
    }

    private void handleSaveAsyncWay() {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {

                saveStaticWorkingSet();
            }
        });
    }

    private void saveStaticWorkingSet() {

        try {

            Collection<ObjectKey> addedObjectKeyList = wsModel
                    .getAddMoKeySet();

            Collection<String> addedDNs = getAddedOrRemovedDNs(addedObjectKeyList);

            Collection<ObjectKey> removedObjectKeyList = wsModel.getRemoveMoKeySet();
            Collection<String> removedDNs = getAddedOrRemovedDNs(removedObjectKeyList);

            // The working set DN is the distinguishedName attribute of the model's current domain
            // entity, which StaticWSDomainEntityAdapter may have replaced.
            String distinguishedName = (String) getWorkingSetDN();

            WorkingSetEntityAgent workingSetEntityAgent = getAgent();

            int savedObjectCount = workingSetEntityAgent
                    .saveStaticWorkingSet(distinguishedName,
                            addedDNs, removedDNs);

            LOGGER.log(Level.FINE,
                    "Total objects saved under static working set {0} are {1}",
                    new Object[] { distinguishedName, savedObjectCount });

            // Reached only after the agent call returns. A failed save skips it, so the tool stays
            // marked modified and save stays enabled.
            setModified(false);

        } catch (AgentException agentException) {

            handleAgentException(agentException);
        }
    }

    Collection<String> getAddedOrRemovedDNs(
            Collection<ObjectKey> objectkeyList) {

        // An empty key collection gives an empty list, so the agent still receives both
        // collections.
        Collection<String> dns = new ArrayList<String>(0);

        for (ObjectKey o : objectkeyList) {
            dns.add(o.getDN());

        }
        return dns;
    }

    void handleAgentException(AgentException agentException) {

        // The message comes from the StaticWSController.SaveFailure bundle key and is logged at
        // SEVERE with the exception.
        String message = NbBundle.getMessage(StaticWSController.class,
                "StaticWSController.SaveFailure");

        logAgentException(agentException, message);

    }

    void logAgentException(final AgentException agentException,
            final String message) {
        LOGGER.log(Level.SEVERE, message, agentException);

    }

    WorkingSetEntityAgent getAgent() throws AgentException {

        return (WorkingSetEntityAgent) AgentLookup.getDefault().lookup(
                "WorkingSetEntityAgent");
    }

    private Object getWorkingSetDN() {

        return wsModel.getDomainEntity().getAttributeValue(
                DISTINGUISHED_NAME);

    }

    /**
     * Replaces the lookup controller created in the constructor.
     */
    void setMyLookupController(final LookupController myLookupController) {
        this.myLookupController = myLookupController;
    }

    public void loadEntities() {

        // The model loads its entities into this controller's edit tool.
        wsModel.loadEntities(moEditTool);

    }

}
