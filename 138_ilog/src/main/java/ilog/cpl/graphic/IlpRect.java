/*
 * Rectangle position that adds double-based setters and getters over IlvRect's float fields,
 * converting between the two types in both directions.
 */
package ilog.cpl.graphic;

import ilog.views.IlvRect;

public class IlpRect
    extends IlvRect
    implements IlpPosition
{
    public IlpRect()
    {
    }

    public IlpRect(float x,
                   float y,
                   float width,
                   float height)
    {
        super(x, y, width, height);
    }

    public IlpRect(IlvRect r)
    {
        super(r);
    }

    public Object clone()
    {
        return new IlpRect(this);
    }

    /**
     * Moves the rectangle and keeps its y, narrowing the double to float; setX(12.5) on a
     * rectangle at (3, 4) calls move(12.5f, 4f).
     */
    public void setX(double x)
    {
        move((float) x, (float) getY());
    }

    public void setY(double y)
    {
        move((float) getX(), (float) y);
    }

    /**
     * Resizes the rectangle and keeps its current height; setWidth(20) on a 5 by 8 rectangle calls
     * resize(20f, 8f).
     */
    public void setWidth(double w)
    {
        resize((float) w, (float) getHeight());
    }

    public void setHeight(double h)
    {
        resize((float) getWidth(), (float) h);
    }

    public double getWidth()
    {
        return (double) width;
    }

    public double getHeight()
    {
        return (double) height;
    }

}
