/*
 * Turns WORKING_SET relationship data into one record per working set, or into a single default
 * record when there is none, through the parent fetcher's conversion hooks.
 */
package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamedImpl;
import com.jalrorio.oss.fm.model.relationship.RelationshipData;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

class WorkingSetDataFetcher extends AbstractRelationshipDataFetcher {

    static {
        // Registration under Type.WORKING_SET happens when the class is initialized.
        DataFetcherFactory.register(Type.WORKING_SET, new WorkingSetDataFetcher());
    }

    @Override
    protected Collection<EnrichmentNamed> createEnrichmentNamed(List<RelationshipData> relationshipDatas) {
        Collection<EnrichmentNamed> result = new HashSet<EnrichmentNamed>(0);
        if (relationshipDatas != null && !relationshipDatas.isEmpty()) {
            // Each entry goes through the inherited single-entry converter, and the HashSet merges
            // records that are equal under their equals method.
            for (RelationshipData workingSetRD : relationshipDatas) {
                result.add(createEnrichmentNamed(workingSetRD));
            }
        } else {
            result.add(EnrichmentNamedImpl.getDefault());
        }
        return result;
    }

    @Override
    protected Type getType() {
        return Type.WORKING_SET;
    }
}
