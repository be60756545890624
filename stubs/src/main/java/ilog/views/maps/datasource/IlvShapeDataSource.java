// Stand-in for ilog.views.maps.datasource.IlvShapeDataSource of the graphics framework: only what this project calls.
package ilog.views.maps.datasource;

import java.net.URL;

public class IlvShapeDataSource extends ilog.views.maps.datasource.IlvMapDataSource {

    public IlvShapeDataSource() {
    }

    public IlvShapeDataSource(URL uRL1) {
    }


}
