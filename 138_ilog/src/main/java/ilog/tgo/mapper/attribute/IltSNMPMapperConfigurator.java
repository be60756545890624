package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.style.key.IlpStringKey;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.IltSNMP;

/**
 * Representation of the mapping between the SNMP attributes and
 * the way SNMP
 * has to be in the configuration panels.
 */
public class IltSNMPMapperConfigurator extends IltObjectMapperConfigurator {

    // --------------------------------------------------------------------------
    // Mapper Configurator interface
    // --------------------------------------------------------------------------

    @Override
    public void configure(IltObjectInfo info) {
        IltObjectSystemMapper mapper = info.getObjectSystemMapper();
        // No formatter is given, so each entry is listed with its value's toString unless the
        // attribute's style lists it instead.
        mapper.add(IltSNMP.System.Description, new IltTextAttributeMapper(
                new IltTextAttributeInfo(IltObject.SNMPSystemDescription, null)));
        mapper.add(IltSNMP.System.Contact, new IltTextAttributeMapper(
                new IltTextAttributeInfo(IltObject.SNMPSystemContact, null)));
        mapper.add(IltSNMP.System.Location, new IltTextAttributeMapper(
                new IltTextAttributeInfo(IltObject.SNMPSystemLocation, null)));
    }

    // --------------------------------------------------------------------------
    // Convenience methods
    // --------------------------------------------------------------------------

    /**
     * Sets an mib entry mapper for an object mapper info.
     * @param info An object mapper info.
     * @param sysEntry An attribute holding a mib entry.
     * @param key A label key.
     */
    public static void SetAttributeMapper(IltObjectInfo info,
                                          IlpAttribute sysEntry,
                                          String key) {
        // The string is a constant label shown as given. Any mapper already added for sysEntry is
        // replaced.
        IltObjectSystemMapper mapper = info.getObjectSystemMapper();
        mapper.add(sysEntry, new IltTextAttributeMapper(
                new IltTextAttributeInfo(key, null)));
    }

    /**
     * Sets an mib entry mapper for an object mapper info.
     * @param info An object mapper info.
     * @param sysEntry An attribute holding a mib entry.
     * @param key A label key.
     */
    public static void SetAttributeMapper(IltObjectInfo info,
                                          IlpAttribute sysEntry,
                                          IlpStringKey key) {
        // The key is resolved against the graphic's legend every time the attribute is mapped, so
        // the label follows style changes.
        IltObjectSystemMapper mapper = info.getObjectSystemMapper();
        mapper.add(sysEntry, new IltTextAttributeMapper(
                new IltTextAttributeInfo(key, null)));
    }

}
