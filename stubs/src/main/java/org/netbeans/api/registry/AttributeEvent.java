// Stand-in for NetBeans' org.netbeans.api.registry.AttributeEvent (registry module, served by no registry): an attribute of a context or of one of its bindings changed.
package org.netbeans.api.registry;

import java.util.EventObject;

public class AttributeEvent extends EventObject {

    private final String name;

    public AttributeEvent(Context source, String name) {
        super(source);
        this.name = name;
    }

    public Context getContext() {
        return (Context) getSource();
    }

    /** The name of the attribute concerned. */
    public String getName() {
        return name;
    }
}
