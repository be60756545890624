/*
 * Attaches relationship data to a managed object: its maintenance region, its site with address
 * and priority, and its working sets. Each is looked up in the enrichment data by the DN the
 * object already holds, such as the one ObjectInfoEnricher sets. Every relationship is set even
 * when its lookup finds nothing, as an empty Named, an empty NamedLocation or an empty set, so
 * later readers never get null from these setters.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment;

import com.nokia.oss.fms.alairp.Named;
import com.nokia.oss.fms.alairp.NamedLocation;
import com.nokia.oss.fms.fmsdba.ManagedObjectImpl;
import com.jalrorio.oss.fm.alarmenrichment.model.AlarmEnrichmentData;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamedLocation;

import java.util.Collection;
import java.util.HashSet;
import java.util.logging.Logger;

public class RelationshipInfoEnricher {
    private static final String CLASS_NAME = RelationshipInfoEnricher.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(RelationshipInfoEnricher.class.getName());

    public void enrichRelationshipInfo(final ManagedObjectImpl moImpl, final AlarmEnrichmentData alarmEnrichmentData) {
        LOGGER.entering(CLASS_NAME, "enrichRelationshipInfo");

        this.enrichMRInfo(moImpl, alarmEnrichmentData);
        this.enrichSiteInfo(moImpl, alarmEnrichmentData);
        this.enrichWorkingSetInfo(moImpl, alarmEnrichmentData);

        LOGGER.exiting(CLASS_NAME, "enrichRelationshipInfo");
    }

    private void enrichMRInfo(final ManagedObjectImpl moImpl, final AlarmEnrichmentData alarmEnrichmentData) {
        final Named mrNamed = moImpl.makeNamed();
        // Enrich and set MR info
        final EnrichmentNamed mrEN = alarmEnrichmentData.getMrInfo(moImpl.getDN());
        if (mrEN != null) {
            setNamedData(mrNamed, mrEN);
        }

        moImpl.setMaintenanceRegion(mrNamed);
    }

    private void enrichSiteInfo(final ManagedObjectImpl moImpl, final AlarmEnrichmentData alarmEnrichmentData) {
        final NamedLocation siteNamedLocation = moImpl.makeNamedLocation();
        // Enrich and set Site info
        final EnrichmentNamedLocation siteEN = (EnrichmentNamedLocation) alarmEnrichmentData.getSiteInfo(moImpl.getDN());
        if (siteEN != null) {
            setNamedData(siteNamedLocation, siteEN);
            // Address and priority exist only on the location type, so they are copied here after
            // setNamedData has filled in the DN and name.
            siteNamedLocation.setAddress(siteEN.getAddress());
            siteNamedLocation.setPriority(siteEN.getPriority());
        }

        moImpl.setSite(siteNamedLocation);
    }

    private void enrichWorkingSetInfo(final ManagedObjectImpl moImpl, final AlarmEnrichmentData alarmEnrichmentData) {
        Collection<Named> workingSets = createWorkingSetNamed(moImpl, alarmEnrichmentData);
        moImpl.setWorkingSets(workingSets);
    }

    private Collection<Named> createWorkingSetNamed(final ManagedObjectImpl moImpl, final AlarmEnrichmentData alarmEnrichmentData) {
        // A HashSet does not keep the order of the lookup result, and it drops any working sets
        // that Named's own equals treats as duplicates.
        final Collection<Named> wsNamedCollection = new HashSet<Named>(0);
        final Collection<EnrichmentNamed> workingSetENs = alarmEnrichmentData.getWorkingSetInfo(moImpl.getDN());
        // A null collection and null entries are both skipped, so the result may be empty but is
        // never null.
        if (workingSetENs != null) {
            for (final EnrichmentNamed workingSetEN : workingSetENs) {
                if (workingSetEN != null) {
                    final Named named = createNamed(moImpl, workingSetEN);
                    wsNamedCollection.add(named);
                }
            }
        }
        return wsNamedCollection;
    }

    /**
     * Each working set gets a fresh Named from moImpl's factory method, so no instance is shared
     * between entries.
     */
    private Named createNamed(final ManagedObjectImpl moImpl, final EnrichmentNamed workingSetEN) {
        final Named named = moImpl.makeNamed();
        setNamedData(named, workingSetEN);
        return named;
    }

    /**
     * Copies only the DN and the name; the region, the site and each working set all go through
     * this method.
     */
    private void setNamedData(final Named named, final EnrichmentNamed enrichmentNamed) {
        named.setDN(enrichmentNamed.getDn());
        named.setName(enrichmentNamed.getName());
    }
}
