package ilog.cpl.equipment;

import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.container.IlpAbstractRepresentationLink;
import ilog.cpl.util.IlpExpansionStrategy;

/** A default implementation of an Equipment Link.
 */
public class IlpDefaultEquipmentLink extends IlpAbstractRepresentationLink implements IlpMutableEquipmentLink {

    /**
     * Constructor. Not meant to be
     * used by application developers.
     */
    public IlpDefaultEquipmentLink(IlpAttributeGroup attr) {
        // No expansion strategy is set. Every constructor here passes the link logger, not the
        // container logger that equipment nodes use.
        super(attr, null, IlpEquipmentLoggers.ilog_cpl_equipment_event_link);
    }

    /**
     * Constructor. Not meant to be
     * used by application developers.
     */
    public IlpDefaultEquipmentLink(IlpAttributeGroup attr, IlpExpansionStrategy strategy){
        super(attr, strategy, IlpEquipmentLoggers.ilog_cpl_equipment_event_link);
    }

    /**
     * Constructor. Not meant to be
     * used by application developers.
     */
    public IlpDefaultEquipmentLink(IlpObject object) {
        // Passes neither an extended attribute group nor a strategy; the base class receives null
        // for both.
        super(object, null, null, IlpEquipmentLoggers.ilog_cpl_equipment_event_link);
    }

    /**
     * Constructor. Not meant to be
     * used by application developers.
     */
    public IlpDefaultEquipmentLink(IlpObject object,
                                   IlpExtendedAttributeGroup attr) {
        // The extended attribute group is passed as given, with no strategy.
        super(object, attr, null, IlpEquipmentLoggers.ilog_cpl_equipment_event_link);
    }

    /**
     * Constructor. Not meant to be
     * used by application developers.
     */
    public IlpDefaultEquipmentLink(IlpObject object,
                                   IlpExtendedAttributeGroup attr,
                                   IlpExpansionStrategy strategy){
        super(object, attr, strategy, IlpEquipmentLoggers.ilog_cpl_equipment_event_link);
    }

}
