// Stand-in for ilog.views.IlvLinkConnector of the graphics framework: only what this project calls.
package ilog.views;

import ilog.views.graphic.IlvPolylineLinkImage;

public class IlvLinkConnector {

    public static IlvLinkConnector Get(IlvLinkImage linkImage1, boolean flag2) {
        return null;
    }

    public IlvPoint getConnectionPoint(IlvPolylineLinkImage polylineLinkImage1, boolean flag2, Object object13) {
        return null;
    }

    public IlvLinkConnector() {
    }

    public IlvLinkConnector(IlvGraphic graphic1) {
    }

    public IlvGraphic getNode() {
        return null;
    }
}
