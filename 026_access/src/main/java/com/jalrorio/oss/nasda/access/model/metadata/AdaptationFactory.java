package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.access.model.relationship.RelationshipFactory;

import java.util.Collection;
import java.util.Set;

/**
 * Entry point to adaptation metadata. The lookups marked "maybe null" return null when nothing
 * matches the given id, version or key.
 */
public interface AdaptationFactory {

    /// Adaptation metadata
    public AdaptationDef getAdaptationDef(String adaptationId, String version);	// maybe null

    public AdaptationGroup getAdaptationGroup(String adaptationId);	// maybe null

    public Collection<AdaptationGroup> getAdaptationGroups();

    /// Adaptation metadata for MO classes
    public MOClassDef getMOClassDef(MOClassKey key, String version);		// maybe null

    /**
     * Unlike getMOClassDef, this chooses the version itself instead of taking one from the caller.
     */
    public MOClassDef getLatestSupportedMOClassDef(MOClassKey key);			// maybe null

    public Set<MOClassKey> getMOClassKeys();

    public MOClassKey getMOClassKey(String mocName);	// maybe null
    
    public MOClassTree getMOClassTree();

    /// Adaptation metadata for Relationship classes
    public RelationshipFactory getRelationshipFactory();

    public static final String UNDEF_ADAPT_ID = "<UNDEF>";
    
}
