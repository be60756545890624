/*
 * A linked list of domain entities that also records the type id of the most recently added group.
 * Both add and addFilterableEntities overwrite that id, even when the group is empty or of a
 * different type than earlier entries, and clear resets it to the empty string.
 */
package com.nokia.oss.monfmc.fmclie.listutil;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * Provides a list of filterable entities.
 */
public class FilterableEntitiesListImpl extends LinkedList<DomainEntity> implements FilterableEntitiesList {

    private static final long serialVersionUID = 2011651512125000097L;
    private String entityTypeId;

    public FilterableEntitiesListImpl() {
        entityTypeId = "";
    }

    @Override
    public String getEntityTypeId() {
        return entityTypeId;
    }

    @Override
    public boolean add(final DomainEntity filterableEntity) {
        // Wraps the single entity in a one-element list so both insertion paths update the type id
        // the same way; a null entity throws NullPointerException here on getTypeId.
        return addFilterableEntities(filterableEntity.getTypeId(), createLinkedList(filterableEntity));
    }

    @Override
    public boolean addFilterableEntities(final String filterableEntitiesTypeId, final List<DomainEntity> filterableEntities) {
        // Set before the insert, so the id changes even when addAll returns false for an empty
        // list.
        entityTypeId = filterableEntitiesTypeId;
        return addAll(filterableEntities);
    }

    @Override
    public void clear() {
        entityTypeId = "";
        super.clear();
    }

    private List<DomainEntity> createLinkedList(final DomainEntity domainEntity) {
        final List<DomainEntity> list = new LinkedList<DomainEntity>();
        list.add(domainEntity);
        return list;
    }
}
