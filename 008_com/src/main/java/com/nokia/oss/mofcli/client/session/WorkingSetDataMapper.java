/*
 * Converts working sets between the domain entity form used by the client model and WorkingSet
 * data objects. In one direction it reads attributes such as staticList, searchCriteria, name,
 * notes and gid from a DomainEntity into a new WorkingSet. In the other it builds a key from the
 * model's DN, then a body for that key, then one WorkingSet_Aspect filled from the model, and
 * attaches the aspect to the body. Protected create and set helpers keep object construction in
 * one place so subclasses can override it. Instances hold no fields.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.mofcli.client.impl.WorkingSetAspectFactory;
import com.nokia.oss.mofcli.client.impl.WorkingSetBodyImpl;
import com.nokia.oss.mofcli.client.model.WorkingSetKey;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSet;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria;

import java.util.List;

public class WorkingSetDataMapper
{
    /**
     * Returns a fresh instance on each call; no instance is shared.
     */
    public static WorkingSetDataMapper getNewInstance() {
        return new WorkingSetDataMapper();
    }

    /**
     * @param workingSetEntity <p>
     * @return <code>WorkingSet</code> working set.
     */
    public WorkingSet getWorkingSetModel(final DomainEntity workingSetEntity) {

        // get the ws search criteria
        final WorkingSetSearchCriteria workingSetSearchCriteria = getWorkingSetSearchCriteriaFromDomainEntity(workingSetEntity);
        // The DN comes from the entity's key, which must be a WorkingSetKey. The id comes from the
        // gid attribute, which must hold a Long or null, since any other type fails the cast.
        final WorkingSet workingSetModel = new WorkingSet(((WorkingSetKey)workingSetEntity.getKey()).getDistinguishedName(),
                                                          (Long)workingSetEntity.getAttributeValue("gid"),
                                                          workingSetSearchCriteria);
        // Name and notes are not among the constructor arguments, so they are copied afterwards.
        setAttributes(workingSetEntity, workingSetModel);
        return workingSetModel;
    }

    /**
     * @param workingSetModel <p>
     * @return <code>DomainEntityBody</code> for working set.
     */
    public DomainEntityBody mapWorkingSetModelToWorkingSetBody(final WorkingSet workingSetModel) {

        // These steps depend on their order. The key is needed to build the body, and the aspect
        // is created against that body before it is attached to it.
        final WorkingSetKey workingSetKey = createNewWorkingSetKey(workingSetModel);

        // 1. Create a new working set domain entity Body
        final WorkingSetBodyImpl workingSetBody = createNewWorkingSetBodyImpl(workingSetKey);

        // 2. Create aspectbody and set the attribute values.
        final AspectBody workingSetAspectBody = createWorkingSetAspectBody(workingSetModel, workingSetBody);

        // 3. set the aspect to the domain entity 
        setWorkingSetAspect(workingSetBody, workingSetAspectBody);
        return workingSetBody;
    }

    /**
     * @param workingSetDomainEntity <p>
     * @return <code>WorkingSetSearchCriteria</code> search criteria of the working set.
     */
    public WorkingSetSearchCriteria getWorkingSetSearchCriteriaFromDomainEntity(DomainEntity workingSetDomainEntity) {

        final WorkingSetSearchCriteria workingSetSearchCriteria = new WorkingSetSearchCriteria();
        // staticList is cast to a raw List and added as associated objects. searchCriteria below
        // must be a SearchCriteria or null.
        workingSetSearchCriteria.addAssociatedObjects((List)getAttributeValue(workingSetDomainEntity,
                                                                              "staticList"));
        // get the search criteria from the aspect of a WS. 
        SearchCriteria searchCriteria = (SearchCriteria)getAttributeValue(workingSetDomainEntity,
                                                                          "searchCriteria");

        workingSetSearchCriteria.setSearchCriteria(searchCriteria);
        return workingSetSearchCriteria;
    }
    public String getWorkingSetDN(final DomainEntity workingSetDomainEntity) {
        // Expects a WorkingSetKey, and any other key type throws ClassCastException.
        final WorkingSetKey workingSetKey = (WorkingSetKey)workingSetDomainEntity.getKey();
        return workingSetKey.getDistinguishedName();
    }

    /**
     * @param wsDomainEntity <p>
     * @return
     */
    public WorkingSet createWorkingSetModel(final DomainEntity wsDomainEntity) {
        // Unlike getWorkingSetModel, the result is built from the search criteria alone, so the
        // entity's DN and gid are not copied. Only name and notes follow.
        final WorkingSetSearchCriteria workingSetSearchCriteria = getWorkingSetSearchCriteriaFromDomainEntity(wsDomainEntity);
        // Create WorkingSet model  Search Criteria 
        final WorkingSet workingSet = createNewWorkingSetModel(workingSetSearchCriteria);
        setAttributes(wsDomainEntity, workingSet);
        return workingSet;
    }

    /**
     * @param workingSetBody
     * @param workingSetAspectBody
     */
    protected void setWorkingSetAspect(WorkingSetBodyImpl workingSetBody, AspectBody workingSetAspectBody) {
        // A protected hook, like the create methods below, so a subclass can change how bodies,
        // keys and models are built.
        workingSetBody.setAspect(workingSetAspectBody);
    }

    /**
     * @param workingSetKey
     * @return
     */
    protected WorkingSetBodyImpl createNewWorkingSetBodyImpl(WorkingSetKey workingSetKey) {
        return new WorkingSetBodyImpl(workingSetKey);
    }

    // create a new key for the domain entity body
    protected WorkingSetKey createNewWorkingSetKey(WorkingSet workingSetModel) {
        // The key is made from the model's DN alone.
        return new WorkingSetKey(workingSetModel.getDN());
    }

    /**
     * @param workingSetSearchCriteria
     * @return
     */
    protected WorkingSet createNewWorkingSetModel(WorkingSetSearchCriteria workingSetSearchCriteria) {
        return new WorkingSet(workingSetSearchCriteria);
    }

    /**
     * @param workingSetEntity <p>
     * @param attributeName <p>
     * @return <code>AttributeValue</code> attribute value.
     */
    private Object getAttributeValue(DomainEntity workingSetEntity, String attributeName) {
        Object attributeValue = null;

        // Returns the raw value, and callers cast it to the type they expect.
        attributeValue = workingSetEntity.getAttributeValue(attributeName);
        return attributeValue;
    }

    /**
     * @param workingSetModel <p>
     * @param workingSetBody <p>
     * @return <code>AspectBody</code> aspect body.
     */
    public AspectBody createWorkingSetAspectBody(final WorkingSet workingSetModel, final DomainEntityBody workingSetBody) {

        // The aspect's timestamp is the model's modification time in epoch milliseconds, obtained
        // through getWSModificationTime.
        final AspectBody workingSetAspectBody = WorkingSetAspectFactory.getInstance().createAspectBody("WorkingSet_Aspect",
                                                                                                       workingSetBody,
                                                                                                       getWSModificationTime(workingSetModel));
        // Attribute writes are bracketed by setModifiable(true) and setModifiable(false), so the
        // returned aspect is left flagged non-modifiable.
        workingSetAspectBody.setModifiable(true);

        // set the aspect attributes
        workingSetAspectBody.setAttributeValue("name", workingSetModel.getName());
        workingSetAspectBody.setAttributeValue("notes", workingSetModel.getNotes());
        workingSetAspectBody.setAttributeValue("distinguishedName", workingSetModel.getDN());
        // getId() must not be null, because longValue() is called on it.
        workingSetAspectBody.setAttributeValue("gid", workingSetModel.getId().longValue());
        workingSetAspectBody.setAttributeValue("instance", workingSetModel.getInstance());
        workingSetAspectBody.setAttributeValue("searchCriteria", workingSetModel.getSearchCriteria());
        workingSetAspectBody.setAttributeValue("staticList", workingSetModel.getAssociatedObjectList());
        workingSetAspectBody.setModifiable(false);
        return workingSetAspectBody;
    }

    /**
     * @param workingSetModel <p>
     * @return
     */
    protected long getWSModificationTime(WorkingSet workingSetModel) {
        // The modification time must not be null. getTime() gives milliseconds since the epoch.
        return workingSetModel.getModificationTime().getTime();
    }

    /**
     * Copies only name and notes, and both attributes must be String or null.
     */
    private void setAttributes(final DomainEntity entity, WorkingSet workingSet) {
        workingSet.setName((String)getAttributeValue(entity, "name"));
        workingSet.setNotes((String)getAttributeValue(entity, "notes"));
    }

}
