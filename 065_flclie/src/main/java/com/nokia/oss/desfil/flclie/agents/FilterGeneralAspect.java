/*
 * Aspect interface for the general data of a filter tree item: key, implementation type, name,
 * parent folder, filter id and imported flag, with the string constants naming those attributes.
 * FilterEntityAgent loads ASPECT_NAME by default and uses isImportedFilter to decide whether
 * duplicate names are allowed. FilterEntityBody reads NAME for its display name.
 */
package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

public interface FilterGeneralAspect extends Aspect {
    String ASPECT_NAME = "DESFIL_FilterGeneralAspect";

    String KEY = "key";
    String IMPLEMENTATION_TYPE = "implementationType";
    String NAME = "name";
    String PARENT_FOLDER = "parentFolder";
    String FILTER_ID = "fkFilterId";
    String IS_IMPORTED = "IS_IMPORTED";

    long getKey();

    void setKey(long key);

    String getImplementationType();

    void setImplementationType(String implementationType);

    String getName();

    void setName(String name);

    DomainEntity getParentFolder();

    void setParentFolder(DomainEntity parentFolder);

    long getFilterId();

    void setFilterId(long filterId);

    boolean isImportedFilter();

    void setIsImportedFilter(boolean importedFilter);
}
