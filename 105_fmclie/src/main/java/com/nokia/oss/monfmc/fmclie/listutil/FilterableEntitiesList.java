package com.nokia.oss.monfmc.fmclie.listutil;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.util.List;

/**
 * Provides a list of filterable entities.
 */
public interface FilterableEntitiesList extends List<DomainEntity> {

    /**
     * Getter for the type id of the entities in the list.
     */
    String getEntityTypeId();

    /**
     * Add group of entities with the same type.
     * 
     * @param filterableEntitiesTypeId type id of the added entities
     * @param filterableEntities entities to be added to FilterableEntitiesList
     * @return true if the list changed as a result of the call.
     */
    boolean addFilterableEntities(final String filterableEntitiesTypeId, final List<DomainEntity> filterableEntities);
}
