/*
 * Resolves MOLites from identifiers and from their position in the topology. Identifier lookups
 * accept numeric ids or string ids, alone or in bulk. Descendant and related lookups start from
 * one MOLite or a collection, and the collection forms return a map keyed by MOLite. Every method
 * can throw the unchecked InvalidArgumentException.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;

import java.util.Collection;
import java.util.Map;

public interface TopologyReader {
    public Collection<MOLite> getMOLites(long[] ids) 
        throws InvalidArgumentException;

    public MOLite getMOLite(String moID) 
        throws InvalidArgumentException;

    public Collection<MOLite> getMOLites(Collection<String> moIDs) 
        throws InvalidArgumentException;

    public Collection<MOLite> getDescendantMOLites(MOLite from, Collection<MOClassKey> oc) 
        throws InvalidArgumentException;

    public Map<MOLite, Collection<MOLite>> getDescendantMOLites(Collection<MOLite> from, Collection<MOClassKey> oc) 
        throws InvalidArgumentException;

    /**
     * The model.relationship Relationship type is written out in full because the plain name would
     * resolve to this package's own Relationship class.
     */
    public Collection<MOLite> getRelatedMOLites(com.jalrorio.oss.nasda.access.model.relationship.Relationship relationship, MOLite from) 
        throws InvalidArgumentException;

    public Map<MOLite, Collection<MOLite>> getRelatedMOLites(com.jalrorio.oss.nasda.access.model.relationship.Relationship relationship, Collection<MOLite> from) 
        throws InvalidArgumentException;

    public Collection<MOLite> getMOLites(MOClassKey objectClass) 
        throws InvalidArgumentException;

    public Map<String, Collection<MOLite>> getMOLites(MOLite mo, MOClassKey objectClass, Collection<String> attributes) 
        throws InvalidArgumentException;
}
