package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.UnmodifiableList;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.QDbTableImpl;
import com.jalrorio.oss.nasda.common.util.KeyProvider;
import com.jalrorio.oss.nasda.common.util.UnmodifiableKeyedValueMap;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Database Table Implementation class.
 */

public class DbTableImpl
        implements DbTable, Serializable
{
  /**
   * Gets this DbTable's name.
   */
  public final String getName()
  {
    return myName;
  }

  /**
   * Gets a DbColumn.
   *
   * @param  colName      the name of an DbColumn.
   *
   * @return DbColumn instance.
   */
  public final DbColumn getDbColumn(String colName)
  {
    // A table built without columns has an empty map here, so every lookup returns null.
    return myDbColMap.get(colName);
  }


  /**
   * Gets all DbColumn instances as an unmodifiable list.
   */
  public final List<? extends DbColumn> getDbColumns()
  {
    return myDbCols;
  }

  /**
   * Qualifies this table with specified alias.
   */
  public final QDbTable qualify(DbTableAlias qualifier)
  {
    return new QDbTableImpl(this, qualifier);
  }

  /**
   * Appends this DbTable to SQLBuffer.
   */
  public void appendTo(SQLBuffer buf)
  {
    buf.append(myName);
  }

  /**
   * Constructs new DbTable instance.
   */
  public DbTableImpl(String name, DbColumn[] dbCols)
  {
    ValidateArgument.notEmpty(name);
    myName    = name;

    // A null column array yields an empty list and map, so the column getters never return null
    // for the table itself.
    if (dbCols == null)
    {
      myDbCols   = Collections.emptyList();
      myDbColMap = Collections.emptyMap();
    }
    else
    {
      // Columns are keyed by their own name, which is the key getDbColumn looks up.
      myDbColMap = new UnmodifiableKeyedValueMap<String, DbColumn>(dbCols, NAME_FROM_DB_COL);
      myDbCols   = UnmodifiableList.getList(dbCols);
    }
  }

  /**
   * Constructs new DbTable instance.
   */
  public DbTableImpl(String name)
  {
    this(name, null);
  }

  /**
   * Gets string representation of this DbTable.
   */
  public final String toString()
  {
    return myName;
  }

  /**
   * Compares for equality.
   */
  public boolean equals(Object o)
  {
    // Equality rests on the name only, so two tables with the same name but different columns are
    // equal; hashCode uses the same field to stay consistent.
    return o == this || o instanceof DbTableImpl && myName.equals(((DbTableImpl) o).myName);
  }

  /**
   * Computes hash code.
   */
  public int hashCode()
  {
    return myName.hashCode();
  }

  /**
   * Compares this objec with another.
   */
  public int compareTo(DbTable o)
  {
    // Orders by name only, matching equals for this class; a null argument throws
    // NullPointerException.
    return myName.compareTo(o.getName());
  }


  private static final KeyProvider<String, DbColumn> NAME_FROM_DB_COL = new NameFromDbColumnProvider();

  /**
   * DbTable instance name as it appears in database.
   */
  private String    myName;

  /**
   * DbColumn definitions.
   */
  private List<DbColumn> myDbCols;

  /**
   * Map of DbColumn definitions.
   */
  private Map<String, DbColumn> myDbColMap;

  private static final long serialVersionUID = 1L;

  /**
   * Key provider whose getKey(DbColumn) simply returns the name of a DbColumn.
   */
  private static final class NameFromDbColumnProvider
                  implements KeyProvider<String, DbColumn>, Serializable
  {
    /**
     * Get name from DbColumn.
     */
    public String getKey(DbColumn o)
    {
      return o.getName();
    }

    private static final long serialVersionUID = 1L;
  }
}
