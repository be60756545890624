/*
 * Enumerates iterator kinds with fixed integer codes.
 */
package com.nokia.oss.desfis.filtif;

public enum PreferredIterator
{
    LOCAL(1),
    CACHED(2),
    SLICED(3);

    public static final String NAME_VAR = "preferredIterator";

    private int iteratorType;

    PreferredIterator(int iterator_type)
    {
        iteratorType = iterator_type;
    } // end PreferredIterator
    /**
     * Returns the set code: LOCAL gives 1, while ordinal() gives 0.
     */
    public int value()
    {
        return iteratorType;
    } // end value

} // end PreferredIterator
