// Stand-in for ilog.views.IlvLinkImage of the graphics framework: only what this project calls.
package ilog.views;

public class IlvLinkImage extends ilog.views.IlvGraphic {

    /**
     * End nodes, points and width all come back null or zero here.
     */
    public IlvGraphic getFrom() {
        return null;
    }

    public IlvGraphic getTo() {
        return null;
    }

    public int getPointsCardinal() {
        return 0;
    }

    public void setIntermediateLinkPoints(IlvPoint[] points1, int n2, int n3) {
    }

    public void movePoint(int n1, float d2, float d3, IlvTransformer transformer4) {
    }

    public float getLineWidth() {
        return 0f;
    }

    public IlvPoint[] getLinkPoints(Object object11) {
        return null;
    }
}
