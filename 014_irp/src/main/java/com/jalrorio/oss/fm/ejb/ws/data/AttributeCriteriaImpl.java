/*
 * Holds a list of managed object kinds and one condition, both fixed at construction. The getters
 * return the same references, so later changes to the list show through.
 */
package com.jalrorio.oss.fm.ejb.ws.data;

import java.util.List;

public class AttributeCriteriaImpl implements AttributeCriteria {

    private static final long serialVersionUID = 1L;

    private final List<MOType> types;
    private final Condition condition;

    public AttributeCriteriaImpl(List<MOType> types, Condition condition) {
        this.types = types;
        this.condition = condition;
    }

    @Override
    public List<MOType> getTypes() {
        return types;
    }

    @Override
    public Condition getCondition() {
        return condition;
    }

    @Override
    public String toString() {
        // Prints the list's own text, then ": ", then the condition; an ArrayList of FM and CM
        // with condition name/equal/x gives "[FM, CM]: name equal x".
        return types + ": " + condition;
    }
}
