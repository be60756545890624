package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvGraphic;

public class IltShortLinkLayoutLinkProperty {

    public IltShortLinkLayoutLinkProperty() {
    }

    public IltShortLinkLayoutLinkProperty(String string1, IltShortLinkLayout iltShortLinkLayout2, IlvGraphic graphic3, boolean flag4) {
    }
}
