// Stand-in for ilog.views.io.IlvSingleValueNamedProperty of the graphics framework: only what this project calls.
package ilog.views.io;

import ilog.views.IlvManagerLayer;

public class IlvSingleValueNamedProperty extends ilog.views.IlvNamedProperty {

    public IlvSingleValueNamedProperty() {
    }

    public IlvSingleValueNamedProperty(String string1, IlvManagerLayer[] managerLayers2) {
    }

    public Object getValue() {
        return null;
    }
}
