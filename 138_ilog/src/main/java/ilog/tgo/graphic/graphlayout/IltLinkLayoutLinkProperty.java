package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvGraphic;

public class IltLinkLayoutLinkProperty {

    public IltLinkLayoutLinkProperty() {
    }

    public IltLinkLayoutLinkProperty(String string1, IltLinkLayout iltLinkLayout2, IlvGraphic graphic3, boolean flag4) {
    }
}
