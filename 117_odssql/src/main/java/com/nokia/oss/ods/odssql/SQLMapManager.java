package com.nokia.oss.ods.odssql;

import java.util.HashMap;
import java.util.Map;

/**
 * SQLMapManager Allows to set common SQL field names for objects of different object types.
 * The objects are keyed by their Java class (java.lang.Class).
 *
 */
public final class SQLMapManager {

	private static SQLMapManager instance = null;

	private Map mappingMap = null;

	private SQLMapManager()
	{
	}

	/**
	 * Sets the name map - it is a name map that translates MEV field names to SQL field names (that normally differ)
	 * @param mevType the java.lang.Class reflecting the mev class instance for which the SQLMap will be used
	 * @param sqlFieldNames the SQL field names
	 * @param mevAttrNames the MEV field names, corresponding to the same entries as the SQL names
	 */
	public void setMap(Class mevType, String[] sqlFieldNames, String[] mevAttrNames) {
		if (mappingMap == null) {											//Create map table if it is not yet created
			mappingMap = new HashMap();
		}
		SQLMap entry = new SQLMap(sqlFieldNames, mevAttrNames);		//Create map entry for field names
		mappingMap.put(mevType, entry);										//Map field names map to mev type
	}


	/**
	 * Extracts the name map-- it is a name map that translates MEV field names to SQL field names.
	 * @param mevType the MEV class for which the names should be extracted
	 * @return the SQL map containing the mapping and the double translation (MEV-SQL, SQL-MEV), or null if none set
	 */
	public SQLMap getMap(Class mevType) {
		Object obj = mappingMap.get(mevType);
		return obj == null ? null : (SQLMap) obj;
	}


	/**
	 * Getter method to get the instance of this SQLMapManager.
	 *
	 * @return the instance of this SQLMapManager.
	 */
	public static SQLMapManager getInstance() {
		return instance == null ? (instance = new SQLMapManager()) : instance;
	}

}
