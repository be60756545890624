/*
 * Tests that attaching the background support to a view over a second manager moves the background
 * layer from the first manager to the second. Views are dynamic proxies that answer getManagerView
 * with a manager view over the given manager and return null for every other method.
 */
package ilog.cpl.graphic.views.background;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvTransformer;

import java.lang.reflect.Proxy;
import java.net.URL;

import org.junit.jupiter.api.Test;

class IlpDefaultBackgroundSupportTest {

    /**
     * Wraps the manager in a manager view with a fresh transformer; every other view method of the
     * proxy returns null.
     */
    static IlpViewsView view(IlvManager manager) {
        IlpManagerView managerView = new IlpManagerView(null, manager, new IlvTransformer(), false);
        return (IlpViewsView) Proxy.newProxyInstance(IlpViewsView.class.getClassLoader(),
                new Class[] {IlpViewsView.class}, (proxy, method, args) ->
                        method.getName().equals("getManagerView") ? managerView : null);
    }

    @Test
    void attachingAnotherViewMovesTheBackgroundLayersToItsManager() throws Exception {
        IlvManager first = new IlvManager();
        IlvManager second = new IlvManager();
        IlpDefaultBackgroundSupport support = new IlpDefaultBackgroundSupport();
        URL url = new URL("file:/maps/site.png");
        support.attach(view(first));
        // The background creates an empty layer and fills nothing, so the test sees only where
        // that layer is placed.
        support.addBackgroundURL(url, new IlpBackground() {
            public IlvManagerLayer createLayer(IlpViewsView view, URL u) {
                return new IlvManagerLayer();
            }

            public void fillLayer(IlpViewsView view, URL u, IlvManagerLayer layer) {
            }
        });

        support.attach(view(second));

        // Only one layer is expected to remain in the first manager once the background layer has
        // moved on.
        assertEquals(1, first.getLayersCount());
        assertSame(second, support.getBackgroundLayer(url).getManager());
    }
}
