// Stand-in for ilog.views.graphic.composite.layout.IlvAttachmentConstraint of the graphics framework: only what this project calls.
package ilog.views.graphic.composite.layout;

import ilog.views.IlvPoint;

public class IlvAttachmentConstraint {

    public IlvAttachmentLocation getHotSpot() {
        return null;
    }

    public IlvAttachmentLocation getAnchor() {
        return null;
    }

    public IlvPoint getOffset() {
        return null;
    }
}
