package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.mopath.impl.model.PredefinedNodeSet;

import java.io.Serializable;

/**
 * Represents a set of nodes.
 * Examples are a set of MOs or one of the predefined node sets
 * (root, context).
 *
 */
public interface NodeSet extends Serializable {

    /**
     * The ROOT universe of MOPath queries.
     */
    NodeSet ROOT = PredefinedNodeSet.ROOT;

    /**
     * The CONTEXT of a path, used as a placeholder for the node set
     * at the beginning of a path.
     */
    NodeSet CONTEXT = PredefinedNodeSet.CONTEXT;


}
