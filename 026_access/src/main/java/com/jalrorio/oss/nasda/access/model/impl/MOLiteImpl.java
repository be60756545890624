package com.jalrorio.oss.nasda.access.model.impl;

import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationDefKey;
import com.jalrorio.oss.nasda.access.model.metadata.impl.MOClassDefKey;
import com.jalrorio.oss.nasda.access.model.util.CompositeDN;
import com.jalrorio.oss.nasda.common.Stringifier;

import java.io.Serializable;

/**
 * This is the implementation of the MOLite interface.
 *
 */
public class MOLiteImpl implements MOLite, Serializable {

    /**
     * Constructs and initializes an instance from the supplied values.
     *
     * @param id				id of managed object
     * @param dn				assigned DN; can be null
     * @param mocKey		source MO class key
     * @param adaptVersion	source adaptation version
     */
    public MOLiteImpl(long id,
    		          String dn,
                      MOClassKey mocKey,
                      String adaptVersion)
    {
    	// The key is built by a static helper because the this(...) call must be the first
    	// statement.
    	this(id, dn, getMOClassDefKey(mocKey, adaptVersion));
    }

    /**
     * Constructs and initializes an instance from the supplied values.
     *
     * @param id			id of managed object
     * @param dn			assigned DN; can be null
     * @param mocDefKey		source MO class definition key
     */
    public MOLiteImpl(long id, String dn, MOClassDefKey mocDefKey)
    {
    	// A null DN stays null; otherwise the string is converted to a CompositeDN once, here.
    	this(id, dn==null ? null : CompositeDN.getCompositeDN(dn), mocDefKey);
    }
    
    /**
     * Constructs and initializes an instance from the supplied values.
     *
     * @param id			id of managed object
     * @param dn			assigned DN; can be null
     * @param mocDefKey		source MO class definition key
     */
    public MOLiteImpl(long id, CompositeDN dn, MOClassDefKey mocDefKey)
    {
        myId = id;
		myDN = dn;
		myMocDefKey = mocDefKey;
    }

    // Implementation of the MOLite interface.

    public final long getId() { return myId; }

    public final String getDN() { return myDN==null ? null : myDN.toString(); }
    
    public final CompositeDN getCompositeDN() { return myDN; }
    
    public final MOClassDefKey getMOClassDefKey() { return myMocDefKey; }

    public final MOClassKey getClassKey() {
        // Null when the instance has no class definition key; getAdaptationVersion behaves the
        // same way.
        return myMocDefKey != null ? myMocDefKey.getClassKey() : null;
    }

    public final String getAdaptationVersion() {
        return myMocDefKey != null ? myMocDefKey.getAdaptationVersion() : null;
    }

    /**
     * Generates a hash code based on field values.
     *
     * @return		hash code.
     */
    @Override
    public final int hashCode() {
        // Folds the high 32 bits of the id into the low ones, which matches equals, since that
        // compares ids only. E.g. id 5 gives 5.
        return (int) (myId ^ (myId >> 32));
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MOLiteImpl)) {
            return false;
        }
        MOLiteImpl m = (MOLiteImpl) o;
        // Equality uses the id alone. DN and class definition key are ignored, and only MOLiteImpl
        // instances can be equal.
        return compareTo(m) == 0;
    }

    public final int compareTo(MOLite o) {
        // Orders by ascending id. Comparing instead of subtracting keeps the sign right for ids
        // far apart, where a long difference could overflow.
        if (this.myId < o.getId()) {
            return -1;
        }
        if (this.myId == o.getId()) {
            return 0;
        }
        return 1;
    }
    
    @Override
    public String toString() {
    	Stringifier s = new Stringifier(this.getClass());
    	appendContent(s);
    	return s.toString();
    }

    private void appendContent(Stringifier s) {
        s.add(myId);
        s.add(getDN(), false);
        if (myMocDefKey != null) {
            s.add(myMocDefKey);
        }
    }

    private final long myId;
    private final MOClassDefKey myMocDefKey;
    private final CompositeDN myDN;
    
    private static final long serialVersionUID = 1L;
    
    private static MOClassDefKey getMOClassDefKey(MOClassKey mocKey,
	                                              String adaptVersion)
	{
    	// mocKey must not be null. Its adaptation id together with the version forms the
    	// adaptation key.
    	AdaptationDefKey adaptDefKey = AdaptationDefKey.getKey(mocKey.getAdaptationId(), adaptVersion);
    	return MOClassDefKey.getKey(adaptDefKey, mocKey.getClassAbbreviation());
	}
}
