package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;

/**
 * This interface represents a composite graphic object made up of standard
 * graphic objects.
 */
public interface IlpComposite {

    /**
     * Returns the base rectangle of this graphic object for the given width
     * and height.
     * @param width a width.
     * @param height a height.
     * @return the base rectangle.
     */
    IlpRect getBaseRect(float width, float height);

    /**
     * Returns the center point to apply geometrical transformation on this
     * graphic object.
     * @param x the x coordinate.
     * @param y the y coordinate.
     * @param width the width.
     * @param height the height.
     * @return the center point.
     */
    IlpPoint getCenterPoint(float x, float y, float width, float height);

    /**
     * Returns the top left location of this graphic object.
     * @param x the x coordinate.
     * @param y the y coordinate.
     * @param width the width.
     * @param height the height.
     * @return the top left location.
     */
    IlpPoint getTopLeftLocation(float x, float y, float width, float height);
    
    /**
     * Returns the inner most graphic object located under the given point.
     * @param p An absolute point in 2D space.
     * @return The target's inner most graphic object.
     */
    IlpGraphic getInnermostGraphic(IlpPoint p);

}
