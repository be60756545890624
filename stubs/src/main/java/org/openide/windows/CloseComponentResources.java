// Stand-in for org.openide.windows.CloseComponentResources (a window system extension that no registry serves): a service that frees what open windows hold.
package org.openide.windows;

/** Frees the resources (connections, streams) that open windows hold, e.g. before the program ends. */
public interface CloseComponentResources {

    void closeResources();
}
