/*
 * Contract for turning an object's attribute value into a string, given its graphic.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;

public interface IltAttributeFormatter {
    String format(IltObject object, IltCompositeGraphic graphic,
                  IlpAttribute attribute, Object value);
}
