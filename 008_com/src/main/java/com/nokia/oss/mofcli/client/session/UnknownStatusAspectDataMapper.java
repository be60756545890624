package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.mofcli.client.impl.MofAspectFactory;
import com.nokia.oss.mofcli.client.model.MofKey;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * UnknownStatusAspectDataMapper
 */
public class UnknownStatusAspectDataMapper
    extends AbstractDataMapper  
{
    private static final Logger LOGGER = Logger.getLogger(UnknownStatusAspectDataMapper.class.getName());
    
    /**
     * Maps the unknown status value into an UnknownStatus aspect and sets it on the given body.
     *
     * @param domainEntity <p>
     * @param unknownStatus <p>
     * @param lastModifiedTime <p>
     */
    public static void mapUnknowStatusAspectWithValues(DomainEntityBody domainEntity, Boolean unknownStatus, long lastModifiedTime) {
        // The key must be a MofKey, or this throws ClassCastException.
        final MofKey mofKey = (MofKey)domainEntity.getKey();
        
        LOGGER.log(Level.FINEST, "MOFDCLI5000:Mapping values for the unknown status for DN: {0}", mofKey.getDistinguishedName());
        
        final AspectBody aspectBody = MofAspectFactory.createAspect("UnknownStatus", domainEntity, lastModifiedTime);
        final AspectType aspectType = aspectBody.getType();
        
        // The aspect is writable only while its attribute is set and it is attached. If
        // setAttributeValue throws, the aspect stays writable and is never attached.
        aspectBody.setModifiable(true);
        //set the values for the unknown status aspect
        setAttributeValue(aspectBody, aspectType, "unknownState", unknownStatus);
        //set the status aspect
        domainEntity.setAspect(aspectBody);
        // Frozen after setAspect, so the body ends up holding a read-only aspect.
        aspectBody.setModifiable(false);
    }
    
    /**
     * Set the aspects attributes
     *
     * @param aspectBody <p>
     * @param aspectType <p>
     * @param attributeName <p>
     * @param attributeValue <p>
     */
    public static void setAttributeValue(AspectBody aspectBody, AspectType aspectType, String attributeName, Object attributeValue) {
        final AttributeType attributeType = aspectType.getAttribute(attributeName);
        
        // The raw value is converted according to the attribute's type before it is stored.
        attributeValue = mapEnumerationValue(attributeType, attributeValue);
        aspectBody.setAttributeValue(attributeName, attributeValue);
    }
}
