// Stand-in for NetBeans' org.netbeans.api.registry.ContextListener (registry module, served by no registry): told of changes in a context.
package org.netbeans.api.registry;

import java.util.EventListener;

public interface ContextListener extends EventListener {

    void attributeChanged(AttributeEvent evt);

    void bindingChanged(BindingEvent evt);

    void subcontextChanged(SubcontextEvent evt);
}
