// Stand-in for ilog.views.maps.format.shapefile.IlvShapeFileReader of the graphics framework: only what this project calls.
package ilog.views.maps.format.shapefile;
import java.io.File;

import java.net.URL;

public class IlvShapeFileReader extends ilog.views.maps.IlvMapFeatureIterator {

    public IlvShapeFileReader() {
    }

    public IlvShapeFileReader(URL uRL1, URL uRL2) throws java.io.IOException {
    }

    public IlvShapeFileReader(String shpFile, String dbfFile) throws java.io.IOException {
    }
}
