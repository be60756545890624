// Stand-in for NetBeans' org.netbeans.api.bookmarks.NavigationService (bookmarks module, served by no registry): the navigation history of the windows.
package org.netbeans.api.bookmarks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

/** Keeps the navigation steps stored by the windows, oldest first. */
public class NavigationService {

    private static NavigationService defaultService;

    private final List<NavigationEvent> history = new ArrayList<NavigationEvent>();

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
        history.add(event);
    }

    /** Drops the steps of this window. */
    public synchronized void resetNavigation(TopComponent component) {
        for (Iterator<NavigationEvent> i = history.iterator(); i.hasNext();) {
            if (i.next().getTopComponent() == component) {
                i.remove();
            }
        }
    }
}
