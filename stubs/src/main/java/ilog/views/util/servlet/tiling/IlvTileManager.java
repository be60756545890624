// Stand-in for ilog.views.util.servlet.tiling.IlvTileManager of the graphics framework: only what this project calls.
package ilog.views.util.servlet.tiling;

public class IlvTileManager {
}
