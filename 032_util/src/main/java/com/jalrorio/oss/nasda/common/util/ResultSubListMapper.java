/*
 * Keeps a circular doubly linked list of entries, each pairing a source object with the index of
 * its slot in a shared ResultListMapper, and linked through a sentinel header node. Results come
 * back either one at a time through Entry.mapResult, which fills the slot and unlinks the entry,
 * or all at once through mapResults, which fills slots in insertion order and leaves every entry
 * linked. Sub-mappers made by getSubListMapper write into the same ResultListMapper, so nested
 * batches all fill one result list.
 */
package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A mapper used by the receiver of results from a batch operation, to find out how to map results back into
 * various parts of a structure, based on each result's entry index.
 * <p>
 * The results are mapped back by invoking <code>Entry.mapResult</code> for each entry. To know if all entries 
 * have been mapped, the <code>Entry.hasBeenMapped</code> can be invoked, or the <code>size</code> attribute
 * can be checked (zero means everything's mapped).
 */
public final class ResultSubListMapper<S, T> {
    
    public final class Entry {
        
        public S getObject() {
            return obj;
        }
        
        public int getIndex() {
            return index;
        }
        
        /**
         * Writes the slot first, then joins the two neighbours to unlink this entry. Its own next
         * link is kept, so an iterator that has already passed it can still move on. The index
         * then becomes INDEX_MAPPED, so getIndex returns -1 afterwards.
         */
        public void mapResult(T resultObj) {
            myResult.set(index, resultObj);
            prev.next = next;
            next.prev = prev;
            mySize--;
            index = INDEX_MAPPED;
        }
        
        public boolean hasBeenMapped() {
            return index == INDEX_MAPPED;
        }
        
        Entry(int index, S obj, Entry next, Entry prev) {
            this.index = index;
            this.obj = obj;
            this.next = next;
            this.prev = prev;
        }
        
        int index;
        S obj;
        Entry next;
        Entry prev;
    }
    
    public void addElement(int resultIndex, S srcObj) {
        // Links the new entry just before the header, which is the tail, so traversal follows the
        // order of addition. For example, adding index 4 and then index 2 yields the order 4, 2.
        Entry newEntry = new Entry(resultIndex, srcObj, myHeader, myHeader.prev);
        newEntry.prev.next = newEntry;
        newEntry.next.prev = newEntry;
        mySize++;
    }
    
    public void addElement(Entry entry) {
        addElement(entry.getIndex(), entry.getObject());
    }
    
    public List<Entry> getEntries() {
        List<Entry> result = new ArrayList<Entry>(mySize);
        for (Entry e = myHeader.next; e != myHeader; e = e.next) {
            result.add(e);
        }
        return result;
    }
    
    public Iterator<Entry> entryIterator() {
        return new Iterator<Entry>() {
            public boolean hasNext() {
                return myNext != myHeader;
            }
            public Entry next() {
                Entry next = myNext;
                myNext = next.next;
                return next;
            }
            public void remove() {
                throw new UnsupportedOperationException();
            }
            // Starts at the first real entry; hasNext turns false once the walk comes back to the
            // header.
            private Entry myNext = myHeader.next;
        };
    }
    
    public List<S> getSubList() {
        if (isEmpty()) {
            return Collections.emptyList();
        }
        List<S> objects = new ArrayList<S>(mySize);
        for (Entry e = myHeader.next; e != myHeader; e = e.next) {
            objects.add(e.obj);
        }
        return objects;
    }
    
    public int size() {
        return mySize;
    }
    
    public boolean isEmpty() {
        return mySize == 0;
    }
    
    /**
     * The count must equal size. The i-th result goes to the slot of the i-th linked entry; with
     * entries 4 and 2, the results [a, b] set slot 4 to a and slot 2 to b. Entries are not
     * unlinked and size is unchanged.
     */
    public void mapResults(List<? extends T> results) {
        ValidateArgument.notNull(results);
        int cnt = results.size();
        if (cnt != mySize) {
            throw new IllegalArgumentException();
        }
        Iterator<? extends T> resultIter = results.iterator();
        for (Entry e = myHeader.next; e != myHeader; e = e.next) {
            if (!resultIter.hasNext()) {
                throw new IllegalArgumentException();
            } 
            myResult.set(e.index, resultIter.next());
        }
        if (resultIter.hasNext()) {
            throw new IllegalArgumentException();
        }
    }
    
    public <X> ResultSubListMapper<X, T> getSubListMapper() {
        return new ResultSubListMapper<X, T>(myResult);
    }
    
    ResultSubListMapper(ResultListMapper<T> result) {
        myResult = result;
        // The header points at itself, so an empty list has header.next == header, and every
        // traversal loop stops when it reaches the header.
        myHeader = new Entry(INDEX_MAPPED, null, null, null);
        myHeader.next = myHeader.prev = myHeader; 
    }
    
    /**
     * Marks both the sentinel header and entries that have been mapped.
     */
    private static final int INDEX_MAPPED = -1;
    
    private final ResultListMapper<T> myResult;
    
    private Entry myHeader = new Entry(INDEX_MAPPED, null, null, null);
    
    private int mySize;
}
