// Stand-in for ilog.views.maps.label.IlvMapLabeler of the graphics framework: only what this project calls.
package ilog.views.maps.label;

import java.util.Iterator;

public class IlvMapLabeler {

    public Iterator getLabelLayers() {
        return null;
    }
}
