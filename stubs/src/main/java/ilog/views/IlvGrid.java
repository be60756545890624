// Stand-in for ilog.views.IlvGrid of the graphics framework: only what this project calls.
package ilog.views;

public class IlvGrid {

    private final float spacingX;
    private final float spacingY;

    public IlvGrid() {
        this(10f, 10f);
    }

    public IlvGrid(float spacingX, float spacingY) {
        this.spacingX = spacingX;
        this.spacingY = spacingY;
    }

    /** Moves the point to the nearest grid crossing. */
    public void snap(IlvPoint point) {
        point.x = Math.round(point.x / spacingX) * spacingX;
        point.y = Math.round(point.y / spacingY) * spacingY;
    }
}
