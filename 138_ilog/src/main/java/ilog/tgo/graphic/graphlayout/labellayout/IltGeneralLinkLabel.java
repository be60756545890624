/*
 * Adapts a link's composite graphic to the label layout. Moving the label stores the requested
 * point as the link-label position in the object's style. The bounding box is read from the label
 * box of the underlying JViews link graphic.
 */
package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltJViewsLinkBase;
import ilog.views.IlvRect;

/**
 * General link label.
 * 
 */
class IltGeneralLinkLabel extends IltLabel {

    public IltGeneralLinkLabel(IltCompositeGraphic g) {
        super(g, 0);
    }

    // Move the label to a new position.

    @Override
    public void moveLabel(float xf, float yf, boolean firstMove) {
        IlpGraphicView view = cg.getView();
        IlpRepresentationObject ro = cg.getRepresentationObject();
        // If the view, the representation object, the style manager or the style is null, the move
        // is dropped without notice and the label stays where it was.
        if (view != null && ro != null) {
            IlpGraphicViewStyleManager style = view
                    .getStyleManager();
            if (style != null) {
                IlpStyle s = style.getStyle(ro);
                if (s != null) {
                    IlpPoint newPos = new IlpPoint(xf, yf);
                    // The point is stored as is, as an absolute position, with no offset math.
                    s.setValue(IlpObjectKeys.LinkLabelPosition, newPos);
                }
            }
        }
    }

    /**
     * Returns the bounding box of the label.
     * 
     * @return the bounding box.
     */
    @Override
    public IlvRect boundingBox() {
        // uses getBase() rather than getGraphic()
        return ((IltJViewsLinkBase) (cg.getBase())).getJViewsGraphic()
        		.getLabelBBox(null);
    }
}
