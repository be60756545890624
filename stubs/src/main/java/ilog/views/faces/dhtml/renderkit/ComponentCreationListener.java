// Stand-in for ilog.views.faces.dhtml.renderkit.ComponentCreationListener of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import java.io.IOException;
import java.io.Writer;

import javax.faces.component.UIComponent;

/**
 * Waits for the component named by an attribute of the given component to be created, then
 * writes the script that joins them.
 */
public abstract class ComponentCreationListener {

    private final UIComponent component;

    private final Object key;

    private final String attributeName;

    public ComponentCreationListener(UIComponent component, Object key, String attributeName) {
        this.component = component;
        this.key = key;
        this.attributeName = attributeName;
    }

    public UIComponent getComponent() {
        return component;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public abstract void onComponentCreated(Writer writer, UIComponent createdComponent) throws IOException;
}
