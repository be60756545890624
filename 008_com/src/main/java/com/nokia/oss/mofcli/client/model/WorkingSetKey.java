/*
 * Identifies a working set by its distinguished name and exposes that as an O2ml key. Every
 * instance reports the same adaptation id, release and class definition id. Equality and hashing
 * use only the distinguished name, so keys built from equal strings match in hash collections.
 */
package com.nokia.oss.mofcli.client.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.O2mlKey;

public class WorkingSetKey extends DomainEntityKey implements O2mlKey {
    private String distinguishedName;
    private static final int PRIME_NUMBER1 = 53;
    private static final int PRIME_NUMBER2 = 89;

    public static final String EMPTY_DN = "";

    public String getDistinguishedName() {
        return distinguishedName;
    }

    public WorkingSetKey(String distinguishedName) {
        this.distinguishedName = distinguishedName;
    }

    public String stringify() {
        return this.distinguishedName;
    }

    @Override
    public boolean equals(Object key) {
        boolean isEqual = false;
        // A null argument is unequal. Otherwise the argument is equal when it is this same object,
        // or a WorkingSetKey whose name is equal by String.equals.
        if (key == null) {
            isEqual = false;
        } else if (this == key
                || ((key instanceof WorkingSetKey) && ((WorkingSetKey) key).distinguishedName.equals(this.distinguishedName))) {
            isEqual = true;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int constantValue = PRIME_NUMBER1;
        // Hashes the name's String hash through createHashCode, then multiplies by 89 and adds 53,
        // so equal names give equal hashes.
        int memberVariableHashCode = createHashCode(this.distinguishedName.hashCode());
        return PRIME_NUMBER2 * memberVariableHashCode + constantValue;
    }

    public static DomainEntityKey instance(String distinguishedName) {
        return new WorkingSetKey(distinguishedName);
    }

    public static DomainEntityKey instance(String identifier, String distinguishedName) {

        return WorkingSetKey.instance(distinguishedName);

    }

    public boolean isValid() {
        return true;
    }

    @Override
    public String getAdaptationId() {
        return MofObject.NASDA_COMMON_ADAPTATION;
    }

    public String[] getKeys() {
        // isValid returns true here, so this yields a one-element array holding the distinguished
        // name.
        return isValid() ? new String[] { getDistinguishedName() } : new String[] {};
    }

    public String getClassDefId() {
        return "WSET";
    }

    public String getAdaptationRelease() {
        return MofObject.NASDA_DEFAULT_VERSION;
    }

    @Override
    public O2mlKey getO2mlKey() {
        // The key itself serves as its O2ml form, because the class already implements O2mlKey.
        return this;
    }
}
