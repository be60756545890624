package com.jalrorio.oss.nasda.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A mapper used by the receiver of results from a batch operation, to find out how to map results back into
 * various parts of a structure, based on the index. After mapping is done, the list is to be used only
 * for reading!
 */
public final class ResultListMapper<T> {

    public void set(int index, T resultObj) {
        // This fills a slot that the constructor already created. An index outside [0, size)
        // throws IndexOutOfBoundsException.
        myObjects.set(index, resultObj);
    }
    
    public <S> ResultSubListMapper<S, T> getSubListMapper() {
        return new ResultSubListMapper<S, T>(this);
    }
    
    public List<T> getList() {
        return myObjects;
    }

    public ResultListMapper(int size) {
        // The list is pre-filled with nulls so set works at any index. Slots never set stay null.
        myObjects = new ArrayList<T>(size);
        for (; size > 0; size--) {
            myObjects.add(null);
        }
    }
    
    private final List<T> myObjects;
}
