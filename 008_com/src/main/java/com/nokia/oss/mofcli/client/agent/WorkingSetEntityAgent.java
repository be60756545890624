package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * WorkingSet EntityAgent operations.
 * 
 * @see EntityAgent
 */

public interface WorkingSetEntityAgent extends EntityAgent {

    /**
     * The constant is called NAME here, not AGENT_NAME.
     */
    public static final String NAME = "WorkingSetEntityAgent";

    /**
     * Fetches the Objects based on the working set Definition.
     * 
     * @param workingSetEntity
     *            - working set
     * @param existingClassNames -
     * @return - Entity collection of objects matching the working set expression
     * @throws AgentException
     */
    EntityIterator queryByWorkingSet(DomainEntity workingSetEntity, String[] existingClassNames) throws AgentException;

    /**
     * Updates all the objects in a working set .
     * 
     * @param newWorkingSetEntity
     *            - Working set which needs to be updated.
     * @throws AgentException
     */
    public void updateAssociatedObjects(DomainEntity newWorkingSetEntity) throws AgentException;

    /**
     * The aspect types used by default for working set entities.
     */
    public List<AspectType> getDefaultAspects();

    public String[] getBaseAttributeNames();

    /**
     * 
     * @param dn
     * @return return a list of dn which are associated with working set
     * @throws AgentException
     */
    Collection<String> fetchDNs(String dn) throws AgentException;

    /**
     * 
     * @param dns
     * @return return a map of <dn, collection of dn which has association with this one>
     * @throws AgentException
     */
    Map<String, Collection<String>> getAssociatedObjects(Collection<String> dns) throws AgentException;
    
    /**
     * saveStaticWorkingSet accepts only static working set DNs, so this check can be made before
     * saving.
     */
    boolean isStaticWorkingSet(String wsDn) throws AgentException;
    
    /**
     * 
     * @param wsDn only accept static working set DN
     * @param addedDns new managed objects which are added to working set
     * @param removedDns managed objects which are deleted from working set
     * @return the result code of the save
     * @throws AgentException
     */
    int saveStaticWorkingSet(String wsDn, Collection<String> addedDns, Collection<String> removedDns) throws AgentException;
    
    EntityIterator getAssociatedAlarmingObject(String dn, String[] attributeNames) throws AgentException;
    
    /**
     * Takes a list of object keys rather than DNs, unlike the DN-based lookups above.
     */
    EntityIterator searchWorkingSet(List<ObjectKey> keyList, String[] attributeNames) throws AgentException;

}
