// Stand-in for NetBeans' org.netbeans.api.bookmarks.NavigationEvent (bookmarks module, served by no registry): one step of the navigation history.
package org.netbeans.api.bookmarks;

import org.openide.windows.TopComponent;

public interface NavigationEvent {

    /** Brings the window back to the state of this step; false when that failed. */
    boolean restoreState();

    /** The window this step belongs to. */
    TopComponent getTopComponent();
}
