package ilog.cpl.equipment;

import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpExpansionStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * A default implementation of a factory for Equipment Nodes.
 * The attribute group will be initialized
 * according to the class of the object.
 * Attribute groups can be filled depending on the class using setExtendedAttributeGroup.
 * The actual EquipmentNode is created using and IlpDefaultEquipmentNode
 *
 * @see IlpDefaultEquipmentNode
 */
public class IlpDefaultEquipmentNodeFactory implements IlpEquipmentNodeFactory {

    /**
     * One group per IlpClass. HashMap allows a null key, so objects without a class can also have
     * a registered group.
     */
    private Map extendedAttributeGroups =  new HashMap();
    
    /**
     * Set the extended attribute group for each class.
     */
    public void setExtendedAttributeGroup(IlpClass aClass, 
                                          IlpExtendedAttributeGroup attributeGroup) {
        // Replaces any group previously set for the class. Setting null makes the class behave as
        // if none were registered.
        extendedAttributeGroups.put(aClass, attributeGroup);
    }
    

    /**
     * Returns the extended attribute group set for a class.
     */
    public IlpExtendedAttributeGroup getExtendedAttributeGroup(IlpClass aClass) {
        return (IlpExtendedAttributeGroup) extendedAttributeGroups.get(aClass);
    }

    /**
     * Creates an Equipment Node, does NOT attach it to the EquipmentModel.
     */
    public IlpEquipmentNode createEquipmentNode(IlpObject object,
                                                IlpExpansionStrategy expansionStrategy) {
        // The object must not be null; it is dereferenced immediately.
        IlpClass aClass = object.getIlpClass();
        IlpExtendedAttributeGroup attrGroup = getExtendedAttributeGroup(aClass);
        // A new extended group is built on every call, wrapping the object's own attribute group.
        IlpExtendedAttributeGroup newAttrGroup = new IlpExtendedAttributeGroup(object.getAttributeGroup());
        // A registered group wins over the class itself; the class is only the fallback. If both
        // are null, no default group is set.
        if (attrGroup != null) {
            // Checked first so the same group is never added twice when the object's group already
            // includes it.
            if (!newAttrGroup.hasAttributeGroup(attrGroup))
                newAttrGroup.addAttributeGroup(attrGroup);
            newAttrGroup.setDefaultAttributeGroup(attrGroup);
        } else if (aClass != null) {
            if (!newAttrGroup.hasAttributeGroup(aClass)) 
                newAttrGroup.addAttributeGroup(aClass);
            newAttrGroup.setDefaultAttributeGroup(aClass);
        }
        return new IlpDefaultEquipmentNode(object, newAttrGroup,
                                           expansionStrategy);
    }

}
