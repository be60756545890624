package com.jalrorio.oss.nasda.common.util;

import java.io.Serializable;

/**
 * A report kept in the report repository.
 */
public interface Report extends Serializable {

    /**
     * Gets the identity of the report object.
     */
    Object getId();
}
