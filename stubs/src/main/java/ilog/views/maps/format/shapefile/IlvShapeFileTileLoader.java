// Stand-in for ilog.views.maps.format.shapefile.IlvShapeFileTileLoader of the graphics framework: only what this project calls.
package ilog.views.maps.format.shapefile;

public class IlvShapeFileTileLoader {

    public void setAttachingAttributes(boolean flag1) {
    }

    public Object getTileOrigin() {
        return null;
    }
}
