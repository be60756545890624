/*
 * Wraps one SQL item, a keyword token in the case of the constants, so that it renders with a
 * space on each side. The constants are shared, ready-made instances for the keywords used when
 * building statements, and the public constructor lets any other item be wrapped the same way.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

public class SQLWord extends SQLObject {

  /**
   * Each constant holds one token, and its only field is final, so a single instance can be reused
   * in any number of statements; adding a keyword here needs a matching SQLToken entry, since
   * every constant is built from one.
   */
  public static final SQLWord ALL = new SQLWord(SQLToken.ALL);
  public static final SQLWord AND = new SQLWord(SQLToken.AND);
  public static final SQLWord ANY = new SQLWord(SQLToken.ANY);
  public static final SQLWord AS = new SQLWord(SQLToken.AS);
  public static final SQLWord ASC = new SQLWord(SQLToken.ASC);
  public static final SQLWord BETWEEN = new SQLWord(SQLToken.BETWEEN);
  public static final SQLWord BY = new SQLWord(SQLToken.BY);
  public static final SQLWord CASE = new SQLWord(SQLToken.CASE);
  public static final SQLWord CONNECT = new SQLWord(SQLToken.CONNECT);
  public static final SQLWord CREATE = new SQLWord(SQLToken.CREATE);
  public static final SQLWord DELETE = new SQLWord(SQLToken.DELETE);
  public static final SQLWord DESC = new SQLWord(SQLToken.DESC);
  public static final SQLWord DISTINCT = new SQLWord(SQLToken.DISTINCT);
  public static final SQLWord ELSE = new SQLWord(SQLToken.ELSE);
  public static final SQLWord END = new SQLWord(SQLToken.END);
  public static final SQLWord ESCAPE = new SQLWord(SQLToken.ESCAPE);
  public static final SQLWord EXCLUSIVE = new SQLWord(SQLToken.EXCLUSIVE);
  public static final SQLWord EXISTS = new SQLWord(SQLToken.EXISTS);
  public static final SQLWord FETCH = new SQLWord(SQLToken.FETCH);
  public static final SQLWord FIRST = new SQLWord(SQLToken.FIRST);
  public static final SQLWord FOR = new SQLWord(SQLToken.FOR);
  public static final SQLWord FROM = new SQLWord(SQLToken.FROM);
  public static final SQLWord FULL = new SQLWord(SQLToken.FULL);
  public static final SQLWord GROUP = new SQLWord(SQLToken.GROUP);
  public static final SQLWord HAVING = new SQLWord(SQLToken.HAVING);
  public static final SQLWord IN = new SQLWord(SQLToken.IN);
  public static final SQLWord INDEX = new SQLWord(SQLToken.INDEX);
  public static final SQLWord INNER = new SQLWord(SQLToken.INNER);
  public static final SQLWord INSERT = new SQLWord(SQLToken.INSERT);
  public static final SQLWord INTERSECT = new SQLWord(SQLToken.INTERSECT);
  public static final SQLWord INTO = new SQLWord(SQLToken.INTO);
  public static final SQLWord IS = new SQLWord(SQLToken.IS);
  public static final SQLWord JOIN = new SQLWord(SQLToken.JOIN);
  public static final SQLWord KEY = new SQLWord(SQLToken.KEY);
  public static final SQLWord LEFT = new SQLWord(SQLToken.LEFT);
  public static final SQLWord LIKE = new SQLWord(SQLToken.LIKE);
  public static final SQLWord LIMIT = new SQLWord(SQLToken.LIMIT);
  public static final SQLWord LOCK = new SQLWord(SQLToken.LOCK);
  public static final SQLWord MINUS = new SQLWord(SQLToken.MINUS);
  public static final SQLWord MODE = new SQLWord(SQLToken.MODE);
  public static final SQLWord NOT = new SQLWord(SQLToken.NOT);
  public static final SQLWord NOWAIT = new SQLWord(SQLToken.NOWAIT);
  public static final SQLWord NULL = new SQLWord(SQLToken.NULL);
  public static final SQLWord OF = new SQLWord(SQLToken.OF);
  public static final SQLWord OFFSET = new SQLWord(SQLToken.OFFSET);
  public static final SQLWord ON = new SQLWord(SQLToken.ON);
  public static final SQLWord ONLY = new SQLWord(SQLToken.ONLY);
  public static final SQLWord OR = new SQLWord(SQLToken.OR);
  public static final SQLWord ORDER = new SQLWord(SQLToken.ORDER);
  public static final SQLWord PRIMARY = new SQLWord(SQLToken.PRIMARY);
  public static final SQLWord PRIOR = new SQLWord(SQLToken.PRIOR);
  public static final SQLWord RIGHT = new SQLWord(SQLToken.RIGHT);
  public static final SQLWord RECURSIVE = new SQLWord(SQLToken.RECURSIVE);
  public static final SQLWord ROW = new SQLWord(SQLToken.ROW);
  public static final SQLWord ROWS = new SQLWord(SQLToken.ROWS);
  public static final SQLWord SELECT = new SQLWord(SQLToken.SELECT);
  public static final SQLWord SET = new SQLWord(SQLToken.SET);
  public static final SQLWord SHARE = new SQLWord(SQLToken.SHARE);
  public static final SQLWord START = new SQLWord(SQLToken.START);
  public static final SQLWord TABLE = new SQLWord(SQLToken.TABLE);
  public static final SQLWord TEXT = new SQLWord(SQLToken.TEXT);
  public static final SQLWord THEN = new SQLWord(SQLToken.THEN);
  public static final SQLWord TO = new SQLWord(SQLToken.TO);
  public static final SQLWord TRUNCATE = new SQLWord(SQLToken.TRUNCATE);
  public static final SQLWord UNION = new SQLWord(SQLToken.UNION);
  public static final SQLWord UNIQUE = new SQLWord(SQLToken.UNIQUE);
  public static final SQLWord UPDATE = new SQLWord(SQLToken.UPDATE);
  public static final SQLWord VALUES = new SQLWord(SQLToken.VALUES);
  public static final SQLWord WHEN = new SQLWord(SQLToken.WHEN);
  public static final SQLWord WHERE = new SQLWord(SQLToken.WHERE);
  public static final SQLWord WITH = new SQLWord(SQLToken.WITH);

  /**
   * The item written between the two spaces; never null, as the constructor checks it.
   */
  private final SQLItem myValue;


  /**
   * Output is a space, the item's own text, and another space. A word placed between two other
   * pieces, such as WHERE between a table name and a condition, therefore stays apart from both
   * without the caller writing separators.
   */
  @Override
  public void appendTo(SQLBuffer buf) {
    // The leading space keeps the word from running into the text already in the buffer.
    buf.appendSpace();
    myValue.appendTo(buf);
    // The trailing space keeps whatever is appended next from running into the word.
    buf.appendSpace();
  }


  /**
   * Rejects a null item through ValidateArgument before the field is set, so appendTo never has to
   * deal with a missing value.
   */
  public SQLWord(SQLItem value) {
    ValidateArgument.notNull(value);
    myValue = value;
  }
}
