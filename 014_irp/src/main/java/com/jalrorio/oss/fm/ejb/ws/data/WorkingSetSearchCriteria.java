package com.jalrorio.oss.fm.ejb.ws.data;

import com.jalrorio.oss.fm.model.ObjectKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a working set holds: a static list of objects and the criteria of its dynamic part.
 */
public class WorkingSetSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<ObjectKey> associatedObjects = new ArrayList<ObjectKey>();
    private SearchCriteria searchCriteria;

    public void addAssociatedObjects(List<ObjectKey> objectKeys) {
        associatedObjects.addAll(objectKeys);
    }

    public List<ObjectKey> getAssociatedObjects() {
        return associatedObjects;
    }

    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(SearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }
}
