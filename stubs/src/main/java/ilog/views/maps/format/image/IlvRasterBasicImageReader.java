// Stand-in for ilog.views.maps.format.image.IlvRasterBasicImageReader of the graphics framework: only what this project calls.
package ilog.views.maps.format.image;

import java.net.URL;

public class IlvRasterBasicImageReader extends ilog.views.maps.raster.IlvRasterAbstractReader {

    public void addMap(URL uRL1) {
    }
}
