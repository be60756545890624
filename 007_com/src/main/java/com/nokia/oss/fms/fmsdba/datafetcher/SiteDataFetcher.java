/*
 * Turns SITE relationship data into exactly one location record holding the site's DN, name,
 * address and priority, or into a default location when there is no site data. It plugs into the
 * parent relationship fetcher through getType and the two createEnrichmentNamed hooks.
 */
package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamedLocationImpl;
import com.jalrorio.oss.fm.model.relationship.RelationshipData;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

class SiteDataFetcher extends AbstractRelationshipDataFetcher {

    static {
        // Registered under Type.SITE when the class is initialized, so the factory can hand this
        // fetcher out by type.
        DataFetcherFactory.register(Type.SITE, new SiteDataFetcher());
    }

    @Override
    protected Type getType() {
        return Type.SITE;
    }

    @Override
    protected Collection<EnrichmentNamed> createEnrichmentNamed(List<RelationshipData> relationshipDatas) {
        Collection<EnrichmentNamed> result = new HashSet<EnrichmentNamed>(1);
        if (relationshipDatas != null && !relationshipDatas.isEmpty()) {
            // Only the first entry is used, so a list of three sites yields a set that holds just
            // the first site's record.
            result.add(createEnrichmentNamed(relationshipDatas.get(0)));
        } else {
            result.add(EnrichmentNamedLocationImpl.getDefault());
        }
        return result;
    }

    @Override
    protected EnrichmentNamed createEnrichmentNamed(RelationshipData relationshipData) {
        EnrichmentNamedLocationImpl enlocImpl = null;

        if (relationshipData != null) {
            enlocImpl = new EnrichmentNamedLocationImpl();
            enlocImpl.setDn(relationshipData.getDn());
            enlocImpl.setName(relationshipData.getName());

            Object siteAddress = relationshipData.getAttributeValue("address");
            Object sitePriority = relationshipData.getAttributeValue("priority");
            if (siteAddress != null) {
                enlocImpl.setAddress(siteAddress.toString());
            }
            if (sitePriority != null) {
                // The priority is parsed from its text, so a value of "2" becomes 2 and a
                // non-numeric value throws NumberFormatException.
                enlocImpl.setPriority(Integer.valueOf(sitePriority.toString()));
            }
        } else {
            enlocImpl = EnrichmentNamedLocationImpl.getDefault();
        }

        return enlocImpl;
    }
}
