/*
 * Represents two table references joined by a join type and an ON condition, and decides where
 * each side's filter conditions go. getJoinCondition pulls side filters into the ON clause, and
 * getFilterCondition hands the rest to the enclosing query. For every join type, each side's
 * filter appears in exactly one of the two.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableReference;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableReferenceFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLJoinType;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

import java.util.List;

/**
 * An internal implementation of a database table reference produced by a join.
 */
public final class SQLJoinedTable extends SQLObject implements DbTableReference,
                                                               DbTableReferenceFilter,
                                                               SQLJoinInfoProvider {

    private final DbTableReference myLeftTbl;
    private final DbTableReference myRightTbl;
    private final SQLJoinType myJoinType;
    private final SQLCondition myJoinCondition;


    /**
     * Returns the filters that stay outside the join: none for INNER, since both are in ON; the
     * left side's for LEFT_OUTER; the right side's for RIGHT_OUTER; and both for any other type.
     */
    public SQLCondition getFilterCondition() {
        SQLCondition cond;
        if (myJoinType == SQLJoinType.INNER) {
            cond = SQLCondition.UNDEF;
        }
        else
        if (myJoinType == SQLJoinType.LEFT_OUTER) {
            cond = SQLUtils.getFilterCondition(myLeftTbl);
        }
        else
        if (myJoinType == SQLJoinType.RIGHT_OUTER) {
            cond = SQLUtils.getFilterCondition(myRightTbl);
        }
        else {
            cond = SQLUtils.andCondition(SQLUtils.getFilterCondition(myLeftTbl),
                                         SQLUtils.getFilterCondition(myRightTbl));
        }
        return cond;
    }

    /**
     * Reports itself as a single table reference, so its join condition stays in its own ON clause
     * and is not added to the conditions list.
     */
    public void addJoinInfo(List<DbTableReference> tblRefs, List<SQLCondition> conditions) {
        tblRefs.add(this);
    }

    public void appendTo(SQLBuffer buf){
        myLeftTbl.appendTo(buf);
        buf.newLine();
        buf.incrIndent();
        // INNER prints just JOIN; other types print their own keyword before it.
        if (myJoinType != SQLJoinType.INNER) {
            myJoinType.appendTo(buf);
        }
        buf.append(SQLWord.JOIN);
        buf.decrIndent();
        buf.newLine();
        myRightTbl.appendTo(buf);
        buf.incrIndent();
        buf.appendConditionClause(SQLWord.ON, getJoinCondition());
        buf.decrIndent();
    }

    /**
     * No null checks are made here, yet equals and hashCode dereference all four values.
     */
    public SQLJoinedTable(DbTableReference leftTbl,
                          DbTableReference rightTbl,
                          SQLJoinType joinType,
                          SQLCondition joinCondition) {
        myLeftTbl = leftTbl;
        myRightTbl = rightTbl;
        myJoinType = joinType;
        myJoinCondition = joinCondition;
    }

    @Override
    public String toString() {
        Stringifier s = new Stringifier(SQLJoinedTable.class, Stringifier.Format.SEPARATE_LINES);
        s.add(myLeftTbl);
        s.setName("join");
        s.add(myJoinType);
        s.add(myRightTbl);
        s.setName("on");
        s.add(myJoinCondition);
        return s.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SQLJoinedTable
                && equalsInstance((SQLJoinedTable) o);
    }

    @Override
    public int hashCode() {
        int c1 = myLeftTbl.hashCode();
        int c2 = myRightTbl.hashCode();
        int c3 = myJoinType.hashCode();
        int c4 = myJoinCondition.hashCode();
        return 31 * (31 * (31 * c1 + c2) + c3) + c4;
    }

    /**
     * For an outer join, the optional side's filter goes into ON, because a filter on that side
     * applied after the join would remove the rows the join adds with nulls. INNER puts both
     * filters here and other types put none; the explicit join condition is always ANDed in last.
     */
    private SQLCondition getJoinCondition() {
        SQLCondition cond;
        if (myJoinType == SQLJoinType.INNER) {
            cond = SQLUtils.andCondition(SQLUtils.getFilterCondition(myLeftTbl),
                                         SQLUtils.getFilterCondition(myRightTbl));
        }
        else
        if (myJoinType == SQLJoinType.LEFT_OUTER) {
            cond = SQLUtils.getFilterCondition(myRightTbl);
        }
        else
        if (myJoinType == SQLJoinType.RIGHT_OUTER) {
            cond = SQLUtils.getFilterCondition(myLeftTbl);
        }
        else {
            cond = SQLCondition.UNDEF;
        }
        return SQLUtils.andCondition(cond, myJoinCondition);
    }

    private boolean equalsInstance(SQLJoinedTable b) {
        return myLeftTbl.equals(b.myLeftTbl) && myRightTbl.equals(b.myRightTbl)
                && myJoinType.equals(b.myJoinType) && myJoinCondition.equals(b.myJoinCondition);
    }
}
