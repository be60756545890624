// Stand-in for ilog.views.tiling.IlvTiledLayer of the graphics framework: only what this project calls.
package ilog.views.tiling;

public class IlvTiledLayer extends ilog.views.IlvManagerLayer {

    private IlvTileLoader tileLoader;

    private final IlvTileController tileController = new IlvTileController();

    public void setTileLoader(IlvTileLoader tileLoader) {
        this.tileLoader = tileLoader;
    }

    public IlvTileLoader getTileLoader() {
        return tileLoader;
    }

    public IlvTileController getTileController() {
        return tileController;
    }

    public IlvTiledLayer() {
    }

    /**
     * Ignores its argument, where the library sets up the layer's tiles from it.
     */
    public IlvTiledLayer(Object tileSpec) {
    }
}
