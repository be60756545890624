// Stand-in for ilog.views.IlvGrid of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.Color;
import java.awt.Graphics;

/** A grid of crossings that a view draws and snaps points to. */
public class IlvGrid {

    private float spacingX;
    private float spacingY;
    private IlvPoint origin = new IlvPoint();
    private Color color = Color.gray;
    private boolean visible = true;
    private boolean active = true;

    public IlvGrid() {
        this(10f, 10f);
    }

    public IlvGrid(float spacingX, float spacingY) {
        this.spacingX = spacingX;
        this.spacingY = spacingY;
    }

    public IlvGrid(Color color, IlvPoint origin, float spacingX, float spacingY, boolean visible, boolean active) {
        this(spacingX, spacingY);
        this.color = color;
        this.origin = new IlvPoint(origin);
        this.visible = visible;
        this.active = active;
    }

    /** Moves the point to the nearest grid crossing. */
    public void snap(IlvPoint point) {
        point.x = origin.x + Math.round((point.x - origin.x) / spacingX) * spacingX;
        point.y = origin.y + Math.round((point.y - origin.y) / spacingY) * spacingY;
    }

    /** Draws the crossings that fall in the view's area. */
    void draw(Graphics g, IlvTransformer t, int width, int height) {
        if (!visible || spacingX <= 0 || spacingY <= 0) {
            return;
        }
        IlvRect area = new IlvRect(0, 0, width, height);
        if (t != null) {
            t.inverse(area);
        }
        g.setColor(color);
        float x0 = origin.x + (float) Math.floor((area.x - origin.x) / spacingX) * spacingX;
        float y0 = origin.y + (float) Math.floor((area.y - origin.y) / spacingY) * spacingY;
        for (float x = x0; x <= area.x + area.width; x += spacingX) {
            for (float y = y0; y <= area.y + area.height; y += spacingY) {
                IlvPoint p = new IlvPoint(x, y);
                if (t != null) {
                    t.apply(p);
                }
                g.drawLine(p.xFloor(), p.yFloor(), p.xFloor(), p.yFloor());
            }
        }
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public IlvPoint getOrigin() {
        return origin;
    }

    public float getHorizontalSpacing() {
        return spacingX;
    }

    public void setHorizontalSpacing(float spacing) {
        spacingX = spacing;
    }

    public float getVerticalSpacing() {
        return spacingY;
    }

    public void setVerticalSpacing(float spacing) {
        spacingY = spacing;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
