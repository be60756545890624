/*
 * Immutable key naming one EJB within a module, with equality and hashing over the module id and
 * the EJB name.
 */
package com.jalrorio.oss.nasda.common.util.ejb;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

public final class EJBComponentId {

    public EJBComponentId(EJBModuleId moduleId, String ejbName) {
        // Both parts are checked before being stored; equals and hashCode later dereference them
        // directly.
        ValidateArgument.notNull(moduleId);
        ValidateArgument.notEmpty(ejbName);
        myModuleId = moduleId;
        myEJBName = ejbName;
    }

    public EJBModuleId getModuleId() {
        return myModuleId;
    }

    public String getEJBName() {
        return myEJBName;
    }

    @Override
    public String toString() {
        Stringifier s = new Stringifier(EJBComponentId.class);
        s.add(myEJBName);
        s.add(myModuleId);
        return s.toString();
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is enough here because the class is final, so no subclass can break symmetry.
        return (o == this) || (o instanceof EJBComponentId && equalsInstance((EJBComponentId) o));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal ids hash alike.
        return myModuleId.hashCode() * 31 + myEJBName.hashCode();
    }

    private boolean equalsInstance(EJBComponentId b) {
        return myModuleId.equals(b.myModuleId) && myEJBName.equals(b.myEJBName);
    }

    private final EJBModuleId myModuleId;
    private final String myEJBName;
}
