package com.nokia.oss.desmdl.mdlcor.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The <code>RegistryPathCache</code> is a basic lookup cache for registry paths. It's primary function is to
 * normalize "path" arrays so that "reloading" an entity will cause the same array to be returned. This can
 * improve performance when comparing restrictions: equal path arrays always resolve to the same cached array
 * instance.
 *
 * This keeps the same reference being passed to the agents, and prevents the agents from making multiple
 * back-end calls (since they do not see two different restrictions).
 *
 * Hence, this class is intended to reduce overall activity in the model.  So not all users will see any benefit
 * using this cache.
 */
public class RegistryPathCache
{
    /** Map of restriction keys as key and the actual restriction as value */
    private Map myPathCache;

    /** Current query restriction set to <code>null</code> after cache updated. */
    private Entry myQueryEntry;

    /** Instance of this RegistryPathCache. */
    private static volatile RegistryPathCache theCache;

    /**
     * Get the single instance of this cache.  If it does not exist, create an empty one.
     */
    static RegistryPathCache getDefault()
    {
        // Double-checked creation. A RegistryPathCache built by a thread that loses the race is
        // discarded.
        if( theCache == null )
        {
            // Create a copy of this class that we guarantee is thread safe.
            RegistryPathCache cache = new RegistryPathCache();

            // Synchronized on the class to prevent two creates from overlapping.
            synchronized( RegistryPathCache.class )
            {
                if( theCache == null )
                {
                    theCache = cache;
                }
            }
        }

        return theCache;
    }

    /**
     * Private constructor, this is a singleton.
     */
    private RegistryPathCache()
    {
        super();
        myPathCache = new HashMap();
    }

    /**
     * Get the normalized array for the provided path list.
     */
    synchronized String[] resolve( String[] paths )
    {
        // One scratch entry is reused for lookups, so a cache hit allocates nothing.
        if( myQueryEntry == null )
        {
            myQueryEntry = new Entry( paths );
        }
        else
        {
            // setPaths interns the caller's array in place. On a miss that same array becomes the
            // stored key, so callers must not modify it afterwards.
            myQueryEntry.setPaths( paths );
        }

        Entry cached;
        if( myPathCache.containsKey( myQueryEntry ))
        {
            cached = (Entry) myPathCache.get( myQueryEntry );
        }
        else
        {
            // The cached Entry is always equal to the query entry, so just reset this one to a new value.
            cached = myQueryEntry;
            // The scratch entry becomes the stored key. It is dropped here so the next lookup
            // creates a new one instead of mutating the key.
            myPathCache.put( cached, cached );
            myQueryEntry = null;
        }

        // Equal path arrays always return the first stored array instance.
        return cached.myPaths;
    }

    /**
     * Class used to wrap restriction keys.
     * <i>equals</i> and <i>hashcode</i> are overridden to compare
     * the path arrays element by element.
     * This allows for a lightweight way tohandle get/put.
     */
    private class Entry
    {
        /** Hashcode for this entry */
        private int myHashCode;

        /** List of the path restrictions */
        private String[] myPaths;

        /**
         * Constructor
         * @param paths An array of paths.
         */
        private Entry( String[] paths )
        {
            //  Set the paths using the proper normalization etc.
            setPaths( paths );
        }

        /**
         * Overridden <code>equals</code> method
         */
        public boolean equals( Object object )
        {
            boolean equal = this == object;
            if(!equal && object instanceof Entry )
            {
                Entry entry = (Entry) object;

                // Compare arrays in length and entry by entry.
                equal = ( myPaths.length == entry.myPaths.length );
                // Elements are compared with equals(). A null element here throws
                // NullPointerException.
                for( int i = 0; equal && i < myPaths.length; i++ )
                {
                    // The arrays are the same length, so the names must match element by element.
                    equal = myPaths[i].equals( entry.myPaths[i] );
                }
            }

            return equal;
        }

        /**
         * Overridden <code>hashcode</code> method
         */
        public int hashCode()
        {
            // If already calculated just return it.
            if( myHashCode == 0 )
            {
                // If not calculated, combine the element hash codes.
                int h = 47;
                // Example: {"a"} gives 137*47 + 97 = 6536, and an empty array gives 47. A result
                // of exactly 0 is recomputed on every call.
                for( int i = 0; i < myPaths.length; i++ )
                {
                    h = 137 * h + myPaths[i].hashCode();
                }
                myHashCode = h;
            }

            return myHashCode;
        }

        /**
         * Protected set method, used in the query entry to reset the path array.
         */
        private void setPaths( String[] paths )
        {
            // Set our paths and normalize them so they can be compared using "==".
            myPaths = paths;
            for( int i = 0; i < myPaths.length; i++ )
            {
                if( myPaths[i] != null )
                {
                    // Interning makes equal path strings share one String instance across entries.
                    myPaths[i] = myPaths[i].intern();
                }
            }

            // Reset the hashcode.
            myHashCode = 0;
        }
    }
}
