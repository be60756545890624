/*
 * Contract for a cache of distinguished-name strings and DomainEntityKey values, added and removed
 * as flat or tree hierarchies, which callers then query for validity and expansion state;
 * filtering can be switched per type id, and clear empties it.
 */
package com.nokia.oss.desmdl.mdlcor.model;

import java.util.Collection;

public interface ObjectFilterCache {
    public void addFlatHierarchy(Collection<String> dns);
    public void addFlatHierarchy(String dn);
    public void addTreeHierarchy(Collection<String> dns);
    public void addTreeHierarchy(String dn);

    /**
     * Key-based bulk variants are named FromKeys because a Collection<DomainEntityKey> overload
     * would have the same erasure as the Collection<String> one and would not compile.
     */
    public void addFlatHierarchy(DomainEntityKey key);
    public void addFlatHierarchyFromKeys(Collection<DomainEntityKey> keys);
    public void addTreeHierarchy(DomainEntityKey key);
    public void addTreeHierarchyFromKeys(Collection<DomainEntityKey> keys);
    
    public Collection<String> getValidDNs(Collection<String> dns);
    public boolean isValidDn(String dn);
    public boolean isParentExpanded(String dn);
    public boolean isExpanded(DomainEntityKey key);
        
    public void removeFlatHierarchy(Collection<String> dns);
    public void removeFlatHierarchy(String dn);
    public void removeTreeHierarchy(Collection<String> dns);
    public void removeTreeHierarchy(String dn);

    public void removeFlatHierarchy(DomainEntityKey key);
    public void removeFlatHierarchyFromKeys(Collection<DomainEntityKey> keys);
    public void removeTreeHierarchy(DomainEntityKey key);
    public void removeTreeHierarchyFromKeys(Collection<DomainEntityKey> keys);
    public void collapseTreeHierarchy(DomainEntityKey key);
    
    /**
     * Filtering is switched by a type id string, not by DN or key.
     */
    public void turnOffFiltering(String typeId);
    public void turnOnFiltering(String typeId);
    
    public void clear();

    public void setExpand(DomainEntityKey key);
    public void setCollapse(DomainEntityKey key);
}
