// Stand-in for ilog.views.maps.datasource.IlvTiledShapeDataSource of the graphics framework: only what this project calls.
package ilog.views.maps.datasource;

import java.io.File;

public class IlvTiledShapeDataSource extends ilog.views.maps.datasource.IlvMapDataSource {

    public IlvTiledShapeDataSource() {
    }

    public IlvTiledShapeDataSource(String shpFile) {
    }
}
