package ilog.cpl.equipment;

import ilog.cpl.graph.GraphSelectionEvent;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.util.IlEnumInfo;

import java.util.EventListener;
import java.util.EventObject;

/** Class for equipment selection events.
 *
 * @see EquipmentSelectionListener
 */
public class EquipmentSelectionEvent extends GraphSelectionEvent {

    static final long serialVersionUID = -5403278329889256759L;

    /** Constructs a EquipmentSelectionEvent.
     *
     *  @param eqm the selection model responsible for the event
     *  @param type the type of the event
     *  @param objects the representation objects selected or deselected
     */ 
    public EquipmentSelectionEvent(IlpEquipmentSelectionModel eqm, Type type,
                                   IlpRepresentationObject[] objects) {
        // Unlike EquipmentModelEvent, this constructor does not check the type against the
        // arguments.
        super(eqm, type, objects);
    }

    /** Returns the EquipmentSelectionModel responsible for this event.
     *
     *  @return the source IlpEquipmentSelectionModel
     */ 
    public IlpEquipmentSelectionModel getEquipmentSelectionModel() {
        // Every event built by the constructor has an IlpEquipmentSelectionModel as source, so the
        // cast matches those events.
        return (IlpEquipmentSelectionModel) getSource();
    }

    /** Type-safe enumeration of event types.
     *
     * @see EquipmentSelectionEvent
     * @see EquipmentSelectionListener
     */
    public static abstract class Type extends GraphSelectionEvent.Type {

        /**
         * Declared before the static block because the Type constructor adds each new instance to
         * metainfo. Moving it below the block leaves it null during that registration.
         */
        public static final IlEnumInfo metainfo =
            new IlEnumInfo(Type.class, false, true);

        public static final Type OBJECTS_SELECTED;

        public static final Type OBJECTS_DESELECTED;

        static {
            // OBJECTS_SELECTED maps to objectsAdded and OBJECTS_DESELECTED to objectsRemoved. The
            // listener must be an EquipmentSelectionListener or the cast fails.
            OBJECTS_SELECTED = new Type("OBJECTS_SELECTED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
                        ((EquipmentSelectionListener) listener).objectsAdded((EquipmentSelectionEvent) event);
                    }
                };
            OBJECTS_DESELECTED = new Type("OBJECTS_DESELECTED") {
                    @Override
                    public void notify(EventListener listener, EventObject event) {
                        ((EquipmentSelectionListener) listener).objectsRemoved((EquipmentSelectionEvent) event);
                    }
                };
        }

        protected Type(String name) {
            setName(name);
            metainfo.addElement(this);
        }

    }

}
