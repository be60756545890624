// Stand-in for ilog.views.faces.component.IlvFacesComponentImpl of the graphics framework: only what this project calls.
package ilog.views.faces.component;

import java.util.Map;
import javax.faces.component.UICommand;

/**
 * Keeps decoded names in a set that saveState returns as a String array and restoreState replaces,
 * clearing on null; getAttributes always returns null.
 */
public class IlvFacesComponentImpl implements ilog.views.faces.component.IlvFacesComponent {

    public Map getAttributes(UICommand uICommand1) {
        return null;
    }

    private final java.util.Set<String> decoded = new java.util.HashSet<>();
    private IlvFacesView view;

    public void setView(IlvFacesView view) {
        this.view = view;
    }

    public boolean isDecodedProperty(String name) {
        return decoded.contains(name);
    }

    public void setDecodedProperty(String name) {
        decoded.add(name);
    }

    public void resetDecodedProperties() {
        decoded.clear();
    }

    public void clearDecodedPropertyMap() {
        decoded.clear();
    }

    public Object saveState(javax.faces.context.FacesContext context) {
        return decoded.toArray(new String[0]);
    }

    public void restoreState(javax.faces.context.FacesContext context, Object state) {
        decoded.clear();
        if (state != null) {
            decoded.addAll(java.util.Arrays.asList((String[]) state));
        }
    }
}
