package com.jalrorio.oss.nasda.access.irp.impl;

import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.metadata.util.MetadataFactory;
import com.jalrorio.oss.nasda.access.model.relationship.impl.RelDefPair;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The adaptation factory provider bean: serves the metadata of the adaptations deployed here, built
 * through the MetadataFactory. The adaptation groups and relationship definitions start empty: no
 * adaptation is deployed in this process.
 */
public class AdaptationFactoryProviderBean implements AdaptationFactoryProvider {

    private final Collection<AdaptationGroup> adaptationGroups = new ArrayList<AdaptationGroup>();

    private final Collection<RelDefPair> relDefPairs = new ArrayList<RelDefPair>();

    public AdaptationFactory getAdaptationFactory() {
        MetadataFactory metadataFactory = new MetadataFactory();
        return metadataFactory.getAdaptationFactory(metadataFactory.getMetadata(adaptationGroups, relDefPairs));
    }
}
