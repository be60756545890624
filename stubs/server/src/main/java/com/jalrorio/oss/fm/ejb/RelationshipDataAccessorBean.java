package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.interfaces.RelationshipDataAccessorLocal;
import com.jalrorio.oss.fm.model.relationship.RelationshipData;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The FM services' relationship data accessor bean: the related objects of a type (site,
 * maintenance region, working set) of the FM topology's objects, by distinguished name; names
 * without such a relationship are left out. The relationship store starts empty: no FM topology is
 * uploaded in this process.
 */
public class RelationshipDataAccessorBean implements RelationshipDataAccessorLocal {

    /** By type, the related objects of each alarming object's distinguished name. */
    private final Map<Type, Map<String, List<RelationshipData>>> related = new HashMap<Type, Map<String, List<RelationshipData>>>();

    /** By type, the related objects by their own distinguished name. */
    private final Map<Type, Map<String, RelationshipData>> objects = new HashMap<Type, Map<String, RelationshipData>>();

    public Map<String, List<RelationshipData>> getRelationshipData(Collection<String> alarmingDns, Type type)
            throws FMServiceException {
        return select(related.get(type), alarmingDns);
    }

    public Map<String, RelationshipData> fetchRelationshipData(Type type, Collection<String> dns) throws FMServiceException {
        return select(objects.get(type), dns);
    }

    private static <V> Map<String, V> select(Map<String, V> store, Collection<String> dns) {
        Map<String, V> found = new LinkedHashMap<String, V>();
        if (store != null) {
            for (String dn : dns) {
                if (store.containsKey(dn)) {
                    found.put(dn, store.get(dn));
                }
            }
        }
        return found;
    }
}
