/*
 * Contract for applying one attribute value of an object to its composite graphic.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;

public interface IltAttributeMapper {
    void mapAttribute(IltObject object, IltCompositeGraphic graphic,
                      IlpAttribute attribute, Object value);
}
