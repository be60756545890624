/*
 * Signals an invalid class containment tree; every message gets a fixed prefix, so callers pass
 * only the specific reason.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.CommonModelException;

public final class MOClassTreeException extends CommonModelException {

    public MOClassTreeException(String msg) {
        super("invalid MO class containment tree, " + msg);
    }

    private static final long serialVersionUID = 1L;

}
