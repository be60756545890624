// Stand-in for ilog.views.maps.raster.IlvRasterAbstractReader of the graphics framework: only what this project calls.
package ilog.views.maps.raster;

public class IlvRasterAbstractReader {

    public int getImageCount() {
        return 0;
    }

    public IlvRasterProperties getRasterProperties(int n1) {
        return null;
    }

    public void setImageBounds(int n1, Object object12, Object object13, Object object14, int n5) {
    }
}
