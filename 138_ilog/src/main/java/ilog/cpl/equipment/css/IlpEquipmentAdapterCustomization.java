package ilog.cpl.equipment.css;

import ilog.cpl.datasource.css.IlpHierarchyAdapterCustomization;
import ilog.cpl.equipment.IlpEquipmentLinkFactory;
import ilog.cpl.equipment.IlpEquipmentNodeFactory;

/**
 * Defines methods to access the node and link factories installed on an
 * equipment adapter.
 */
public interface IlpEquipmentAdapterCustomization extends IlpHierarchyAdapterCustomization {
    /**
     * Returns the link factory installed on this adapter.
     */
    public IlpEquipmentLinkFactory getLinkFactory();

    /**
     * Returns the node factory installed on this adapter.
     * 
     * @return the value of the node factory.
     */
    IlpEquipmentNodeFactory getNodeFactory();

}
