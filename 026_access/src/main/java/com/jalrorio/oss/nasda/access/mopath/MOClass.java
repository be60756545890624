package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.mopath.impl.model.AnyMOClass;

import java.io.Serializable;

/**
 * Interface for class identifier component of a node test of MO path.
 * 
 */
public interface MOClass extends Serializable {
    /**
     * The class identifier for the <tt>any</tt> class.
     */
    public static final MOClass ANY = AnyMOClass.getInstance();
}
