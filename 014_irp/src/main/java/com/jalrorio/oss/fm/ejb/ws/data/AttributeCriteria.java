package com.jalrorio.oss.fm.ejb.ws.data;

import java.io.Serializable;
import java.util.List;

/**
 * A condition on an attribute, for the kinds of managed object that carry it.
 */
public interface AttributeCriteria extends Serializable {

    List<MOType> getTypes();

    Condition getCondition();
}
