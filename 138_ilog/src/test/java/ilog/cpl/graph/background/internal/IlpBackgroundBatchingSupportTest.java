/*
 * Tests that a batch recording a reload for a background ends with exactly one reload passed to
 * the background support, and with the background no longer batching. The support is a dynamic
 * proxy that records the first argument of each reloadBackground call and returns null for every
 * method.
 */
package ilog.cpl.graph.background.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ilog.cpl.graph.background.IlpAbstractBackground;
import ilog.cpl.graph.background.IlpBackgroundSupport;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class IlpBackgroundBatchingSupportTest {

    @Test
    void batchEndedWithAReloadIsOver() {
        IlpAbstractBackground background = new IlpAbstractBackground() {
        };
        background.setProperty("url", "file:/backgrounds/map.ivl");
        List<Object> reloaded = new ArrayList<Object>();
        // The handler answers null for all methods, which suits void methods; only
        // reloadBackground calls are recorded.
        IlpBackgroundSupport backgroundSupport = (IlpBackgroundSupport) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { IlpBackgroundSupport.class },
                (proxy, method, args) -> {
                    if ("reloadBackground".equals(method.getName())) {
                        reloaded.add(args[0]);
                    }
                    return null;
                });
        IlpBackgroundBatchingSupport batching = new IlpBackgroundBatchingSupport(backgroundSupport);

        // Marks the background as needing a reload within the batch; the assertions check the
        // effect only after the batch ends.
        batching.updateBatchingContext(background, IlpBackgroundBatchingSupport.RELOAD);
        batching.endBatchingBackground(background);

        assertEquals(1, reloaded.size());
        assertFalse(batching.isBatching(background));
    }
}
