package com.jalrorio.oss.nasda.access.irp.impl;

import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationDef;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.metadata.CreationConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.RangeDef;
import com.jalrorio.oss.nasda.access.model.metadata.UpdateConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.util.Datatype;
import com.jalrorio.oss.nasda.access.model.metadata.util.MetadataFactory;
import com.jalrorio.oss.nasda.access.model.relationship.impl.RelDefPair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Network;

/**
 * The adaptation factory provider bean: serves the metadata of the adaptations of the stand-in
 * network (server.Network): its classes, each with string parameters for the attributes that its
 * objects carry (an integer one for a site's priority), and their containment as child relationships,
 * built through the MetadataFactory.
 */
public class AdaptationFactoryProviderBean implements AdaptationFactoryProvider {

    public AdaptationFactory getAdaptationFactory() {
        MetadataFactory metadataFactory = new MetadataFactory();
        Network network = Network.get();
        Collection<AdaptationGroup> adaptationGroups = new ArrayList<AdaptationGroup>();
        Collection<RelDefPair> relDefPairs = new ArrayList<RelDefPair>();
        // By adaptation, its releases (a class names its adaptation's)
        Map<String, List<String>> adaptations = new LinkedHashMap<String, List<String>>();
        for (String objectClass : network.classes()) {
            adaptations.put(network.adaptationId(objectClass), network.adaptationReleases(objectClass));
        }
        for (Map.Entry<String, List<String>> adaptation : adaptations.entrySet()) {
            String adaptationId = adaptation.getKey();
            List<AdaptationDef> adaptationDefs = new ArrayList<AdaptationDef>();
            for (String release : adaptation.getValue()) {
                Collection<MOClassDef> classDefs = new ArrayList<MOClassDef>();
                for (String objectClass : network.classes()) {
                    if (!network.adaptationId(objectClass).equals(adaptationId)) {
                        continue;
                    }
                    List<ParameterDef> parameterDefs = new ArrayList<ParameterDef>();
                    for (String attribute : network.attributes(objectClass)) {
                        boolean integer = attribute.equals("priority");
                        parameterDefs.add(metadataFactory.getParameterDef(attribute,
                                integer ? Datatype.DATATYPE_INT : Datatype.DATATYPE_STRING, null, null,
                                attribute, attribute, CreationConstraint.OPTIONAL, UpdateConstraint.OPTIONAL, null,
                                integer ? metadataFactory.getConstraintsDef(new RangeDef[] {metadataFactory.getRangeDef(0,
                                        Integer.MAX_VALUE, 1, 1, 1, 0)}, null, null, null)
                                        : metadataFactory.getConstraintsDef(0, 256, null, null, null)));
                    }
                    classDefs.add(metadataFactory.getMOClassDef(adaptationId, release, objectClass, null, null, null,
                            true, parameterDefs.toArray(new ParameterDef[parameterDefs.size()])));
                }
                adaptationDefs.add(metadataFactory.getAdaptationDef(adaptationId, release, "", adaptationId,
                        null, classDefs, null));
            }
            adaptationGroups.add(metadataFactory.getAdaptationGroup(adaptationDefs));
        }
        for (String objectClass : network.classes()) {
            MOClassKey key = MOClassKey.getKey(network.adaptationId(objectClass), objectClass);
            if (network.parentClasses(objectClass).isEmpty()) {
                relDefPairs.add(metadataFactory.getChildRelDefPair(MOClassKey.ROOT, key, Integer.MAX_VALUE));
            }
            for (String child : network.childClasses(objectClass)) {
                relDefPairs.add(metadataFactory.getChildRelDefPair(key, MOClassKey.getKey(network.adaptationId(child), child),
                        Integer.MAX_VALUE));
            }
        }
        return metadataFactory.getAdaptationFactory(metadataFactory.getMetadata(adaptationGroups, relDefPairs));
    }
}
