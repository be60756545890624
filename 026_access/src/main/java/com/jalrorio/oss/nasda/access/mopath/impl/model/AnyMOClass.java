package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.MOClass;

import java.io.ObjectStreamException;

/**
 * Any MO class (written * in a path). There is one instance.
 */
public final class AnyMOClass implements MOClass
{
    public static AnyMOClass getInstance() {return theInstance;}

    public String toString() {return "MOClass(*)";}

    private AnyMOClass()
    {
    }

    // Keeps the single instance on deserialization, so identity comparison works.
    private Object readResolve() throws ObjectStreamException
    {
        return theInstance;
    }

    private static final AnyMOClass theInstance = new AnyMOClass();
    private static final long serialVersionUID = 1L;
}
