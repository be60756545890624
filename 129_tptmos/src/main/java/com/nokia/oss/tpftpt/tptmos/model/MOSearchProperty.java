package com.nokia.oss.tpftpt.tptmos.model;

import java.awt.event.KeyEvent;
import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;

import org.openide.ErrorManager;
import org.openide.explorer.propertysheet.PropertyEditorKeyEventHandler;
import org.openide.explorer.propertysheet.PropertyModel;
import org.openide.nodes.PropertySupport;

/**
 * Class is to create an instance of the property model and has methods for showing the property editors in the moSearch property sheet.
 */
public class MOSearchProperty extends PropertySupport.ReadWrite implements PropertyEditorKeyEventHandler {

    private final PropertyModel myAdapter;

    /**
     * Constructor to set the Property editors for the moSearch Properties.
     *
     * @param title title.
     * @param adapter PropertyModel for the moSearch property.
     */
    public MOSearchProperty(String title, PropertyModel adapter) {
        // The title serves as name, display name and short description.
        super(title, adapter.getPropertyType(), title, title);
        super.setValue("title", title);
        myAdapter = adapter;
    }

    /**
     * Returns the property editor given by the adapter, or the default one if it cannot be created.
     */
    @Override
    public PropertyEditor getPropertyEditor() {
        PropertyEditor ped;

        try {
            // A new editor is created on every call. Any failure, including a null editor class,
            // falls back to the default editor.
            ped = (PropertyEditor) myAdapter.getPropertyEditorClass().newInstance();
        } catch (Exception e) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);

            // return the default property editor
            ped = super.getPropertyEditor();
        }
        return ped;
    }

    @Override
    public Object getValue() throws IllegalAccessException, InvocationTargetException {
        return myAdapter.getValue();
    }

    @Override
    public Class getValueType() {
        return myAdapter.getPropertyType();
    }

    @Override
    public void setValue(Object val) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        myAdapter.setValue(val);
    }

    /**
     * Only typed keys are acted on; key presses and releases do nothing.
     */
    @Override
    public void fireKeyReleasedEvent(java.awt.event.KeyEvent keyEvent) {
    }

    @Override
    public void fireKeyPressedEvent(java.awt.event.KeyEvent keyEvent) {
    }

    /**
     * Method to register events to be fired on pressing keys on the keyboard.
     *
     * @param keyEvent key event.
     */
    @Override
    public void fireKeyTypedEvent(java.awt.event.KeyEvent keyEvent) {
        // Alt key combinations, ESCAPE and ENTER are ignored.
        // Ctrl key combinations are ignored too, except Ctrl-V (paste).
        if (keyEvent.isAltDown()
                || ((keyEvent.isControlDown()) && !(keyEvent.getKeyChar() == '\u0016'))
                || (keyEvent.getKeyChar() == java.awt.event.KeyEvent.VK_ESCAPE)) {
            return;
        }

        // Enter also leaves the save button unchanged.
        if ((keyEvent.getKeyChar() == '\n')) {
            return;
        }

        // Now we are left with all other characters, just enable the save button.
        if (myAdapter instanceof PropertyModelAdapter) {
            // Typing in a domain entity property never enables the save button. Adapters that are
            // not a PropertyModelAdapter are ignored.
            if (!(myAdapter instanceof DomainEntityPropertyModelAdapter)) {
                ((PropertyModelAdapter) myAdapter).enableSaveButton();
            }
        }
    }
}
