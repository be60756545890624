package com.nokia.oss.tpfvwt.vwtvie.view;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.tgo.model.IltObject;
import ilog.views.IlvTransformer;

import org.openide.util.NbBundle;

// --------------------------------------------------------------------------
/**
 * This class is used to apply transformations to ViewItems.
 *
 */
public class ViewItemTransformer {

  /**
   * The transformer to apply
   */
  IlvTransformer myTransformer;


  // --------------------------------------------------------------------------
  /**
   * Creates a ViewItemTransformer for an IlvTransformer.
   */
  public ViewItemTransformer(IlvTransformer t) {
    // Not checked for null, so a null transformer fails only when apply transforms a shape.
    myTransformer = t;
  }

  // --------------------------------------------------------------------------
  /**
   * Applies the transformation to the view item. Applied to the
   * <code>PositionAttribute</code> attribute.
   *
   * @param item A view item.
   *
   */
  public void apply(ViewItem item) {
    // get the shape and attempt to apply the transform correctly based
    // on its type

    Object shape = item.getAttributeValue(IltObject.PositionAttribute);
    // The not-set marker is compared by identity. An item without a position is left unchanged.
    if (shape != IlpAttributeValueHolder.VALUE_NOT_SET) {
      if (shape instanceof IlpPoint) {
        // A new point is built from the stored one and transformed, and that new point is written
        // back below.
        IlpPoint point = new IlpPoint((IlpPoint) shape);
        myTransformer.apply(point);
        shape = point;
      }
      else if (shape instanceof IlpPolyline) {
        IlpPolyline polyline = new IlpPolyline((IlpPolyline) shape);
        polyline.applyTransform(myTransformer);
        shape = polyline;
      }
      else if (shape instanceof IlpRect) {
        IlpRect rectangle = new IlpRect((IlpRect) shape);
        myTransformer.apply(rectangle);
        shape = rectangle;
      }
      else if (shape instanceof IlpPolygon) {
        IlpPolygon polygon = new IlpPolygon(((IlpPolygon) shape).getPoints());
        polygon.applyTransform(myTransformer);
        shape = polygon;
      }
      else {
        // Any other shape type is rejected before anything is written to the item.
        Object[] args = new Object[] { shape.getClass().getName(),
                                       IlpPoint.class.getName(),
                                       IlpRect.class.getName(),
                                       IlpPolyline.class.getName(),
                                       IlpPolygon.class.getName() };
        String message =
          NbBundle.getMessage(getClass(),
                              "ViewItemTransformer.BadShape",
                              args);
        throw new IllegalArgumentException(message);
      }
      // The transformed shape replaces the stored position value.
      item.setAttributeValue(IltObject.PositionAttribute, shape );
    }
  }

}
