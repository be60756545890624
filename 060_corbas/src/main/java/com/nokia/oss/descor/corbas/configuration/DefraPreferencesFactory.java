/*
 * A preferences factory that provides a single shared read-only system root with an empty name and
 * rejects any request for the user root.
 */
package com.nokia.oss.descor.corbas.configuration;

import java.util.prefs.Preferences;
import java.util.prefs.PreferencesFactory;

/**
 * Implementation of java.util.prefs.PreferencesFactory. It is used when the
 * desktop is started with the
 * following property:
 * -Djava.util.prefs.PreferencesFactory=com.nokia.oss.descor.corbas.configuration.DefraPreferencesFactory
 *
 *
 */
public class DefraPreferencesFactory implements PreferencesFactory {

    /**
     * Created lazily by systemRoot under LOCK and then reused for every later call.
     */
    private static DefraPreferences myPreferences = null;
    private static final Object LOCK = new Object();

    public Preferences systemRoot() {
        synchronized ( LOCK ) {
            if ( myPreferences == null ) {
                myPreferences = new DefraPreferences( null, "" );
            }
        }
        return myPreferences;
    }

    /**
     * Only system preferences are available; any code that asks for user preferences gets an
     * unchecked exception.
     */
    public Preferences userRoot() {
        throw new UnsupportedOperationException( "User preferences not supported" );
    }
}
