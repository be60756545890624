package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.mapper.IltMapper;
import ilog.tgo.mapper.IltMapperLoggers;
import ilog.tgo.model.IltObject;

import java.util.Hashtable;
import java.util.logging.Level;

/**
 * An object system mapper maps from object attributes to graphic
 * representations.
 */
public class IltObjectSystemMapper extends IltMapper {

    // --------------------------------------------------------------------------
    // fields
    // --------------------------------------------------------------------------

    private Hashtable mappers;

    // --------------------------------------------------------------------------
    // attribute mapper interface
    // --------------------------------------------------------------------------

    /**
     * Adds an attribute mapper for an attribute.
     * @param attribute The attribute.
     * @param mapper    The attribute mapper.
     */
    public void add(IlpAttribute attribute, IltAttributeMapper mapper) {
        // The table is created on the first add. Until then get returns null and remove does
        // nothing.
        if (mappers == null)
            mappers = new Hashtable();
        // Each attribute holds one mapper, and adding again replaces the earlier one. Hashtable
        // throws NullPointerException for a null attribute or mapper.
        mappers.put(attribute, mapper);
    }

    /**
     * Removes an attribute mapper for an attribute.
     * @param attribute The attribute.
     */
    public void remove(IlpAttribute attribute) {
        if (mappers != null)
            mappers.remove(attribute);
    }

    /**
     * Returns the attribute mapper associated to an attribute.
     * @param attribute The attribute.
     */
    public IltAttributeMapper get(IlpAttribute attribute) {
        if (mappers == null)
            return null;
        return (IltAttributeMapper) mappers.get(attribute);
    }


    /**
     * Dispatches the operation to the associated attribute mapper.
     * @param object The object for which graphic parameters are set.
     * @param graphic The graphic on which parameters are set.
     * @param attribute The attribute value holder whose attribute changed.
     * @param newValue The attribute value holder's new value.
     * @return <code>true</code> if the attribute was mapped by the mapper.
     */
    public boolean mapAttribute(IltObject object,
                                IltCompositeGraphic graphic,
                                IlpAttribute attribute, Object newValue) {
        // The result is true only when a mapper is registered, even if that mapper changes nothing
        // on the graphic.
        boolean r = false;
        IltAttributeMapper mapper = get(attribute);
        if (mapper != null) {
            mapper.mapAttribute(object, graphic, attribute, newValue);
            r = true;
        }

        // This line is logged whether or not a mapper was found. The guard keeps the argument
        // array from being built when FINE is off.
        if (IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINE)) {
            IltMapperLoggers.ilog_tgo_mapper.log(Level.FINE, "[{0}] Mapping attribute {1}",
                                                 new Object[]{object.getName(), attribute.getName()});
        }

        return r;
    }

}
