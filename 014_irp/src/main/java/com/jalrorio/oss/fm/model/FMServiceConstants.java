package com.jalrorio.oss.fm.model;

/**
 * Names the fault management services put into the objects they return.
 */
public enum FMServiceConstants {

    /** Adaptation id of a class that has no adaptation. */
    NOT_FOUND("NOT_FOUND"),
    /** Attribute holding the extended class definition of an object. */
    EXTENDED_CLASS_DEF("extendedClassDef");

    private final String name;

    private FMServiceConstants(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
