// Stand-in for NetBeans' org.netbeans.api.bookmarks.NavigationService (bookmarks module, served by no registry): the navigation history of the windows.
package org.netbeans.api.bookmarks;

import java.util.ArrayList;
import java.util.List;

import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

/**
 * Keeps the navigation steps stored by the windows, oldest first, and the current one: storing a
 * step drops the steps after the current one; going backward restores the step before it.
 */
public class NavigationService {

    private static NavigationService defaultService;

    private final List<NavigationEvent> history = new ArrayList<NavigationEvent>();

    private int current = -1;

    /** The service in the default Lookup, else one shared instance. */
    public static synchronized NavigationService getDefault() {
        NavigationService service = Lookup.getDefault().lookup(NavigationService.class);
        if (service != null) {
            return service;
        }
        if (defaultService == null) {
            defaultService = new NavigationService();
        }
        return defaultService;
    }

    public synchronized void storeNavigationEvent(NavigationEvent event) {
        history.subList(current + 1, history.size()).clear();
        history.add(event);
        current = history.size() - 1;
    }

    public synchronized boolean canNavigateBackward() {
        return current > 0;
    }

    /** Restores the step before the current one, which becomes current. */
    public void backward() {
        NavigationEvent event;
        synchronized (this) {
            if (current <= 0) {
                return;
            }
            event = history.get(--current);
        }
        event.restoreState();
    }

    /** Drops the steps of this window. */
    public synchronized void resetNavigation(TopComponent component) {
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getTopComponent() == component) {
                history.remove(i);
                if (i <= current) {
                    current--;
                }
            }
        }
    }
}
