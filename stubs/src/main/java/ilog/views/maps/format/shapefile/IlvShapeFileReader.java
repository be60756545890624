// Stand-in for ilog.views.maps.format.shapefile.IlvShapeFileReader of the graphics framework: only what this project calls.
package ilog.views.maps.format.shapefile;
import java.io.File;

import java.net.URL;

public class IlvShapeFileReader {

    public IlvShapeFileReader() {
    }

    public IlvShapeFileReader(URL uRL1, URL uRL2) {
    }

    public IlvShapeFileReader(File file1, File file2) {
    }
}
