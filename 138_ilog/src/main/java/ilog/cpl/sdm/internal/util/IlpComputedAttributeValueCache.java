/*
 * Caches computed attribute values per object identifier and, when a plain attribute changes,
 * fires value events for the cached computed attributes that depend on it.
 */
package ilog.cpl.sdm.internal.util;

import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpComputedAttribute;
import ilog.cpl.model.IlpObject;

import java.util.Set;

public class IlpComputedAttributeValueCache extends IlpPropertyCache<IlpComputedAttribute, Object>
{	
	// ----------------------------------------------------------------------
  // OPERATIONS
  // ----------------------------------------------------------------------
  /** Warn computed attribute if affected by given attribute change. */
  public void notifyComputedAttributes(IlpObject object, IlpAttribute attribute)
	{
    if (isCached(object))
    {
      // Only computed attributes already cached for this object are checked, so uncached ones fire
      // nothing.
      Set<IlpComputedAttribute> attributes = this._cacheStructure.get(object.getIdentifier()).keySet();
      for(IlpComputedAttribute compAtt : attributes)
      {
        if(compAtt.isDependentOn(attribute))
        {
          Object newValue = object.getAttributeValue(compAtt);
          // The old value comes from the cache, which this method leaves unchanged.
          Object oldValue = getPropertyValue(object, compAtt);
          object.fireEvent(new AttributeValueEvent(object, compAtt, 
                  newValue, oldValue));
        }
      }
    }
	}
}
