/*
 * Looks up this package's localized strings through NbBundle and gives out one shared logger.
 */
package com.nokia.oss.desmmt.mmtgui.view;

import java.util.MissingResourceException;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

class Messages {

    private static final Logger LOGGER = Logger.getLogger(Messages.class.getName());

    private Messages() {
    }

    public final static String getString(final String key) {
        try {
            return (NbBundle
                    .getMessage(Messages.class, key));
        } catch (final MissingResourceException e) {
            // A missing key yields the key between exclamation marks, e.g. "title" gives
            // "!title!", so the gap shows on screen instead of an exception.
            return ('!' + key + '!');
        }
    }

    public static final Logger getLogger() {
        return LOGGER;
    }
}
