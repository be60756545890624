/*
 * Checks two ways MrNesCache stores network elements: under a maintenance region's id that was
 * added earlier, and under an element that is itself the parent of other elements. ne builds
 * elements of type networkView with a given parent id.
 */
package com.nokia.oss.pem.gui.scopeeditor.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class MrNesCacheTest {

    /**
     * Only name, id and parent id vary. The second test's list comparison relies on separately
     * built ScopeTreeNEDataObject instances being equal.
     */
    private static ScopeTreeNEDataObject ne(String name, String id, String parentId) {
        return new ScopeTreeNEDataObject(name, id, "networkView", parentId, "parent");
    }

    @Test
    void nesFetchedForAnMrAreRecognisedAsFetched() {
        MrNesCache cache = new MrNesCache();
        // Region 7 is put into storage, with null as the second MrNesObj argument, before any
        // elements are added for it.
        cache.addMrsToStorage(Arrays.asList(new MrNesObj(new ScopeTreeMRDataObject("7", "BSC-7", "parentElement"), null)));
        cache.addNEsToStorage("7", Arrays.asList(ne("BTS-1", "71", "7")));

        assertTrue(cache.nesFetchedForMr("7"));
    }

    @Test
    void nesStoredForAnNeRootedEntryAreKept() {
        MrNesCache cache = new MrNesCache();
        // The children are stored under their parent element's id 5, not under its parent 1, so
        // the lookup by 5 finds them in order.
        cache.addNEsToStorage(ne("View", "5", "1"), Arrays.asList(ne("View/a", "51", "5"), ne("View/b", "52", "5")));

        List<?> stored = cache.getNesFromStorage("5");
        assertEquals(Arrays.asList(ne("View/a", "51", "5"), ne("View/b", "52", "5")), stored);
    }
}
