/*
 * Checks that an entry stored under an array key is found and removed through a different array
 * with the same contents.
 */
package ilog.tgo.util.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class IltCacheTest {

    @Test
    void entryPutUnderACompositeKeyIsRemovedByAnEqualKey() {
        IltCache cache = new IltCache();
        // Java arrays compare by identity, so each new Object[] in this test is a distinct key
        // object with equal contents.
        cache.put(new Object[] { "icon", 16 }, "image");

        assertEquals("image", cache.remove(new Object[] { "icon", 16 }));
        assertNull(cache.get(new Object[] { "icon", 16 }));
    }
}
