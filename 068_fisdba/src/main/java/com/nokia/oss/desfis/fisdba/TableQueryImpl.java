package com.nokia.oss.desfis.fisdba;

public class TableQueryImpl implements TableQuery {
  private StringBuffer selectClause = new StringBuffer();
  private String fromClause = "";

  public void setFromTable(String tableName) {
    fromClause = tableName;
  }

  /**
   * The duplicate check compares whole column entries case-insensitively, so a column is dropped
   * only when the same column is already listed.
   */
  public void addToSelect(String column) {
  // Skip columns already listed (case-insensitively) in the select list.
    if(containsColumn(column)){
       return;
     }

    if (selectClause.length() > 0) {
      selectClause.append(",").append(column);
    } else {
      selectClause.append(column);
    }
  }

  private boolean containsColumn(String column) {
    String[] columns = selectClause.toString().split(",");
    for (int i = 0; i < columns.length; i++) {
      if (columns[i].equalsIgnoreCase(column)) {
        return true;
      }
    }
    return false;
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
