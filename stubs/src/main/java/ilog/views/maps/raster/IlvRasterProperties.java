// Stand-in for ilog.views.maps.raster.IlvRasterProperties of the graphics framework: only what this project calls.
package ilog.views.maps.raster;

public class IlvRasterProperties {

    public Object getX() {
        return null;
    }

    public Object getY() {
        return null;
    }

    public Object getWidth() {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public void setTileHeight(int n1) {
    }

    public void setTileWidth(int n1) {
    }
}
