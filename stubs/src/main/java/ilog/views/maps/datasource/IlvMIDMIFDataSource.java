// Stand-in for ilog.views.maps.datasource.IlvMIDMIFDataSource of the graphics framework: only what this project calls.
package ilog.views.maps.datasource;

import java.net.URL;

public class IlvMIDMIFDataSource extends ilog.views.maps.datasource.IlvMapDataSource {

    public IlvMIDMIFDataSource() {
    }

    public IlvMIDMIFDataSource(URL uRL1) {
    }


}
