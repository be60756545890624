// Stand-in for ilog.views.IlvHandlesSelection of the graphics framework: only what this project calls.
package ilog.views;

/** A selection with square handles at the corners and the middles of the sides of the object's box. */
public class IlvHandlesSelection extends ilog.views.IlvSelection {

    private static final float HANDLE = 3f;

    public IlvHandlesSelection(IlvGraphic graphic) {
        super(graphic);
    }

    /**
     * The handle under the point (in view coordinates), numbered row by row from the upper left corner
     * (0 1 2 / 3 4 / 5 6 7), or -1 when there is none.
     */
    public int getHandle(IlvPoint point, IlvTransformer t) {
        IlvRect box = getObject().boundingBox(t);
        float[] xs = {box.x, box.x + box.width / 2, box.x + box.width};
        float[] ys = {box.y, box.y + box.height / 2, box.y + box.height};
        int n = 0;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                if (row == 1 && col == 1) {
                    continue;
                }
                if (Math.abs(point.x - xs[col]) <= HANDLE && Math.abs(point.y - ys[row]) <= HANDLE) {
                    return n;
                }
                n++;
            }
        }
        return -1;
    }

    public int getHandlesCount() {
        return 8;
    }
}
