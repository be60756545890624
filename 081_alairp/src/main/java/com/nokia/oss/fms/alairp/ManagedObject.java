package com.nokia.oss.fms.alairp;

import java.util.Collection;

/**
 * Named object with optional links to a maintenance region, a site and a controlling object, plus
 * a collection of working sets. The string constants below are the attribute names for these
 * links.
 */
public interface ManagedObject extends Named {

    /**
     * Attribute names. WORKING_SETS is all lower case, unlike its accessor names.
     */
    String MAINTENANCE_REGION = "maintenanceRegion";
    String SITE = "site";
    String WORKING_SETS = "workingsets";

    /**
     * Set maintenanceRegion Named
     * @set
     * @association r1 - ? ManagedObject
    **/
    void setMaintenanceRegion(Named maintenanceRegion);

    /**
     * Get maintenanceRegion Named
     * @get
     * @association r1 - ? ManagedObject
    **/
    Named getMaintenanceRegion();

    /**
     * Set site NamedLocation
     * @set
     * @association r2 - ? ManagedObject
    **/
    void setSite(NamedLocation site);

    /**
     * Get site NamedLocation
     * @get
     * @association r2 - ? ManagedObject
    **/
    NamedLocation getSite();

    /**
     * Set workingSets Collection
     * @set
     * @association r3 - * ManagedObject
    **/
    void setWorkingSets(Collection<Named> workingSets);

    /**
     * Get workingSets Collection
     * @get
     * @association r3 - * ManagedObject
    **/
    Collection<Named> getWorkingSets();

    /**
     * Set controllingObject Named
     * @set
     * @association r4 - ? ManagedObject
    **/
    void setControllingObject(Named controllingObject);

    /**
     * Get controllingObject Named
     * @get
     * @association r4 - ? ManagedObject
     **/
    Named getControllingObject();

    /* factorymethods */
    Named makeNamed();
    /**
     * Factory methods that build the values passed to the setters above.
     */
    NamedLocation makeNamedLocation();
}
