package com.nokia.oss.pem.gui.scopeeditor.tree.root;

/**
 * Immutable value of the network view scope tree's root: the global network-view scope, shown by its
 * display name. Equality and hash use the display name.
 */
public final class NetworkViewScopeTreeRootDataObject implements Cloneable {

    private final String displayName;

    public NetworkViewScopeTreeRootDataObject(String displayNameIn) {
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
        return o instanceof NetworkViewScopeTreeRootDataObject && (""+displayName).equals(""+((NetworkViewScopeTreeRootDataObject) o).displayName);
    }

    @Override
    public int hashCode() {
        return (""+displayName).hashCode();
    }

    @Override
    public NetworkViewScopeTreeRootDataObject clone() {
        return new NetworkViewScopeTreeRootDataObject(this.displayName);
    }
}
