package com.jalrorio.oss.fm.model.metadata;

import java.io.Serializable;
import java.util.Set;

/**
 * ObjectClassNode keeps track of immediate parents and children of a assigned ObjectClassDef.
 * 
 * 
 */
public interface ObjectClassNode
    extends Serializable
{

    /**
     * Holds only immediate relations, stored as keys rather than node objects.
     */
    Set<Key> getChildren();

    Set<Key> getParents();

    Key getKey();

    static interface Key
        extends Serializable
    {
        String getAdaptationId();

        String getAdaptationVersion();

        String getClassAbbreviation();
    }

}
