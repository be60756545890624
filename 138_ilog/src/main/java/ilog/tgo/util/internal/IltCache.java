package ilog.tgo.util.internal;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class implements a general utility for caching a set of keys and
 * values.
 * Although very similar in implementation to the <code>Hashtable</code> class,
 * this class differs from it in two ways: it puts a limit to the cache size
 * and can use multiple keys (subclasses of <code>Object[]</code>) to identify
 * the cached values.
 *
 * The limit to the cache size is set by using one of the cache policies that
 * can specialize the behavior of objects of this class. Different cache size
 * policies are available:
 *   <li>{@link IltCache.NoSizeLimit}: This class is used to create
 *       <code>IltCache</code> objects that can contain an unlimited set of
 *       objects. This is the default.</li>
 *   <li>{@link IltCache.LimitedSize}: This class is used to create
 *       <code>IltCache</code> objects that can limit the maximum number of
 *       objects that can be cached. When this limit is reached, the cache
 *       policy removes from the cache the least-frequently used objects.
 *   </li>
 *   <li>{@link IltCache.Empty}: This class is used to create <code>IltCache</code>
 *       objects that can never contain any objects.
 *       Empty can be used to globally disable caching.
 *   </li>
 *
 * The optional use of composite keys (ie. a set of keys) to designate the
 * values that are being cached is possible by using keys that are subclasses
 * of <code>Object[]</code>.
 */
public class IltCache extends Dictionary {

    /**
     * <code>CacheSizePolicy</code> defines the interface that objects
     * limiting cache size must implement.
     * An object that implements this interface can control whether or not
     * a particular object can be put in the cache.
     * Whenever the cache needs to know if an object can be added, it will
     * call this class' {@link #canPut(Object,long)} method.
     * In addition, the cache size limit object has the option of writing
     * any arbitrary data along with the objects it has already been asked
     * to add to the cache.
     *
     * A simple pass-through implementation of <code>CacheSizePolicy</code>
     * is used as the default by {@link IltCache}.
     */
    public static abstract class CacheSizePolicy {

        /**
         * Set once by the owning IltCache constructor. A non-null value marks the policy as taken,
         * and IltCache(CacheSizePolicy) refuses a policy that is already taken.
         */
        private IltCache cache;

        protected final static boolean verbose = false;

        /**
         * Determines if the object <code>Data</code> can be added to the
         * cache associated with this limit.
         *
         * @param Data The Data this limit is being asked to allow
         * into the cache.
         * @param cost The "weight" of the object <code>Data</code>.
         * @return <code>true</code> if <code>Data</code> is allowed
         * into the cache; otherwise <code>false</code>.
         */
        public abstract boolean canPut(Object Data, long cost);

        /**
         * Wraps an object that is being put in the cache.
         *
         * @param data the object to wrap.
         * @param cost The "weight" of <code>data</code>.
         * @return The wrapped object. The default implementation
         * returns <code>data</code>.
         */
        public Object wrap(Object data, long cost) {
            // Values are stored as given, and unwrap returns them unchanged.
            return data;
        }

        /**
         * Unwraps an object that is being retrieved from the cache.
         *
         * @param o The object to unwrap.
         * @return The wrapped object. The default implementation
         * returns <code>o</code>.
         */
        public Object unwrap(Object o) {
            return o;
        }

        /**
         * Sets the cache backed by this object. This function is only
         * called by the Cache classes constructor.
         *
         * @param cache the cache to back.
         */
        protected void setCache(IltCache cache) {
            this.cache = cache;
        }

        /**
         * Returns the cache backed by this object.
         *
         * @return the cache this object is currently backing.
         */
        protected IltCache getCache() {
            return cache;
        }
    }

    /**
     * The Empty class is used to create <code>IltCache</code>
     * objects that can never contain any objects.
     *
     * Empty can be used to globally disable caching.
     */
    public static final class Empty extends CacheSizePolicy {

        /**
         * Returns false.
         *
         * @return <code>false</code>.
         */
        public final boolean canPut(Object data, long cost) {
            return false;
        }
    }

    /**
     * This class is used to create an <code>IltCache</code> that can
     * limit the maximum number of objects that can be cached.
     * When this limit is reached, the cache policy removes from the cache
     * the least-frequently used objects.
     *
     * @see IltCache.NoSizeLimit
     * @see IltCache.Empty
     */
    public static final class LimitedSize extends CacheSizePolicy {

        // remove the least frequently used elements.
        private int maxSize;

        /**
         * Constructor
         * @param maxSize The maximum number of objects a cache
         * can contain before the least-frequently used object is
         * removed.
         */
        public LimitedSize(int maxSize) {
            this.maxSize = maxSize;
        }

        /**
         * Determines if the object <code>Data</code> can be added to the
         * cache associated with this limit.
         *
         * @param Data The Data this limit is being asked to allow into the
         * cache.
         * @param cost The "weight" of the object that will be removed from
         * the cache, if there is not enough room to add <code>Data</code>.
         * @return <code>true</code> if <code>Data</code> is allowed
         * into the cache; otherwise <code>false</code>.
         */
        public boolean canPut(Object data, long cost) {
            // null is never admitted.
            if (data == null) {
                return false;
            }
            IltCache c = getCache();
            // Below maxSize a value is admitted without evicting anything.
            if (c.size() < maxSize) {
                return true;
            }
            // After normalizing, the least-gained entries have gain 0, and only those can be
            // evicted.
            normalizeGains();
            Enumeration keys = c.keys();
            while (keys.hasMoreElements()) {
                Object key = keys.nextElement();
                // lookup returns the stored wrapper without unwrapping it, so this scan does not
                // count as a retrieval and leaves gains unchanged.
                WrappedValue value = (WrappedValue)c.lookup(key);
                if (value.gain == 0L) {
                    // A zero-gain entry is evicted only if its removeCost is below the incoming
                    // cost. Otherwise each refused attempt lowers its removeCost by cost. Example:
                    // with removeCost 3 and incoming cost 1, the value drops to 2, 1 and then 0,
                    // and the fourth attempt evicts the entry. At most one entry is evicted per
                    // call.
                    if (value.removeCost < cost) {
                        c.remove(key);
                        return true;
                    }
                    value.removeCost -= cost;
                }
            }
            return false;
        }

        /**
         * Wraps the object <code>data</code> with information used by
         * the cell policy to compute expiration dates.
         * The wrapped data contains information about the gain of
         * <code>data</code> (i.e. how many times this value has been
         * retrieved from the cache).
         *
         * @param data The object to wrap.
         * @param cost The "weight" that may be used to compute
         * <code>data</code>'s gain.
         * @return The wrapped object.
         */
        public Object wrap(Object data, long cost) {
            // A value that is already wrapped is stored as it is and keeps its gain.
            if (data == null || data instanceof WrappedValue) {
                return data;
            }
            WrappedValue value = new WrappedValue();
            value.data = data;
            // A cost of 1 or less, zero and negative costs included, keeps the default of 1.
            if (cost > 1L) {
                value.cost = cost;
                value.removeCost = cost;
            }
            return value;
        }

        /**
         * Unwraps the object <code>o</code> and updates the gain for
         * this object.
         *
         * @param o The object to unwrap.
         * @return The original value.
         */
        public Object unwrap(Object o) {
            if (o == null) {
                return o;
            }
            // Every unwrap counts as a retrieval. Example: a value with cost 3 unwrapped twice has
            // gain 6. Its removeCost goes back to its full cost, so a value that is still in use
            // must again be passed over several times before it can be evicted. put, remove and
            // elements() also unwrap, so they count too.
            WrappedValue v = (WrappedValue)o;
            v.gain += v.cost;
            v.removeCost = v.cost;
            return v.data;
        }

        /**
         * Shifts all gains so the lowest becomes 0. Example: gains 5, 2 and 7 become 3, 0 and 5.
         * This is only called when the cache holds at least maxSize entries, so at least one entry
         * ends with gain 0.
         */
        private void normalizeGains() {
            IltCache c = getCache();
            // Find the lowest gain
            long lowestGain = Long.MAX_VALUE;
            Enumeration values = c.values();
            while (values.hasMoreElements()) {
                long gain = ((WrappedValue)values.nextElement()).gain;
                lowestGain = gain < lowestGain ? gain : lowestGain;
            }
            // Subtract that value from every one in the set
            values = c.values();
            while (values.hasMoreElements()) {
                ((WrappedValue)values.nextElement()).gain -= lowestGain;
            }
        }

        private final static class WrappedValue {

            Object data;
            // gain is an estimate of the gain on the cache associated
            // with retrieving this value.
            long gain = 0L;
            // cost is an estimate of the cost of having to retrieve
            // (reinstantiate) this value if it is removed.
            long cost = 1L;
            /**
             * Counts down on each refused eviction attempt and is reset to cost on retrieval.
             */
            long removeCost = 1L;

            public String toString() {
                return "Data: " + data
                    + ",\tgain = " + gain
                    + ",\tcost = " + cost
                    + ",\tremoveCost = " + removeCost;
            }
        }
    }

    /**
     * This class is used to create <code>IltCache</code>
     * objects that can contain an unlimited set of objects.
     * This is the default.
     *
     * @see IltCache.LimitedSize
     * @see IltCache.Empty
     */
    public static final class NoSizeLimit extends CacheSizePolicy {

        /**
         * Returns true.
         *
         * @return <code>true</code>.
         */
        public final boolean canPut(Object data, long cost) {
            return true;
        }
    }

    /**
     * The table holds values as wrapped by sizePolicy. Every read path passes them through
     * sizePolicy.unwrap.
     */
    private CacheSizePolicy sizePolicy;
    private Hashtable table;

    /**
     * Constructs a new, empty cache that will contain an
     * unlimited set of objects.
     */
    public IltCache() {
        // by default sizes are unlimited
        sizePolicy = new NoSizeLimit();
        sizePolicy.setCache(this);
        table = new Hashtable();
    }

    /**
     * Constructs a new, empty cache with a certain limit to the
     * maximum number of objects that can be cached.
     *
     * @param maxSize The maximum number of objects this cache can
     * contain. A negative value will cause the cache to be
     * unbounded. A value of 0 means no cache at all.
     */
    public IltCache(int maxSize) {
        // A negative size means no limit, zero means nothing is ever stored, and a positive size
        // gives a bounded least-used cache.
        if (maxSize < 0) {
            // this means any size
            sizePolicy = new NoSizeLimit();
        } else if (maxSize == 0) {
            // this means no cache
            sizePolicy = new Empty();
        } else {
            // a real cache with a real load factor
            sizePolicy = new LimitedSize(maxSize);
        }
        sizePolicy.setCache(this);
        table = new Hashtable();
    }

    /**
     * Constructs a new, empty cache with a limit to the
     * maximum number of objects that can be cached.
     *
     * @param sizePolicy An object to enforce limitations on
     * the size and contents of this cache.
     */
    public IltCache(CacheSizePolicy sizePolicy) {
        this.sizePolicy = sizePolicy;
        // A policy reads and evicts the contents of its own cache, so it can back only one cache.
        if (this.sizePolicy.getCache() != null) {
            throw new IllegalArgumentException("An instance of "
                    + "IltCache.CacheSizePolicy can only be used by one "
                    + "instance of IltCache.");
        }
        this.sizePolicy.setCache(this);
        table = new Hashtable();
    }

    // Documentation inherited
    public synchronized int size() {
        return table.size();
    }

    // Documentation inherited
    public synchronized boolean isEmpty() {
        return table.isEmpty();
    }

    // Documentation inherited
    public synchronized Enumeration keys() {
        return table.keys();
    }

    // Documentation inherited
    public synchronized Enumeration elements() {
        // Values are unwrapped as they are enumerated, so with LimitedSize each value enumerated
        // adds to its gain. The enumeration itself runs without holding the cache's lock.
        final Enumeration enum1 = table.elements();
        return new Enumeration() {
            public boolean hasMoreElements() {
                return enum1.hasMoreElements();
            }
            public Object nextElement() {
                return sizePolicy.unwrap(enum1.nextElement());
            }
        };
    }

    // Documentation inherited
    public synchronized Object get(Object key) {
        // An Object[] key is wrapped so that arrays match by their contents rather than by
        // identity. Example: two separate arrays {"a", x} find the same entry.
        if (key instanceof Object[]) {
            key = new CompositeKey((Object[])key);
        }
        return sizePolicy.unwrap(table.get(key));
    }

    // Documentation inherited
    public synchronized Object put(Object key, Object value) {
        return put(key, value, 1L);
    }

    // Documentation inherited
    public synchronized Object remove(Object key) {
        if (key instanceof Object[]) {
            key = new CompositeKey((Object[])key);
        }
        return sizePolicy.unwrap(table.remove(key));
    }

    /**
     * Puts the specified <code>value</code> in this cache, using the
     * specified <code>key</code> in the cache table.
     *
     * The <code>value</code> can be retrieved by calling the
     * <code>get</code> method with a <code>key</code>. The
     * <code>get</code> method is equivalent to this call:
     * <pre>
     *     value = table.get(key);
     * </pre>
     *
     * The <code>key</code> can either be single or composite.
     * Composite keys allow values to be stored in the cache that can be
     * selected by using multiple keys. Methods to retrieve data from the
     * cache take both types of keys indistinctly. Composite keys are
     * given as <code>Object[]</code> instances.
     *
     * The value <code>cost</code> is used by the cache size policy to
     * determine how costly a value is in order to decide which values attribute
     * to removal. For example:
     * <pre>
     *     cache.put(String, String, 3L);
     *     cache.put(Integer, Integer);
     * </pre>
     * Here the first insertion is considered three times more costly than the
     * second for the cache. The precise semantics of <code>cost</code>
     * depend on the cache policy.
     *
     * @param  key the hashtable key in the cache table.
     * @param  value The value that is being added in the cache.
     * @param  cost The "weight" associated with <code>value</code>.
     * @return the previous value of the specified key in the table,
     * or <code>null</code> if it did not have one. Note that this
     * method is not guaranteed to return the value just put in the
     * table, because it is up to the cache policy to determine if a
     * particular value can be added to the cache. This decision is
     * made based in <code>value</code>'s <code>cost</code>.
     */
    public synchronized Object put(Object key, Object value, long cost) {
        // null and values the policy rejects are not stored; null is returned and any existing
        // mapping for the key is kept. With LimitedSize, this check may already have evicted
        // another entry.
        if (value == null || !sizePolicy.canPut(value, cost)) {
            return null;
        }
        if (key instanceof Object[]) {
            key = new CompositeKey((Object[])key);
        }
        // The replaced value is unwrapped too, which counts as a retrieval of the old wrapper.
        return sizePolicy.unwrap(table.put(key, sizePolicy.wrap(value, cost)));
    }

    /**
     * Returns the stored wrapper as it is, for the size policy's own scans.
     */
    private synchronized Object lookup(Object key) {
        return table.get(key);
    }

    /**
     * Returns an enumeration of the values in this cache.
     * Use the Enumeration methods on the returned object to fetch the elements
     * sequentially.
     *
     * @return  an enumeration of the values in this hashtable.
     * @see     java.util.Enumeration
     * @see     IltCache#elements()
     * @see     IltCache#keys()
     */
    private synchronized Enumeration values() {
        return table.elements();
    }

    /**
     * An utility class that defines a composite key.
     * <p>
     * Composite keys are used to key values stored in a hashtable by using
     * an array of keys (or key groups). The table elements are retrieved
     * by using all of those keys.
     */
    public final static class CompositeKey {

        /**
         * The array is held as given, not copied. Changing its contents after it has been used as
         * a key changes the hash code, and the entry can no longer be found.
         */
        Object[] keys;

        /**
         * Creates a new composite key with the specified keys.
         */
        public CompositeKey(Object[] keys) {
            this.keys = keys;
        }

        /**
         * Compares two composite keys for equality.
         * <p>
         * Returns <code>true</code> if and only if this object is another
         * <code>CompositeKey</code> whose <code>keys</code> are all equal to
         * each other.
         * @param   obj   the obj to compare to
         * @return  <code>true</code> if the objs are equal;
         *          <code>false</code> otherwise.
         */
        public final boolean equals(Object obj) {
            if (obj instanceof CompositeKey) {
                Object[] otherKey = ((CompositeKey)obj).keys;
                int l = keys.length;
                if (l != otherKey.length) {
                    return false;
                }
                for (int i = 0; i < keys.length; i++) {
                    // Elements match when they are the same reference or are equal. null matches
                    // only null, and order matters.
                    if (keys[i] != otherKey[i]
                        && (keys[i] == null || !keys[i].equals(otherKey[i]))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        private final static int rotateLeft(int i, int k) {
            // Java masks shift distances to 5 bits, so k = 0 returns i unchanged and k of 32 or
            // more rotates by k mod 32. Example: rotating 0x80000001 left by 1 gives 0x00000003.
            return (i << k) | (i >>> (32 - k));
        }

        /**
         * Returns a hashcode for this key.
         *
         * @return the sum of the hashcodes of
         * <code>keys[i].hashCode()</code>, each rotated left by
         * <code>i</code> bits.
         */
        public final int hashCode() {
            // The hash depends on position, so {a, b} and {b, a} usually differ. null elements add
            // 0, which keeps the hash consistent with equals.
            int hash = 0;
            if (keys != null) {
                for (int i = 0; i < keys.length; i++) {
                    if (keys[i] != null) {
                        hash += rotateLeft(keys[i].hashCode(), i);
                    }
                }
            }
            return hash;
        }
    }
}
