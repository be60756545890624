/*
 * Holds shared statement-building constants for the Oracle DUAL table: the table, its qualified
 * form under an undefined alias, and the ROWNUM and LEVEL pseudocolumns typed NUMBER and qualified
 * on that form. Field order matters, since each initializer uses an earlier field.
 */
package com.jalrorio.oss.nasda.common.db.oracle;

import com.jalrorio.oss.nasda.common.sql.stmt.DbColumnImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;

public final class OracleUtils {

    public static final DbTable DUAL_TBL = new DbTableImpl("DUAL");
    public static final QDbTable DUAL_QTBL = DUAL_TBL.qualify(DbTableAlias.UNDEF);
    public static final QDbColumn ROWNUM = DUAL_QTBL.qualify(new DbColumnImpl("ROWNUM", SQLDatatype.NUMBER));
    public static final QDbColumn LEVEL = DUAL_QTBL.qualify(new DbColumnImpl("LEVEL", SQLDatatype.NUMBER));

}
