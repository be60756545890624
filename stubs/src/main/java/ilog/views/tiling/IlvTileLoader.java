// Stand-in for ilog.views.tiling.IlvTileLoader of the graphics framework: only what this project calls.
package ilog.views.tiling;

public class IlvTileLoader {
}
