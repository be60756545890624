// Stand-in for ilog.views.maps.format.shapefile.IlvSHPReader of the graphics framework: only what this project calls.
package ilog.views.maps.format.shapefile;
import java.io.File;

import java.net.URL;

public class IlvSHPReader extends ilog.views.maps.IlvMapFeatureIterator {

    public IlvSHPReader() {
    }

    public IlvSHPReader(URL uRL1) throws java.io.IOException {
    }

    public IlvSHPReader(String shpFile) throws java.io.IOException {
    }
}
