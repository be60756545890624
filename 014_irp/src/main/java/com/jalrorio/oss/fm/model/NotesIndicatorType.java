package com.jalrorio.oss.fm.model;

/**
 * Whether an object has notes: ON while at least one note is attached to it.
 */
public enum NotesIndicatorType {
    OFF(0), ON(1);

    private final int value;

    NotesIndicatorType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
