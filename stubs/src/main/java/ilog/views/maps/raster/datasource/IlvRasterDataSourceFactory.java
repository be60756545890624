// Stand-in for ilog.views.maps.raster.datasource.IlvRasterDataSourceFactory of the graphics framework: only what this project calls.
package ilog.views.maps.raster.datasource;

import ilog.views.IlvManager;
import ilog.views.maps.datasource.IlvMapDataSource;
import ilog.views.maps.raster.IlvRasterAbstractReader;

/**
 * Both builders give null here, where the library returns a built data source.
 */
public class IlvRasterDataSourceFactory {

    public static IlvMapDataSource buildTiledImageDataSource(IlvManager manager1, IlvRasterAbstractReader rasterAbstractReader2, boolean flag3, boolean flag4, IlvThreadMonitoringData threadMonitoringData5) {
        return null;
    }

    public static IlvMapDataSource buildImageDataSource(IlvManager manager1, IlvRasterAbstractReader rasterAbstractReader2, IlvThreadMonitoringData threadMonitoringData3) {
        return null;
    }
}
