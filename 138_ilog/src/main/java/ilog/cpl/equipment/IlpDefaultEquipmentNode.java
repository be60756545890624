package ilog.cpl.equipment;

import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.container.IlpAbstractRepresentationNode;
import ilog.cpl.util.IlpExpansionStrategy;

/** A default implementation of an Equipment Node.
 */
public class IlpDefaultEquipmentNode extends IlpAbstractRepresentationNode implements IlpMutableEquipmentNode {

    /**
     * Constructor. Not meant to be
     * used by application developers.
     */
    public IlpDefaultEquipmentNode(IlpAttributeGroup attr) {
        // No expansion strategy is set. All node constructors pass the container logger, not the
        // link logger used by equipment links.
        super(attr, null, IlpEquipmentLoggers.ilog_cpl_equipment_event_container);
    }

    /**
     * Constructor. Not meant to be
     * used by application developers.
     */
    public IlpDefaultEquipmentNode(IlpAttributeGroup attr,
                                   IlpExpansionStrategy expansionStrategy){
        super(attr, expansionStrategy, IlpEquipmentLoggers.ilog_cpl_equipment_event_container);
    }

    /**
     * Constructor. Not meant to be
     * used by application developers.
     */
    public IlpDefaultEquipmentNode(IlpObject object) {
        // Passes neither an extended attribute group nor a strategy; the base class receives null
        // for both.
        super(object, null, null, IlpEquipmentLoggers.ilog_cpl_equipment_event_container);
    }

    /**
     * Constructor. Not meant to be
     * used by application developers.
     */
    public IlpDefaultEquipmentNode(IlpObject object,
                                   IlpExtendedAttributeGroup attr) {
        // The extended attribute group is passed as given, with no strategy.
        super(object, attr, null, IlpEquipmentLoggers.ilog_cpl_equipment_event_container);
    }

    /**
     * Constructor. Not meant to be
     * used by application developers.
     */
    public IlpDefaultEquipmentNode(IlpObject object,
                                   IlpExtendedAttributeGroup attr,
                                   IlpExpansionStrategy strategy){
        super(object, attr, strategy, IlpEquipmentLoggers.ilog_cpl_equipment_event_container);
    }


}
