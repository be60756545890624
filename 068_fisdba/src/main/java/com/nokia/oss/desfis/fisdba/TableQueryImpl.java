package com.nokia.oss.desfis.fisdba;

public class TableQueryImpl implements TableQuery {
  private StringBuffer selectClause = new StringBuffer();
  private String fromClause = "";

  public void setFromTable(String tableName) {
    fromClause = tableName;
  }

  /**
   * The duplicate check is a substring match, so a column whose text appears inside one already
   * listed (for example ID after ALARM_ID) is dropped.
   */
  public void addToSelect(String column) {
  // Skip columns already contained (case-insensitively) in the select list.
    if(selectClause.toString().toUpperCase().indexOf(column.toUpperCase())>=0){
       return;
     }

    if (selectClause.length() > 0) {
      selectClause.append(",").append(column);
    } else {
      selectClause.append(column);
    }
  }

  /**
   * With no columns only the table name is returned. An empty table name throws
   * IllegalStateException.
   */
  public String getTableQuery(boolean appendFrom) {
    StringBuffer tableQuery = new StringBuffer();
    if (selectClause.length() > 0) {
      tableQuery.append("SELECT ");
      tableQuery.append(selectClause);
    }
    if (fromClause.length() > 0) {
      if (appendFrom) {
        tableQuery.append(" FROM ");
      }
      tableQuery.append(fromClause);
    } else {
      throw new IllegalStateException("Unable to fetch Table name for given alias");
    }
    return tableQuery.toString();
  }
}
