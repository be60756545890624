/*
 * Builds the SELECT statements that fetch view items in state 0 by key. Each statement selects
 * VI_ID, VI_VERSION, the requested properties translated to column names, and VI_IS_VIEW. When
 * isView is set the query joins VIS_VIEW so that the view-only columns can be read; otherwise it
 * reads VIS_VIEWITEM alone. getQueryByKeyStatement produces a single-key statement with one
 * placeholder, which bindQueryByKeyStatement fills from the key's primary view item id.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLMap;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.oss.ManagedEntityKey;

public class ViewItemValueKeysGenerator extends QueryByKeysSQLStatementGenerator implements SQLMapAttributes {	
	private static final long serialVersionUID = -7651587145589418919L;
	
	/**
	 * Shared translation from property names such as "name" to columns such as "a.VI_NAME", built
	 * from the two parallel arrays of SQLMapAttributes.
	 */
	protected static final SQLMap vivAttributeMap =
		new SQLMap(VIEW_ITEM_SQL_FIELDS, VIEW_ITEM_MEV_FIELDS);
	
	protected String[] attrNames = null;
	protected boolean isView = false;

	public static final String SQL_PART_FOR_NOT_IS_VIEW = (" FROM VIS_VIEWITEM a WHERE a.VI_STATE=0 AND ");
	public static final String SQL_PART_FOR_IS_VIEW = (" FROM VIS_VIEWITEM a, VIS_VIEW WHERE a.VI_ID=VV_ID AND a.VI_STATE=0 AND ");
	/**
	 * Hides SQLMapAttributes.SELECT in this class, so every statement built here starts with the
	 * key and version columns.
	 */
	public static final String SELECT ="SELECT a.VI_ID, a.VI_VERSION, ";
	
	public static final String ORDER_BY = " ORDER BY VI_ID ASC";
	
	
	public ViewItemValueKeysGenerator(String[] attributes, boolean isView) {
		this.attrNames = attributes;
		this.isView    = isView;
	}

	public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
		
        StringBuffer buf = new StringBuffer();

        buf.append(SELECT);

        // Always add version thru the default key and the list of attributes...
        buf.append(super.joinStringArrayToString(vivAttributeMap.getSQLAttributeNames(attrNames),KOMMA));
        // If the joined attribute text is empty, the buffer still ends with "a.VI_VERSION, " and
        // its second-last character is already a comma. Otherwise a separator is added first, so
        // "a.VI_NAME" becomes "a.VI_NAME, a.VI_IS_VIEW".
        if(buf.charAt(buf.length()-2)!=',')
        {
        	buf.append(KOMMA);
        }
        buf.append("a.VI_IS_VIEW");
        
        if(isView)
        {
            buf.append(SQL_PART_FOR_IS_VIEW );
        }
        else
        {
            buf.append(SQL_PART_FOR_NOT_IS_VIEW );
        }
        // Appended directly after the trailing AND of the FROM part, so it has to yield a bare
        // condition on a.VI_ID.
        buf.append(getDefaultWhereClause(meks, "a.VI_ID"));
        // Only view queries are sorted, by ascending VI_ID.
        if(isView)
        {
        	buf.append(ORDER_BY);
        }
        return buf.toString();
	}

	public String getQueryByKeyStatement() {
		
		StringBuffer buf = new StringBuffer();

        buf.append(SELECT);

        buf.append(super.joinStringArrayToString(vivAttributeMap.getSQLAttributeNames(attrNames),KOMMA));
        buf.append(", a.VI_IS_VIEW");
        
        if(isView)
        {
            buf.append(SQL_PART_FOR_IS_VIEW );
        }
        else
        {
            buf.append(SQL_PART_FOR_NOT_IS_VIEW );
        }
        // The single ? is filled by bindQueryByKeyStatement as parameter 1.
        buf.append("a.VI_ID=?");
        
        return buf.toString();
	}
	
	/**
	 * The key must be a ViewItemKey; any other ManagedEntityKey fails the cast with a
	 * ClassCastException.
	 */
	public PreparedStatement bindQueryByKeyStatement(ManagedEntityKey mek, PreparedStatement stmt) throws SQLException {
		stmt.setLong(1,((ViewItemKey)mek).getPrimaryViewItemKey());
		return stmt;
	}

}
