package com.nokia.oss.desfis.filtif;

import javax.ejb.EJBObject;

/**
 * FilterServices provides methods to access filter data.
 * They are persisted in general to the database and come back as Filter Values
 * when executed, e.g. by a query or again set their attributes. 
 * These objects are built out of logical parts, e.g. in this case we have conditions.
 * They are implemented for several interfaces namely RangeCondition, ListCondition and RelationalCondition.
 * There is always an attribute associated with conditions.
 */
public interface FilterServices extends EJBObject, FilterServicesBusinessMethods 
{
}
