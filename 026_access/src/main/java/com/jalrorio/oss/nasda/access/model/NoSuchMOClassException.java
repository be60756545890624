package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;

/**
 * NoSuchMOClassException equals to the situation where no particular managed object class
 * was found for provided {@link com.jalrorio.oss.nasda.access.model.metadata.MOClassKey}.
 * <p>
 * MOClassKey is defined by MO class abbreviation which shall be unique in provided adaptation version
 * (yet can exist in other adaptation verions).
 *
 *
 */
public class NoSuchMOClassException extends CommonModelException
{
    private MOClassKey myMocKey;
    private int myMocId;

    private static final long serialVersionUID = 1L;

    /**
     * Creates a NoSuchMOClassException.
     *
     * @param mocKey MO class metadata key
     */
    public NoSuchMOClassException(MOClassKey mocKey)
    {
        // No message goes to the superclass. getMessage builds it from these fields on each call.
        myMocKey = mocKey;
    }

    /**
     * Creates a NoSuchMOClassException for an MO class abbreviation.
     *
     * @param mocAbbr MO class abbreviation.
     */
    public NoSuchMOClassException(String mocAbbr)
    {
        this(MOClassKey.getKey("<UNDEF>", mocAbbr));
    }

    /**
     * Creates a NoSuchMOClassException for mo class-id.
     *
     * @param mocId MO class id.
     */
    public NoSuchMOClassException(int mocId)
    {
        // Leaves the class key null, so getClassKey() returns null and the message shows the id.
        myMocId = mocId;
    }

    public String getMessage()
    {
        // A null key, even one passed to the key constructor, falls back to the id form. The id is
        // 0 unless the int constructor was used.
        return myMocKey != null ? "class: " + myMocKey :
            "class id: " + myMocId;
    }

    /**
     * Returns the managed object class key of a missing managed object class
     * definition.
     *
     * @return MO class key.
     */
    public MOClassKey getClassKey()
    {
        return myMocKey;
    }
}
