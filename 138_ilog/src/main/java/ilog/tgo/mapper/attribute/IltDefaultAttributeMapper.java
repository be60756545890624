/*
 * Maps an attribute by running each mapping held by this base mapper against the object and
 * graphic, in the order mappings() enumerates them; the attribute and value are not used.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltBaseMapper;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltObject;

import java.util.Enumeration;

public class IltDefaultAttributeMapper extends IltBaseMapper implements IltAttributeMapper {
    /** {@inheritDoc} */
    public void mapAttribute(final IltObject object, final IltCompositeGraphic graphic,
                             @SuppressWarnings("unused") final IlpAttribute attribute,
                             @SuppressWarnings("unused") final Object value) {
        for (Enumeration e = mappings(); e.hasMoreElements();) {
            ((IltMapping) e.nextElement()).map(object, graphic);
        }
    }
}
