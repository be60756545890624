/*
 * Offers a fixed choice of ten alarm event types, passing the superclass the UI labels to show and
 * the stored database values that belong to them.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulejb.rulirp.data.EventType;

/**
 * Property editor for alarm type
 */
public class AlarmTypePropertyEditor extends NegatableStringPropertyEditor {

    /**
     * TAGS and VALUES are parallel arrays: the label at each index comes from the same EventType
     * as the database value at that index, so any entry added or reordered must change in both
     * arrays together.
     */
    private static final String[] TAGS = {
            EventType.COMMUNICATION_TYPE.getUIValue(), EventType.ENVIRONMENTAL_TYPE.getUIValue(), EventType.EQUIPMENT_TYPE.getUIValue(),
            EventType.PROCESSING_ERROR.getUIValue(), EventType.QUALITY_OF_SERVICE_TYPE.getUIValue(), EventType.INTEGRITY_VIOLATION_TYPE.getUIValue(),
            EventType.OPERATIONAL_VIOLATION_TYPE.getUIValue(), EventType.PHYSICAL_VIOLATION_TYPE.getUIValue(),
            EventType.SECURITY_VIOLATION_TYPE.getUIValue(), EventType.TIME_DOMAIN_VIOLATION_TYPE.getUIValue()};

    private static final Object[] VALUES = {
            EventType.COMMUNICATION_TYPE.getDBValue(), EventType.ENVIRONMENTAL_TYPE.getDBValue(), EventType.EQUIPMENT_TYPE.getDBValue(),
            EventType.PROCESSING_ERROR.getDBValue(), EventType.QUALITY_OF_SERVICE_TYPE.getDBValue(), EventType.INTEGRITY_VIOLATION_TYPE.getDBValue(),
            EventType.OPERATIONAL_VIOLATION_TYPE.getDBValue(), EventType.PHYSICAL_VIOLATION_TYPE.getDBValue(),
            EventType.SECURITY_VIOLATION_TYPE.getDBValue(), EventType.TIME_DOMAIN_VIOLATION_TYPE.getDBValue()};

    /**
     * Constructor. Takes care of initializing the superclass
     * 
     * @throws IllegalStateException
     *                 Program error
     */
    public AlarmTypePropertyEditor() throws IllegalStateException {
        // The superclass receives the labels first and the values second.
        super(TAGS, VALUES);
    }

    /**
     * @return the possible alarm types
     */
    public static Object[] getPossibleAlarmTypes() {
        // Returns the shared static array itself, not a copy.
        return VALUES;
    }
}
