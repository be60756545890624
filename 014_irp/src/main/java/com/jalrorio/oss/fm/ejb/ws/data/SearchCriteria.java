/*
 * Collects search criteria by mutation. Attribute criteria build up in the order they are added,
 * while object classes and related object keys are grouped per managed object kind or relationship
 * type. The getters hand out the live collections, so callers see the stored state and can change
 * it. isClassesSelected reports whether any class entry exists.
 */
package com.jalrorio.oss.fm.ejb.ws.data;

import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Criteria of a managed object search: attribute conditions, object classes per kind of managed
 * object, and related objects per relationship type. Classes and related objects added twice for
 * the same kind or type are appended.
 */
public class SearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<AttributeCriteria> attributeCriterias = new ArrayList<AttributeCriteria>();
    /**
     * EnumMap keeps keys in the enum's declaration order, so iteration and toString list FM before
     * NASDA before CM, whatever order they were added in.
     */
    private final Map<MOType, List<ObjectClassDefKey>> classes = new EnumMap<MOType, List<ObjectClassDefKey>>(MOType.class);
    private final Map<Type, List<ObjectKey>> relationships = new EnumMap<Type, List<ObjectKey>>(Type.class);

    public void addAttributeCriteria(AttributeCriteria attributeCriteria) {
        attributeCriterias.add(attributeCriteria);
    }

    /**
     * Creates the list for a kind on first use and appends to it later; adding [A] and then [A, B]
     * for FM leaves FM mapped to [A, A, B], duplicates kept. An empty list still creates the
     * entry, which makes isClassesSelected true.
     */
    public void addClasses(MOType type, List<ObjectClassDefKey> objectClassDefKeys) {
        List<ObjectClassDefKey> keys = classes.get(type);
        if (keys == null) {
            keys = new ArrayList<ObjectClassDefKey>();
            classes.put(type, keys);
        }
        keys.addAll(objectClassDefKeys);
    }

    /**
     * Appends per key in the same way as addClasses, here keyed by relationship type.
     */
    public void addRelationship(Type type, List<ObjectKey> objectKeys) {
        List<ObjectKey> keys = relationships.get(type);
        if (keys == null) {
            keys = new ArrayList<ObjectKey>();
            relationships.put(type, keys);
        }
        keys.addAll(objectKeys);
    }

    public List<AttributeCriteria> getAttributeCriteriaList() {
        return attributeCriterias;
    }

    public Map<MOType, List<ObjectClassDefKey>> getClasses() {
        return classes;
    }

    public Map<Type, List<ObjectKey>> getRelationshipClasses() {
        return relationships;
    }

    public boolean isClassesSelected() {
        return !classes.isEmpty();
    }

    @Override
    public String toString() {
        return "SearchCriteria [attributes=" + attributeCriterias + ", classes=" + classes + ", relationships="
                + relationships + "]";
    }
}
