/*
 * Style manager that looks up an IlpStyle at three levels: for an attribute of a representation
 * object, for the object alone, or with no argument.
 */
package ilog.cpl.graphic;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;

public interface IlpGraphicViewStyleManager extends ilog.cpl.style.IlpStyleManager {

    IlpStyle getStyle(IlpRepresentationObject ilpRepresentationObject1, IlpAttribute ilpAttribute2);

    IlpStyle getStyle(IlpRepresentationObject ilpRepresentationObject1);

    IlpStyle getStyle();
}
