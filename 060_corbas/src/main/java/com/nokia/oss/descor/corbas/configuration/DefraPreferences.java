/*
 * A read-only Preferences node whose reads are answered by a new PreferenceCache built on each
 * call and queried with this node's absolute path. Writes, key removal, flush and sync throw
 * UnsupportedOperationException. Removing a node throws only when the cache knows its path; a
 * child that exists only in memory can be removed.
 */
package com.nokia.oss.descor.corbas.configuration;

import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

/**
 * Read-only implementation of java.util.prefs.AbstractPreferences backed
 * by a PreferenceCache.
 *
 *
 */
public class DefraPreferences extends AbstractPreferences {

    private static final String MOD_EXCEPTION_MSG = "The Preferences implementation does not support modifications";

    protected DefraPreferences( AbstractPreferences parent, String name ) {
        super( parent, name );
    }

    /**
     * Creates a child for any requested name, whether or not the cache holds that path.
     */
    protected AbstractPreferences childSpi( String name ) {
        return new DefraPreferences( this, name );
    }

    protected String[] childrenNamesSpi() throws BackingStoreException {
        // The cache is rebuilt on every call, so reads see the current state of its source.
        PreferenceCache pc = new PreferenceCache();
        return pc.children( absolutePath() );
    }

    protected void flushSpi() throws BackingStoreException {
        throwException();
    }

    protected String getSpi( String key ) {
        PreferenceCache pc = new PreferenceCache();
        return pc.value( absolutePath(), key );
    }

    protected String[] keysSpi() throws BackingStoreException {
        PreferenceCache pc = new PreferenceCache();
        return pc.keys( absolutePath() );
    }

    protected void putSpi( String key, String value ) {
        throwException();
    }

    protected void removeNodeSpi() throws BackingStoreException {
        PreferenceCache pc = new PreferenceCache();
        // Unknown paths are allowed through, so nodes that were only created in memory can still
        // be removed.
        if ( pc.pathExists( absolutePath() ) ) {
            throwException();
        }
    }

    protected void removeSpi( String key ) {
        throwException();
    }

    protected void syncSpi() throws BackingStoreException {
        throwException();
    }

    private static void throwException() {
        throw new UnsupportedOperationException( MOD_EXCEPTION_MSG );
    }
}
