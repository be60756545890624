package com.nokia.oss.pem.gui.scopeeditor.tree.root;

/**
 * Immutable value of the scope tree's root: the global maintenance-region scope, shown by its
 * display name. Equality and hash use the display name.
 */
public final class ScopeTreeRootDataObject implements Cloneable {

    private final String displayName;

    public ScopeTreeRootDataObject(String displayNameIn) {
        this.displayName = displayNameIn;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return displayName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScopeTreeRootDataObject && (""+displayName).equals(""+((ScopeTreeRootDataObject) o).displayName);
    }

    @Override
    public int hashCode() {
        return (""+displayName).hashCode();
    }

    @Override
    public ScopeTreeRootDataObject clone() {
        return new ScopeTreeRootDataObject(this.displayName);
    }
}
