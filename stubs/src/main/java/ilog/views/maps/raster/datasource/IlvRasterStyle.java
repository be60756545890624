// Stand-in for ilog.views.maps.raster.datasource.IlvRasterStyle of the graphics framework: only what this project calls.
package ilog.views.maps.raster.datasource;

public class IlvRasterStyle {
}
