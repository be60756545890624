package ilog.cpl.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

/**
 * Default implementation of the <code>IlpValueMap</code> interface.
 */
public class IlpDefaultValueMap extends HashMap implements IlpValueMap {
    private Class keyClass;
    private Class valueClass;

    /**
     * Constructor.
     * @param keyClass the class of the keys the map may contain
     * @param valueClass the class of the values the map may contain
     */
    public IlpDefaultValueMap(Class keyClass, Class valueClass) {
        super();
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        // A null class becomes Object.class, which accepts every non-null key or value.
        if (this.keyClass == null) {
            IlpUtilLoggers.ilog_cpl_util_valuemap.log(Level.FINE, "Creating value map with null key class using Object.class");
            this.keyClass = Object.class;
        }
        if (this.valueClass == null) {
            IlpUtilLoggers.ilog_cpl_util_valuemap.log(Level.FINE, "Creating value map with null value class");
            this.valueClass = Object.class;
        }
    }
    
    /**
     * Constructor. Null key and value classes default to <code>Object</code>.
     * @param keyClass the class of the keys the map may contain
     * @param valueClass the class of the values the map may contain
     * @param map the <code>Map</code> whose entries are copied
     */
    public IlpDefaultValueMap(Class keyClass, Class valueClass, Map map) {
        // The source size is only a capacity hint. The entries are added one by one below.
        super(map.size());
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        if (this.keyClass == null) {
            IlpUtilLoggers.ilog_cpl_util_valuemap.log(Level.FINE, "Creating value map with null key class");
            this.keyClass = Object.class;
        }
        if (this.valueClass == null) {
            IlpUtilLoggers.ilog_cpl_util_valuemap.log(Level.FINE, "Creating value map with null value class");
            this.valueClass = Object.class;
        }
        Iterator entries = map.entrySet().iterator();
        while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // Entries of the wrong type are logged and skipped, not thrown, so the copy may hold
            // fewer entries than the source.
            if (! addValue(entry.getKey(), entry.getValue())) {
                if (IlpUtilLoggers.ilog_cpl_util_valuemap.isLoggable(Level.FINER))
                    IlpUtilLoggers.ilog_cpl_util_valuemap.log(Level.FINER,
                                        "Map entry for key {0} with value {1} could not be added to map",
                                        new Object[]{entry.getKey(), entry.getValue()});
            }
        }
    }

    /**
     * Overridden to clone the map using the key and value classes of this map.
     */
    @Override
    public Object clone() {
        // Rebuilding keeps keyClass and valueClass and re-checks every entry. Keys and values
        // themselves are shared with this map, not copied.
        return new IlpDefaultValueMap(keyClass, valueClass, this);
    }

    public Class getKeyClass() {
        return keyClass;
    }

    public Class getValueClass() {
        return valueClass;
    }

    public Object getValue(Object key) {
        return get(key);
    }

    /**
     * Adds the given key and value to the map after checking if the key and
     * value classes are respected.
     * If the key and value are <code>null</code> or of the correct class, 
     * an entry is added to the map for the given key and value, and <code>true</code>
     * is returned.
     * Otherwise, a message is written to the log and <code>false</code> is returned.
     */
    public boolean addValue(Object key, Object value) {
        boolean result = true;
        // Null keys and null values are always accepted. The type checks apply only to non-null
        // objects.
        if ((key != null) && !keyClass.isInstance(key)) {
            IlpUtilLoggers.ilog_cpl_util_valuemap.log(Level.FINER, "Key {0} is not of correct type to be added to the value map", key);
            result = false;
        }
        if ((value != null) && !valueClass.isInstance(value)) {
            IlpUtilLoggers.ilog_cpl_util_valuemap.log(Level.FINER, "Value {0} is not of correct type to be added to the value map", value);
            result = false;
        }
        // Both checks run before anything is stored, so one call can log both a key and a value
        // message. The put and putAll inherited from HashMap do no type check.
        if (result)
            put(key, value);
        return result;
    }
}
