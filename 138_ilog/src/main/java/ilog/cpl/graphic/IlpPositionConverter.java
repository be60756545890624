/*
 * Converts an IlpPosition in both directions between model positions and view locations.
 */
package ilog.cpl.graphic;

public interface IlpPositionConverter {

    IlpPosition getViewLocation(IlpPosition ilpPosition1);

    IlpPosition getModelPosition(IlpPosition ilpPosition1);
}
