/*
 * Models a table alias made of two aliases and writes it as the first alias, an underscore, then
 * the second. The factory getAlias avoids building a compound when either part is undefined, so
 * undefined parts never appear in the output. Two compounds are equal when both parts are equal in
 * order, and the hash is built from the same two parts.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

/**
 * Table alias built up from two aliases.
 *
 */
public final class CompoundDbTableAlias extends SQLObject implements DbTableAlias {

  private final DbTableAlias myAlias1;
  private final DbTableAlias myAlias2;

  /**
   * A compound exists only when both parts were defined, so it is itself never undefined.
   */
  @Override
  public boolean isUndefined() {
    return false;
  }

  @Override
  public void appendTo(final SQLBuffer buf) {
    buf.append(myAlias1);
    buf.append('_');
    buf.append(myAlias2);
  }

  public static DbTableAlias getAlias(final DbTableAlias alias1,
      final DbTableAlias alias2) {
    ValidateArgument.notNull(alias1);
    ValidateArgument.notNull(alias2);

    final DbTableAlias alias;
    // Cases: both undefined give UNDEF; exactly one undefined gives the other alias unchanged;
    // only two defined aliases produce a new compound.
    if (alias1.isUndefined()) {
      alias = alias2.isUndefined() ? DbTableAlias.UNDEF : alias2;
    } else if (alias2.isUndefined()) {
      alias = alias1;
    } else {
      alias = new CompoundDbTableAlias(alias1, alias2);
    }
    return alias;
  }

  @Override
  public boolean equals(final Object o) {
    return o == this
        || o instanceof CompoundDbTableAlias
        && equalsInstance((CompoundDbTableAlias) o);
  }

  @Override
  public int hashCode() {
    // Order matters: swapping the parts changes the hash, which matches equals treating (a, b) and
    // (b, a) as different.
    return myAlias1.hashCode() * 31 + myAlias2.hashCode();
  }

  private CompoundDbTableAlias(final DbTableAlias alias1,
      final DbTableAlias alias2) {
    myAlias1 = alias1;
    myAlias2 = alias2;
  }

  private boolean equalsInstance(final CompoundDbTableAlias b) {
    return myAlias1.equals(b.myAlias1) && myAlias2.equals(b.myAlias2);
  }

}
