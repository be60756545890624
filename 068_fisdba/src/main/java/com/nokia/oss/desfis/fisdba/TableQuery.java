/*
 * Contract for gathering one table's select columns and FROM name into SQL.
 */
package com.nokia.oss.desfis.fisdba;

public interface TableQuery {
  public void setFromTable(String tableName);

  public void addToSelect(String column);

  public String getTableQuery(boolean appendFrom);

}
