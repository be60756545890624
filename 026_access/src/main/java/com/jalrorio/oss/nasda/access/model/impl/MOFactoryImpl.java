/*
 * Builds managed objects from a class key, an adaptation version, an id and a DN. The MOLite
 * overload unpacks those values and hands them on. The key-and-version overload resolves a class
 * definition through the adaptation factory. The definition overload constructs the object.
 * Resolution takes one of two routes. A key without an adaptation is first turned into a key from
 * its class abbreviation. A key with an adaptation is looked up directly.
 */
package com.jalrorio.oss.nasda.access.model.impl;

import com.jalrorio.oss.nasda.access.model.MOFactory;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.access.model.NoSuchMetadataException;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * This is the implementation of the MOFactory interface.
 */
public class MOFactoryImpl implements MOFactory {
    /**
     * Constructs and initializes a MO factory.
     *
     * @param adaptFactory		adaptation factory;
     *                      <strong>must have a value</strong>
     */
    public MOFactoryImpl(AdaptationFactory adaptFactory) {
        // Rejected up front because every definition lookup goes through this factory.
        ValidateArgument.notNull(adaptFactory);
        myAdaptFactory = adaptFactory;
    }

    public ManagedObject newManagedObject(MOLite m) {
        return newManagedObject(m.getClassKey(),
                                m.getAdaptationVersion(),
                                m.getId(),
                                m.getDN());
    }

    public ManagedObject newManagedObject(MOClassKey mocKey,
                                          String adaptVersion,
                                          long	 id,
                                          String dn) {
        // Throws NoSuchMetadataException when a key that carries an adaptation has no definition
        // for the given version.
        MOClassDef mocDef = getMOClassDef(mocKey, adaptVersion);
        return newManagedObject(mocDef, id, dn);
    }

    public ManagedObject newManagedObject(MOClassDef mocDef,
                                          long id,
                                          String dn) {
        // Uses the caller's definition as given and never consults the adaptation factory.
        return new ManagedObjectImpl(id, dn, mocDef);
    }

    private final AdaptationFactory myAdaptFactory;

    /**
     * Maps the abbreviation to a key through the adaptation factory, then returns whatever
     * definition the factory gives for that key and version.
     */
    private MOClassDef getMOClassDef(String mocAbbr,
                                     String adaptVersion) {
        MOClassKey mocKey = myAdaptFactory.getMOClassKey(mocAbbr);
        return myAdaptFactory.getMOClassDef(mocKey, adaptVersion);
    }

    private MOClassDef getMOClassDef(MOClassKey mocKey,
                                     String adaptVersion) {
        // A key without adaptation is resolved by class abbreviation and
        // adaptation version; otherwise the key itself is used.
        if (!mocKey.hasAdaptation()) {
            return getMOClassDef(mocKey.getClassAbbreviation(),
                                 adaptVersion);
        }
        MOClassDef mocDef = myAdaptFactory.getMOClassDef(mocKey,
                adaptVersion);
        // Only this adaptation-bound route turns a missing definition into
        // NoSuchMetadataException.
        if (mocDef == null) {
            throw new NoSuchMetadataException(mocKey, adaptVersion);
        }
        return mocDef;
    }
}
