/*
 * Builds the SQL that reads rows of VIS_OBJECT by view id, ordered by VO_VV_ID. The multi-key form
 * takes its WHERE clause from the inherited getDefaultWhereClause over the VO_VV_ID column. The
 * single-key form has one placeholder, which bindQueryByKeyStatement fills, so the two are used
 * together.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odssql.QueryByKeysSQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLMap;
import com.nokia.oss.tpfvis.visirp.ViewObjectKey;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.oss.ManagedEntityKey;

public class ViewObjectsByKeysGenerator extends QueryByKeysSQLStatementGenerator
  implements SQLMapAttributes
{
  private static final long serialVersionUID = -4283190151782666374L;
  public static final String SQL_AND_PART = " ORDER BY VO_VV_ID";
  public static final String SQL_AND_VO_VV_ID = " VO_VV_ID=? ";
  public static final String SQL_SELECT_PART = "SELECT VO_VV_ID, VO_ID, VO_EXT_ID, VO_TYPE, VO_SUBVIEW_ID, VO_CLASS, VO_ATTRIBUTES FROM VIS_OBJECT WHERE ";
  public static final String SQL_BY_KEYS = "SELECT VO_VV_ID, VO_ID, VO_EXT_ID, VO_TYPE, VO_SUBVIEW_ID, VO_CLASS, VO_ATTRIBUTES FROM VIS_OBJECT WHERE  VO_VV_ID=?  ORDER BY VO_VV_ID";
  protected static SQLMap voAttributeMap = null;
  protected String[] attrNames = null;

  public ViewObjectsByKeysGenerator() {
    // voAttributeMap is static, so each new instance replaces the map every instance sees; it
    // pairs VIEW_OBJECT_SQL_FIELDS with VIEW_OBJECT_MEV_FIELDS.
    voAttributeMap = new SQLMap(VIEW_OBJECT_SQL_FIELDS, VIEW_OBJECT_MEV_FIELDS);
  }
  public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
    StringBuffer buf = new StringBuffer("SELECT VO_VV_ID, VO_ID, VO_EXT_ID, VO_TYPE, VO_SUBVIEW_ID, VO_CLASS, VO_ATTRIBUTES FROM VIS_OBJECT WHERE ");
    buf.append(getDefaultWhereClause(meks, "VO_VV_ID"));
    buf.append(" ORDER BY VO_VV_ID");
    return buf.toString();
  }
  public String getQueryByKeyStatement() {
    return "SELECT VO_VV_ID, VO_ID, VO_EXT_ID, VO_TYPE, VO_SUBVIEW_ID, VO_CLASS, VO_ATTRIBUTES FROM VIS_OBJECT WHERE  VO_VV_ID=?  ORDER BY VO_VV_ID";
  }
  public PreparedStatement bindQueryByKeyStatement(ManagedEntityKey mek, PreparedStatement stmt) throws SQLException {
    // The key must be a ViewObjectKey, else the cast throws ClassCastException; its primary view
    // object key fills the only placeholder, VO_VV_ID.
    stmt.setLong(1, ((ViewObjectKey)mek).getPrimaryViewObjectKey());
    return stmt;
  }
}
