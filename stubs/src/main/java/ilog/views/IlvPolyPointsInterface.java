// Stand-in for ilog.views.IlvPolyPointsInterface of the graphics framework: only what this project calls.
package ilog.views;

public interface IlvPolyPointsInterface {

    int getPointsCardinal();

    IlvPoint getPointAt(int index, IlvTransformer transformer);
}
