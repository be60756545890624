// Stand-in for ilog.views.tiling.IlvTiledLayer of the graphics framework: only what this project calls.
package ilog.views.tiling;

import ilog.views.maps.format.image.IlvImageTileLoader;
import ilog.views.maps.format.shapefile.IlvShapeFileTileLoader;

public class IlvTiledLayer extends ilog.views.IlvManagerLayer {

    public void setTileLoader(IlvImageTileLoader imageTileLoader1) {
    }
    public void setTileLoader(IlvShapeFileTileLoader shapeFileTileLoader1) {
    }
    public void setTileLoader(IlvTileLoader tileLoader1) {
    }

    public Object getTileController() {
        return null;
    }

    public IlvTiledLayer() {
    }

    public IlvTiledLayer(Object object11) {
    }
}
