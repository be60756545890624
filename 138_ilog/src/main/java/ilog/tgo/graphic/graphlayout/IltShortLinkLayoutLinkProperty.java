package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayoutLinkProperty;

/**
 * The parameters that the link layout keeps for one link, under the given name.
 */
class IltShortLinkLayoutLinkProperty extends IlvGraphLayoutLinkProperty {

    IltShortLinkLayoutLinkProperty(String name, IltShortLinkLayout layout, IlvGraphic link, boolean withDefaults) {
        super(name, layout, link, withDefaults);
    }
}
