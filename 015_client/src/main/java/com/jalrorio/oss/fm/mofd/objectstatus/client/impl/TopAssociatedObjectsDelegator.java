/*
 * Converts GUI object keys to model ObjectKeys, asks the remote connector for top-most associated
 * objects or DNs under the tool's grouping type, and maps the results back to structures keyed by
 * GuiObjectKey. getTopMostAssociatedObjects returns status data per key in one call.
 * getTopMostAssociatedObjectDns returns the DN successes and failures. getTopMostObjectsIterator
 * fetches the DNs first and wraps them in TopMostObjectStatusDataIteratorImpl for batched loading.
 * getObjectKeys builds ObjectKeys from gid and internal id, and createGuiObjectKey builds
 * GuiObjectKeys from the key's id and DN.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusDataIterator;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.TopMostAssociated;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

public class TopAssociatedObjectsDelegator extends ObjectStatusAbstractDelegator {

    public Map<GuiObjectKey, List<ObjectStatusData>> getTopMostAssociatedObjects(final GuiParameters guiParams)
            throws AgentException {

        LOGGER.log(Level.FINE, "Fetching top associated objects for {0}", guiParams);

        // Validates before converting keys or calling the server.
        validateGuiParams(guiParams);

        // getObjectKeys iterates over this list, so a null list from the parameters would throw
        // NullPointerException here.
        List<ObjectKey> objectKeys = getObjectKeys(guiParams.getObjectKeys());
        Map<ObjectKey, List<ObjectStatusModel>> objectStatusModel = getObjectStatusModel(guiParams, objectKeys);
        return getObjectStatusDataMap(objectStatusModel);
    }

    public TopMostAssociated getTopMostAssociatedObjectDns(final String objectStatusType,
            final List<GuiObjectKey> objectKeys) throws AgentException {
        LOGGER.log(Level.FINE, "Fetching top most associated dns for type: {0} and ObjectKeys: {1}", new Object[] {
                objectStatusType, objectKeys });

        // Both arguments are checked here because this entry point does not go through
        // validateGuiParams.
        ObjectStatusAgentHelper.checkForNotNull(objectStatusType, "toolType");
        ObjectStatusAgentHelper.checkForNotNull(objectKeys, "objectKey");

        // Fully qualified because the model package and the client agent package both define a
        // TopMostAssociated type.
        com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated resultDns = getResultDns(objectStatusType, objectKeys);

        return getObjectsDnMap(resultDns);
    }

    /**
     * Copies the success and failure maps into the client TopMostAssociated, converting each
     * ObjectKey to a GuiObjectKey. The DN collections are put as they are, without copying. If two
     * ObjectKeys produce equal GuiObjectKeys, the later entry overwrites the earlier one.
     */
    private TopMostAssociated getObjectsDnMap(
            final com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated topMostAssociatedFromT2) {
        TopMostAssociated topMostAssociated = new TopMostAssociated();

        Map<GuiObjectKey, Collection<String>> successes = new HashMap<GuiObjectKey, Collection<String>>();
        for (Map.Entry<ObjectKey, Collection<String>> entry : topMostAssociatedFromT2.getSuccesses().entrySet()) {

            successes.put(createGuiObjectKey(entry.getKey()), entry.getValue());
        }
        topMostAssociated.setSuccesses(successes);

        Map<GuiObjectKey, String> failures = new HashMap<GuiObjectKey, String>();
        for (Map.Entry<ObjectKey, String> entry : topMostAssociatedFromT2.getFailures().entrySet()) {

            failures.put(createGuiObjectKey(entry.getKey()), entry.getValue());
        }
        topMostAssociated.setFailures(failures);

        return topMostAssociated;
    }

    private com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated getResultDns(final String objectStatusType,
            final List<GuiObjectKey> objectKeys) throws AgentException {

        return getObjectStatusRemoteConnector().getTopMostAssociatedObjectDns(
                ObjectStatusAgentHelper.getGroupingType(objectStatusType), getObjectKeys(objectKeys));
    }

    private Map<ObjectKey, List<ObjectStatusModel>> getObjectStatusModel(final GuiParameters guiParams,
            final List<ObjectKey> objectKeys) throws AgentException {

        // Passes false as the criteria flag, whereas the root-object search passes true.
        ObjectStatusSearchCriteria createObjectSearchCriteria = createObjectSearchCriteria(guiParams, false);

        return getObjectStatusRemoteConnector().getTopMostAssociatedObjects(
                ObjectStatusAgentHelper.getGroupingType(guiParams.getToolType()), objectKeys,
                createObjectSearchCriteria, guiParams.getAdditionalAttributes());
    }

    /**
     * Converts each key's model list with createObjectStatusData using the flag false. The result
     * map has one entry per distinct GuiObjectKey produced.
     */
    private Map<GuiObjectKey, List<ObjectStatusData>> getObjectStatusDataMap(
            final Map<ObjectKey, List<ObjectStatusModel>> objectStatusModel) {
        Map<GuiObjectKey, List<ObjectStatusData>> objectStatusDataMap =
                new HashMap<GuiObjectKey, List<ObjectStatusData>>();
        for (Map.Entry<ObjectKey, List<ObjectStatusModel>> objectStatusEntry : objectStatusModel.entrySet()) {
            objectStatusDataMap.put(createGuiObjectKey(objectStatusEntry.getKey()),
                    createObjectStatusData(objectStatusEntry.getValue(), false));
        }
        return objectStatusDataMap;
    }

    /**
     * Builds one ObjectKey per GuiObjectKey in list order from its gid and internal id; an empty
     * input gives an empty list.
     */
    List<ObjectKey> getObjectKeys(final List<GuiObjectKey> guiObjectKeys) {

        List<ObjectKey> objectKeys = new ArrayList<ObjectKey>();
        for (GuiObjectKey guiObjectKey : guiObjectKeys) {
            long gid = guiObjectKey.getGid();
            String internalId = guiObjectKey.getInternalId();
            objectKeys.add(new ObjectKey(gid, internalId));
        }
        return objectKeys;
    }

    /**
     * Passes the ObjectKey's id and DN, in that order, to the GuiObjectKey constructor.
     */
    GuiObjectKey createGuiObjectKey(final ObjectKey objectKey) {

        return new GuiObjectKey(objectKey.getId(), objectKey.getDN());
    }

    private ObjectStatusDataIterator getIterator(final GuiParameters guiParams,
            final com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated topMostAssociated) {
        return new TopMostObjectStatusDataIteratorImpl(topMostAssociated, guiParams);
    }

    private com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated getTopMostDns(final GuiParameters guiParams)
            throws AgentException {

        // Reuses the DN lookup with the tool type as the object status type. The null checks in
        // getTopMostAssociatedObjectDns do not run on this path, because the caller has already
        // validated guiParams.
        return getResultDns(guiParams.getToolType(), guiParams.getObjectKeys());

    }

    /**
     * This method returns the iterator which can be used
     * to fetch the OS data for selected tool
     *
     * @param guiParams GUI paramaters
     * @return ObjectStatusDataIterator
     * @throws AgentException
     *             Throws Agent Exception is there is any issue with
     *             fetching the data
     */
    public ObjectStatusDataIterator getTopMostObjectsIterator(final GuiParameters guiParams) throws AgentException {

        LOGGER.log(Level.FINE, "Getting topMost objects Iterator {0}", guiParams);

        // Validation must come before getTopMostDns, which reads the tool type and object keys
        // from guiParams.
        validateGuiParams(guiParams);
        com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated topMostAssociated = getTopMostDns(guiParams);
        return getIterator(guiParams, topMostAssociated);

    }
}
