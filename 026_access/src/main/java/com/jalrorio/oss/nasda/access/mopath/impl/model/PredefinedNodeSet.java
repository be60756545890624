package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.NodeSet;

import java.io.ObjectStreamException;

/**
 * The predefined initial node sets of a path: the root node and the context node.
 * This is a typesafe enumeration, not subclassed.
 */
public final class PredefinedNodeSet implements NodeSet
{
    public static final PredefinedNodeSet ROOT    = new PredefinedNodeSet(0, "root");
    public static final PredefinedNodeSet CONTEXT = new PredefinedNodeSet(1, "context");

    public String getName() {return myName;}

    public String toString() {return "NodeSet(" + myName + ")";}

    private PredefinedNodeSet(int id, String name)
    {
        myId = id;
        myName = name;
    }

    // Maps a deserialized copy back to the shared constant, so identity comparison works.
    private Object readResolve() throws ObjectStreamException
    {
        return theConstants[myId];
    }

    private static final PredefinedNodeSet[] theConstants = {ROOT, CONTEXT};

    private final int myId;
    private final transient String myName;
    private static final long serialVersionUID = 1L;
}
