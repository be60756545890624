// Stand-in for ilog.views.interactor.IlvRectangularObjectFactory of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;

public interface IlvRectangularObjectFactory {

    IlvGraphic createObject(IlvRect rect);
}
