package com.jalrorio.oss.nasda.relationshipservice.irp;

import com.jalrorio.oss.nasda.common.PartialFailureException;
import com.jalrorio.oss.nasda.common.paging.Page;
import com.jalrorio.oss.nasda.common.paging.PageSetup;
import com.jalrorio.oss.nasda.relationshipservice.exception.RelationshipServiceException;

import java.util.Collection;

/**
 * Relationship service.
 * 
 */
public interface RelationshipService {

    /**
     * Get relationship defintion from name.
     * 
     * @param relationshipName
     * @return relationship definition.
     */
    RelationshipDef getRelationshipDef(String relationshipName);

    /**
     * Get relationship names.
     * 
     * @return name of relationships
     */
    Collection<String> getRelationshipNames();

    /**
     * Create all of the relationship instances in the list.
     * 
     * If operation fails, partial result is returned.
     * 
     * @param relationships collection of relationship
     * @throws IllegalArgumentException if the parameter is null
     * @throws PartialFailureException if operation fails
     */
    void createRelationships(Collection<Relationship> relationships) throws PartialFailureException;

    /**
     * Delete all of the relationship instances in the list.
     * 
     * If operation fails, partial result is returned.
     * 
     * @param relationships collection of relationship
     * @throws IllegalArgumentException if the parameter is null
     * @throws PartialFailureException if operation fails
     */
    void removeRelationships(Collection<Relationship> relationships) throws PartialFailureException;

    /**
     * Get relationships of a specific relationship type for corresponding source key.
     * 
     * @param relationshipDef relationship definition.
     * @param sourceKeys source keys of the relationships we're looking for.
     * @return Relationships of source keys with specified type.
     */
    Collection<Relationship> getRelationships(RelationshipDef relationshipDef, Collection<MOKey> sourceKeys);

    /**
     * Get relationships of a specific relationship type for corresponding source key.
     * 
     * @param relationshipDef relationship definition.
     * @param sourceKeys source keys of the relationships we're looking for.
     * @param pageSetup setup
     * @return Relationships of source keys with specified type.
     * @throws RelationshipServiceException exception when relationship service fails
     */
    Page<Relationship> getRelationships(RelationshipDef relationshipDef,
                                        Collection<MOKey> sourceKeys,
                                        PageSetup<Relationship> pageSetup)
            throws RelationshipServiceException;
}
