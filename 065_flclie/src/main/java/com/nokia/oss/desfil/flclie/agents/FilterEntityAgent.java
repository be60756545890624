/*
 * Serves "DESFIL_Filter" entities to the model layer by reading, deleting and creating them
 * through FilterSession's default instance and through aspect agents from the context registry.
 * Every read path ends in the two-argument getEntities, and the general aspect is the default when
 * no aspect names are given. That method builds an empty FilterEntityBody for each reference key,
 * then asks each named aspect's agent to fill that aspect in for the whole batch. createEntity
 * finds the general aspect, gives a filter with no content a copy of the default filter, creates
 * the tree item in the session and reloads the entity by the new key.
 */
package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfil.flclie.session.FilterSession;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desfil.flclie.visitors.FilterExportVisitor;
import com.nokia.oss.desfis.filtif.FilterFolderValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.StringConsts;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desmdl.mdlcor.util.ReadOnceEntityBodyIterator;

import java.util.Calendar;

import org.openide.util.NbBundle;

public class FilterEntityAgent extends AbstractAgent implements EntityAgent {
    public static final String TYPE = "DESFIL_Filter";
    public static final String ALARM_ENTITY_TYPE = "MONFMC_Alarm";
    public static final String AGENT_NAME = "DESFIL_FilterEntityAgent";
    /**
     * Handed out only as a clone by getSupportedDomainTypes, so callers cannot change this shared
     * array.
     */
    private static final String[] SUPPORTED_DOMAIN_TYPES = {"DESFIL_Filter"};

    public String getAgentName() {
        return AGENT_NAME;
    }

    public EntityBodyIterator getEntities(EntityCollection entityRefs) throws ModelException, AgentException,
            LookupException {
        return this.getEntities(entityRefs, new String[] { FilterGeneralAspect.ASPECT_NAME });
    }

    public EntityBodyIterator getEntities(EntityCollection refs, String[] aspectNames) throws ModelException,
                AgentException, LookupException {
        // check whether this EntityAgent supports the provided entities
        if (!refs.getTypeId().equals(getSupportedDomainType())) {
            // A collection whose type id is not "DESFIL_Filter" is refused, and the wrong type id
            // is passed as the message argument.
            final String details = NbBundle.getMessage(FilterEntityAgent.class, "FilterEntityAgent.IllegalKeyReference");
            final Object[] args = { refs.getTypeId() };
            throw new AgentException(details, args);
        }

        EntityIterator iterator = refs.iterator();
        // Collects the references as they are iterated; after the loop the caller's collection is
        // cleared and refilled with them, so it ends up holding exactly the references that were
        // read.
        EntityCollection loaded = new EntitySet(refs.getType());
        final EntityBodyCollection set = new EntityBodySet(getSupportedDomainType());
        while (iterator.hasNext()) {
            final DomainEntity ref = iterator.next();
            // Each body starts out holding only its key; its aspects are filled in by the loop
            // below.
            final DomainEntityBody body = (DomainEntityBody) FilterEntityBody.instance(ref.getKey());
            set.add(body);
            loaded.add(ref);
        }
        refs.clear();
        refs.addAll(loaded);

        // Each aspect name costs one aspect-agent call covering the whole set, so two names mean
        // two calls however many entities there are.
        for (int aspectIdx = 0; aspectIdx < aspectNames.length; aspectIdx++) {
            final AspectAgent aspectAgent =
                getContext().getAgentRegistry().getAspectAgent("DESFIL_Filter", aspectNames[aspectIdx]);
            aspectAgent.loadAspect(set, aspectNames[aspectIdx]);
        }

        return new ReadOnceEntityBodyIterator(set);
    }

    public DomainEntityBody getEntity(DomainEntity entityRef) throws ModelException, AgentException, LookupException {
        return getEntity(entityRef, new String[] { FilterGeneralAspect.ASPECT_NAME });
    }

    public DomainEntityBody getEntity(DomainEntity entityRef, String[] aspectNames) throws ModelException,
                AgentException, LookupException {
        // The single reference is wrapped in a one-element set, so the iterator yields exactly one
        // body and next returns it.
        return getEntities(new EntitySet(entityRef), aspectNames).next();
    }

    public String getSupportedDomainType() {
        return "DESFIL_Filter";
    }

    public String[] getSupportedDomainTypes() {
        return SUPPORTED_DOMAIN_TYPES.clone();
    }

    public void deleteEntity(DomainEntity entity) throws ModelException, AgentException, LookupException {
        // Only FilterEntityKey keys are handled; any other key type fails this cast with
        // ClassCastException.
        final FilterEntityKey[] keys = { (FilterEntityKey) entity.getKey() };
        FilterSession.getDefault().deleteFilterTreeItemsByKeys(keys);
    }

    public void deleteEntities(EntityCollection entities) throws AgentException, LookupException {
        // The array is sized from size(), so the loop calls next exactly that many times and
        // collects the keys in iteration order; all deletions then go to the session in one batch
        // call.
        final FilterEntityKey[] keys = new FilterEntityKey[entities.size()];
        final EntityIterator iter = entities.iterator();
        for (int i = 0; i < keys.length; i++) {
            keys[i] = (FilterEntityKey) iter.next().getKey();
        }
        FilterSession.getDefault().deleteFilterTreeItemsByKeys(keys);
    }

    public DomainEntity createEntity(DomainEntity entity, AspectBody[] bodies) throws ModelException,
                AgentException,
                LookupException {

        DomainEntity localEntity = entity;
        // The general aspect cached on the entity is the starting choice; the first
        // FilterGeneralAspectImp among the supplied bodies replaces it.
        FilterGeneralAspectImp generalAspect = (FilterGeneralAspectImp) localEntity
            .getCachedAspect(FilterGeneralAspect.ASPECT_NAME);

        for (int i = 0; i < bodies.length; i++) {

            if (bodies[i] instanceof FilterGeneralAspectImp) {
                generalAspect = (FilterGeneralAspectImp) bodies[i];
                break;
            }
        }

        // Creation is refused when neither the cache nor the bodies supply a general aspect.
        if (generalAspect == null) {
            final String message = NbBundle.getMessage(FilterEntityAgent.class, "FilterEntityAgent.DataAspectMissing");
            throw new AgentException(message);
        }

        final FilterTreeItemValue value = generalAspect.getFilterTreeItemValue();

        // A filter without filter content gets the default filter.
        if (StringConsts.FILTER_VALUE_TYPE.value().equals(value.getKey().getType())
                    && !(((FilterValue) value).isPopulated("filter"))) {

            // This reference is built with the default type key only to read its filter type for
            // the container. The container gets id -1, the item's name, that type, a copy of the
            // default filter made by CloneFilterVisitor, and the current time.
            final DomainEntity de = DomainEntity.instance("DESFIL_Filter",
                        FilterDataAspect.DEFAULT_TYPE_KEY);

            // Build a container from the default filter.
            final FilterDataContainer fdc = new FilterDataContainer(-1L, value.getName(),
                        ((FilterEntityKey) de.getKey()).getFilterType(),
                            new CloneFilterVisitor().cloneFilter(FilterDataAspect.DEFAULT_FILTER), Calendar
                                .getInstance().getTime());
            // The container is converted to a FilterValue and set as the content of the item being
            // created.
            final FilterValue filValue = new FilterExportVisitor().convertFilter(fdc);
            ((FilterValue) value).setFilter(filValue);
        }

        // Duplicate names are refused for imported filters and allowed for every other item; the
        // session returns the key of the new tree item.
        final FilterEntityKey createdKey =
                    FilterSession.getDefault().createFilterTreeItemByValue(value,
                                allowDuplicateName(generalAspect));
        localEntity = instantiateDomainEntity(localEntity, createdKey);

        return localEntity;
    }

    protected DomainEntity instantiateDomainEntity(DomainEntity localEntity, final FilterEntityKey createdKey)
                throws AgentException {
        // A reference is built from the original type id and the created key, then loaded through
        // getEntity with the general aspect. The loaded body's reference is returned instead of
        // the bare one.
        DomainEntity loadedLocalEntity = DomainEntity.instance(localEntity.getTypeId(), createdKey);
        final DomainEntityBody body = getEntity(loadedLocalEntity);
        loadedLocalEntity = body.getReference();
        return loadedLocalEntity;
    }

    /**
     * Builds a new entity body to be used as a template when creating a new entity.
     */
    public DomainEntityBody getCreationTemplate(String entityType) throws ModelException, AgentException,
            LookupException {

        // Only "DESFIL_Filter" templates are built; any other type throws ModelException with that
        // type as the message argument.
        if (!entityType.equals("DESFIL_Filter")) {
            final Object[] arguments = { entityType };
            final String message =
                NbBundle.getMessage(FilterEntityAgent.class, "FilterEntityAgent.WrongCreationTemplateType", arguments);
            throw new ModelException(message);
        }

        // The key string is "<FilterFolderValue class name>/-1". The string constructor splits it
        // on "/", so the filter type becomes the class name and the primary key becomes
        // FILTER_PRIMARY_KEY.
        final FilterEntityBody entityBody =
            FilterEntityBody.instance(new FilterEntityKey(
                FilterFolderValue.class.getName() + "/" + FilterEntityKey.FILTER_PRIMARY_KEY));

        AbstractAspect generalAspect;
        // The template carries only a new general aspect, attached to its own body.
        generalAspect = new FilterGeneralAspectImp(entityBody);
        entityBody.setAspect(generalAspect);

        return entityBody;
    }

    private boolean allowDuplicateName(final FilterGeneralAspectImp generalAspect) {
        // Returns false for imported filters and true for all others.
        return generalAspect.isImportedFilter() ? false : true;
    }
}
