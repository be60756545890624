// Stand-in for ilog.views.maps.datasource.IlvTiledShapeDataSource of the graphics framework: only what this project calls.
package ilog.views.maps.datasource;

import java.io.File;

public class IlvTiledShapeDataSource {

    public IlvTiledShapeDataSource() {
    }

    public IlvTiledShapeDataSource(File file1) {
    }
}
