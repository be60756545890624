/*
 * Generates and binds SQL that writes views to VIS_VIEW. A row update is produced only for exact
 * ViewValueMigrationImpl instances with a populated layerCount; other values get null from
 * getUpdateStatement, and bindUpdateStatement leaves their statement unbound. Blob columns use a
 * pair of statements: an UPDATE that sets the populated style sheet and decoration to
 * EMPTY_BLOB(), and a SELECT of those columns FOR UPDATE. Both statements bind only VV_ID at index
 * 1. Insert writes the id and the layer count, which defaults to 0. Delete and query by keys throw
 * UnsupportedOperationException.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;
import com.nokia.oss.tpfvis.visdba.ViewValueImpl;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;

public class ViewValueUpdateGenerator extends UpdateSQLStatementGenerator
    implements SQLMapAttributes
  {

    private static final long serialVersionUID = 37548574494044533L;
    public static final String SQL_UPDATE_STMT = "UPDATE VIS_VIEW SET VV_LAYERS = ? WHERE VV_ID = ?";
    public static final String SQL_UPDATE_BLOB = "UPDATE VIS_VIEW SET ";
    public static final String SQL_UPDATE_STYLE_SHEET_EMPTY = "VV_STYLE_SHEET=EMPTY_BLOB()";
    public static final String SQL_UPDATE_WHERE_BLOB = " WHERE VV_ID=?";
    public static final String SQL_UPDATE_DECORATION_EMPTY = "VV_DECORATION=EMPTY_BLOB()";
    public static final String SQL_GET_FOR_UPDATE = " FROM VIS_VIEW WHERE VV_ID=? FOR UPDATE";
    public static final String SQL_INSERT_STMT = "INSERT INTO VIS_VIEW (VV_ID, VV_LAYERS) VALUES (?,?)";
    private static final Logger LOGGER = Logger
        .getLogger(ViewValueUpdateGenerator.class.getName());  

    public String getUpdateStatement(ManagedEntityValueImpl mev) {
      
      // getClass().equals is used rather than instanceof, so ViewValueImpl and any subclass of
      // ViewValueMigrationImpl also get null.
      if ((mev.getClass().equals(ViewValueMigrationImpl.class)) && 
        (mev.isPopulated("layerCount")))
          {
            return SQL_UPDATE_STMT;
          }
      return null;
    }

    public PreparedStatement bindUpdateStatement(
        ManagedEntityValueImpl mev,
        PreparedStatement preparedStatement) throws SQLException {
      // Repeats the test in getUpdateStatement, so parameters are set only when that method
      // returned SQL_UPDATE_STMT.
      if ((mev.getClass().equals(ViewValueMigrationImpl.class)) && 
        (mev.isPopulated("layerCount")))
        {
          ViewValueMigrationImpl view = (ViewValueMigrationImpl)mev;
          preparedStatement.setInt(1, view.getLayerCount().intValue());
          LOGGER.log(Level.FINE, "OEEVIS0334: Variable #1 set to {0}", Integer
              .valueOf(view.getLayerCount().intValue()));
          // VV_ID, the second placeholder of SQL_UPDATE_STMT, comes from the key's primary view
          // item key.
          preparedStatement.setLong(2, view.getKey().getPrimaryViewItemKey());
          LOGGER.log(Level.FINE, "OEEVIS0335: Variable #2 set to {0}", Long.valueOf(
              view.getKey().getPrimaryViewItemKey()));
        }
      return preparedStatement;
    }

    public String getUpdateBlobStatement(ManagedEntityValueImpl mev) {
      StringBuilder buf = new StringBuilder();
      buf.append("UPDATE VIS_VIEW SET ");
      // The value must be a ViewValueImpl, else ClassCastException.
      ViewValueImpl view = (ViewValueImpl)mev;
      if (view.isPopulated("styleSheet")) {
        buf.append(SQL_UPDATE_STYLE_SHEET_EMPTY);
      }
      // Example: with both attributes populated the result is "UPDATE VIS_VIEW SET
      // VV_STYLE_SHEET=EMPTY_BLOB(),VV_DECORATION=EMPTY_BLOB() WHERE VV_ID=?"; with only
      // decoration populated the comma is left out.
      if ((view.getClass().equals(ViewValueMigrationImpl.class)) && 
        (((ViewValueMigrationImpl)view).isPopulated("decoration"))) {
        // The comma goes in only when the style sheet column has already been appended.
        if (view.isPopulated("styleSheet")) {
          buf.append(",");
        }
        buf.append(SQL_UPDATE_DECORATION_EMPTY);
      }

      buf.append(SQL_UPDATE_WHERE_BLOB);
      return buf.toString();
    }

    public PreparedStatement bindUpdateBlobStatement(
        ManagedEntityValueImpl mev,
        PreparedStatement preparedStatement)
        throws SQLException 
    {
      preparedStatement.setLong(1, 
          ((ViewValue)mev).getKey().getPrimaryViewItemKey());
      return preparedStatement;
    }

    public PreparedStatement bindSelectForUpdateBlobStatement(
        ManagedEntityValueImpl mev, 
        PreparedStatement preparedStatement) 
    throws SQLException 
      {
        preparedStatement.setLong(1, 
            ((ViewValue)mev).getKey().getPrimaryViewItemKey());

        return preparedStatement;
      }

    public String getSelectForUpdateBlobStatement(ManagedEntityValueImpl mev) {
      StringBuilder buf = new StringBuilder();
      ViewValueImpl view = (ViewValueImpl)mev;
      buf.append("SELECT ");

      // Unlike the blob update, this also requires a non-null value, so a style sheet that is
      // populated but null is emptied by the update yet not selected here.
      boolean styleSheetIsSelected = (((ViewValue)mev)
                                                    .isPopulated("styleSheet")) && 
                                                    (view.getStyleSheet() != null);

      if (styleSheetIsSelected) {
        buf.append("VV_STYLE_SHEET");
      }
      // Example: a non-null style sheet and decoration give "SELECT VV_STYLE_SHEET, VV_DECORATION
      // FROM VIS_VIEW WHERE VV_ID=? FOR UPDATE".
      if ((view.getClass().equals(ViewValueMigrationImpl.class)) && 
       (((ViewValueMigrationImpl)view).isPopulated("decoration")) && 
       (((ViewValueMigrationImpl)view).getDecoration() != null)) {
        if (styleSheetIsSelected) {
          buf.append(", ");
        }
        buf.append("VV_DECORATION");
      }

      buf.append(SQL_GET_FOR_UPDATE);
      return buf.toString();
    }

    /**
     * The same two-column insert is returned whatever the value holds; blob columns are not part
     * of it.
     */
    public String getInsertStatement(ManagedEntityValue mev) {
      return SQL_INSERT_STMT;
    }

    public PreparedStatement bindInsertStatement(
        ManagedEntityValueImpl mev,
        PreparedStatement preparedStatement) throws SQLException {
      
      // VV_ID is the first placeholder, taken from the key's primary view item key.
      preparedStatement.setLong(1, 
          ((ViewValue)mev).getKey().getPrimaryViewItemKey());
      
      LOGGER.log(Level.FINE, "OEEVIS0336: Variable #1 set to {0}", Long.valueOf(
          ((ViewValue)mev).getKey().getPrimaryViewItemKey()));
      // The second placeholder must always be bound, so an unpopulated layer count is stored as 0.
      if (mev.isPopulated("layerCount")) {
        preparedStatement.setInt(2, ((ViewValueImpl)mev).getLayerCount().intValue());
        
        LOGGER.log(Level.FINE, "OEEVIS0337: Variable #2 set to {0}",
            Integer.valueOf(((ViewValueImpl)mev).getLayerCount().intValue()));
      } else {
        preparedStatement.setInt(2, 0);
        
        LOGGER.log(Level.FINE, "OEEVIS0338: Variable #2 set to 0");
      }

      return preparedStatement;
    }

    /**
     * Deletion is not offered by this generator; callers get UnsupportedOperationException.
     */
    public String getDeleteStatement(ManagedEntityValueImpl mev) {
      throw new UnsupportedOperationException("Not implemented in this generator");
    }

    public PreparedStatement bindDeleteStatement(
        ManagedEntityValueImpl mev,
        PreparedStatement preparedStatement) throws SQLException {
      throw new UnsupportedOperationException("Not implemented in this generator");
    }

    public String getQueryByKeysStatement(ManagedEntityKey[] meks) {
      throw new UnsupportedOperationException("Not implemented in this generator");
    }
  }
