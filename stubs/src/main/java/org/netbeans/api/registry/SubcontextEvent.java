// Stand-in for NetBeans' org.netbeans.api.registry.SubcontextEvent (registry module, served by no registry): a subcontext was added or removed.
package org.netbeans.api.registry;

import java.util.EventObject;

public class SubcontextEvent extends EventObject {

    private final String name;

    public SubcontextEvent(Context source, String name) {
        super(source);
        this.name = name;
    }

    public Context getContext() {
        return (Context) getSource();
    }

    /** The name of the subcontext concerned. */
    public String getName() {
        return name;
    }
}
