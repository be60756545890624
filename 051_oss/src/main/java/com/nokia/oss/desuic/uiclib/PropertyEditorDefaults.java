/*
 * Registers property editors with the JavaBeans PropertyEditorManager for colours, fonts, boxed
 * integer, short and long arrays, timestamps and dates. registerPropertyEditors runs
 * registerEditors on the Swing event thread and waits for it to finish, logging failures instead
 * of rethrowing them. registerEditors itself does the registrations on whichever thread calls it.
 */
package com.nokia.oss.desuic.uiclib;

import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.ColorPropertyEditor;
import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.DatePropertyEditor;
import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.FontPropertyEditor;
import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.IntegerArrayPropertyEditor;
import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.LongArrayPropertyEditor;
import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.ShortArrayPropertyEditor;
import com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors.TimestampPropertyEditor;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyEditorManager;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * - Establishes a set of supported property editors.
 * - A Runnable is used to perform the registration in the Swing thread.
 */
public class PropertyEditorDefaults {
    
    /**
     * Simple class name, used as the source class of the entering and exiting log records.
     */
    private static final String CLASS_NAME = PropertyEditorDefaults.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(PropertyEditorDefaults.class.getName());

    /**
     * This method creates and executes the Runnable class in such a way as to
     * guarantee the registration to occur in the Swing thread.
     */
    public void registerPropertyEditors() {
        try {
            // invokeAndWait blocks the caller until registration finishes. It must not be called
            // from the event thread itself, where it throws an Error that none of the catches
            // below handle.
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    registerEditors();
                }
            });
        } catch (InvocationTargetException e) {
            // Raised when registerEditors throws; only this wrapper's string form is logged, and
            // the method then returns normally.
            LOGGER.log(Level.SEVERE, "InvocationTargetException in registering the property editors: " + e);
        } catch (InterruptedException e) {
            // The waiting thread was interrupted; the posted registration can still run later on
            // the event thread.
            LOGGER.log(Level.SEVERE, "InterruptedException in registering the property editors: " + e);
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Error in registering the property editors: " + e);
        }
    }

    /**
     * This method establishes a set of supported property editors.
     */
    public void registerEditors() {
        // Entering and exiting records are logged at FINER level.
        LOGGER.entering(CLASS_NAME, "registerEditors");

        // Each call maps a type to its editor class, and registering the same type again replaces
        // the earlier editor.
        PropertyEditorManager.registerEditor(Color.class, ColorPropertyEditor.class);
        PropertyEditorManager.registerEditor(Font.class, FontPropertyEditor.class);
        // Only the boxed array types get editors here; primitive arrays such as int[] are
        // different classes and stay unregistered.
        PropertyEditorManager.registerEditor(Integer[].class, IntegerArrayPropertyEditor.class);
        PropertyEditorManager.registerEditor(Short[].class, ShortArrayPropertyEditor.class);
        PropertyEditorManager.registerEditor(Long[].class, LongArrayPropertyEditor.class);
        PropertyEditorManager.registerEditor(Timestamp.class, TimestampPropertyEditor.class);
        PropertyEditorManager.registerEditor(Date.class, DatePropertyEditor.class);
        
        LOGGER.exiting(CLASS_NAME, "registerEditors");
    }

}
