package com.nokia.oss.desexp.explor;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JToolBar;

import org.netbeans.api.registry.Context;

/**
 * This abstract class takes care of basic user settings by binding the settings
 * into the context.
 * 
 */
public abstract class AbstractToolBar extends JToolBar {

    private static final long serialVersionUID = 1638237060245462098L;

    /**
     * Properties for storing the user settings.
     */
    protected Properties myProperties = new Properties();

    private static final String SETTINGS_BASE_PATH = "Settings";

    /**
     * Holds reference to the list of actions.
     */
    protected Action[] myActions;

    /**
     * Logger
     */
    private static final Logger LOGGER = Logger.getLogger(AbstractToolBar.class.getSimpleName());

    /**
     * Reads the stored settings on creation.
     */
    protected AbstractToolBar() {
        // read runs from the constructor, so a subclass override of read runs before that
        // subclass's fields are initialised.
        this.read();
    }

    /**
     * Reads properties
     */
    protected void read() {
        try {
            Context context = Context.getDefault().createSubcontext(SETTINGS_BASE_PATH);
            // The current myProperties is passed as the default, so when nothing is stored yet or
            // reading fails, the empty Properties stay in place.
            this.myProperties = (Properties) context.getObject(this.getBinding(), myProperties);
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, " Unable to get context root path " + SETTINGS_BASE_PATH, e);
        }
    }

    /**
     * Writes Properties
     */
    protected void write() {
        try {
            Context context = Context.getDefault().createSubcontext(SETTINGS_BASE_PATH);
            // The whole Properties object is stored under the class-specific binding, replacing
            // whatever was bound there before.
            context.putObject(this.getBinding(), myProperties);
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, " Unable to get context root path " + SETTINGS_BASE_PATH, e);
        }
    }

    /**
     * gets the binding
     * 
     * @return String as new binding object
     */
    private String getBinding() {
        // The binding is unique per concrete class, so each subclass keeps its own settings. For
        // example, a.b.MyBar becomes a_b_MyBar.
        return this.getClass().getName().replace('.', '_');
    }
}
