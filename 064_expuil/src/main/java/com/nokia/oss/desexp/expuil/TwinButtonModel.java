package com.nokia.oss.desexp.expuil;

import java.io.Serializable;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Mirror the rollover state of a different button model. Note that the listener
 * of the other model is this one not the other way around.
 *
 */
public class TwinButtonModel extends DefaultButtonModel {
    /*------------------------------------------------------------------------*
                            CLASS VARIABLES
     *------------------------------------------------------------------------*/
    private static final long serialVersionUID = 1L;

    /*------------------------------------------------------------------------*
                            INSTANCE VARIABLES
     *------------------------------------------------------------------------*/
    private ChangeListener myChangeListener = new TwinChangeListener(this);
    /**
     * This model only listens to the twin, so changes made here never go back to the twin.
     */
    private ButtonModel myTwinModel;

    /*------------------------------------------------------------------------*
                            INSTANCE METHODS
     *------------------------------------------------------------------------*/
    /**
     * Clean up.
     *
     */
    public void dispose() {
        // The listener is detached from the twin before the field is cleared; after that the twin
        // no longer holds this model.
        setTwinModel(null);
        myChangeListener = null;
    }

    /**
     * Get the underlying button model.
     *
     * @return the underlying button model
     */
    public ButtonModel getTwinModel() {
        return myTwinModel;
    }

    /**
     * Set the button model to be mirrored.
     *
     */
    public void setTwinModel(ButtonModel model) {
        // Setting the same model again does nothing, so the listener is never registered twice.
        if (myTwinModel != model) {
            if (myTwinModel != null) {
                // The listener is detached from the old model before it is replaced, so old models
                // stop driving this one.
                myTwinModel.removeChangeListener(myChangeListener);
            }

            myTwinModel = model;

            if (myTwinModel != null) {
                myTwinModel.addChangeListener(myChangeListener);
            }
        }
    }

    /*------------------------------------------------------------------------*
                            INNERCLASSES
     *------------------------------------------------------------------------*/
    /**
     * A change listener that mirrors the changes.
     *
     */
    private static class TwinChangeListener implements ChangeListener, Serializable {
        private static final long serialVersionUID = 1L;

        private ButtonModel myModel;

        private TwinChangeListener(ButtonModel model) {
            myModel = model;
        }

        @Override
        public void stateChanged(ChangeEvent event) {
            // Only the rollover flag is copied. The event source is cast to ButtonModel, so the
            // listener must be attached only to button models.
            myModel.setRollover(((ButtonModel) event.getSource()).isRollover());
        }
    }
}
