package com.jalrorio.oss.fm.ejb.ws.data;

/**
 * Kinds of working set: a static list of objects, or objects found by search criteria.
 */
public enum WSetType {
    STATIC,
    DYNAMIC
}
