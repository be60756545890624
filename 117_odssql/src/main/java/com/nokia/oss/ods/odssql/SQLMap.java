package com.nokia.oss.ods.odssql;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * SQLMap to be be used by MEV serializer and mapping manager
 *
 */
public final class SQLMap implements Serializable {
	private Map toSqlMap = null;

	private Map toMevMap = null;

	/**
	 * Creates a map that contains SQL field name mapped to MEV attribute names
	 * and reversely. SQL field names must not contain duplicates. Equal cardinality of the two arrays are expected,
	 * otherwise no mapping is created and names are passed through unchanged.
	 * @param sqlFieldNames the SQL field names
	 * @param mevAttrNames the MEV attribute names, corresponding to the same entries as the SQL names
	 */
	public SQLMap(String[] sqlFieldNames , String[] mevAttrNames) {
		if (sqlFieldNames!=null && mevAttrNames!=null && sqlFieldNames.length > 0 && mevAttrNames.length > 0 && sqlFieldNames.length == mevAttrNames.length) {
			toSqlMap = new HashMap();
			toMevMap = new HashMap();
    		for (int i = 0; i < sqlFieldNames.length; i++) {
    			toSqlMap.put(mevAttrNames[i], sqlFieldNames[i]);
    			toMevMap.put(sqlFieldNames[i],mevAttrNames[i]);
    		}
		}
	}

	/**
	 * Returns the MEV attribute name that corresponds to a SQL field name.
	 * @param sqlName SQL field name
	 * @return the MEV attribute name
	 */
	public String getMevAttributeName (String sqlName) {
		return toMevMap == null ? sqlName : (String)toMevMap.get(sqlName);
	}

	/**
	 * Returns the MEV attribute names that corresponds to a String array of SQL field names.
	 * @param sqlNames SQL field names, not null
	 * @return the MEV attribute names, as String array
	 */
	public String[] getMevAttributeNames (String[] sqlNames) {
		String[] mevNames = new String[sqlNames.length];
		for (int i = 0; i < sqlNames.length; i++) {
			mevNames[i] = getMevAttributeName(sqlNames[i]);
		}
		return mevNames;	
	}

	/**
	 * Returns the SQL field name that maps to a MEV attribute name
	 * @param mevName MEV attribute name
	 * @return the SQL field name
	 */
	public String getSQLAttributeName (String mevName) {
		return toSqlMap == null ? mevName : (String)toSqlMap.get(mevName);
	}

	/**
	 * Returns the SQL field names that map to a MEV attribute names, as String array
	 * @param mevNames MEV attribute names, not null
	 * @return the SQL field name, as String array
	 */
	public String[] getSQLAttributeNames (String[] mevNames) {
		String[] sqlNames = new String[mevNames.length];
		for (int i = 0; i < mevNames.length; i++) {
			sqlNames[i] = getSQLAttributeName(mevNames[i]);
		}
		return sqlNames;	
	}

	/**
	 * Determines if there is mapping for a MEV attribute name
	 * @param mevName MEV attribute name
	 * @return true if there is mapping
	 */
	public boolean containsMevAttribute (String mevName) {
		return toSqlMap.containsKey(mevName);
	}

	/**
	 * Determines if there is mapping for a SQL field name
	 * @param sqlName SQL field name
	 * @return true if there is mapping
	 */
	public boolean containsSQLAttribute (String sqlName) {
		return toMevMap.containsKey(sqlName);
	}

}
