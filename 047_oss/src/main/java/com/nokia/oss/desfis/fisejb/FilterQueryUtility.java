package com.nokia.oss.desfis.fisejb;

import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.StringConsts;
import com.nokia.oss.desfis.fisdba.FilterKeyImpl;
import com.nokia.oss.desfis.fisdba.FilterSerializer;
import com.nokia.oss.desfis.fisdba.FilterTreeItemQueryByKeysGenerator;
import com.nokia.oss.desfis.fisdba.FilterTreeItemQueryGenerator;
import com.nokia.oss.desfis.fisdba.FilterTreeItemUpdateGenerator;
import com.nokia.oss.desfis.fisdba.FilterTreeItemValueIteratorProxyImpl;
import com.nokia.oss.desfis.fisdba.LocalFilterTreeItemValueIteratorImpl;
import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsitr.IteratorEmptyException;
import com.nokia.oss.ods.odsitr.IteratorFactory;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;

import java.sql.SQLException;
import java.util.Arrays;

import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;
import javax.oss.ManagedEntityValue;
import javax.oss.OssIllegalArgumentException;
import javax.sql.DataSource;

/**
 * This class provides all methods for query of:
 * 	queryfilterTreeItemsByKeys
 * 	queryfilterTreeItemsByKeysTemplate
 * 
 *
 */
public class FilterQueryUtility 
{

	private IteratorFactory myIteratorFactory = null;
	private DataSource myDataSource = null;
	
	/**
	 * Constructor
	 * @throws NamingException 
	 */
	public FilterQueryUtility(DataSource dataSource) throws NamingException {
		super();
		// The iterator factory is built with fixed JNDI names. Queries in this class use the
		// DataSource passed in instead.
		myIteratorFactory = new IteratorFactory(LocalFilterTreeItemValueIteratorImpl.class,
		                                         FilterTreeItemValueIteratorProxyImpl.class,
		                                         null, "java:comp/env/jdbc/oss",
		                                         "ejb/com/nokia/oss/ods/odsitr/CachingIteratorHome",
		                                         "ejb/com/nokia/oss/ods/odsitr/SlicedIteratorHome"
		                                         );
		myDataSource = dataSource;
	}

	/**
	 * This methos implements the real query
	 * @param keys - is a collection of keys to query the FilterTreeItem
	 * @param attrs - is a collection of attributes that have to be queried
	 * @throws OssIllegalArgumentException 
	 * @throws NamingException 
	 * @throws DBAccessFrameworkException 
	 * @throws SQLException 
	 * @return ManagedEntityValue object containing a collection of all FilterTreeItem objects that were found,
	 *	or null if a single key was queried and nothing was found.
	 */
	public ManagedEntityValue[] queryByKeys(FilterTreeItemKey[] keys, String[] attrs) 
			throws OssIllegalArgumentException, NamingException, SQLException, DBAccessFrameworkException {
		
		String[] myAttrs = attrs;
		ManagedEntityValue [] mevs = null;
		// 999 = not determined yet, 1 = filters only, 2 = folders only, 0 = mixed
		int itemType = 999; 
	
		// Type codes: a filter key sets 1 and a folder key sets 2. Once both have appeared the
		// code is 0 and the loop stops early. Example: filter, folder gives 1, then 0. Keys of any
		// other type leave the value unchanged, so an array with no filter or folder keys keeps
		// 999.
		for(int i=0; ((itemType > 0) && (i < keys.length)); i++)
		{
			if(StringConsts.FILTER_VALUE_TYPE.value().equals(keys[i].getType()))
			{
				if(itemType == 2)
				{
					itemType = 0;
				}// if
				else {
					itemType = 1;
				}// else	
			}// if
			else if(StringConsts.FILTER_FOLDER_VALUE_TYPE.value().equals(keys[i].getType()))
			{
				if(itemType == 1)
				{
					itemType = 0;
				}// if
				else {
					itemType = 2;
				}// else	
			}// else if
		}// for 	
		
		//if attributes were not provided, use base attributes
		if(myAttrs == null || myAttrs.length == 0)
		{
			// Only a set of filters alone gets the wider filter list. Mixed keys, folders only, or
			// 999 get the base list.
			if(itemType == 1)
			{
				myAttrs = getFilterAttributes();
			}// if
			else {
				myAttrs = getBaseAttributes();
			}// else			
		}// if
				
		 mevs = executeQuery(keys, myAttrs, itemType); 	//the real query
				
		 // An empty result gives null only when one key was queried. With several keys, the empty
		 // array is returned.
		 if(mevs.length <=0 && keys.length <= 1)
		 {
			return null;
		 }// if
		
		return mevs;		
	}// method


	protected ManagedEntityValue[] executeQuery(FilterTreeItemKey[] keys, String[] myAttrs, int itemType) 
														throws SQLException, DBAccessFrameworkException
	{
		DBGeneralAccess dbAccess = getDBGeneralAccess(myAttrs, itemType);

		ManagedEntityValue [] mevs = null;
		FilterKeyImpl[] meks = null;
		
		// keys must hold at least one entry; an empty array fails at keys[0].
		if(keys.length > 1)
		{
			meks = new FilterKeyImpl[keys.length];
			// Every key must be a FilterKeyImpl, or arraycopy throws ArrayStoreException.
			System.arraycopy(keys, 0, meks, 0, keys.length);
			mevs = dbAccess.executeQueryByKeys(meks);
		}// if
		else {
			mevs = dbAccess.executeQueryByKey(keys[0]);
		}// else
		return mevs;
	}// method	
	
	
	/**
	 * A factory method for creation of the GeneralDatabaseAccess object 
	 * @param myAttrs
	 * @param itemType
	 * @return - the GeneralDatabaseAccess object instance
	 */
	protected DBGeneralAccess getDBGeneralAccess(String [] myAttrs, int itemType)
	{
		// The same attribute list and type code go to both the generator and the serializer.
		SQLStatementGenerator generator = new FilterTreeItemQueryByKeysGenerator(myAttrs, itemType);	// the generator instance
		SQLResultSetSerializer serializer = new FilterSerializer(myAttrs, itemType);	//the serializer
		return new DBGeneralAccess(myDataSource, generator, serializer);
	}

	/**
	 * This method queries the filterTreeItems by a template implemented using the Filter['Root']Folder or
	 * FilterValue objects passed to this method
	 * @param template - the value object that represents the template of the FilterTreeItem
	 * @param attributeNames - a collection of attribute names that have to be queried
	 * @throws OssIllegalArgumentException in case attributes are not supported
	 * @throws ObjectNotFoundException - in case no object were found that satisfy the template
	 * @return an iterator to the found objects
	 */
	public FilterTreeItemValueIterator queryByTemplate(FilterTreeItemValue template,
	                                                   String[] attributeNames)
	  throws OssIllegalArgumentException, ObjectNotFoundException {
	  
	  String[] localAttrs = attributeNames;
	  FilterTreeItemValueIterator iterator = null;
	  try {

	    // Uses the same codes as itemType in queryByKeys: 1 for FilterValue, 2 for anything else.
	    int templateType = 0;

	    // if no attribute names provided then use the base attributes
	    if (localAttrs == null || localAttrs.length == 0) {
	      localAttrs = getBaseAttributes();

	      if (template instanceof FilterValue) {
	        templateType = 1;
	      } else {
	        templateType = 2;
	      }
	    } else {
	      // checkTemplateAttributes sorts localAttrs in place. The caller's attributeNames array
	      // and the order passed on to the generator become alphabetical.
	      templateType = checkTemplateAttributes(template, localAttrs);
	    }

	    SQLStatementGenerator generator = new FilterTreeItemQueryGenerator(localAttrs, template);
	    SQLResultSetSerializer serializer = new FilterSerializer(localAttrs, templateType);
	    iterator = makeLocalIterator(localAttrs, generator, serializer);
	    return iterator;
	  } catch (IteratorEmptyException iee) {
	    Exception exe = new ObjectNotFoundException("could not find any filter tree item matching the template");
	    exe.initCause(iee);
	    throw (ObjectNotFoundException)exe;
	  } catch (OssIllegalArgumentException e) {
	    throw e;
	  } catch (Exception e) {
	    throw new EJBException("unexpected exception caught ", e);
	  }
	}// queryByTemplate

  /**
   * Make a new iterator instance using the provided arguments
   * @param localAttrs
   * @param generator
   * @param serializer
   * @return The newly created iterator.
   * @throws DBAccessFrameworkException
   */
  protected FilterTreeItemValueIterator makeLocalIterator(String[] localAttrs,
                                                          SQLStatementGenerator generator,
                                                          SQLResultSetSerializer serializer) 
    throws DBAccessFrameworkException {
      return (FilterTreeItemValueIterator) myIteratorFactory.makeLocalIterator(generator, serializer,
                                                                       localAttrs);
  }


	private int checkTemplateAttributes(FilterTreeItemValue template, String[] attributes) throws OssIllegalArgumentException {
		String [] allowedAttrs = getBaseAttributes();
		
		// binarySearch needs both arrays sorted. A negative index means the attribute is not in
		// the base list.
		Arrays.sort(allowedAttrs);
		Arrays.sort(attributes);

		for(int j = 0; j < attributes.length; j++)
		{
			int index = Arrays.binarySearch(allowedAttrs, attributes[j]);
			if(index< 0)
			{
				// not supported attribute found
				throw new OssIllegalArgumentException("Attribute " + attributes[j] +
												   " not supported for " + template.getClass().getName());
			}// if						
		}// for
		if(template instanceof FilterValue)
			return 1;
		else return 2;
	}// method
	

	/**
	 * Update the given FilterTreeItem in the database
	 * @param filterTreeItem - the FilterTreeItem to be saved
	 * @throws OssIllegalArgumentException
	 * @throws NamingException 
	 * @throws DBAccessFrameworkException 
	 * @throws SQLException 
	 */
	public void updateFilterTreeItem(FilterTreeItemValue filterTreeItem) throws OssIllegalArgumentException, NamingException, SQLException, DBAccessFrameworkException {
		FilterTreeItemUpdateGenerator generator = new FilterTreeItemUpdateGenerator();
		DBGeneralAccess dbItemAccess = new DBGeneralAccess(myDataSource, generator);
		// filterTreeItem must be a ManagedEntityValueImpl, or the cast throws ClassCastException.
		dbItemAccess.executeUpdate((ManagedEntityValueImpl)filterTreeItem, 1);
	}

	
	/**
	 * This method returns the collection of the base attributes 
	 * @return a collection of base attributes
	 */
	public String[] getBaseAttributes() {
		// A new array on every call, so callers may sort or change it without affecting later
		// calls.
		return new String[] {"key", "name", "treeItemType",
											"parentFolder", "fkFilterId"};
	}

	/**
	 * This metod returns the collection of the Filter class valid attributes
	 * @return - a collection of attributes
	 */
	public String[] getFilterAttributes() {
		return new String[] {"key", "name", "treeItemType",
											"parentFolder", "fkFilterId", "updateTimestamp", "filter"};
	}

}// class
