// Stand-in for ilog.views.graphlayout.IlvGraphLayoutLinkProperty of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

import ilog.views.IlvGraphic;

public class IlvGraphLayoutLinkProperty extends ilog.views.IlvNamedProperty {

    public IlvGraphLayoutLinkProperty(String name, IlvGraphLayout layout, IlvGraphic link, boolean withDefaults) {
        super(name);
    }
}
