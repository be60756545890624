// Stand-in for ilog.views.maps.format.image.IlvImageTileLoader of the graphics framework: only what this project calls.
package ilog.views.maps.format.image;

public class IlvImageTileLoader extends ilog.views.tiling.IlvTileLoader {

    public IlvImageTileLoader() {
    }

    public IlvImageTileLoader(String string1, String string2, String string3) {
    }
}
