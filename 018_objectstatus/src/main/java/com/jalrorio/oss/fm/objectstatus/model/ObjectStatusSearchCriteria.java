package com.jalrorio.oss.fm.objectstatus.model;

import com.jalrorio.oss.fm.ejb.ws.data.Condition;

import java.io.Serializable;
import java.util.List;

/**
 * The conditions that the object status service applies when it searches objects; no conditions
 * means the default search.
 */
public class ObjectStatusSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<Condition> conditions;

    public ObjectStatusSearchCriteria(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public List<Condition> getConditions() {
        return conditions;
    }
}
