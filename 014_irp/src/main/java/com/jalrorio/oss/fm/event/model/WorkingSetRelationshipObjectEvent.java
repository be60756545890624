package com.jalrorio.oss.fm.event.model;

import java.io.Serializable;
import java.util.Collection;

/**
 * Notification that the working set memberships of objects changed, naming the objects (the
 * relationships' sources).
 */
public class WorkingSetRelationshipObjectEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Collection<String> sourceDNs;

    public WorkingSetRelationshipObjectEvent(Collection<String> sourceDNs) {
        this.sourceDNs = sourceDNs;
    }

    public Collection<String> getSourceDNs() {
        return sourceDNs;
    }
}
