// Stand-in for ilog.views.maps.format.midmif.IlvMIDMIFReader of the graphics framework: only what this project calls.
package ilog.views.maps.format.midmif;

import java.net.URL;

public class IlvMIDMIFReader extends ilog.views.maps.IlvMapFeatureIterator {

    public IlvMIDMIFReader() {
    }

    public IlvMIDMIFReader(URL uRL1, URL uRL2) throws java.io.IOException {
    }
}
