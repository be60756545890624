package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLOperator;

/**
 * Immutable object representing a typical SQL update
 * or insert column-value pair, i.e. the {@code "col=val"}
 * part of the expressions {@code "UPDATE tbl SET col=val"}
 * and {@code "INSERT INTO tbl (col1,col2) VALUES (val1,val2)"}.
 *
 * <p>Instances of this class are constant.
 */

public final class SQLColumnValuePair
         extends SQLObject
{
  /**
   * Constructs new SQLColumnValuePair instance with
   * a specific column and value.
   *
   * @param dbCol         a {@link DbColumn} instance.
   * @param value         a {@link SQLExpr} instance.
   */
  public SQLColumnValuePair(DbColumn dbCol, SQLExpr value)
  {
    // Both values are required because equals, hashCode and appendTo use them without null checks.
    ValidateArgument.notNull(dbCol);
    ValidateArgument.notNull(value);
    myDbCol = dbCol;
    myValue = value;
  }


  /**
   * Constructs new SQLColumnValuePair instance with
   * a specific column and a derived value.
   *
   * @param dbCol         a {@link DbColumn} instance.
   */
  public SQLColumnValuePair(DbColumn dbCol)
  {
    // The value defaults to the parameter that SQLParameter derives from the column itself.
    this(dbCol, SQLParameter.getParameter(dbCol));
  }


  /**
   * Gets {@link DbColumn} instance.
   */
  public DbColumn getDbColumn()
  {
    return myDbCol;
  }


  /**
   * Gets {@link SQLExpr} value.
   */
  public SQLExpr getValue()
  {
    return myValue;
  }


  /**
   * Compares for equality.
   */
  public boolean equals(Object o)
  {
    return o == this || o instanceof SQLColumnValuePair && equalsInstance((SQLColumnValuePair) o);
  }



  /**
   * Computes and returns hash code.
   */
  public int hashCode()
  {
    // Combines column and value, matching equalsInstance, so equal pairs hash alike.
    return myDbCol.hashCode() * 31 + myValue.hashCode();
  }


  /**
   * Appends SQL text to buffer.
   */
  public void appendTo(SQLBuffer buf)
  {
    // The column is written by bare name with no table qualifier, then the assign operator, then
    // the value.
    buf.appendColumn(myDbCol);
    // appendObject renders the operator as an SQL item when it is one.
    buf.appendObject(SQLOperator.ASSIGN);
    buf.appendObject(myValue);
  }


  private boolean equalsInstance(SQLColumnValuePair b)
  {
    return myDbCol.equals(b.myDbCol) && myValue.equals(b.myValue);
  }

  
  final private DbColumn myDbCol;
  final private SQLExpr  myValue;
}
