package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.impl.MOClassDefKey;
import com.jalrorio.oss.nasda.common.CharBuffer;

/**
 * NoSuchMetadataException equals to the situation where meta data defined
 * in <code>MOClassDefKey</code> can not be found from meta data repository.
 *
 */
public class NoSuchMetadataException extends CommonModelException
{
    private MOClassKey myMocKey;
    private String myAdaptVersion;

    private static final long serialVersionUID = 1L;

    /**
     * Creates a NoSuchMetadataException.
     *
     * @param mocKey MO class metadata key.
     * @param adaptVersion Adaptation version.
     */
    public NoSuchMetadataException(MOClassKey mocKey, String adaptVersion)
    {
        // Both fields may be null. getMessage skips the version when it is missing.
        myMocKey = mocKey;
        myAdaptVersion = adaptVersion;
    }

    /**
     * Creates a NoSuchMetadataException for an MO class abbreviation and
     * adaptation version.
     *
     * @param mocAbbr MO class abbreviation.
     * @param adaptVersion Adaptation version.
     */
    public NoSuchMetadataException(String mocAbbr, String adaptVersion)
    {
        // Built with "<UNDEF>" as the first key argument, the same form NoSuchMOClassException
        // uses for an abbreviation.
        this(MOClassKey.getKey("<UNDEF>", mocAbbr), adaptVersion);
    }

    /**
     * Creates a NoSuchMetadataException.
     *
     * @param defKey MO class metadata definition key
     */
    public NoSuchMetadataException(MOClassDefKey defKey)
    {
        // defKey must not be null, because both the class key and the version are read from it.
        this(defKey.getClassKey(), defKey.getAdaptationDefKey().getAdaptationVersion());
    }

    public String getMessage()
    {
        CharBuffer buf = new CharBuffer(80);
        buf.append("MO class/version = ");
        buf.appendObject(myMocKey);
        // The version is appended only when present, giving "MO class/version = <key>-<version>".
        // Otherwise only the key is shown.
        if (myAdaptVersion != null) {
            buf.append('-');
            buf.append(myAdaptVersion);
        }
        return buf.toString();
    }

    /**
     * Returns the managed object class key of a missing managed object class definition.
     *
     * @return MO class key.
     */
    public MOClassKey getClassKey()
    {
        return myMocKey;
    }

    /**
     * Returns the managed object class version of a missing managed object class definition.
     *
     * @return adaptation version.
     */
    public final String getClassVersion()
    {
        return myAdaptVersion;
    }
}
