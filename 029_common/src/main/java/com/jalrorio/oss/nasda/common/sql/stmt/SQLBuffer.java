package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLConditionList;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLSubquery;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLWord;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Text buffer used by database query statements.
 */

public class SQLBuffer
         extends TextBuffer
{
  /**
   * Constructs new SQLBuffer.
   *
   * @param dbEngine      the database engine for which SQL statements will be generated.
   * @param capacity      the initial buffer capacity.
   */
  public SQLBuffer(DbEngine dbEngine,
                   int      capacity)
  {
    super(capacity);
    // Every buffer shares the same static format.
    setFormat(FORMAT);
    myDbEngine = dbEngine;
  }


  /**
   * Constructs new SQLBuffer.
   *
   * @param capacity      the initial buffer capacity.
   */
  public SQLBuffer(int capacity)
  {
    this(DbEngine.DEFAULT, capacity);
  }


  /**
   * Constructs new SQLBuffer with default capacity (1000 characters).
   */
  public SQLBuffer()
  {
    this(1000);
  }


  /**
   * Gets database engine.
   */
  public final DbEngine getDbEngine()
  {
    return myDbEngine;
  }


  /**
   * Appends DbColumn instance.
   *
   * @param dbCol         the DbColumn instance.
   */
  public final void appendColumn(DbColumn dbCol)
  {
    ValidateArgument.notNull(dbCol);
    append(dbCol.getName());
  }


  /**
   * Appends SQL item.
   */
  public final void append(SQLItem o)
  {
     // A null item throws NullPointerException here.
     o.appendTo(this);
  }


  /**
   * This method is overridden to select {@link #append(SQLItem)}
   * or {@link TextBuffer#appendObject(Object)} appropriately.
   *
   * <p>{@inheritDoc}
   */
  public final void appendObject(Object o)
  {
    // SQL items render themselves through appendTo; every other object falls back to TextBuffer's
    // generic handling.
    if (o instanceof SQLItem)
    {
      append((SQLItem) o);
    }
    else
    {
      super.appendObject(o);
    }
  }


  /**
   * Appends a list (of SQL items), e.g. the result column list or the 
   * ORDER BY item list. The items are separated by commas and spaces.
   *
   * @param c         collection of SQL items.
   */
  public final void appendList(Collection<? extends SQLItem> c)
  {
    appendAll(c, LIST_SEPARATOR);
  }


  /**
   * Appends a list (of SQL items) that is enclosed in parentheses. This kind
   * of list is used in subqueries and as parameter list in function calls.
   *
   * @param items SQL items to be appended.
   */
  public final void appendParenthesizedList(Collection<? extends SQLItem> items)
  {
    appendBracketStart();
    appendList(items);
    appendBracketEnd();
  }


  /**
   * Appends a list (of SQL items) that is enclosed in parentheses. This kind
   * of list is used in subqueries and as parameter list in function calls.
   *
   * @param items SQL items to be appended.
   */
  public final void appendParenthesizedList(SQLItem[] items)
  {
    // Arrays.asList wraps the array without copying; a null array throws NullPointerException.
    appendParenthesizedList(Arrays.asList(items));
  }


  /**
   * Appends function call. The result is
   *
   * <pre>
   *   &lt;<em>function-name</em>&gt;([p<sub>1</sub>] [,p<sub>2</sub>]...[,p<sub>n</sub>])
   * </pre>
   *
   * @param name        function name.
   * @param args        list of argument expressions. Null value results in
   *                    no arguments.
   */
  public final void appendFunction(SQLItem    name,
                                   SQLItem[]  args)
  {
    // The leading space separates the function name from the preceding token.
    appendSpace();
    append(name);

    // A null array writes a literal "()", while an empty array goes through
    // appendParenthesizedList and its bracket helpers.
    if (args != null)
    {
      appendParenthesizedList(args);
    }
    else
    {
      append("()");
    }
  }


  /**
   * Appends function call.
   *
   * @param name        function name.
   * @param arg         single argument expressions.
   */
  public final void appendFunction(SQLItem    name,
                                   SQLItem    arg)
  {
    appendFunction(name, new SQLItem[] { arg });
  }


  /**
   * Appends function call.
   *
   * @param name        function name.
   * @param arg1        first argument expressions.
   * @param arg2        second argument expressions.
   */
  public final void appendFunction(SQLItem    name,
                                   SQLItem    arg1,
                                   SQLItem    arg2)
  {
    appendFunction(name, new SQLItem[] { arg1, arg2 });
  }


  /**
   * Appends operator.
   *
   * @param op          binary operator.
   */
  public final void appendOperator(String op)
  {
    appendSpace();
    append(op);
    appendSpace();
  }


  /**
   * Appends subquery as used by IN comparison operator
   * and EXISTS function.
   *
   * <p>Subqueries are enclosed in parentheses.
   *
   * @param sql         the subquery.
   */
  public final void appendSubquery(SQLQuery sql)
  {
    SQLSubquery.appendTo(this, sql, false);
  }


  /**
   * Append bracket start.
   */
  public final void appendBracketStart()
  {
    append('(');
    appendSpace();
  }


  /**
   * Append bracket end.
   */
  public final void appendBracketEnd()
  {
    appendHardSpace();
    append(')');
  }


  /**
   * Append start of a comment in shape of /*.
   */
  public final void appendCommentStart()
  {
    append("/*");
  }


  /**
   * Append end of a comment in shape of *\/.
   */
  public final void appendCommentEnd()
  {
    append("*/");
  }


  /**
   * Append a comma separator (",&nbsp;").
   */
  public final void appendCommaSeparator()
  {
    append(',');
    appendSpace();
  }


  /**
   * Append x-space (i.e. normal (breaking) space or a line break, whatever
   * is most appropriate).
   */
  public final void appendXSpace()
  {
    // This always writes a plain space; the line-break choice is not made here.
    appendSpace();
  }


  /**
   * Appends a WHERE-like or a HAVING-like clause. This implementation is equivalent to <br />
   *   {@code appendConditionClause(SQLWord.WHERE, sqlCond)}
   *
   * @param cond   the condition clause which will be appended after "WHERE".
   * 
   * @see #appendWhereClause(List)
   */
  public void appendWhereClause(SQLCondition cond)
  {
    appendConditionClause(SQLWord.WHERE, cond);
  }


  /**
   * Appends a WHERE clause. This implementation is equivalent to <br />
   * {@code appendWhereClause(SQLUtils.andCondition(conditions))}.
   *
   * @param conditions  the condition clauses which will be appended after "WHERE". They will be joined by conjunction of "AND".
   * 
   * @see #appendWhereClause(SQLCondition)
   * @see SQLUtils#andCondition(List)
   */
  public void appendWhereClause(List<SQLCondition> conditions)
  {
    appendWhereClause(SQLUtils.andCondition(conditions));
  }


  /**
   * Appends a WHERE-like clause or a HAVING-like clause. 
   * <br/>If the specified condition is undefined, nothing will be appended. 
   * The condition, if it is conjunction of clauses, will be joined together with "AND".
   *
   * @param clauseName  SQL clause words, like SQLWord.WHERE.
   * @param cond        the condition which will be appended after clause name.
   */
  public void appendConditionClause(SQLItem clauseName, SQLCondition cond)
  {
    // An undefined condition writes nothing, not even the clause word; a null condition throws
    // NullPointerException.
    if (cond.isUndefined())
    {
      return;
    }

    // The clause word goes on its own line with the condition indented below it; in inline mode
    // these breaks become spaces.
    newLine();
    append(clauseName);
    newLine();
    incrIndent();

    // AND lists use COND_SEPARATOR, so each conjunct but the last ends with AND and a line feed;
    // other conditions render themselves.
    if (cond instanceof SQLConditionList.SQLAndCondition)
    {
      ((SQLConditionList.SQLAndCondition) cond).appendTo(this, COND_SEPARATOR);
    }
    else
    {
      append(cond);
    }

    // Restores the indent so the following clauses start at the previous level; incrIndent and
    // decrIndent must stay paired.
    decrIndent();
  }


  /**
   * @param clauseName    SQL clause words, like SQLWord.GROUP_BY or SQLWord.ORDER_BY.
   * @param sqlItems      the list of sql items
   * @param separator     the delimiter between two SQL items
   */
  public void appendListClause(SQLItem clauseName, List<? extends SQLItem> sqlItems, Object separator)
  {
    // A null or empty list writes nothing, not even the clause word.
    if (sqlItems != null && !sqlItems.isEmpty())
    {
      newLine();
      append(clauseName);
      appendIndentedList(sqlItems, separator);
    }
  }


  /**
   * @param sqlItems      the list of sql items
   * @param separator     the delimiter between two SQL items
   */
  public void appendIndentedList(List<? extends SQLItem> sqlItems, Object separator)
  {
    // Unlike appendListClause, a null list throws NullPointerException here.
    if (!sqlItems.isEmpty())
    {
      newLine();
      incrIndent();
      appendAll(sqlItems, separator);
      decrIndent();
    }
  }


  /**
   * {@inheritDoc}
   */
  public void newLine()
  {
    // In inline mode every newLine call on this buffer becomes a space, giving single-line SQL.
    if (myInline)
    {
      appendSpace();
    }
    else
    {
      super.newLine();
    }
  }


  /**
   * Sets the "inline" flag.
   *
   * @param inline    property value
   *
   * @return previous value
   */
  public boolean setInline(boolean inline)
  {
    // The previous value is returned so callers can restore it after an inline section.
    boolean oldVal = myInline;
    myInline = inline;
    return oldVal;
  }


  /**
   * Returns a string of a SQL generated with default {@link DbEngine#DEFAULT} dialect.
   *
   * @param  o            the SQL item
   * @param  capacity     the initial buffer capacity
   *
   * @return the string as SQL.
   */
  public static String toString(SQLItem o, int capacity)
  {
    return toString(DbEngine.DEFAULT, o, capacity);
  }


  /**
   * Returns a string of a SQL generated with default {@link DbEngine#DEFAULT} dialect
   * and default capacity (1000 characters).
   *
   * @param  o            the SQL item
   *
   * @return the string as SQL.
   */
  public static String toString(SQLItem o)
  {
    return toString(DbEngine.DEFAULT, o, 1000);
  }


  /**
   * Returns a string of a SQL generated with the given database engine's dialect.
   *
   * @param dbEngine      the database engine's specific SQL dialect
   * @param  o            the SQL item
   * @param  capacity     the initial buffer capacity
   *
   * @return the string as SQL.
   */
  public static String toString(DbEngine dbEngine, SQLItem o, int capacity)
  {
    // Each call uses a fresh buffer, so inline mode starts off.
    SQLBuffer buf = new SQLBuffer(dbEngine, capacity);
    o.appendTo(buf);
    return buf.toString();
  }


  private static final Format FORMAT    = new Format(2);
  /**
   * Placed between AND conjuncts: hard space, AND, then a line feed, so "a = 1" and "b = 2" render
   * as "a = 1 AND" with "b = 2" on the next line.
   */
  private static final Object COND_SEPARATOR = new Object[] { TextBuffer.HARD_SPACE, SQLWord.AND, TextBuffer.LF };

  private final DbEngine    myDbEngine;
  /**
   * Defaults to false, so line breaks are written normally until setInline(true).
   */
  private boolean           myInline;
}
