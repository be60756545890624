/*
 * Makes a single relationship definition also act as a one-element collection of relationships
 * containing only itself. Annotation lookups go through a map supplied by subclasses. In the
 * RelDefPair inner classes, that map is read from the pair's content, which may trigger loading
 * it. The reverse definition is obtained by casting the base reverse link.
 */
package com.jalrorio.oss.nasda.access.model.relationship.impl;

import com.jalrorio.oss.nasda.access.model.metadata.Annotation;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.access.model.relationship.Relationship;
import com.jalrorio.oss.nasda.access.model.relationship.RelationshipDef;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Base class of the single relationship definitions.
 */
abstract class RelationshipDefBase extends RelationshipBase implements RelationshipDef {
    private static final long serialVersionUID = 1L;

    @Override
    public final Iterator<Relationship> iterator() {
        return Collections.singletonList((Relationship) this).iterator();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean isMultiple() {
        // Only a cardinality of exactly 1 counts as single. Every other value, including 0, is
        // reported as multiple.
        return getCardinality() != 1;
    }

    // a relationship only have single role, children or parent should override
    @Override
    public boolean isChild() {
        return false;
    }

    @Override
    public boolean isParent() {
        return false;
    }

    abstract AnnotationMap getAnnotationMap();

    @Override
    public Annotation getAnnotation(String name) {
        // Each of the three annotation queries delegates to the subclass map without checking it
        // first.
        return getAnnotationMap().getAnnotation(name);
    }

    @Override
    public Collection<Annotation> getAnnotations() {
        return getAnnotationMap().getAnnotations();
    }

    @Override
    public boolean hasAnnotation(String name) {
        return getAnnotationMap().hasAnnotation(name);
    }

    final RelationshipDefBase getReverseRelationshipDef() {
        // The cast requires the reverse link to be a definition; both sides of a RelDefPair are.
        return (RelationshipDefBase) getReverseRelationship();
    }

    // may return null; getName() then provides a substitute name like "^"+RelationshipKey
    abstract String getDefinedName();
}
