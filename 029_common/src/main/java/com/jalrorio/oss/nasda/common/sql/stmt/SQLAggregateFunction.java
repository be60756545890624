/*
 * Builds the SQL aggregate calls COUNT, MAX, MIN and SUM as expressions through static factories,
 * because the constructor is private. Each instance holds a function name, an optional set
 * quantifier and a required argument expression. appendTo writes the name, then the bracketed
 * quantifier and argument, and getDatatype derives the result type from the name. The no-argument
 * count returns a prebuilt COUNT(*) token expression instead of an instance of this class.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLExprImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLToken;

/**
 * Aggregate function expression.
 */

public final class SQLAggregateFunction
                extends SQLObject
                implements SQLExpr
{
  /**
   * Gets number of items SQL expression ({@code COUNT(*)}).
   */
  public static SQLExpr count()
  {
    // The same shared instance is returned on every call, and being an SQLExprImpl it never equals
    // a factory-built COUNT.
    return COUNT_ALL;
  }


  /**
   * COUNT([setQuantifier ][table.]column)
   */
  public static SQLExpr count(SQLSetQuantifier setQuantifier,
                              SQLExpr expr)
  {
    return new SQLAggregateFunction("COUNT", setQuantifier, expr);
  }


  /**
   * COUNT([setQuantifier ][table.]column)
   */
  public static SQLExpr count(SQLExpr expr)
  {
    // A null quantifier is skipped by appendTo, so only the name and the bracketed argument are
    // written.
    return count(null, expr);
  }


  /**
   * MAX([setQuantifier ][table.]column)
   */
  public static SQLExpr max(SQLSetQuantifier setQuantifier,
                            SQLExpr expr)
  {
    return new SQLAggregateFunction("MAX", setQuantifier, expr);
  }


  /**
   * MAX([setQuantifier ][table.]column)
   */
  public static SQLExpr max(SQLExpr expr)
  {
    return max(null, expr);
  }


  /**
   * MIN([setQuantifier ][table.]column)
   */
  public static SQLExpr min(SQLSetQuantifier setQuantifier,
                            SQLExpr expr)
  {
    return new SQLAggregateFunction("MIN", setQuantifier, expr);
  }


  /**
   * MIN([setQuantifier ][table.]column)
   */
  public static SQLExpr min(SQLExpr expr)
  {
    return min(null, expr);
  }


  /**
   * SUM([setQuantifier ][table.]column)
   */
  public static SQLExpr sum(SQLSetQuantifier setQuantifier,
                            SQLExpr expr)
  {
    return new SQLAggregateFunction("SUM", setQuantifier, expr);
  }


  /**
   * SUM([setQuantifier ][table.]column)
   */
  public static SQLExpr sum(SQLExpr expr)
  {
    return sum(null, expr);
  }


  /**
   * Gets the expression data type. {@link SQLDatatype#NUMBER} for COUNT and SUM; the argument's
   * type for MAX and MIN.
   */
  public SQLDatatype getDatatype()
  {
    if ("MAX".equals(myName) || "MIN".equals(myName))
    {
      // MAX and MIN return a value of their argument, so they keep its type; any other name, here
      // COUNT or SUM, falls through to NUMBER.
      return myExpr.getDatatype();
    }
    return SQLDatatype.NUMBER;
  }


  /**
   * Appends this expression to a text buffer.
   */
  public void appendTo(SQLBuffer buf)
  {
    buf.appendSpace();
    buf.append(myName);
    buf.appendBracketStart();

    // When present, the quantifier sits between the opening bracket and the argument.
    if (mySetQuantifier != null)
    {
      mySetQuantifier.appendTo(buf);
    }

    myExpr.appendTo(buf);
    buf.appendBracketEnd();
  }


  /**
   * Compares for equality.
   */
  public boolean equals(Object o)
  {
    return o == this || o instanceof SQLAggregateFunction && equalsInstance((SQLAggregateFunction) o);
  }



  /**
   * Computes hash code.
   */
  public int hashCode()
  {
    // This omits the quantifier but stays consistent with equals, which needs equal names and
    // arguments; calls differing only in quantifier share a hash.
    return myName.hashCode() * 31 + myExpr.hashCode();
  }
  
  
  private SQLAggregateFunction(String name,
                               SQLSetQuantifier setQuantifier,
                               SQLExpr expr)
  {
    // Name and argument must be non-null; only the quantifier may be null.
    ValidateArgument.notNull(name);
    ValidateArgument.notNull(expr);

    myName          = name;
    mySetQuantifier = setQuantifier;
    myExpr          = expr;
  }


  private boolean equalsInstance(SQLAggregateFunction b)
  {
    // Quantifiers compare by reference, so they match only when both are the same instance or both
    // are null.
    return myName.equals(b.myName) &&
           mySetQuantifier == b.mySetQuantifier &&
           myExpr.equals(b.myExpr);
  }


  private static final SQLExpr COUNT_ALL  = new SQLExprImpl(new SQLToken("COUNT(*)"), SQLDatatype.NUMBER);

  private final String           myName;
  private SQLSetQuantifier       mySetQuantifier;
  private final SQLExpr          myExpr;
}
