/*
 * Keeps a set of attribute bindings for each key, creating the set on the first addBinding and
 * dropping the key once removeBinding empties it. getAllKeys and getBindings return the map's own
 * live objects.
 */
package ilog.cpl.sdm.internal.util;

import ilog.cpl.sdm.binding.IlpAbstractAttributeBinding;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IlpAttributeBindingMap<K>
{
	public void addBinding(K key, IlpAbstractAttributeBinding binding)
	{
		Set<IlpAbstractAttributeBinding> bindings = _bindingsByKey.get(key);
		if(bindings == null)
		{
			bindings = new HashSet<IlpAbstractAttributeBinding>();
			_bindingsByKey.put(key, bindings);
		}
		bindings.add(binding);
	}
	
	public void removeBinding(K key, IlpAbstractAttributeBinding binding)
	{
		Set<IlpAbstractAttributeBinding> bindings = _bindingsByKey.get(key);
		if(bindings != null)
		{
			bindings.remove(binding);
			// Dropping the emptied set stops the key from staying in getAllKeys with no bindings.
			if(bindings.size() == 0)
				_bindingsByKey.remove(key);
		}
	}

	public void removeBindings(K key)
	{
		_bindingsByKey.remove(key);
	}
	
	public Set<IlpAbstractAttributeBinding> getAllBindings()
	{
		// A fresh HashSet is filled, so a binding stored under two keys appears once, and changing
		// the result leaves the map unchanged.
		Set<IlpAbstractAttributeBinding> bindings = 
			new HashSet<IlpAbstractAttributeBinding>();
		for(Set<IlpAbstractAttributeBinding> bindingSet : _bindingsByKey.values())
			bindings.addAll(bindingSet);
		return bindings;
	}
	
	public Set<K> getAllKeys()
	{
		return _bindingsByKey.keySet();
	}

	public Set<IlpAbstractAttributeBinding> getBindings(K key)
	{
		return _bindingsByKey.get(key);
	}

  // ----------------------------------------------------------------------
  // PRIVATE
  // ----------------------------------------------------------------------
  private Map<K, Set<IlpAbstractAttributeBinding>> _bindingsByKey = new HashMap<K, Set<IlpAbstractAttributeBinding>>();
}
