package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.util.EventObject;

/**
 * An <code>EntityDetailsEvent</code> object is used to notify interested parties
 * that some kind of action has been performed by the user in the entity details,
 * such as alarms, clipboard, dialog title and drill down actions.
 */
public class EntityDetailsEvent extends EventObject {
    /**
     * Alarms event constant integer type identifier.
     */
    public static final int ALARMS_EVENT = 1;

    /**
     * Clipboard event constant integer type identifier.
     */
    public static final int CLIPBOARD_EVENT = 2;

    /**
     * Dialog title event constant integer type identifier.
     */
    public static final int DIALOG_TITLE_EVENT = 3;

    /**
     * Drill down event constant integer type identifier.
     */
    public static final int DRILL_DOWN_EVENT = 4;

    // Event object local info.
    private int myType;

    /**
     * EntityDetails base event constructor.
     * @param controller the controller generating the event
     * @param type the type of event
     */
    EntityDetailsEvent(EntityDetailsController controller, int type) {
        // The controller is the event source. EventObject rejects a null source with
        // IllegalArgumentException.
        super(controller);
        // The type is stored as given. Nothing checks that it is one of the four constants.
        myType = type;
    }

    /**
     * Return this event type.
     * @return int this event type
     */
    public int getEventType() {
        return myType;
    }

    /**
     * Return the controller related to this event.
     * @return the controller related to this event
     */
    public EntityDetailsController getController() {
        // This cast cannot fail, because the only constructor takes the controller as the source.
        return (EntityDetailsController) getSource();
    }

    /**
     * Return the model related to this event.
     * @return the model related to this event
     */
    public EntityDetailsModel getModel() {
        // The model is looked up through the controller on each call, so it reflects the
        // controller's state when read, not when the event was created.
        return getController().getModel();
    }

    /**
     * Return the alarms related to this event.
     * @return the alarms related to this event
     */
    public EntitySet getAlarms() {
        // Alarms come from the current model at call time.
        return getModel().getAlarms();
    }

    /**
     * Return the selected correlated alarms related to this event.
     * @return the selected correlated alarms related to this event
     */
    public EntitySet getSelectedCorrelatedAlarms() {
        // Selected correlated alarms come from the controller itself, not from the model.
        return getController().getSelectedCorrelatedAlarms();
    }
}
