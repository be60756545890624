package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.access.model.impl.MOLiteImpl;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.impl.MOClassDefKey;
import com.jalrorio.oss.nasda.access.model.util.CompositeDN;

/**
 * Read only Managed Object.
 * <p>
 * MOLite can be used instead of a full managed object when there is no interest
 * on the managed object's non-key attributes.
 *
 */
public interface MOLite extends Comparable<MOLite>
{
    /**
     * Shared sentinel for the root level, with id 0, no DN and the root class key. As an interface
     * constant it is created once, when MOLite is first initialised, and that also loads
     * MOLiteImpl.
     */
    static final MOLite ROOT_MOLITE = new MOLiteImpl(0L, (CompositeDN)null, MOClassDefKey.ROOT);

    /**
     * Returns the identifier of the associated manage object instance.
     *
     * @return the MO id.
     */
    long getId();

    /**
     * Returns the distinguished name of the associated manage object instance.
     *
     * @return the MO full distinguished name.
     */
    String getDN();

    /**
     * Returns the MO class of the associated managed object.
     *
     * @return MOClassKey for the associated MO class.
     */
    MOClassKey getClassKey();

    /**
     * Returns the adaptation version of the associated managed object.
     * Returns null if the adaptation version is not defined. This is
     * the case for MOLite instances obtained from CMVersionInfo
     * data entry.
     *
     * @return adaptation version or null if not specified
     */
    String getAdaptationVersion();

    boolean equals(Object object);

    int compareTo(MOLite moLite);


}
