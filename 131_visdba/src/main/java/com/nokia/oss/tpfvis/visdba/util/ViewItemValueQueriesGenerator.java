package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLMap;
import com.nokia.oss.tpfvis.visdba.ViewItemValueImpl;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;

/**
 * Generates SQL queries and queries bind parameters for
 * <code> QuerySQLStatementGenerator </code> operations.
 */
public class ViewItemValueQueriesGenerator extends QuerySQLStatementGenerator implements Serializable, SQLMapAttributes {
	private static final long serialVersionUID = -1298394914959721685L;

	public static final String SELECT_START =
        "SELECT DISTINCT a.VI_ID, a.VI_VERSION, ";

    public static final String SELECT_END = 
    	"a.VI_IS_VIEW, " + "a.VI_IS_DYNAMIC, b.VI_IS_DYNAMIC \"PARENT_TYPE\" ";

    public static final String FROM_VIEWITEM =
        " FROM VIS_VIEWITEM a, VIS_VIEWITEM b ";

    public static final String FROM_VIEWITEM_VIEW = FROM_VIEWITEM + ", VIS_VIEW";
  
    public static final String FROM_VIEWITEM_VIEW_OBJECT = FROM_VIEWITEM_VIEW + ", VIS_OBJECT";    

    //***********************************************************************+
    // WHERE clause

	public static final String AND_START = " a.VI_STATE=0 "
            + "AND b.VI_ID=a.VI_PARENT_VI_ID";
	
    public static final String AND_FOLDER_PART =
            " AND a.VI_IS_VIEW=?";
    
    public static final String AND_OBJECTS_PART = " AND a.VI_ID=VV_ID"
            + " AND a.VI_ID=VO_VV_ID";
        
    public static final String AND_JOIN_PART =
            " AND a.VI_ID=VV_ID";
    
    public static final String _AND_IS_DYNAMIC_PART =
        " AND a.VI_IS_DYNAMIC=?";
    
    public static final String AND_LAST_PART =
            " AND a.VI_ID != 0";

    public static final String AND_KEY = "AND a.VI_ID=?";
    
    public static final String AND_VI_IS_VIEW =
            " AND a.VI_IS_VIEW=?";    

    /**
     * String array of attribute names
     */
    protected String[] attrNames = null;

    /**
     * Map of string pairs, first being the attribute name used as the key for
     * the map, second is the osi_Attribute<br>
     * attribute name
     */
    protected static final SQLMap vivAttributeMap = new SQLMap(
        ViewItemValueQueriesGenerator.VIEW_ITEM_SQL_FIELDS,
        ViewItemValueQueriesGenerator.VIEW_ITEM_MEV_FIELDS);

    /**
     * An ViewItemValue template contains the parameters that are used to build
     * the WHERE clause.
     */
    private final ViewItemValue template;

    /**
     * Array of Strings defining the names of the primary key(s)
     */
    private static final String[] pkNames = {"a.VI_ID"};

    /**
     * String array of attribute names to use for pagination when sorting - the
     * values of these attributes for a specific instance will be the checkpoint
     * for the next query
     */
    private static final String[] orderNames = {"a.VI_ID"};

    /**
     * The count variable is used to keep track of the variable number of the
     * template object field bind
     */
    private int count = 1;

    /**
     * The LOGGER for the ViewItemValueQueriesGenerator class
     */
    private static final Logger LOGGER = Logger.getLogger(
        ViewItemValueQueriesGenerator.class.getName());

    /**
     * Constructs a new instance, setting the array of attribute names as
     * said.
     * @param attributes - String array
     * @param template - ViewItemValue that is the template
     */
    public ViewItemValueQueriesGenerator(String[] attributes, ViewItemValue template) {
        attrNames = attributes;
        this.template = template;    	
    }

    //***************************************************************************
    //                              FULL QUERY
    //***************************************************************************

    /**
     * Returns a SQL statement string which queries the RDBMS using the selection
     * attributes specified in the ctor invocation.
     * @param attrNames - String array of attribute name
     * @return String - the generated SQL statement
     */
    public String getFullQueryStatement(String[] attrNames) {
        StringBuilder buf = new StringBuilder(buildSelect());
        buf.append(" WHERE ");
        buf.append(buildConstraint());
        LOGGER.log(Level.FINE, "OEEVIS285: Generated SQL statement: {0}", buf.toString());
        return buf.toString();
    }

    /**
     * Returns a PreparedStatement that queries the RDBMS using the selection attributes specified in 
     * the invocation of the ctor.
     * @param stmt - PreparedStatement
     * @return PreparedStatement
     * @throws java.sql.SQLException
     */
    public PreparedStatement bindFullQueryStatement(PreparedStatement stmt)
	throws SQLException
    {
        LOGGER.log(Level.FINEST, "OEEVIS286: bindFullQueryStatement");
        return basicBind(stmt);
    }
    
    ////*************************************************************************
    //    							SLICED QUERY
    ////*************************************************************************
	
	private PreparedStatement basicBind( PreparedStatement stmt)
	throws SQLException
    {
        LOGGER.log(Level.FINEST, "OEEVIS287: basicBind");

        // Reset count to "1" because it could have been incremented in another call to this method
        count = 1;

        // VI_IS_VIEW field
        if (template instanceof FolderValue)
        {
            // subfolder type ViewItem.VI_TYPE
            stmt.setInt(count, 0);
            LOGGER.log(Level.FINEST, "OEEVIS288: Variable #{0} bound to 0", count);
            count++;
        }
        else // It is a view
        if (template instanceof ViewValue)
        {
            // Normal view type View.V_TYPE
            stmt.setInt( count, 1);

            if(LOGGER.isLoggable(Level.FINE)) {
            	LOGGER.log(Level.FINEST, "OEEVIS289: Variable #{0} bound to 1", count);
            }

            count++;
        }

        Map attributesMap = template.getAllPopulatedAttributes();
        Set populatedAttributes = attributesMap.keySet();
        Iterator attriter = populatedAttributes.iterator();
 
        // Start with the attributes of the template
        while (attriter.hasNext()) {
            String iterVal = (String)attriter.next();
            // Key field
            if (iterVal.equals("key") && template.getKey() != null)
            {
            	if (template.getKey().getPrimaryViewItemKey() != 0)
            	{	// VIV.VI_ID
            		stmt.setLong(count, template.getKey().getPrimaryViewItemKey());
                    if(LOGGER.isLoggable(Level.FINE)) {
                        LOGGER.log(Level.FINEST, "OEEVIS290: Variable #{0} bound to {1}", new Object[]{count, template.getKey().getPrimaryViewItemKey()});
                    }
                    count++;
            	}

            	if (template.getKey().getType().equals(ViewValue.class.getName()))
            	{	// VIV.VI_IS_VIEW
                    stmt.setInt(count, 1);
                    if(LOGGER.isLoggable(Level.FINE)) {
                        LOGGER.log(Level.FINEST, "OEEVIS291: Variable #{0} bound to 1", count);
                    }
                    count++;
            	}
            }
            else
                // View Name
            if (iterVal.equals("name") && template.getName() != null)
            {	// VIV.VI_NAME
                stmt.setString(count, template.getName());
                if(LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.log(Level.FINEST, "OEEVIS292: Variable #{0} bound to {1}", new Object[]{count, template.getName()});
                }
                count++;
            }
            else
                // ParentFolder field
            if (iterVal.equals("parentFolder") && template.getParentFolder() != null)
            {	// VIV.VI_PARENT_VI_ID =?
                stmt.setLong( count, template.getParentFolder().getPrimaryViewItemKey());
                if(LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.log(Level.FINEST, "OEEVIS293: Variable #{0} bound to {1}", new Object[]{count, template.getParentFolder().getPrimaryViewItemKey()});
                }
                count++;
            }
            else
                // user field
            if (iterVal.equals("user") && template.getUser() != null)
            {	// Owner, VIV.VI_OWNER
                stmt.setString(count, template.getUser());
                if(LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.log(Level.FINEST, "OEEVIS294: Variable #{0} bound to {1}", new Object[]{count, template.getUser()});
                }
                count++;
            }

            // Object fields
            else
                if (iterVal.equals("objects"))
                {
                    ViewObject[] vol = ((ViewValue) template).getObjects();

                    if (vol != null && vol.length > 0)
                    {
                        if (vol[0].isPopulated("subviewKey") && vol[0].getSubviewKey() != null)
                        {
                            ViewKey subviewKey = vol[0].getSubviewKey();

                            if (subviewKey.getPrimaryViewItemKey() > 0)
                            {	// VO.VO_SUBVIEW_ID
                                stmt.setLong(count, subviewKey.getPrimaryViewItemKey());
                                if(LOGGER.isLoggable(Level.FINE)) {
                                    LOGGER.log(Level.FINE, "OEEVIS295: Variable #{0} bound to {1}", new Object[]{count, subviewKey.getPrimaryViewItemKey()});
                                }
                                count++;
                            }

                            if (subviewKey.getType() != null &&
                                   subviewKey.getType().equals(ViewValue.class.getName()))
                            {   // VO.VO_SUBVIEW_ID
                                stmt.setLong(count, 0);
                                LOGGER.log(Level.FINE, "OEEVIS296: Variable #{0} bound to 0", count);
                                count++;
                            }
                        }

                    if (vol[0].isPopulated("implementationClass") && vol[0].getImplementationClass() != null)
                    {   // VIV.VO_CLASS
                        stmt.setString(count, vol[0].getImplementationClass());
                        if(LOGGER.isLoggable(Level.FINE)) {
                            LOGGER.log(Level.FINE, "OEEVIS297: Variable #{0} bound to {1}", new Object[]{count, vol[0].getImplementationClass()});
                        }
                        count++;
                    }

                    if (vol[0].isPopulated("inventoryId") && vol[0].getInventoryId() != null)
                    {	// VO.VO_EXT_ID
                        stmt.setLong(count, vol[0].getInventoryId());
                        if(LOGGER.isLoggable(Level.FINE)) {
                            LOGGER.log(Level.FINE, "OEEVIS298: Variable #{0} bound to {1}", new Object[]{count, vol[0].getInventoryId()});
                        }
                        count++;
                    }

                    if (vol[0].isPopulated("inventoryType") && vol[0].getInventoryType() != null)
                    {	// VO.VO_TYPE
                        stmt.setString(count, vol[0].getInventoryType());
                        if(LOGGER.isLoggable(Level.FINE)) {
                            LOGGER.log(Level.FINE, "OEEVIS299: Variable #{0} bound to {1}", new Object[]{count, vol[0].getInventoryType()});
                        }
                        count++;
                    }
                    }
                }
        } // end while
        return stmt;
    }

	/**
     * Returns a SQL statement string which queries the RDBMS using the
     * selection attributes specified in the ctor invocation. The result
     * set must be organized such that it can be "chunked" up into
     * pieces.
     * @param attrNames - String array of attribute name
     * @param lastMev - ManagedEntityValue
     * @param pageSize - int
     * @return String - the generated SQL statement
     */
        public String getSliceQueryStatement(String[] attrNames, ManagedEntityValue lastMev, int pageSize)
{

    String sqlStmt = buildSelect();
    String constraint = buildConstraint();
    String[] pkVals = null;
    String[] orderVals = null;
    if (lastMev != null)
    {
        // Bind placeholders; the values are set in bindSliceQueryStatement
        orderVals = new String[1];
        orderVals[0] = "?";

        pkVals = new String[1];
        pkVals[0] = "?";
    }

    return(buildSliceQueryStatement(sqlStmt,
                constraint, pkNames, pkVals,
                orderNames, orderVals, pageSize));

}

    /**
     * Returns a PreparedStatement that queries the RDBMS using the selection attributes specified in
     * the invocation of the ctor.
     * @return PreparedStatement 
     *   */
    public PreparedStatement bindSliceQueryStatement(int pageSize, ManagedEntityValue lastMev, PreparedStatement stmt)
    throws SQLException
    {
        LOGGER.log(Level.FINEST, "bindFullQueryStatement");

        stmt = basicBind(stmt);

        String[] pkVals = null;
        String[] orderVals = null;

        if (lastMev != null)
        {
            // The key of the last value is the checkpoint for the next slice
            orderVals = new String[1];
            orderVals[0] = String.valueOf(((ViewItemValue)lastMev).getKey().getPrimaryViewItemKey());

            pkVals = new String[1];
            pkVals[0] = String.valueOf(((ViewItemValue)lastMev).getKey().getPrimaryViewItemKey());
        }

        // Do the sliced query bind
        bindSlicingConstraint(stmt, count, pkNames, pkVals, orderNames, orderVals, pageSize);
        return stmt;
    }

    ////*************************************************************************
    //    							COUNTING QUERY
    ////*************************************************************************

    /**
     * Returns a SQL statement counting the view items with the template's
     * name, type and parent folder.
     * @return String 
     */
    public String getCountQueryStatement()
    {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT COUNT(*) FROM VIS_VIEWITEM WHERE VI_STATE=0 AND VI_NAME=?");

        buf.append(" AND VI_IS_VIEW=?");
        buf.append(" AND VI_PARENT_VI_ID=?");

        return buf.toString();
    }

    /**
     * Binds the name, type and parent folder of the template to the count
     * query statement.
     * @return PreparedStatement 
     * @throws java.sql.SQLException 
     */
    public PreparedStatement bindCountQueryStatement(PreparedStatement stmt)
    throws SQLException
    {

        stmt.setString(1, template.getName());
 
        if (template instanceof FolderValue)
            stmt.setInt(2, 0);
        else
            stmt.setInt(2, 1);

        stmt.setLong(3, template.getParentFolder().getPrimaryViewItemKey());

        return stmt;
    }
	
	
    /**
     * Builds the WHERE clause of the SQL statement.
     * @return Returns a String which is the WHERE clause generated from the
     *         ViewItemValue provided to the ctor invocation, plus the first
     *         part of the WHERE clause<p>
     *         <code> a.VI_STATE=0 AND b.VI_ID=a.VI_PARENT_VI_ID </code>
     * and the ending part of the WHERE clause
     * <p>
     * <code> AND a.VI_ID != 0 </code>
     */
    protected String buildConstraint() {
        StringBuilder buf = buildConstraintFirstPart();
        buf.append(buildConstraintPopulatedAttributes());
        return buf.toString();
    }

    /**
     * Builds the beginning SELECT clause for the SQL statement
     * @return a String representing the SQL SELECT statement
     */
    protected String buildSelect() {
        StringBuilder buf = new StringBuilder(SELECT_START);
        buf.append(super.joinStringArrayToString(vivAttributeMap
                .getSQLAttributeNames(attrNames), ", "));
        if (buf.charAt(buf.length() - 2) != ',')
            buf.append(", ");
        buf.append(SELECT_END);
        if (!template.getClass().getName().equals
                (ViewItemValueImpl.class.getName())
            && !(template instanceof FolderValue))
            if (template instanceof ViewValue
                    && template.isPopulated("objects")
                && (((ViewValue) template).getObjects() != null))
                buf.append(FROM_VIEWITEM_VIEW_OBJECT);
            else
                buf.append(FROM_VIEWITEM_VIEW);
        else
            buf.append(FROM_VIEWITEM);

        return buf.toString();
    }

    /**
     * Builds the first part of the WHERE constraints for a SQL statement.
     * @return returns the first part of the WHERE constraint.
     */
    protected StringBuilder buildConstraintFirstPart() {
        StringBuilder buf = new StringBuilder(AND_START);
        if (template instanceof FolderValue)
            buf.append(AND_FOLDER_PART);
        else
            if (template instanceof ViewValue)
            {
                if (((ViewValue) template).isPopulated("objects") &&
                        ( ((ViewValue)template).getObjects() != null) )
                    buf.append(AND_OBJECTS_PART);
                else
                    buf.append(AND_JOIN_PART);

                buf.append(AND_VI_IS_VIEW);
            }

        return buf;
    }

    /**
     * Builds the second part of the WHERE constraints for the SQL statement.
     * This part of the WHERE constraint is generated from the non-null
     * attributes of the ViewItemValue provided in the ctor invocation.
     * @return returns the WHERE clause for the SQL statement.
     */
    protected StringBuilder buildConstraintPopulatedAttributes() {
        StringBuilder buf = new StringBuilder();
        Map attributesMap = template.getAllPopulatedAttributes();
        Set populatedAttributes = attributesMap.keySet();
        Iterator attriter = populatedAttributes.iterator();
 
        while (attriter.hasNext()) {
            String iterVal = (String)attriter.next();
            String sqlName = vivAttributeMap.getSQLAttributeName(iterVal);
            // Key field
            if (iterVal.equals("key") && template.getKey() != null) {
                if (template.getKey().getPrimaryViewItemKey() != 0)
                    buf.append(" ").append(AND_KEY);
                if (template.getKey().getType().equals(ViewValue.class.getName()))
                    buf.append(AND_VI_IS_VIEW);
            }
            else // Name Field
                if (iterVal.equals("name") && template.getName() != null)                
                	buf.append((" AND ") + sqlName + "=?"); 
                else // ParentFolder field
                    if (iterVal.equals("parentFolder") && template.getParentFolder() != null)                    	
                	buf.append(" AND " + sqlName + "=?");
                else // user field
                    if (iterVal.equals("user") && template.getUser() != null)                        
                	buf.append(" AND " + sqlName + "=?");                 
                else
                    if (iterVal.equals("objects")) 
                    {
                        ViewObject[] vol = ((ViewValue)template).getObjects();

                        if (vol != null && vol.length > 0)
                        {
                            if (vol[0].isPopulated("subviewKey") && vol[0].getSubviewKey() != null)
                            {
                                ViewKey subviewKey = vol[0].getSubviewKey();
                                if (subviewKey.getPrimaryViewItemKey() > 0)
                                    buf.append(" AND VO_SUBVIEW_ID =?");

                                if (subviewKey.getType() != null)
                                {
                                    if (subviewKey.getType().equals(ViewValue.class.getName()))
                                    {
                                        buf.append(" AND a.VI_ID IN (SELECT VO_VV_ID ");
                                        buf.append("FROM VIS_VIEWITEM, VIS_OBJECT WHERE ");
                                        buf.append("VI_ID=VO_SUBVIEW_ID AND a.VI_IS_DYNAMIC=?)");
                                    }
                                    else                                                    
                                    	buf.append(" AND VO_SUBVIEW_ID>0");
                                }
                            }

                            if (vol[0].isPopulated("implementationClass") && 
                                    vol[0].getImplementationClass() != null)
                            {
                                buf.append(" AND VO_CLASS =?");
                            }

                            if (vol[0].isPopulated("inventoryId") && 
                                    vol[0].getInventoryId() != null)
                            {
                                buf.append(" AND VO_EXT_ID =?");
                            }

                            if (vol[0].isPopulated("inventoryType") && 
                                 vol[0].getInventoryType() != null)
                            {
                                buf.append(" AND VO_TYPE =?");
                            }
                        }                         
		    }
        }
        buf.append(AND_LAST_PART);
        return buf;
    }
}
