/*
 * Identifies a class definition by its adaptation key and class abbreviation. Every key made
 * through getKey or deserialization is interned in a static map, so equal keys share one object.
 * Lookups reuse one mutable probe key under a lock, so a hit allocates nothing. A new key is built
 * and stored only on a miss.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.common.CharBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MOClassDefKey implements MOClassDef.Key, Serializable {

    public MOClassKey getClassKey() {
        return myClassKey;
    }

    public String getAdaptationVersion() {
        return myAdaptKey.getAdaptationVersion();
    }

    public String toString() {
        CharBuffer s = new CharBuffer(30);
        myClassKey.appendTo(s);
        String adaptVersion = getAdaptationVersion();
        // The dash and version are appended only when the adaptation key has a version.
        if (adaptVersion != null) {
            s.append('-');
            s.append(adaptVersion);
        }
        return s.toString();
    }

    //---------- non API ----------

    public static final MOClassDefKey ROOT;

    public static MOClassDefKey getKey(AdaptationDefKey adaptKey, String mocAbbr) {
        ValidateArgument.notNull(adaptKey);
        ValidateArgument.notEmpty(mocAbbr);
        // The probe's fields are shared across callers, so setting them and doing the lookup must
        // happen together under its lock.
        synchronized (theLookupKey) {
            theLookupKey.myAdaptKey = adaptKey;
            theLookupKey.myMocAbbr = mocAbbr;
            return theLookupKey.resolveKey();
        }
    }

    public AdaptationDefKey getAdaptationDefKey() {
        return myAdaptKey;
    }

    public String getClassAbbreviation() {
        return myMocAbbr;
    }

    public boolean equals(Object o) {
        return o == this

                || o instanceof MOClassDefKey && equalsInstance((MOClassDefKey) o);
    }

    public int hashCode() {
        // Combines only the two fields that equalsInstance compares; the class key is derived from
        // them and left out.
        return myAdaptKey.hashCode() * 31 + myMocAbbr.hashCode();
    }

    private MOClassDefKey(AdaptationDefKey adaptKey, String mocAbbr) {
        ValidateArgument.notNull(adaptKey);
        ValidateArgument.notEmpty(mocAbbr);
        myAdaptKey = adaptKey;
        myMocAbbr = mocAbbr;
        myClassKey = MOClassKey.getKey(adaptKey.getAdaptationId(), mocAbbr);
    }

    /**
     * Used only for the probe, whose fields start null. resolveKey stores a fresh key, never the
     * probe itself.
     */
    private MOClassDefKey() {
    }

    private boolean equalsInstance(MOClassDefKey b) {
        return myAdaptKey.equals(b.myAdaptKey)

                && myMocAbbr.equals(b.myMocAbbr);
    }

    private MOClassDefKey resolveKey() {
        MOClassDefKey key = theKeyMap.get(this);
        if (key == null) {
            // On a miss a new key is built and stored rather than this, so neither the probe nor a
            // deserialized object ever enters the map.
            key = new MOClassDefKey(myAdaptKey, myMocAbbr);
            theKeyMap.put(key, key);
        }
        return key;
    }

    private Object readResolve() throws ObjectStreamException {
        // A deserialized key lacks the transient class key. resolveKey returns the interned key,
        // or builds a new one through the constructor, which recomputes it.
        return resolveKey();
    }

    private static MOClassDefKey theLookupKey = new MOClassDefKey();
    private static Map<MOClassDefKey, MOClassDefKey> theKeyMap = Collections
            .synchronizedMap(new HashMap<MOClassDefKey, MOClassDefKey>(500));

    private static final long serialVersionUID = 1L;

    // must run after the lookup key and key map are initialized
    static {
        String rootAdaptId = MOClassKey.ROOT.getAdaptationId();
        String rootMocAbbr = MOClassKey.ROOT.getClassAbbreviation();
        ROOT = getKey(AdaptationDefKey.getKey(rootAdaptId, null), rootMocAbbr);
    }

    private AdaptationDefKey myAdaptKey;
    private String myMocAbbr;
    private transient MOClassKey myClassKey;

}
