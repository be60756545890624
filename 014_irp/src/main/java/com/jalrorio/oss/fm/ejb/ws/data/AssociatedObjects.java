package com.jalrorio.oss.fm.ejb.ws.data;

import java.io.Serializable;
import java.util.Collection;

/**
 * Objects associated with working sets: the top-most associated objects and all their
 * descendants, by distinguished name.
 */
public class AssociatedObjects implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Collection<String> topMostAssociated;
    private final Collection<String> allDescendants;

    public AssociatedObjects(Collection<String> topMostAssociated, Collection<String> allDescendants) {
        this.topMostAssociated = topMostAssociated;
        this.allDescendants = allDescendants;
    }

    public Collection<String> getTopMostAssociated() {
        return topMostAssociated;
    }

    public Collection<String> getAllDescendants() {
        return allDescendants;
    }
}
