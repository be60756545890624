package ilog.cpl.graph;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionConverter;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.graphic.views.IlpShelfItemPosition;

/**
 * This class is used to handle position provided by
 * {@link IlpRepresentationObject representation objects}.
 * <p>
 * {@link IlpGraphView Graph view} aims at manipulating graphic objects with
 * their own coordinates system, to do it it needs to convert any position
 * derived from the represented object into the underlying graphic coordinates
 * system in original view coordinates.
 * <p>
 * This class is used internally by an {@link IlpGraphView graph view} for
 * adaptation of node and edge representation objects. You do not normally need
 * to use it directly.
 * 
 * @see IlpPosition
 * @see IlpGraphView
 * 
 */
public class IlpDefaultPositionConverter implements IlpPositionConverter {

   /**
    * Returns the view location for the specified represented position if it is
    * {@link IlpPoint}, {@link IlpRect}, {@link IlpPolyline}, {@link IlpPolygon}
    * or {@link IlpShelfItemPosition}, the same position is returned.
    * <p>
    * Otherwise an {@link IllegalArgumentException} exception is thrown.
    * 
    * @see IlpPositionConverter#getViewLocation
    */
   public IlpPosition getViewLocation(IlpPosition position) {
      // model location is view location
      if (position instanceof IlpPoint || position instanceof IlpRect
            || position instanceof IlpPolyline
            || position instanceof IlpPolygon
            || position instanceof IlpShelfItemPosition) {
         // Model and view share one coordinate system, so the same object is returned rather than
         // a converted copy.
         return position;
      }
      // Any other type, including null (instanceof is false), is rejected.
      throw new IllegalArgumentException(
            "position is not of supported type for IlpDefaultPositionConverter - "
                  + position);

   }

   /**
    * Returns the representation object's location for the specified view
    * position if it is {@link IlpPoint}, {@link IlpRect}, {@link IlpPolyline},
    * {@link IlpPolygon} or {@link IlpShelfItemPosition} , the same position is
    * returned, otherwise an {@link IllegalArgumentException} exception is
    * thrown.
    * 
    * @see IlpPositionConverter#getModelPosition
    */
   public IlpPosition getModelPosition(IlpPosition position) {
      // view location is model location
      if (position instanceof IlpPoint || position instanceof IlpRect
            || position instanceof IlpPolyline
            || position instanceof IlpPolygon
            || position instanceof IlpShelfItemPosition) {
         // This is the inverse of getViewLocation: for the same supported types, the position
         // object is returned unchanged.
         return position;
      }
      // Unlike getViewLocation, the message here does not include the rejected position.
      throw new IllegalArgumentException(
            "position is not of supported type for IlpDefaultPositionConverter");
   }

}
