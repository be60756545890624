// Stand-in for ilog.views.interactor.IlvLabelledObjectFactory of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;

import java.awt.Color;
import java.awt.Font;

public interface IlvLabelledObjectFactory {

    IlvGraphic createObject(IlvPoint point, String label, Font font, Color color);
}
