// Stand-in for ilog.views.maps.raster.IlvRasterMappedBuffer of the graphics framework: only what this project calls.
package ilog.views.maps.raster;

public class IlvRasterMappedBuffer {

    public static void setDefaultMemoryPolicy(int n1) {
    }
}
