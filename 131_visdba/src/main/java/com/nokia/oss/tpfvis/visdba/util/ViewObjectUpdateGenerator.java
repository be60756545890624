/*
 * Builds the SQL text and binds the parameters for writing the VIS_OBJECT rows of one view, whose
 * id and name are fixed at construction. Each get...Statement method picks columns from what the
 * value has populated. Its bind... partner must test the same conditions in the same order, so
 * that each value lands on the right placeholder. The insert and update do not write traits.
 * Instead, the CLOB statements first reset VO_ATTRIBUTES to an empty CLOB and then lock the row
 * with SELECT FOR UPDATE so the traits can be written, and both refuse values whose traits are not
 * populated.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;
import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visdba.ViewObjectImpl;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewServicesEJBException;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

public class ViewObjectUpdateGenerator extends UpdateSQLStatementGenerator {
    private static final long serialVersionUID = -1360972389529591819L;

    /**
     * Empties the traits CLOB so it can be refilled; its parameters are the view id and then the
     * object id.
     */
    protected static final String SQL_UPDATE_CLOB_STMT = "UPDATE VIS_OBJECT SET VO_ATTRIBUTES=EMPTY_CLOB() WHERE VO_VV_ID=? AND VO_ID=?";

    /**
     * Locks the row and returns its CLOB for writing; it takes its parameters in the same order as
     * the reset statement.
     */
    protected static final String SQL_SELECT_FOR_UPDATE_STMT = "SELECT VO_ATTRIBUTES FROM VIS_OBJECT WHERE VO_VV_ID=? AND VO_ID=? FOR UPDATE";

    /**
     * The view that every row belongs to, bound as VO_VV_ID; on insert it also becomes the subview
     * id for a matching migration object.
     */
    private long viewId;

    /**
     * Compared with the subview names of ViewObjectMigrationImpl objects in bindInsertStatement.
     */
    private String viewName;

    private static final Logger LOGGER = Logger.getLogger(ViewObjectUpdateGenerator.class.getName());

    public ViewObjectUpdateGenerator(long viewId, String viewName) {
        this.viewId = viewId;
        this.viewName = viewName;
    }


    /**
     * VO_EXT_ID is always in the SET list, and VO_TYPE joins only when both inventory attributes
     * are populated. For example, with inventory and subviewKey populated and implementationClass
     * not, this returns UPDATE VIS_OBJECT SET VO_EXT_ID=?, VO_TYPE=?, VO_SUBVIEW_ID=? WHERE
     * VO_ID=? AND VO_VV_ID=?, which has five placeholders.
     */
    @Override
    public String getUpdateStatement(ManagedEntityValueImpl mev) {
        StringBuilder buf = new StringBuilder();
        buf.append("UPDATE VIS_OBJECT SET VO_EXT_ID=?");
        if ((mev.isPopulated("inventoryId")) && (mev.isPopulated("inventoryType"))) {
            buf.append(", VO_TYPE=?");
        }
        if (mev.isPopulated("implementationClass")) {
            buf.append(", VO_CLASS=?");
        }
        if (mev.isPopulated("subviewKey")) {
            buf.append(", VO_SUBVIEW_ID=?");
        }

        buf.append(" WHERE VO_ID=? AND VO_VV_ID=?");
        return buf.toString();
    }

    /**
     * Walks the same conditions as getUpdateStatement, with count holding the next placeholder
     * index. For the example there, it binds 1 the external id, 2 the type, 3 the subview id, 4
     * the object id and 5 the view id.
     */
    @Override
    public PreparedStatement bindUpdateStatement(ManagedEntityValueImpl mev, PreparedStatement preparedStatement) throws SQLException {
        ViewObjectImpl vo = (ViewObjectImpl) mev;
        int count = 1;
        // When both inventory attributes are populated but the id is null, VO_EXT_ID gets 0 and
        // VO_TYPE gets null, which ViewObjectMapper reads back as no inventory.
        if ((mev.isPopulated("inventoryId")) && (mev.isPopulated("inventoryType"))) {
            if (vo.getInventoryId() != null) {
                preparedStatement.setLong(count, vo.getInventoryId());
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.log(Level.FINE, "OEEVIS309: Variable #{0} set to {1}", new Object[] { count, vo.getInventoryId() });
                }
                count++;
                preparedStatement.setString(count, vo.getInventoryType());
                LOGGER.log(Level.FINE, "OEEVIS310: Variable #{0} set to {1} ", new Object[] { count, vo.getInventoryType() });
            } else {
                preparedStatement.setLong(count, 0);
                LOGGER.log(Level.FINE, "OEEVIS311: Variable #{0} set to 0", count);
                count++;
                preparedStatement.setString(count, null);
                LOGGER.log(Level.FINE, "OEEVIS312: Variable #{0} set to null", count);
            }
            count++;
        } else {
            // Without both inventory attributes, only VO_EXT_ID is in the statement and it is set
            // to 0, so an update that populates just one of them clears the external id.
            preparedStatement.setLong(count, 0);
            LOGGER.log(Level.FINE, "OEEVIS313: Variable #{0} set to 0", count);
            count++;
        }

        if (vo.isPopulated("implementationClass")) {
            preparedStatement.setString(count, vo.getImplementationClass());
            LOGGER.log(Level.FINE, "OEEVIS314: Variable #{0} set to {1}", new Object[] { count, vo.getImplementationClass() });
            count++;
        }

        // A populated but null subview key writes SQL NULL, which clears the stored subview.
        if (mev.isPopulated("subviewKey")) {
            if (vo.getSubviewKey() != null) {
                preparedStatement.setLong(count, vo.getSubviewKey().getPrimaryViewItemKey());
                LOGGER.log(Level.FINE, "OEEVIS315: Variable #{0} set to {1}", new Object[] { count, vo.getSubviewKey().getPrimaryViewItemKey() });
            } else {
                preparedStatement.setString(count, null);
                LOGGER.log(Level.FINE, "OEEVIS316: Variable #{0} set to null", count);
            }
            count++;
        }

        // The key must be set. The WHERE clause takes the object id before the view id, the
        // opposite order to the CLOB statements.
        preparedStatement.setLong(count, vo.getKey().getPrimaryViewObjectKey());
        LOGGER.log(Level.FINE, "OEEVIS317: Variable #{0} set to {1}", new Object[] { count, ((ViewObject) mev).getKey().getPrimaryViewObjectKey() });

        count++;
        preparedStatement.setLong(count, viewId);
        LOGGER.log(Level.FINE, "OEEVIS318: Variable #{0} set to {1}", new Object[] { count, viewId });
        return preparedStatement;
    }

    /**
     * Throws ViewServicesEJBException instead of returning SQL when traits are not populated.
     */
    @Override
    public String getUpdateClobStatement(ManagedEntityValueImpl mev) {
        checkIfTraitsPopulated(mev, "in getUpdateClobStatement() attribute 'traits' not set.");
        return SQL_UPDATE_CLOB_STMT;
    }

    /**
     * Parameter 1 is the view id and parameter 2 the object id, matching SQL_UPDATE_CLOB_STMT.
     */
    @Override
    public PreparedStatement bindUpdateClobStatement(ManagedEntityValueImpl mev, PreparedStatement preparedStatement) throws SQLException {
        preparedStatement.setLong(1, viewId);
        LOGGER.log(Level.FINE, "OEEVIS319: Variable 1 set to {0}", viewId);
        preparedStatement.setLong(2, ((ViewObject) mev).getKey().getPrimaryViewObjectKey());
        LOGGER.log(Level.FINE, "OEEVIS320: Variable 2 set to {0}", ((ViewObject) mev).getKey().getPrimaryViewObjectKey());
        return preparedStatement;
    }

    @Override
    public PreparedStatement bindSelectForUpdateStatement(ManagedEntityValueImpl mev, PreparedStatement preparedStatement) throws SQLException {
        preparedStatement.setLong(1, viewId);
        LOGGER.log(Level.FINE, "OEEVIS321: Variable 1 set to {0}", viewId);
        preparedStatement.setLong(2, ((ViewObject) mev).getKey().getPrimaryViewObjectKey());
        LOGGER.log(Level.FINE, "OEEVIS322: Variable 2 set to {0}", ((ViewObject) mev).getKey().getPrimaryViewObjectKey());
        return preparedStatement;
    }

    /**
     * Runs the same traits check as getUpdateClobStatement before returning the locking select.
     */
    @Override
    public String getSelectForUpdateStatement(ManagedEntityValueImpl mev) {
        checkIfTraitsPopulated(mev, "in getSelectForUpdateStmt() attribute 'traits' not set.");
        return SQL_SELECT_FOR_UPDATE_STMT;
    }

    /**
     * The column list and the value list grow in step. With everything populated on a plain
     * object, this returns INSERT INTO VIS_OBJECT (VO_ID, VO_VV_ID, VO_EXT_ID, VO_TYPE, VO_CLASS,
     * VO_SUBVIEW_ID) VALUES ( ?,?,?,?,?,?).
     */
    @Override
    public String getInsertStatement(ManagedEntityValue mev) {
        StringBuffer buf = new StringBuffer();
        ViewObjectImpl vo = (ViewObjectImpl) mev;
        buf.append("INSERT INTO VIS_OBJECT (VO_ID, VO_VV_ID, VO_EXT_ID");
        if (vo.isPopulated("inventoryId") && vo.isPopulated("inventoryType")) {
            buf.append(", VO_TYPE");
        }

        if (vo.isPopulated("implementationClass")) {
            buf.append(", VO_CLASS");
        }

        if (vo.isPopulated("subviewKey")) {
            buf.append(", VO_SUBVIEW_ID");
        }

        buf.append(") VALUES ( ?,?");
        if (vo.isPopulated("inventoryId") && vo.isPopulated("inventoryType")) {
            // getClass().equals matches only ViewObjectMigrationImpl itself, not its subclasses.
            // For such an object, the bound inventory id is a CO_INT_ID whose CO_GID becomes
            // VO_EXT_ID. The placeholder count does not change, so the binding stays the same.
            if (vo.getClass().equals(ViewObjectMigrationImpl.class) && (vo.getInventoryType() != null)) {
                buf.append(",(SELECT CO_GID FROM MOF_COMMON_OBJECTS WHERE CO_INT_ID=?),?");
            } else {
                buf.append(",?,?");
            }
        } else {
            // bound to 0 in bindInsertStatement
            buf.append(",?");
        }

        if (vo.isPopulated("implementationClass")) {
            buf.append(",?");
        }

        if (vo.isPopulated("subviewKey")) {
            buf.append(",?");
        }

        buf.append(")");
        return buf.toString();
    }

    @Override
    public PreparedStatement bindInsertStatement(ManagedEntityValueImpl mev, PreparedStatement preparedStatement) throws SQLException {
        ViewObjectImpl vo = (ViewObjectImpl) mev;

        // The object id and the view id are always the first two placeholders, matching VO_ID and
        // VO_VV_ID in getInsertStatement.
        preparedStatement.setLong(1, vo.getKey().getPrimaryViewObjectKey());
        LOGGER.log(Level.FINE, "OEEVIS323: Variable 1 set to {0}", vo.getKey().getPrimaryViewObjectKey());
        preparedStatement.setLong(2, viewId);
        LOGGER.log(Level.FINE, "OEEVIS324: Variable 2 set to {0}", viewId);

        int count = 3;
        if (mev.isPopulated("inventoryId") && mev.isPopulated("inventoryType")) {

            // A null inventory id is stored as 0.
            if (vo.getInventoryId() != null) {
                preparedStatement.setLong(count, vo.getInventoryId());
            } else {
                preparedStatement.setLong(count, 0);
            }
            LOGGER.log(Level.FINE, "OEEVIS325: Variable #{0} set to {1}", new Object[] { count, vo.getInventoryId() });

            count++;

            preparedStatement.setString(count, vo.getInventoryType());
            LOGGER.log(Level.FINE, "OEEVIS326: Variable #{0} set to {1}", new Object[] { count, vo.getInventoryType() });
            count++;
        } else {
            preparedStatement.setLong(count, 0);
            LOGGER.log(Level.FINE, "OEEVIS327: Variable #{0} set to 0", count);
            count++;
        }

        if (vo.isPopulated("implementationClass")) {
            preparedStatement.setString(count, vo.getImplementationClass());
            LOGGER.log(Level.FINE, "OEEVIS328: Variable #{0} set to {1}", new Object[] { count, vo.getImplementationClass() });
            count++;
        }

        // Unlike the update path, this can rewrite the subview key. A migration object whose
        // subviewName equals this generator's viewName is changed to point at viewId, and that
        // change is made to the value object itself before its subview id is bound.
        if (vo.isPopulated("subviewKey")) {
            if (vo.getClass().equals(ViewObjectMigrationImpl.class)) {
                if (((ViewObjectMigrationImpl) vo).isPopulated(ViewObjectMigrationImpl.SUBVIEW_NAME)) {
                    if (((ViewObjectMigrationImpl) vo).getSubviewName().equals(viewName)) {
                        ViewKey key = new ViewKeyImpl();
                        key.setPrimaryViewItemKey(viewId);
                        key.setType(ViewValue.class.getName());
                        vo.setSubviewKey(key);
                    }
                }
            }

            if (vo.getSubviewKey() != null) {
                preparedStatement.setLong(count, vo.getSubviewKey().getPrimaryViewItemKey());
                LOGGER.log(Level.FINE, "OEEVIS329: Variable #{0} set to ", new Object[] { count, vo.getSubviewKey().getPrimaryViewItemKey() });
            } else {
                // Binds SQL NULL for the subview id when the populated key is null.
                preparedStatement.setString(count, null);
                LOGGER.log(Level.FINE, "OEEVIS330: Variable #{0} set to null", count);
            }
        }
        return preparedStatement;
    }

    /**
     * Without a populated key, the statement matches every object of the view and so deletes them
     * all.
     */
    @Override
    public String getDeleteStatement(ManagedEntityValueImpl mev) {
        StringBuffer buf = new StringBuffer("DELETE FROM VIS_OBJECT WHERE VO_VV_ID=?");
        if (mev.isPopulated("key")) {
            buf.append(" AND VO_ID=?");
        }
        return buf.toString();
    }

    /**
     * Parameter 1 is always the view id; parameter 2 is bound only when the key is populated, in
     * step with getDeleteStatement.
     */
    @Override
    public PreparedStatement bindDeleteStatement(ManagedEntityValueImpl mev, PreparedStatement preparedStatement) throws SQLException {
        preparedStatement.setLong(1, viewId);
        LOGGER.log(Level.FINE, "OEEVIS331: Variable 1 set to {0}", viewId);
        if (mev.isPopulated("key")) {
            preparedStatement.setLong(2, ((ViewObjectImpl) mev).getKey().getPrimaryViewObjectKey());
            LOGGER.log(Level.FINE, "OEEVIS332: Variable 2 set to {0}", ((ViewObjectImpl) mev).getKey().getPrimaryViewObjectKey());
        }
        return preparedStatement;
    }

    /**
     * Always throws.
     */
    @Override
    public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
        throw new UnsupportedOperationException("QueryByKeys is not supported");
    }

    /**
     * Logs at SEVERE and then throws ViewServicesEJBException. The method has no throws clause, so
     * the exception is unchecked for callers.
     */
    private void checkIfTraitsPopulated(ManagedEntityValueImpl mev, String msg) {
        if (!mev.isPopulated("traits")) {
            ViewServicesEJBException ex = new ViewServicesEJBException("Traits have to be populated. Please set the attribute 'traits' correctly.");
            LOGGER.log(Level.SEVERE, "OEEVIS0333: Traits have to be populated. Please set the attribute 'traits' correctly.", ex);
            throw ex;
        }
    }
}
