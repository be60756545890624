package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.ods.odsmet.JoinedAspect;

/**
 * The FromStatementGenerator is a visitor to visit all the TableInformation objects
 * to create the list of the tables in the "from" statement of the query.
 *
 */
public class FromStatementGenerator extends StatementGenerator  {

    /**
     * Create FromStatementGenerator
     */
    public FromStatementGenerator() {
        super();
        // The keyword is written once, at construction. Reusing an instance would append more
        // tables to the same clause.
        myBuffer.append("FROM ");
    }
    public FromStatementGenerator(TableQueryManager tableManagerArg) {
        // Runs the no-arg constructor first so "FROM " is in the buffer. An instance built without
        // this constructor gets no table manager here, yet visitTableInfo calls it.
        this();
        tableManager = tableManagerArg;
    }

    /**
     * Adds a table to the from statement, preceded by a comma if needed
     * @param select the table with its alias
     */
    private void addFrom(String select) {
        // The first table gets no comma; for example, tables A and B give "FROM A a, B b".
        if (commaNeeded) {
           myBuffer.append(", ");
        }
        myBuffer.append(select);
        commaNeeded = true;
    }

    /**
     * method to make a from statament to call the table with its alias from a
     * TableInformation object.
     *
     * @param tableInfo
     *
     * @see com.nokia.oss.desfis.fisdba.StatementGenerator#visitTableInfo(com.nokia.oss.desfis.fisdba.TableInformation)
     */
    public void visitTableInfo(TableInformation tableInfo) {
        String tableName = null;
        // A table info with an aspect key uses the joined aspect's table; otherwise the entity
        // class table is used. The cast requires the aspect to be a JoinedAspect.
        if (tableInfo.getAspectKey() != null) {
            JoinedAspect jAspect = (JoinedAspect)myRepository.getAspectByKey(tableInfo.getAspectKey());
            tableName = jAspect.getDbTableName();
        } else {
            tableName = myRepository.getEntityClassByKey(tableInfo.getEntityClassKey()).getDbTableName();
        }
        String tableNameWithAlias =
            tableName + "  " + tableInfo.getAlias();
        addFrom(tableNameWithAlias);
        tableManager.findAddTableInfo(tableInfo.getAlias(), 2,tableNameWithAlias);

        // visit children
        super.visitTableInfo(tableInfo);

    }

    // The from statement just has the tables with their alias,
    // so the methods below do nothing.
    public void visitCompositeFilter(CompositeFilterValue compositeFilterValue) {}
    public void visitSimpleFilter(SimpleFilterValue simpleFilterValue) {}
    public void visitRelationalCondition( RelationalCondition relationalCondition) { }
    public void visitRangeCondition( RangeCondition rangeCondition){ }
    public void visitListCondition(ListCondition condition) {}
    public void visitResultSelector(ResultSelector resultSelector) {}

    private static final long serialVersionUID = -7556731239395539462L;

    /**
     * Package-private and set only at construction, so it is never reset between clauses.
     */
    boolean commaNeeded = false; //< true if a comma is needed in the from statement, false for the first table called
}
