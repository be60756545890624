package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.model.IltObject;

/**
 * Functional interface defining symbolic names of graphic elements attached to
 * TGO objects, used to map function properties to graphic elements
 */
public interface IltGraphicElementNameValueGetter extends IltValueGetter {
    /**
     * Returns the element name used to map a property of o onto one element of gr.
     */
    IltGraphicElementName get(IltObject o, IltGraphic gr);
}
