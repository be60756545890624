package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.mopath.impl.model.TreeAxis;

import java.io.Serializable;

/**
 * Interface for the type of a step axis of a MO path.
 * 
 */
public interface Axis extends Serializable {
    /** SELF axis. */
    public static final Axis SELF = TreeAxis.SELF;

    /** PARENT axis. */
    public static final Axis PARENT = TreeAxis.PARENT;

    /** ANCESTOR axis. */
    public static final Axis ANCESTOR = TreeAxis.ANCESTOR;

    /** ANCESTOR_OR_SELF axis. */
    public static final Axis ANCESTOR_OR_SELF = TreeAxis.ANCESTOR_OR_SELF;

    /** SIBLING axis. */
    public static final Axis SIBLING = TreeAxis.SIBLING;

    /** CHILD axis. */
    public static final Axis CHILD = TreeAxis.CHILD;

    /** DESCENDANT axis. */
    public static final Axis DESCENDANT = TreeAxis.DESCENDANT;

    /** DESCENDANT_OR_SELF axis. */
    public static final Axis DESCENDANT_OR_SELF = TreeAxis.DESCENDANT_OR_SELF;

    /** ANY axis. */
    public static final Axis ANY = TreeAxis.ANY;
}
