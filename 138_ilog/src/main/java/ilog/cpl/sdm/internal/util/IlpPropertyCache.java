package ilog.cpl.sdm.internal.util;

import ilog.cpl.model.IlpObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A two-level cache: object identifier, then key, then value. Objects with equal identifiers share
 * one cache space.
 */
public class IlpPropertyCache<K, V>
{

  // ----------------------------------------------------------------------
  // CONSTRUCTORS
  // ----------------------------------------------------------------------
  /** Creates a new property cache. */
  public IlpPropertyCache()
  {
    this._cacheStructure = new HashMap<Object, Map<K, V>>();
  }

  // ----------------------------------------------------------------------
  // METHODS
  // ----------------------------------------------------------------------
  /** Clears out any cached properties. */
  public void clearPropertyCache()
  {
    this._cacheStructure.clear();
  }

  /** Gets the object property value for the specified computed resource. Returns null if not present. */
  public V getPropertyValue(IlpObject object, K key)
  {
    // Lookup goes by identifier, so another object with the same identifier sees these values.
    Map<K, V> cacheSpace = this._cacheStructure.get(object.getIdentifier());
    if (null == cacheSpace)
    {
      return null;
    }
    else
    {
      // Null both when the key is absent and when null was stored.
      return cacheSpace.get(key);
    }
  }

  /** Sets the object property value for the specified computed resource. */
  public Object setPropertyValue(IlpObject object, K key, V value)
  {
    Object assoc = object.getIdentifier();
    Map<K, V> cacheSpace = this._cacheStructure.get(assoc);
    if (null == cacheSpace)
    {
      cacheSpace = new HashMap<K, V>();
      this._cacheStructure.put(assoc, cacheSpace);
    }
    // Returns the previous value for the key, or null.
    return cacheSpace.put(key, value);
  }

  /** True if value for the specified object are currently cached. */
  public boolean isCached(IlpObject object)
  {
    // Stays true until removeObject or clearPropertyCache, even if every stored value is null.
    return _cacheStructure.containsKey(object.getIdentifier());
  }

  /** Removes reference to given object and its property value in the cache structure */
  public void removeObject(IlpObject object)
  {
    _cacheStructure.remove(object.getIdentifier());
  }

  // ----------------------------------------------------------------------
  // PROTECTED
  // ----------------------------------------------------------------------
  protected Map<Object, Map<K, V>> _cacheStructure;
}
