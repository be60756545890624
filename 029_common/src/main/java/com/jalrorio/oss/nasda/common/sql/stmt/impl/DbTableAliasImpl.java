/*
 * Represents a named table alias, plus two shared constants. UNDEF is built by the private no-name
 * constructor, and isUndefined is an identity test against it. Equality and hash use only the
 * name, so two aliases with the same name are interchangeable as map keys.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

/**
 * Implementation of database table alias.
 *
 */
public class DbTableAliasImpl extends SQLObject implements DbTableAlias {

  /**
   * UNDEF is the only instance made through the private constructor, so it is the only one
   * reporting isUndefined.
   */
  public static final DbTableAlias UNDEF = new DbTableAliasImpl();
  /**
   * GENERATE goes through the public constructor, so it counts as a defined alias.
   */
  public static final DbTableAlias GENERATE = new DbTableAliasImpl("<G>");

  /** Name of alias. */
  private final String myName;

  @Override
  public boolean isUndefined() {
    return this == UNDEF;
  }

  /**
   * Constructor.
   *
   * @param name name of alias
   */
  public DbTableAliasImpl(final String name) {
    ValidateArgument.notEmpty(name);
    myName = name;
  }

  @Override
  public void appendTo(final SQLBuffer buf) {
    buf.append(myName);
  }

  @Override
  public boolean equals(final Object o) {
    // Compares names only. An instance of a subclass with the same name also compares equal.
    return o == this
        || o instanceof DbTableAliasImpl
        && myName.equals((((DbTableAliasImpl) o).myName));
  }

  @Override
  public int hashCode() {
    return myName.hashCode();
  }

  private DbTableAliasImpl() {
    myName = "";
  }
}
