/*
 * Identifies one MO class by its MOClassKey, and equality and hash depend only on that key. The
 * string constructor builds the key with AdaptationFactory.UNDEF_ADAPT_ID. A class named by
 * abbreviation alone therefore equals only a class whose key has that same undefined adaptation id
 * and abbreviation.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.mopath.MOClass;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * A specific MO class, given by its class key.
 */
public final class SpecificMOClass implements MOClass
{
    public SpecificMOClass(MOClassKey mocKey)
    {
        ValidateArgument.notNull(mocKey);
        myMocKey = mocKey;
    }

    /**
     * A class given by its abbreviation alone has no adaptation.
     */
    public SpecificMOClass(String mocAbbr)
    {
        // Fills in the undefined adaptation id and delegates, so the key check runs in the key
        // constructor.
        this(MOClassKey.getKey(AdaptationFactory.UNDEF_ADAPT_ID, mocAbbr));
    }

    public MOClassKey getClassKey() {return myMocKey;}

    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof SpecificMOClass && myMocKey.equals(((SpecificMOClass) o).myMocKey)));
    }

    public int hashCode() {return myMocKey.hashCode();}

    public String toString()
    {
        // Prints under the MOClass interface name, not under this class.
        Stringifier s = new Stringifier(MOClass.class);
        s.add(myMocKey);
        return s.toString();
    }

    private final MOClassKey myMocKey;
    private static final long serialVersionUID = 1L;
}
