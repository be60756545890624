/*
 * Reads the readable properties of a bean into a map keyed by property name. It introspects the
 * object's runtime class and calls each getter, skipping any name found in the caller's
 * collection; an introspection failure returns null, while a failing getter only drops that
 * property.
 */
package ilog.cpl.util.internal;

import ilog.cpl.util.IlpUtilLoggers;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper for reading the readable properties of a bean into a map.
 */
public class IlpBeanUtil
{

	/** Returns a map holding the bean properties */
	public static Map getProperties(Object inObjectBean, Collection inHashSetExcluded)
	{
		Object aHashMapBeansToNotShow = null;
		Map aHashMap = new HashMap();
		Class aClass = inObjectBean.getClass();

		BeanInfo aBeanInfo = null;
		try
		{
			// An introspection failure returns null, not an empty map, so callers must handle
			// both.
			aBeanInfo = Introspector.getBeanInfo(aClass);
		} 
		catch (Exception e)
		{
         IlpUtilLoggers.ilog_cpl_util_bean.warning("Cannot obtain bean information for class: " + aClass);
			return null;
		}
		java.beans.PropertyDescriptor[] arrayPropertyDescriptor;
		arrayPropertyDescriptor = aBeanInfo.getPropertyDescriptors();
		for (int i = 0; i < arrayPropertyDescriptor.length; i++)
		{
			PropertyDescriptor aPropDesc = arrayPropertyDescriptor[i];
			Method aReadMethod = aPropDesc.getReadMethod();
			String aPropertyName = aPropDesc.getName();
			// Write-only properties are skipped, and a null exclusion collection excludes nothing.
			if ((aReadMethod != null) && ((inHashSetExcluded == null) || (inHashSetExcluded.contains(aPropertyName) == false)))
			{
				try
				{
					Object aValue = null;
					// A getter that throws is logged and left out, while a null result is stored
					// as a null value.
					aValue = aReadMethod.invoke(inObjectBean, null);
					aHashMap.put(aPropertyName, aValue);
				} 
				catch (Exception e)
				{
               IlpUtilLoggers.ilog_cpl_util_bean.warning("Could not obtain value for bean property: " + aPropertyName);
				}
			}
		}
		return aHashMap;
	}

}
