package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.impl.KeyProvider;
import com.jalrorio.oss.nasda.access.model.impl.UnmodifiableKeyedValueMap;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationDef;
import com.jalrorio.oss.nasda.access.model.metadata.Annotation;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the {@link AdaptationDef} interface. Instances of this
 * class are immutable.
 */

public final class AdaptationDefImpl
    implements AdaptationDef, Serializable
{
    /** Instance capable of representing missing adaptation data. */

    public static final AdaptationDef NULL = new AdaptationDefImpl();

    /** Returns the adaptation identifier. */

    public String getAdaptationId()
    {
        return myKey.getAdaptationId();
    }

    /** Returns the version of this adaptation. */

    public String getVersion()
    {
        return myKey.getAdaptationVersion();
    }

    /** Returns the adaptation name. */

    public String getName()
    {
        return myName;
    }

    @Override
	public String getVendor()
    {
        return myVendor;
    }

    /** Returns the patch level of this adaptation. */

    public String getPatchLevel()
    {
        return myPatchLevel;
    }

    /** {@inheritDoc} */

    public Collection<MOClassDef> getMOClassDefs()
    {
        return myMocDefByMocAbbr.values();
    }

    /** {@inheritDoc} */

    public MOClassDef getMOClassDef(final MOClassKey mocKey)
    {
        ValidateArgument.notNull(mocKey);

        MOClassDef mocDef = null;

        // A key from another adaptation yields null instead of a lookup by abbreviation alone.
        // Only the adaptation identifier is compared here.
        if (mocKey.getAdaptationId().equals(getAdaptationId()))
            mocDef = getMOClassDef(mocKey.getClassAbbreviation());

        return mocDef;
    }

    /** {@inheritDoc} */

    public MOClassDef getMOClassDef(final String mocAbbr)
    {
        ValidateArgument.notEmpty(mocAbbr);

        return myMocDefByMocAbbr.get(mocAbbr);
    }

    /** {@inheritDoc} */

    public Annotation getAnnotation(final String name)
    {
        return myAnnotations.getAnnotation(name);
    }

    /** {@inheritDoc} */

    public Collection<Annotation> getAnnotations()
    {
        return myAnnotations.getAnnotations();
    }

    /** {@inheritDoc} */

    public boolean hasAnnotation(final String name)
    {
        return myAnnotations.hasAnnotation(name);
    }

    /**
     * Builds a new instance by specifying adaptation information.
     *
     * @param key The adaptation key. Must not be null.
     * @param patchLevel The optional patch level of this adaptation (may be null).
     * @param name The adaptation name. Must not be null.
     * @param annotations General annotations specified in the adaptation (optional, may be null).
     * @param mocDefs The adaptation's MO class definitions (must not be null).
     * @param vendor The vendor of this adaptation (optional, may be null).
     *
     * @throws IllegalArgumentException If any of the specified arguments are invalid.
     */

    public AdaptationDefImpl(final AdaptationDefKey key,
                             final String patchLevel,
                             final String name,
                             final AnnotationMap annotations,
                             final Collection<MOClassDef> mocDefs,
                             final String vendor)
    {
        ValidateArgument.notNull(key);
        ValidateArgument.notEmpty(name);
        // writeObject casts every definition to MOClassDefImpl, and this check is what makes that
        // cast hold.
        ValidateArgument.elementsInstanceOf(mocDefs, MOClassDefImpl.class);

        // A null map is replaced by the empty map, so the annotation methods of instances built
        // here need no null check.
        myAnnotations = annotations != null ? annotations : AnnotationMap.EMPTY_MAP;

        // sanity check MO class definitions

        final String adaptId = key.getAdaptationId();

        // Sized at twice the definition count so the set does not rehash inside the loop.
        final Set<String> mocAbbrSet = new HashSet<String>(mocDefs.size() * 2);

        for (final MOClassDef mocDef : mocDefs)
        {
            final MOClassKey mocKey = mocDef.getClassKey();

            // Both failures below are rethrown with the adaptation id and class key prepended, so
            // the message names the definition that broke the rule.
            try
            {
                if (!(adaptId.equals(mocKey.getAdaptationId())))
                    throw new IllegalArgumentException("adaptation doesn't match");

                // Set.add returns false for a repeated abbreviation. The map built in init is
                // keyed by abbreviation, so abbreviations must be unique within one adaptation.
                if (!mocAbbrSet.add(mocKey.getClassAbbreviation()))
                    throw new IllegalArgumentException("duplicate MO class encountered");
            }
            catch (final IllegalArgumentException e)
            {
                throw new IllegalArgumentException("adaptId: " + adaptId + ", MO class: " + mocKey +
                    ", " + e.getMessage());
            }
        }

        myKey = key;
        myPatchLevel = patchLevel;
        myName = name;
        myVendor = vendor;

        // Runs only after all checks have passed, so a rejected argument never leaves a half-built
        // map.
        init(mocDefs);
    }

    @Override
	public boolean equals(final Object o)
    {
        // Equality and hash use the key alone; name, patch level, vendor and definitions are not
        // compared.
        return o == this || o instanceof AdaptationDefImpl &&
            myKey.equals(((AdaptationDefImpl) o).myKey);
    }

    @Override
	public int hashCode()
    {
        return myKey.hashCode();
    }

    @Override
	public String toString()
    {
        final Stringifier s = new Stringifier(AdaptationDef.class);

        s.setName("key");
        s.add(myKey);
        s.setName("patchLevel");
        s.add(myPatchLevel, false);
        s.setName("name");
        s.add(myName, false);
        if (myAnnotations.hasAnnotations())
        {
            s.setName("annotations");
            s.add(myAnnotations.getAnnotations());
        }
        s.setName("mocAbbrs"); // don't print whole MO class definitions
        s.add(myMocDefByMocAbbr.keySet());

        return s.toString();
    }

    AdaptationDefKey getKey()
    {
        return myKey;
    }

    /**
     * Used only for NULL. All fields are null except the definition map and the annotation map,
     * which are empty, so getMOClassDefs returns an empty collection.
     */
    private AdaptationDefImpl()
    {
        myKey = null;
        myName = null;
        myPatchLevel = null;
        myAnnotations = AnnotationMap.EMPTY_MAP;
        myVendor = null;
        myMocDefByMocAbbr = Collections.emptyMap();
    }

    private void init(final Collection<MOClassDef> mocDefs)
    {
        myMocDefByMocAbbr =
            new UnmodifiableKeyedValueMap<String, MOClassDef>(mocDefs, MOC_ABBR_FROM_MOC_DEF);
    }

    /**
     * The definition map is transient. Definitions follow the default fields as a count and then
     * one doWriteObject per definition, and readObject must read them back in exactly this order.
     */
    private void writeObject(final ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        final Collection<MOClassDef> mocDefs = getMOClassDefs();

        out.writeInt(mocDefs.size());

        for (final MOClassDef mocDef : mocDefs)
        {
            final MOClassDefImpl mocDefImpl = (MOClassDefImpl) mocDef;

            mocDefImpl.doWriteObject(out);
        }
    }

    private void readObject(final ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        final List<MOClassDef> mocDefs;

        // After deserialization myKey is the canonical instance (see
        // AdaptationDefKey.readResolve), so reads for the same adaptation key run one at a time.
        synchronized(myKey)
        {
            final int cnt = in.readInt();

            mocDefs = new ArrayList<MOClassDef>(cnt);

            for (int i=0; i<cnt; i++)
                mocDefs.add(MOClassDefImpl.doReadObject(in));
        }

        // Deserialization bypasses the constructor, so the map is rebuilt here without repeating
        // the constructor's checks.
        init(mocDefs);
    }

    /**
     * Each definition is keyed by its class abbreviation, the same key getMOClassDef(String) looks
     * up.
     */
    private static final KeyProvider<String, MOClassDef> MOC_ABBR_FROM_MOC_DEF =
        new KeyProvider<String, MOClassDef>()
    {
        public String getKey(final MOClassDef o)
        {
            return o.getClassAbbreviation();
        }
    };

    private final AdaptationDefKey myKey;

    private final String myName;

    /**
     * Vendor of this adaptation (optional, may be null)
     */
    private final String myVendor;

    private final String myPatchLevel;

    private final AnnotationMap myAnnotations;

    /**
     * Not written by default serialization; writeObject writes its contents and init rebuilds it.
     */
    private transient Map<String, MOClassDef> myMocDefByMocAbbr;

    private static final long serialVersionUID = 1L;
}
