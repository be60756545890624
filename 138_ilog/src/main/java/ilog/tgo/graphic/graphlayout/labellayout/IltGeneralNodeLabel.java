/*
 * Adapts a node's composite graphic to the label layout. A requested absolute label position is
 * turned into a label offset, which is stored in the object's style. The bounding box comes from
 * the label box of the JViews general node.
 */
package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltJViewsBase;
import ilog.tgo.model.IltObject;
import ilog.views.IlvRect;
import ilog.views.sdm.graphic.IlvGeneralNode;

import java.awt.geom.Point2D;

/**
 * General node label.
 * 
 */
class IltGeneralNodeLabel extends IltLabel {

    public IltGeneralNodeLabel(IltCompositeGraphic g) {
        super(g, 0);
    }

    // Move the label to a new position.

    @Override
    public void moveLabel(float xf, float yf, boolean firstMove) {
        IlpGraphicView view = cg.getView();
        IlpRepresentationObject ro = cg.getRepresentationObject();
        // The base's JViews graphic must be an IlvGeneralNode, or this cast throws
        // ClassCastException.
        IlvGeneralNode obj = (IlvGeneralNode) ((IltJViewsBase) cg
                .getBase()).getJViewsGraphic();

        // If the view, the representation object, the style manager or the style is null, nothing
        // is written.
        if (view != null && ro != null) {
            IlpGraphicViewStyleManager style = view
                    .getStyleManager();
            if (style != null) {
                IlpStyle s = style.getStyle(ro);
                if (s != null) {
                    // get previous label offset
                    Point2D.Float previousOffset = s
                            .getPoint(IltObject.LabelOffset);
                    // The current label box already includes the old offset, so the new offset is
                    // the old one plus the shift from the box corner to the target. With the box
                    // at (100, 50), an old offset of (5, 0) and a target of (120, 40), the new
                    // offset is (25, -10).
                    IlvRect labelBBox = obj.getLabelBBox(null);
                    IlpPoint newPos = new IlpPoint(xf - labelBBox.x
                            + previousOffset.x, yf - labelBBox.y
                            + previousOffset.y);
                    s.setValue(IltObject.LabelOffset, newPos);
                }
            }
        }
    }

    /**
     * Returns the bounding box of the label.
     * 
     * @return the bounding box
     */
    @Override
    public IlvRect boundingBox() {
        // uses getBase() rather than getGraphic()
        return ((IlvGeneralNode) ((IltJViewsBase) cg.getBase()).getJViewsGraphic()).getLabelBBox(null);
    }
}
