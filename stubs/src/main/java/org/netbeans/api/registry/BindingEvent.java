// Stand-in for NetBeans' org.netbeans.api.registry.BindingEvent (registry module, served by no registry): a binding of a context was added, changed or removed.
package org.netbeans.api.registry;

import java.util.EventObject;

public class BindingEvent extends EventObject {

    private final String name;

    public BindingEvent(Context source, String name) {
        super(source);
        this.name = name;
    }

    public Context getContext() {
        return (Context) getSource();
    }

    /** The name of the binding concerned. */
    public String getName() {
        return name;
    }
}
