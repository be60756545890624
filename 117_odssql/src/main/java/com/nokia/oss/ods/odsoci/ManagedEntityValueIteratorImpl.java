package com.nokia.oss.ods.odsoci;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;

/**
 * An iterator over values that are all at hand: each call of {@link #getNext(int)} hands out the
 * next ones, an empty array once all are out or after {@link #remove()}.
 */
public class ManagedEntityValueIteratorImpl implements ManagedEntityValueIterator, Serializable {

    private static final long serialVersionUID = 1L;

    private ManagedEntityValue[] values;

    private int next = 0;

    public ManagedEntityValueIteratorImpl(ManagedEntityValue[] values) {
        this.values = values;
    }

    public ManagedEntityValue[] getNext(int howMany) throws RemoteException {
        int count = Math.min(howMany, values.length - next);
        ManagedEntityValue[] result = Arrays.copyOfRange(values, next, next + count, ManagedEntityValue[].class);
        next += count;
        return result;
    }

    public void remove() throws RemoteException {
        values = new ManagedEntityValue[0];
        next = 0;
    }
}
