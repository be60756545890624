// Stand-in for ilog.views.maps.format.shapefile.IlvSHPReader of the graphics framework: only what this project calls.
package ilog.views.maps.format.shapefile;
import java.io.File;

import java.net.URL;

public class IlvSHPReader {

    public IlvSHPReader() {
    }

    public IlvSHPReader(URL uRL1) {
    }

    public IlvSHPReader(File file1) {
    }
}
