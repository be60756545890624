/*
 * Immutable key naming a module within an application, with equality and hashing over both names.
 * The string constants are shared names that this class itself does not use.
 */
package com.jalrorio.oss.nasda.common.util.ejb;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

public final class EJBModuleId {
    public static final String NASDA_SERVICES = "NASDA_Services";

    public static final String NASDA_CORE = "NASDA_Core";
    public static final String NASDA_PLATFORM = "NASDA_Platform";

    /**
     * Argument order matters: swapping app and module gives a different id, since equals compares
     * each field only with its own counterpart.
     */
    public EJBModuleId(String appName, String moduleName) {
        ValidateArgument.notEmpty(appName);
        ValidateArgument.notEmpty(moduleName);
        myAppName = appName;
        myModuleName = moduleName;
    }

    public String getAppName() {
        return myAppName;
    }

    public String getModuleName() {
        return myModuleName;
    }

    @Override
    public String toString() {
        Stringifier s = new Stringifier(EJBModuleId.class);
        s.add(myModuleName, false);
        s.add(myAppName, false);
        return s.toString();
    }

    @Override
    public boolean equals(Object o) {
        return (o == this) || (o instanceof EJBModuleId && equalsInstance((EJBModuleId) o));
    }

    @Override
    public int hashCode() {
        // Combines the hashes as app * 31 + module, matching the two fields equals compares.
        return myAppName.hashCode() * 31 + myModuleName.hashCode();
    }

    private boolean equalsInstance(EJBModuleId b) {
        return myAppName.equals(b.myAppName) && myModuleName.equals(b.myModuleName);
    }

    private final String myAppName;
    private final String myModuleName;
}
