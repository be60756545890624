/*
 * Label tied to a composite graphic's name decoration. When the labeling model moves an IltLabel,
 * this class turns the chosen position into a LabelOffset value in the graphic's style and does
 * not move the graphic directly.
 */
package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.views.IlvRect;

import java.awt.geom.Point2D;

class IltNodeLabel extends IltLabel {
    public IltNodeLabel(IltCompositeGraphic cg, int orderIndex){
        super(cg, orderIndex);
    }

    /**
     * Nothing happens unless the view, representation object, style manager and style are all
     * non-null.
     */
    public void moveLabel(float anchorX, float anchorY,
                          boolean rotated){
        IlpGraphicView view = cg.getView();
        IlpRepresentationObject repObj = cg.getRepresentationObject();
        if (view != null && repObj != null) {
            IlpGraphicViewStyleManager mgr = view.getStyleManager();
            if (mgr != null) {
                IlpStyle style = mgr.getStyle(repObj);
                if (style != null) {

                    Point2D.Float labelOffset = style.getPoint(IltObject.LabelOffset);
                    IlvRect oldBox =
                        getDecoration().getGraphic().boundingBox();
                    IlpPoint offset;
                    // The new offset adds the shift from the current box origin to any offset
                    // already stored. For example, with anchor (50,30), box at (40,20) and old
                    // offset (5,5), the new offset is (15,15).
                    if (labelOffset != null) {
                        offset = new IlpPoint(anchorX - oldBox.x +
                                              labelOffset.x,
                                              anchorY - oldBox.y +
                                              labelOffset.y);
                    } else {
                        offset = new IlpPoint(anchorX - oldBox.x,
                                              anchorY - oldBox.y);
                    }
                    // Writing the style value is what moves the label once the graphic is redrawn.
                    style.setValue(IltObject.LabelOffset,
                                   offset);
                }
            }
        }
    }
}
