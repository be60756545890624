package com.jalrorio.oss.fm.ejb.ws.data;

import com.jalrorio.oss.fm.model.ObjectKey;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A working set: its distinguished name, id, name, notes and what it holds. The instance is the
 * value of the last part of the distinguished name, none while it has no name.
 */
public class WorkingSet implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String dn;
    private final Long id;
    private final WorkingSetSearchCriteria workingSetSearchCriteria;
    private final Date modificationTime = new Date();
    private String name;
    private String notes;

    /**
     * A working set not yet stored: it has no distinguished name and no id.
     */
    public WorkingSet(WorkingSetSearchCriteria workingSetSearchCriteria) {
        this(null, null, workingSetSearchCriteria);
    }

    public WorkingSet(String dn, Long id, WorkingSetSearchCriteria workingSetSearchCriteria) {
        this.dn = dn;
        this.id = id;
        this.workingSetSearchCriteria = workingSetSearchCriteria;
    }

    public String getDN() {
        return dn;
    }

    public Long getId() {
        return id;
    }

    public String getInstance() {
        if (dn == null) {
            return null;
        }
        String lastPart = dn.substring(dn.lastIndexOf('/') + 1);
        return lastPart.substring(lastPart.indexOf('-') + 1);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public SearchCriteria getSearchCriteria() {
        return workingSetSearchCriteria.getSearchCriteria();
    }

    public List<ObjectKey> getAssociatedObjectList() {
        return workingSetSearchCriteria.getAssociatedObjects();
    }

    public Date getModificationTime() {
        return modificationTime;
    }
}
