// Stand-in for ilog.views.graphic.IlvPolylineLinkImage of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import java.awt.Graphics;

public class IlvPolylineLinkImage extends ilog.views.IlvLinkImage {



    public IlvPoint[] getLinkPoints(IlvTransformer transformer1) {
        return null;
    }





    public IlvPolylineLinkImage() {
    }

    /**
     * Both end nodes are dropped here, and copy and getLinkPoints give null.
     */
    public IlvPolylineLinkImage(IlvGraphic graphic1, IlvGraphic graphic2, boolean flag3, Object object14) {
    }

    public IlvGraphic copy() {
        return null;
    }

    public void draw(Graphics graphics1, IlvTransformer transformer2) {
    }

    public IlvRect boundingBox(IlvTransformer transformer1) {
        return null;
    }

    public void applyTransform(IlvTransformer transformer1) {
    }


    public boolean zoomable() {
        return false;
    }
}
