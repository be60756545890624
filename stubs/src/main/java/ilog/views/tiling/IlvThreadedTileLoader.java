// Stand-in for ilog.views.tiling.IlvThreadedTileLoader of the graphics framework: only what this project calls.
package ilog.views.tiling;

public class IlvThreadedTileLoader extends ilog.views.tiling.IlvTileLoader {

    public IlvThreadedTileLoader() {
    }

    public IlvThreadedTileLoader(IlvTileLoader tileLoader1, boolean flag2) {
    }
}
