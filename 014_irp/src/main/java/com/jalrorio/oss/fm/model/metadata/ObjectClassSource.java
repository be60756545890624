package com.jalrorio.oss.fm.model.metadata;

/**
 * Where an object class comes from: fault management, the network data store, configuration
 * management, or more than one of them.
 */
public enum ObjectClassSource {
    FM,
    NASDA,
    CM,
    COMMON
}
