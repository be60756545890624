// Stand-in for ilog.views.interactor.IlvPolyPointsObjectFactory of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;

public interface IlvPolyPointsObjectFactory {

    IlvGraphic createObject(IlvPoint[] points);
}
