/*
 * Fetches the immediate children of a set of GUI objects for one tool type and converts the result
 * into lists of object status data. getChildren first runs the inherited validation and then pulls
 * the internal ids out of the object keys. Next it asks the remote connector for the children,
 * using the tool type's grouping type, and finally wraps each model list as data objects. The
 * connector's map keys are copied unchanged into the result.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

public class ChildrenDelegator extends ObjectStatusAbstractDelegator {
    
    public Map<String, List<ObjectStatusData>> getChildren(GuiParameters guiParams) throws AgentException {
        LOGGER.log(Level.FINE, "Fetching immediate children for {0}", guiParams);
        // Called before any key is read or the remote connector is contacted.
        validateGuiParams(guiParams);
        
        // Only internal ids are sent and the gid part of each key is dropped, so two keys that
        // differ only in gid send the same id twice.
        List<String> internalIds = getInternalIds(guiParams.getObjectKeys());
        
        Map<String, List<ObjectStatusModel>> objectStatusModel = getObjectStatusModel(guiParams, internalIds);
        return getObjectStatusDataMap(objectStatusModel);
        
    }
    
    private Map<String, List<ObjectStatusData>> getObjectStatusDataMap(
            Map<String, List<ObjectStatusModel>> objectStatusModel) {
        Map<String, List<ObjectStatusData>> objectStatusDataMap = new HashMap<String, List<ObjectStatusData>>();
        
        for (Map.Entry<String, List<ObjectStatusModel>> objectStatusEntry : objectStatusModel.entrySet()) {
            // Each entry's list is converted with the same false flag that is used when building
            // the search criteria for the request.
            objectStatusDataMap.put(objectStatusEntry.getKey(),
                    createObjectStatusData(objectStatusEntry.getValue(), false));
        }
        
        return objectStatusDataMap;
    }
    
    private Map<String, List<ObjectStatusModel>> getObjectStatusModel(GuiParameters guiParams, List<String> internalIds)
            throws AgentException {
        // The tool type is mapped to a grouping type before the call, and the additional attribute
        // names are passed through unchanged.
        return getObjectStatusRemoteConnector().getImmediateChildren(
                ObjectStatusAgentHelper.getGroupingType(guiParams.getToolType()),
                internalIds,
                createObjectSearchCriteria(guiParams, false),
                guiParams.getAdditionalAttributes());
    }
    
    /**
     * Keeps key order and duplicates; an empty key list gives an empty id list, which is still
     * sent to the connector.
     */
    private List<String> getInternalIds(List<GuiObjectKey> objectKeys) {
        List<String> internalIds = new ArrayList<String>();
        for (GuiObjectKey guiObjectKey : objectKeys) {
            internalIds.add(guiObjectKey.getInternalId());
        }
        return internalIds;
    }
    
}
