package com.nokia.oss.descor.corbas.configuration;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Provide Hierarchical Structure of Preferences, built from the
 * '/'-separated keys of the preference properties. E.g.:
 * root
 * | |-child1
 * | child2 ...
 *
 * This class also provides the capability to get the value of key using a
 * path. This is inefficient as we are caching
 * all entries rather than those used and can be optimized.
 *
 *
 */
public class PreferenceCache {

    static final String OES_CLIENT_PREFIX = "OESClientPreferences";
    private static final String NODE_SEPARATOR = "/";
    static final String UI_PREFIX = "UIPreferences";
    private Map myPath2Children;
    private Map myPath2Keys;
    private Properties myKey2Value;
    private Logger myLogger;

    /**
     * The root "/" is put into both maps before parsing, so the root exists even when no
     * properties match.
     */
    public PreferenceCache() {
        myKey2Value = new Properties();
        myLogger = Logger.getLogger( this.getClass().getName() );
        myPath2Children = new HashMap();
        myPath2Children.put( NODE_SEPARATOR, new HashSet() );
        myPath2Keys = new HashMap();
        myPath2Keys.put( NODE_SEPARATOR, new HashSet() );
        parseKeys( getListofPrefixes() );
    }

    private Set<String> getListofPrefixes() {
        Set<String> prefixes = new HashSet<String>();
        prefixes.add( OES_CLIENT_PREFIX );
        prefixes.add( UI_PREFIX );
        return prefixes;
    }

    /**
     * Loads the properties for both prefixes, then splits every key into the tree. A key found
     * under both prefixes keeps the later value, and HashSet order is unspecified.
     */
    private void parseKeys( Set<String> prefixSet ) {
        SystemPropertyExtractor spe = new SystemPropertyExtractor();
        for ( String prefix : prefixSet ) {
            myKey2Value.putAll( spe.extract( prefix ) );
        }
        Set keys = myKey2Value.keySet();
        Iterator iter = keys.iterator();
        while ( iter.hasNext() ) {
            String key = ( String ) iter.next();
            parse( key );
        }
    }

    /**
     * Get Children of the path specified.
     *
     * @param path
     * @return String[] of children under the node specified by path
     */
    public String[] children( String path ) {
        Collection children = ( Set ) myPath2Children.get( path );
        String[] retChildren;
        if ( children == null ) {
            retChildren = new String[0];
        } else {
            retChildren = new String[children.size()];
            retChildren = ( String[] ) children.toArray( retChildren );
        }
        return retChildren;
    }

    /**
     * Get Keys of the path specified.
     *
     * @param path
     * @return String[] of keys under the node specified by path
     */
    public String[] keys( String path ) {
        Collection keys = ( Set ) myPath2Keys.get( path );
        String[] retKeys;
        if ( keys == null ) {
            retKeys = new String[0];
        } else {
            retKeys = new String[keys.size()];
            retKeys = ( String[] ) keys.toArray( retKeys );
        }
        return retKeys;
    }

    /**
     * Get value of the key using the path.
     *
     * @param path
     * @param key
     * @return String value of the key
     */
    public String value( String path, String key ) {
        // Escapes backslash and slash in the key the same way stored keys are escaped, then joins
        // it to the path. For example, path "/a" with key "b/c" gives "/a/b\/c", and path "/" with
        // key "k" gives "/k".
        String convertedKey = key.replaceAll( "\\\\", "\\\\\\\\" );
        convertedKey = convertedKey.replaceAll( "/", "\\\\/" );

        final String tmpKey = path.equals( NODE_SEPARATOR ) ? path + convertedKey : path +
                NODE_SEPARATOR + convertedKey;

        return ( String ) myKey2Value.get( tmpKey );
    }

    public boolean pathExists( String absolutePath ) {
        return myPath2Children.containsKey( absolutePath );
    }

    /**
     * Character 0 is skipped as the leading separator. Each unescaped "/" closes a segment: the
     * segment is added as a child of the current path and the path is extended. A backslash
     * escapes the next character and is dropped. The last segment is recorded as a key of the
     * final path. For example, "/UIPreferences/a/b" gives children "/"→UIPreferences and
     * "/UIPreferences"→a, plus the key b under "/UIPreferences/a".
     */
    private void parse( String wholeKey ) {
        String path = NODE_SEPARATOR;
        StringBuffer buffer = new StringBuffer();
        char[] chars = wholeKey.toCharArray();
        boolean previousWasBackSlash = false;
        for ( int i = 1; i < chars.length; i++ ) {
            if ( chars[ i ] == '\\' && !previousWasBackSlash ) {
                previousWasBackSlash = true;
            } else if ( chars[ i ] == '/' ) {
                if ( !previousWasBackSlash ) {
                    if ( !myPath2Children.containsKey( path ) ) {

                        myPath2Children.put( path,
                                new HashSet() );
                    }
                    ( ( Set ) myPath2Children.get( path ) ).add( buffer.toString() );
                    // At the root no separator is added, so paths read "/x", not "//x".
                    path += path.equals( NODE_SEPARATOR ) ? buffer.toString() : NODE_SEPARATOR + buffer.toString();
                    if ( !myPath2Children.containsKey( path ) ) {

                        myPath2Children.put( path,
                                new HashSet() );
                    }
                    buffer = new StringBuffer();
                } else {
                    buffer.append( chars[ i ] );
                    previousWasBackSlash = false;
                }
            } else {
                buffer.append( chars[ i ] );
                previousWasBackSlash = false;
            }
        }
        String key = buffer.toString();
        if ( !myPath2Keys.containsKey( path ) ) {
            myPath2Keys.put( path, new HashSet() );
        }
        ( ( Set ) myPath2Keys.get( path ) ).add( key );
        myLogger.finest( "Found key: " + path + ( path.equals( NODE_SEPARATOR ) ?
            "" : "/" ) + key );
    }
}
