package com.jalrorio.oss.fm.ejb.ws.data;

import java.io.Serializable;
import java.util.Collection;

/**
 * Objects of a working set, by distinguished name: those fault management knows and those
 * relevant for monitoring.
 */
public class WorkingSetAssociation implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Collection<String> fmDns;
    private final Collection<String> monitorRelevantDns;

    public WorkingSetAssociation(Collection<String> fmDns, Collection<String> monitorRelevantDns) {
        this.fmDns = fmDns;
        this.monitorRelevantDns = monitorRelevantDns;
    }

    public Collection<String> getFMDns() {
        return fmDns;
    }

    public Collection<String> getMonitorRelevantDns() {
        return monitorRelevantDns;
    }
}
