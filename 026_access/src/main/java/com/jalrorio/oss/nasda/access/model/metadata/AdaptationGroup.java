package com.jalrorio.oss.nasda.access.model.metadata;

import java.util.List;
import java.util.Set;

/**
 * The sort order comes from each implementation's compareTo. The equals redeclared below is
 * satisfied by Object.equals unless an implementation overrides it.
 */
public interface AdaptationGroup extends Comparable<AdaptationGroup> {	// metadata only for one adaptation id without version

    public String getAdaptationId();

    public String getName();
    
    public AdaptationDef getAdaptationDef(String version);	// maybe null
    
    /**
     * Returns all versions of the adaptation with the same id
     * @return a list of adaptation versions
     */
    public List<AdaptationDef> getAdaptationDefs();

    public AdaptationDef getLatestSupportedAdaptationDef();	// maybe null

    /**
     * Returns all MO class keys for this adaptation.
     * @return a set of MO class keys
     */
    public Set<MOClassKey> getMOClassKeys();

    public List<MOClassDef> getMOClassDefs(MOClassKey key);			// maybe null

    public MOClassDef getLatestSupportedMOClassDef(MOClassKey key);	// maybe null

    public MOClassKey getMOClassKey(String mocName);// maybe null

    public CombinedParameterContainerDef getCombinedDef(MOClassKey key);

    public boolean equals(Object o);
}
