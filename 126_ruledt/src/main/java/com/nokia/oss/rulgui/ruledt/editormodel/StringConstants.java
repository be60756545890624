package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Wrapper for all information located
 * in the properties files.
 */
class StringConstants {
        /**
         * Logger
         */
    private static final Logger LOGGER = Logger.getLogger("com.nokia.oss.desfil.fledit");
        /**
         * ResourceBundle as source of the stringconstants
         */
    private static final ResourceBundle RESOURCE_BUNDLE = PropertiesHandler.getBundle(StringConstants.class);

        /**
         * Private constructor, prevents instantiation.
         */
    private StringConstants(){
            super();
    }

        /**
         * Returns the String associated with the given key
         * or in case of an error an indicator of missing associated string.
         * @param key the key identifying the wanted string.
         * @return String the retrieved String or a ! key ! if an error occurs
         */
    public static final String getString(String key)
    {
            try {
                    // Looks the key up in the bundle that is loaded once, when the class is
                    // initialised.
                    return PropertiesHandler.getString(RESOURCE_BUNDLE, key);
            }
            catch (MissingResourceException e) {
                    // A missing key comes back wrapped in exclamation marks, so "title" yields
                    // "!title!". The gap then shows up in the UI instead of raising an exception.
                    // Only MissingResourceException is caught.
                    return '!' + key + '!';
            }
    }

        /**
         * Getter for the Logger.
         * @return LOGGER
         */
    public static final Logger getLogger() {
            return LOGGER;
    }
}
