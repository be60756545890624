// Stand-in for ilog.views.svg.SVGInputStream of the graphics framework: only what this project calls.
package ilog.views.svg;

import ilog.views.graphic.IlvGraphicSet;
import java.io.InputStream;

public class SVGInputStream {

    public SVGInputStream() {
    }

    public SVGInputStream(InputStream inputStream1, SVGStreamFactory sVGStreamFactory2) {
    }

    public void read(IlvGraphicSet graphicSet1) {
    }
}
