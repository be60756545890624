// Stand-in for ilog.views.linkconnector.IlvFreeLinkConnector of the graphics framework: only what this project calls.
package ilog.views.linkconnector;

import ilog.views.IlvGraphic;

public class IlvFreeLinkConnector extends ilog.views.IlvLinkConnector {

    public IlvFreeLinkConnector() {
    }

    public IlvFreeLinkConnector(IlvGraphic graphic1) {
    }
}
