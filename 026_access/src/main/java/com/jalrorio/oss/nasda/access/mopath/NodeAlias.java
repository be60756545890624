package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * An immutable alias for a node set.
 * It can be thought of as a fixed (named) variable
 * containing a node set.
 * In order to use an alias in other expressions
 * it shall be created as an alias step of a path.
 *
 */
public final class NodeAlias implements NodeSet {

    private static final long serialVersionUID = 1L;
    private final String myName;

    /**
     * The name of the source MO alias.
     */
    public static final String SRC_ALIAS_NAME = "src";
    
    /**
     * The source MO alias.
     */
    public static final NodeAlias SRC_ALIAS = new NodeAlias(SRC_ALIAS_NAME);


    /**
     * Creates an instance of a node alias.
     * 
     * @param name the name of the alias
     */
    public NodeAlias(final String name) {
        // The name is checked at construction because equals and hashCode use it directly.
        ValidateArgument.notEmpty(name);
        myName = name;
    }

    /**
     * Getter for the name of the node alias.
     * 
     * @return name of the alias
     */
    public String getName() {
        return myName;
    }

    @Override
    public boolean equals(final Object o) {
        // Equality is by name alone, so any alias named "src" equals SRC_ALIAS.
        return (o == this) || ((o instanceof NodeAlias)
                && (myName.equals(((NodeAlias) o).myName)));
    }

    @Override
    public int hashCode() {
        // This is consistent with equals, which compares names only.
        return myName.hashCode();
    }

    @Override
    public String toString() {
        final Stringifier s = new Stringifier(NodeAlias.class);
        s.add(myName, false);
        return s.toString();
    }

}
