package com.jalrorio.oss.fm.mofd.objectstatus.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ObjectStatusAgent interface.
 */
public interface ObjectStatusAgent extends Agent {
    /** Agent name. */
    String AGENT_NAME = "ObjectStatusAgent";
    
    /**
     * Get iterator for Root objects only.
     * 
     * @param guiParameters guiParameters
     * @return Root objects data iterator
     * @throws AgentException agent exception
     */
    ObjectStatusDataIterator getRootObjectsIterator(GuiParameters guiParameters) throws AgentException;
    
    /**
     * Get iterator - separate instance for each gui.
     * 
     * @param guiParameters guiParameters
     * @return object data iterator according to provided gui parameters
     * @throws AgentException agent exception
     */
    ObjectStatusDataIterator getTopMostObjectsIterator(GuiParameters guiParameters) throws AgentException;
    
    /**
     * Get top most object status data associated with object keys.
     * 
     * @param guiParameters guiParameters
     * @return Map gui to list of object status data
     * @throws AgentException AgentException
     */
    Map<GuiObjectKey, List<ObjectStatusData>> getTopMostAssociatedObjects(GuiParameters guiParameters)
            throws AgentException;
    
    /**
     * Get a dummy object status data instance.
     * 
     * @return dummy object status data
     */
    ObjectStatusData getDummyObjectStatus();
    
    /**
     * Get immediate children for given root dns.
     * 
     * @param guiParameters guiParameters
     * @return map of object status data
     * @throws AgentException AgentException
     */
    Map<String, List<ObjectStatusData>> getChildren(GuiParameters guiParameters) throws AgentException;
    
    /**
     * Get TopMostAssociated for a given neID and list of gui object keys associated with it.
     * 
     * @param neID neID
     * @param associatedGids associatedGids
     * @return TopMostAssociated
     * @throws AgentException AgentException
     */
    TopMostAssociated getTopMostAssociatedObjectDns(String neID, List<GuiObjectKey> associatedGids)
            throws AgentException;
    
    /**
     * Get root object DNs associated with tool type.
     * 
     * @param guiParameters guiParameters
     * @return root object DNs
     * @throws AgentException AgentException
     */
    Set<String> getRootObjectDNs(GuiParameters guiParameters) throws AgentException;
    
    /**
     * Get root object data associated with tool type.
     * 
     * @param rootDNs object set
     * @param guiParameters guiParameters
     * @return root object data list
     * @throws AgentException AgentException
     */
    List<ObjectStatusData> getRootObjects(Set<String> rootDNs, GuiParameters guiParameters) throws AgentException;
}
