/*
 * Immutable key for one interface of an EJB component, pairing the component id with the interface
 * class. T ties the key's static type to that interface, and equality and hashing cover both
 * parts.
 */
package com.jalrorio.oss.nasda.common.util.ejb;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * This class is immutable.
 */
public final class EJBInterfaceId<T> {

    public EJBInterfaceId(EJBComponentId ejbCompId, Class<T> ejbInterface) {
        ValidateArgument.notNull(ejbCompId);
        ValidateArgument.notNull(ejbInterface);
        myEJBCompId = ejbCompId;
        myEJBInterface = ejbInterface;
    }

    public EJBComponentId getEJBComponentId() {
        return myEJBCompId;
    }

    public Class<T> geEJBInterface() {
        return myEJBInterface;
    }

    @Override
    public String toString() {
        Stringifier s = new Stringifier(EJBInterfaceId.class);
        // getName gives the bare class name, without the "interface " prefix that Class.toString
        // would add.
        s.add(myEJBInterface.getName());
        s.add(myEJBCompId);
        return s.toString();
    }

    @Override
    public boolean equals(Object o) {
        // The wildcard cast is needed because T is erased at run time; comparing the Class objects
        // still means equal keys refer to the same interface.
        return (o == this) || (o instanceof EJBInterfaceId && equalsInstance((EJBInterfaceId<?>) o));
    }

    @Override
    public int hashCode() {
        return myEJBCompId.hashCode() * 31 + myEJBInterface.hashCode();
    }

    private boolean equalsInstance(EJBInterfaceId<?> b) {
        return myEJBCompId.equals(b.myEJBCompId) && myEJBInterface.equals(b.myEJBInterface);
    }

    private final EJBComponentId myEJBCompId;
    private final Class<T> myEJBInterface;
}
