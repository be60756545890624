package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.LicenseException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Interface agent for MOFCLI
 * 
 * @see Agent
 */

public interface MofInterfaceAgent extends Agent {

    /**
     * The constant is called NAME here, not AGENT_NAME, so code written against AGENT_NAME will
     * not find it. queryByWorkingSet declares IllegalArgumentException, which
     * WSAdaptationNotFoundException extends. A catch of IllegalArgumentException around that call
     * therefore also catches the adaptation-not-found case. The interface mixes exceptions from
     * several layers: AgentException, EntityDeletedException, InvalidArgumentException,
     * DesktopServiceException and LicenseException. Callers must handle each method's declared set
     * separately.
     */
    public static final String NAME = "MOFCLI_MofInterfaceAgent";

    /**
     * Converts OSSJ type values to MDL type values
     * 
     * @param attrType
     * @param ossjValue
     * @return
     */
    public Object mapOssjValueToMdl(AttributeType attrType, Object ossjValue);

    /**
     * Fetches the working set related objects
     * 
     * @param workingSetEntity
     *            - working set
     * @return - Entity collection of objects in working set
     * @throws AgentException
     */
    EntityIterator queryWorkingSetRelatedObjects(DomainEntity workingSetEntity) throws AgentException,
            EntityDeletedException;

    /**
     * Fetches the objects based on the working set expression.
     * 
     * @param workingSetEntity
     *            - working set
     * @param existingClassNames
     *            - names of exist class in working set
     * @return - Entity collection of objects matching the working set expression
     * @throws AgentException
     */
    EntityIterator queryByWorkingSet(DomainEntity workingSetEntity, String existingClassNames [] ) throws AgentException,
            EntityDeletedException, IllegalArgumentException;

    /**
     * Fetches the instances of the given class
     * 
     * @param classDef
     * @return
     * @throws AgentException
     */
    public EntityIterator queryInstancesOfClass(ClassDef classDef) throws AgentException;
    
    /**
     * Retrieves all the agent instances
     * @return - Entity collection of Agent instances
     * @throws AgentException
     */
    public EntityIterator queryAllAgentInstances() throws AgentException;


    /**
     * Associates managed objects to a working set.
     * 
     * @param candidateObjectList
     *            - Objects to be added to working set
     * @param candidateCategory
     *            - the category under which it goes the working set ( source , sink or object)
     * @param workingSetId
     *            - Working set ID
     * @throws AgentException
     */
    void associateManagedObjectsToWorkingSet(List<DomainEntity> candidateObjectList,
            String candidateCategory, Long workingSetId) throws AgentException;

    /**
     * Updates the target working set with the selected objects.
     * 
     * @param selctedNesFromTree
     * @param targetWorkingSet
     * @throws AgentException
     */

    public void updateWorkingSet(List<DomainEntity> selctedNesFromTree, DomainEntity targetWorkingSet)
            throws AgentException, EntityDeletedException;

    /**
     * Deletes a working set association.
     * 
     * @param associationIterator
     *            - Iterator over association records
     * @param workingSetKey
     *            MOKey of the other side of association( network object)
     * @throws AgentException
     */
    public void deleteWorkingSetAssociation(EntityIterator associationIterator, MOKey workingSetKey)
            throws AgentException;

    /**
     * Fetch the association to a working set of a MO
     * 
     * @param entityKey
     *            - MO key for which association needs to be determined.
     * @return - Entity collection of associations of the agent
     * @throws InvalidArgumentException
     *             , AgentException
     */
    EntityIterator queryAssociatedAgentsOfMO(MOKey entityKey) throws InvalidArgumentException,
            AgentException;

    /**
     * Gives the ClassDef for given class def names
     * @param classNames
     * @return
     * @throws DesktopServiceException
     */
    Map<String, ObjectClassDefKey> getClassDefs(Set<String> classNames) throws AgentException, DesktopServiceException ;
    
    /**
     * Returns MDL Enumeration object target format 
     * @param attrribute
     * @param value
     * @return
     */
    public Object mapPrimitiveToEnum(AttributeType attrribute, Object value);
    
    /**
     * Returns the Iterator DNs (Fully Qualified) of Objects matching the filter conditions
     * @param entityName OssJ entity class whose DN is to be fetched
     * @param attributeList filter attributes for searching the objects
     * @return DNs of the matching objects
     */
    
    public EntityIterator getRelativeDns(String entityName, String[] attributeList) throws AgentException,LicenseException;
    
}
