/*
 * Holds adaptation groups and relationship definition pairs together for serialization. Default
 * serialization writes the group collection, while the transient pairs are written by hand as a
 * count followed by each pair via RelDefPair.write.
 */
package com.jalrorio.oss.nasda.access.model.metadata.util;

import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.relationship.impl.RelDefPair;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Metadata container
 * 
 */
public final class Metadata implements Serializable
{
    public Metadata(Collection<AdaptationGroup> adaptGroups, Collection<RelDefPair> relDefPairs)
    {
        myAdaptGroups = adaptGroups;
        myRelDefPairs = relDefPairs;
    }

    public Collection<AdaptationGroup> getAdaptationGroups()
    {
        return myAdaptGroups;
    }

    public Collection<RelDefPair> getRelDefPairs()
    {
        return myRelDefPairs;
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
        // The count must precede the pairs so readObject knows how many RelDefPair.read calls to
        // make.
        int relCnt = myRelDefPairs.size();
        out.writeInt(relCnt);
        for (RelDefPair rel : myRelDefPairs)
        {
            RelDefPair.write(out, rel);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Reads must follow writeObject's order: default fields first, then the count, then that
        // many pairs.
        in.defaultReadObject();
        int relCnt = in.readInt();
        // Whatever collection type the constructor received, the pairs come back as an ArrayList
        // after deserialization.
        myRelDefPairs = new ArrayList<RelDefPair>(relCnt);
        for (int i = 0; i < relCnt; i++)
        {
            myRelDefPairs.add(RelDefPair.read(in));
        }
    }

    private final Collection<AdaptationGroup> myAdaptGroups;
    /**
     * This field is not final, so readObject can assign it.
     */
    private transient Collection<RelDefPair> myRelDefPairs;
    private static final long serialVersionUID = 1L;
}
