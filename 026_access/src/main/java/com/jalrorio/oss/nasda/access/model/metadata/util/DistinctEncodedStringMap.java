/*
 * Deduplicates byte arrays by keying them on the String they encode, so equal strings share one
 * array from StringEncoder.
 */
package com.jalrorio.oss.nasda.access.model.metadata.util;

public class DistinctEncodedStringMap extends DistinctObjectMap<byte[]>
{
    public DistinctEncodedStringMap(int initialCapacity)
    {
        super(initialCapacity);
    }
    
    public byte[] resolve(String lookup)
    {
        if (lookup == null)
        {
            return null;
        }
        return super.resolve(lookup, StringEncoder.getBytes(lookup));
    }
}
