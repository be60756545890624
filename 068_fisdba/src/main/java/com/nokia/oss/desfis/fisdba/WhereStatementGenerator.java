/*
 * Builds the SQL WHERE text for a filter tree by acting as a visitor. Each condition visitor
 * writes one fragment with "?" placeholders into the shared myBuffer, copies it into the current
 * fragment list, and appends the bound values to parameterList in placeholder order. Filter levels
 * push a new fragment list onto sqlTree before their children are visited and merge it back into
 * the parent afterwards, joined with OR or AND. visitTableInfo adds one join equality per non-root
 * table, and after iterateOver walks everything, mergeToBuffer hands the join conditions and the
 * filter clause to the table manager.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desfis.filtif.BasicCondition;
import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.AspectKey;
import com.nokia.oss.ods.odsmet.DbAttribute;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsmet.JoinedAspect;
import com.nokia.oss.ods.odsmet.KeyFactory;
import com.nokia.oss.ods.odsmet.Operator;
import com.nokia.oss.ods.odsmet.OperatorKey;
import com.nokia.oss.ods.odsmet.RelationshipKey;
import com.nokia.oss.ods.odsmet.RepositoryKey;
import com.nokia.oss.ods.odsmet.RepositoryKeyComposite;
import com.nokia.oss.ods.odsrep.RepositoryKeyCompositeImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class WhereStatementGenerator extends StatementGenerator {
    private static final String SQL_AND = " AND ";
    private static final String CLASS_NAME = WhereStatementGenerator.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
    private static final long serialVersionUID = -147608016191051275L;
    /**
     * Operator keys whose relational conditions compare in upper case; built lazily per instance
     * from the repository's key factory.
     */
    private Set ignoreCaseOps;
    /**
     * Shared by all instances and built on first use; resetAllStaticVariables clears it so the
     * next use rebuilds it.
     */
    private static Set<OperatorKey> allInIgnoreCaseOperators;
    /**
     * Static and lazily built like allInIgnoreCaseOperators; its operators make visitListCondition
     * join chunks with AND and add an IS NULL branch.
     */
    private static Set<OperatorKey> allNegationInOperators;
    private Set<String> allLikeOperatorsSet;
    private Set<String> negationLikeOperatorSet;
    /**
     * Parent fragment lists saved by pushCurrentSql; mergeToSql and mergeToSQLInOrder each pop
     * one, so every push must be paired with one of them or removeLast throws on an empty list.
     */
    private LinkedList<LinkedList<String>> sqlTree;
    /**
     * Fragments of the filter level being visited; at the end of iterateOver it holds the
     * top-level join conditions and the filter clause.
     */
    private LinkedList<String> sqlItems;
    /**
     * Receives bound values in the same order as the "?" placeholders are written; visitors add to
     * it without a null check, so setParameterList must be called before any condition is visited.
     */
    private List parameterList;
    /**
     * Set by insertColumn once any condition writes a column; mergeToBuffer then treats the last
     * top-level fragment as the filter clause instead of a join condition.
     */
    private boolean whereClauseExists;
    /**
     * A condition on any table alias other than this one clears the table manager's
     * all-conditions-from-alarm-table flag in insertColumn.
     */
    public static final String FX_ALARM_ALIAS = "A";
    private ResultSelector myResultSelector;
    /**
     * Most values placed in one IN list; longer lists are split into several IN lists.
     */
    private int maxLengthOfValuesForInClause = 1000;

    public WhereStatementGenerator() {
        sqlItems = new LinkedList<>();
        sqlTree = new LinkedList<>();
        whereClauseExists = false;
    }

    // The given table manager receives the generated join conditions and
    // the where clause excluding joins.
    public WhereStatementGenerator(TableQueryManager tableManagerArg) {
        this();
        tableManager = tableManagerArg;
    }

    /**
     * Saves the current fragment list as the parent and starts an empty one for a child level.
     */
    private void pushCurrentSql () {
        sqlTree.add(sqlItems);
        sqlItems = new LinkedList<String>();
    }

    private void addToSql (String sqlPart) {
        LOGGER.log(Level.FINER, " adding to sqlItems:: ",sqlPart);
        sqlItems.add(sqlPart);
    }

    /**
     * Pops back to the parent list and appends the child's fragments joined by delimiter as one
     * item at its end. An empty child adds nothing to the parent. Example: child ["a = ?", "b <
     * ?"] with " OR " becomes "(a = ? OR b < ?)".
     */
    private void mergeToSql (String delimiter) {
        StringBuilder buffer = null;
        String[] result = sqlItems.toArray(new String[sqlItems.size()]);
        sqlItems = sqlTree.removeLast();
        if (result.length > 0) {
            buffer =convertToSQLFormat(delimiter, result);
            addToSql (buffer.toString());
        }
    }

    /**
     * Joins the items with delimiter and wraps them in parentheses only when there is more than
     * one, so ["x"] gives "x" and ["x", "y"] with " AND " gives "(x AND y)".
     */
    private StringBuilder convertToSQLFormat(String delimiter,String[] result) {
        StringBuilder buffer;
        int index = 0;
        buffer = new StringBuilder();
        for (index = 0; index < result.length; index++) {
            if (index > 0)
                buffer.append(delimiter);
            buffer.append(result[index]);
        }

        if (result.length > 1) {
            buffer.insert(0, "(");
            buffer.append(")");
        }
        return buffer;
    }
    /**
     * Same as mergeToSql, but the merged item goes to the front of the parent list, ahead of
     * fragments already added at that level.
     */
    private void mergeToSQLInOrder(String delimiter) {

        StringBuilder stringBuilder = null;
        String[] result = sqlItems.toArray(new String[sqlItems.size()]);
        sqlItems = sqlTree.removeLast();
        if (result.length > 0) {
            stringBuilder = convertToSQLFormat(delimiter,result);
            sqlItems.addFirst(stringBuilder.toString());
        }
    }

    /**
     * Replaces myBuffer's contents with the top-level fragments joined by delimiter. When
     * whereClauseExists is set, the last fragment is held back and passed as the where clause
     * excluding joins, and the rest become the join conditions: ["J1", "J2", "F"] gives joins "J1
     * AND J2" and clause "F". With one fragment and whereClauseExists, the join conditions become
     * an empty string. With no fragments the table manager is not touched.
     */
    private void mergeToBuffer (String delimiter) {
            String[] result = sqlItems.toArray(new String[sqlItems.size()]);
            if (result.length > 0) {
                myBuffer.setLength(0);
                String whereClause = null;
                for ( int i = 0; i< result.length ; i++) {
                    // The break keeps the held-back fragment out of myBuffer.
                    if ( (i == result.length - 1) && whereClauseExists ) {
                        whereClause = result[i];
                        break;
                    }
                    if (i > 0) {
                        myBuffer.append(delimiter);
                    }
                    myBuffer.append(result[i]);
                }
                if (whereClause != null){
                    tableManager.setWhereClauseExcludingJoins(whereClause);
                }
                tableManager.setJoinConditions(myBuffer.toString());
                return;
            }
    }

    /**
     * The children of a composite filter are alternatives, so their fragments are ORed into one
     * item.
     */
    public void visitCompositeFilter(CompositeFilterValue compositeFilter) {
        pushCurrentSql();
        super.visitCompositeFilter(compositeFilter);
        mergeToSql(" OR ");
    }

    /**
     * Acts only when the compound child is a SimpleFilterValue: its fragments are ANDed and placed
     * first in the parent list. Any other child type writes no SQL here.
     */
    public void visitCompoundFilter(CompositeFilterValue compositeFilter) {
        FilterValue compoundChildren = compositeFilter.getCompoundChildren();
        if ( compoundChildren instanceof SimpleFilterValue) {
            pushCurrentSql();
            super.visitSimpleFilter((SimpleFilterValue )compoundChildren);
            mergeToSQLInOrder(SQL_AND);
        }
    }

    /**
     * Conditions within a simple filter are ANDed into one item.
     */
    public void visitSimpleFilter(SimpleFilterValue simpleFilter) {
        pushCurrentSql();
        super.visitSimpleFilter(simpleFilter);
        mergeToSql (SQL_AND);
    }

    /**
     * Finds the alias of the table that holds the condition's attribute. For an attribute of a
     * JoinedAspect, the table info is keyed by the aspect key combined with the result class key,
     * or with the current context when currentTableID is non-empty. Otherwise it is the result
     * class's own table, or the current context's table.
     */
    protected String getCurrentTableAlias(BasicCondition basicCondition) {
        TableInformation tableInfo;
        EntityClass eClass = myRepository.getEntityClassByKey(
                basicCondition.getSource().getResultClassKey());
        DbAttribute attribute = eClass.getDbAttributeByKey(basicCondition.getAttributeKey());
        Aspect aspect = attribute.getAspect();


        if (aspect instanceof JoinedAspect ){
            if(currentTableID.isEmpty()){
                tableInfo = (TableInformation)getTableInfoMap().get(TableInformation.addKey(eClass.getKey(),aspect.getKey()));
            }else {
                RepositoryKey context = getContext();
                tableInfo =(TableInformation)getTableInfoMap().get((TableInformation.addKey(context,aspect.getKey())));
            }
        }else {
            if(currentTableID.isEmpty()){
                tableInfo = (TableInformation)getTableInfoMap().get(basicCondition.getSource().getResultClassKey());
            }else {

                 tableInfo = getCurrentContextTableInfo();
            }
        }

        return tableInfo.getAlias();
    }

    /**
     * A column alias from the result selector, when present, takes precedence over the attribute's
     * database column name.
     */
    protected String getAttributeColName(BasicCondition condition){
        DbAttribute attribute = getAttribute(condition);
        DbAttributeKey myKey = attribute.getDbKey();
        String colName = null;
        String aliasForAttribute = getAliasFormResultSelector(myKey);

        if (aliasForAttribute != null) {
            colName = aliasForAttribute;
        } else {
            colName = attribute.getDbColumnName();
        }
        return colName;
    }

    protected DbAttribute getAttribute(BasicCondition condition) {
        EntityClass result = myRepository.getEntityClassByKey(condition.getSource().getResultClassKey());
        return result.getDbAttributeByKey(condition.getAttributeKey());
    }

    /**
     * Appends "alias.column" to myBuffer, wrapped in UPPER(...) for case-insensitive conditions so
     * it matches the UPPER(?) written by insertParameter. Every condition fragment goes through
     * here, so it also sets whereClauseExists and clears the alarm-table flag for any alias but
     * "A".
     */
    protected void insertColumn(BasicCondition condition) {
        StringBuffer tempBuffer = new StringBuffer();
        String tableAlias = getCurrentTableAlias(condition);
        LOGGER.finest("In insertColumn: " + tableAlias );
        if (!tableAlias.equals(FX_ALARM_ALIAS))
        {
            tableManager.setAllConditionsFromAlarmTable(false);
            LOGGER.finest("isAllConditionsFromAlarmTable set to false : " + tableAlias);
        }
        tempBuffer.append(tableAlias).append(".").append(getAttributeColName(condition));
        if (isConditionForString(condition)) {
            myBuffer.append("UPPER(").append(tempBuffer).append(")");
        } else {
            myBuffer.append(tempBuffer);
        }
        whereClauseExists = true;
    }

    /**
     * Decides whether both sides are compared in upper case. Relational and list conditions check
     * their operator key. Range conditions are not checked by operator: they count as
     * case-insensitive whenever the attribute's type offers the betweenIgnoreCase operator. Other
     * condition types are compared as they are.
     */
    private boolean isConditionForString(BasicCondition condition) {
        if (condition instanceof RelationalCondition) {
            OperatorKey opKey = ((RelationalCondition) condition).getOperatorKey();
            return getOperatorsIgnoreCase().contains(opKey);
        }
        if (condition instanceof RangeCondition) {
            OperatorKey betweenIgnoreCaseKey = getBetweenIgnoreCaseKey();
            Operator [] ops = getAttribute(condition).getType().getOperators();
            for (int i = 0; i < ops.length ; i++) {
                if (ops[i].getKey().equals(betweenIgnoreCaseKey)) {
                    return true;
                }
            }
            return false;
        }
        if( condition instanceof ListCondition) {
            OperatorKey listOperatorKey = ((ListCondition) condition).getOperatorKey();
            return getAllInIgnoreCaseOperators().contains(listOperatorKey);
        }
        return false;
    }

    /**
     * Builds the static set on the first call with inIgnoreCase and notInIgnoreCase from this
     * instance's key factory; later calls from any instance reuse it.
     */
    private Set<OperatorKey> getAllInIgnoreCaseOperators() {
        if (allInIgnoreCaseOperators == null) {
            initializeInIgnoreCaseOps ();
            KeyFactory keyFactory = myRepository.getKeyFactory();
            allInIgnoreCaseOperators
                    .add(keyFactory.makeOperatorKeyFromName("inIgnoreCase"));
            allInIgnoreCaseOperators
                    .add(keyFactory.makeOperatorKeyFromName("notInIgnoreCase"));
        }
        return allInIgnoreCaseOperators;
    }


    private static synchronized void initializeInIgnoreCaseOps () {
        allInIgnoreCaseOperators = new HashSet<OperatorKey>();
    }

    /**
     * Same pattern for notIn and notInIgnoreCase, the list operators treated as negated.
     */
    private Set<OperatorKey> getAllNegationInOperators() {
        if (allNegationInOperators == null) {
            initializeNegationInOps();
            KeyFactory keyFactory = myRepository.getKeyFactory();
            allNegationInOperators
                    .add(keyFactory.makeOperatorKeyFromName("notIn"));
            allNegationInOperators
                    .add(keyFactory.makeOperatorKeyFromName("notInIgnoreCase"));
        }
        return allNegationInOperators;
    }

    private static synchronized void initializeNegationInOps() {
        allNegationInOperators = new HashSet<OperatorKey>();
    }

    /**
     * Writes one placeholder; the caller adds the matching value to parameterList.
     */
    protected void insertParameter(BasicCondition condition) {
        if (isConditionForString(condition)) {
            myBuffer.append("UPPER(").append("?").append(")");
        } else {
            myBuffer.append("?");
        }
    }

    /**
     * Writes the list condition as IN lists of at most maxLengthOfValuesForInClause values each.
     * With 2500 values and the default limit, lists of 1000, 1000 and 500 placeholders are written
     * and joined with OR, or with AND for negated operators, because a value must be absent from
     * every chunk. Each value is added to parameterList in order, and the whole fragment is
     * wrapped in parentheses and added as one item.
     */
    public void visitListCondition(ListCondition listCondition) {
        String methodName = "visitListCondition";
        LOGGER.entering(CLASS_NAME, methodName);
        myBuffer.setLength(0);
        Operator listOperator = myRepository.getOperatorByKey(listCondition
                .getOperatorKey());
        // Each chunk's values are set on the clone, so the values read from listCondition are not
        // replaced by setValues.
        ListCondition clonedListCondition = (ListCondition) listCondition.clone();
        List<Object> valuesList = Arrays.asList(listCondition.getValues());
        final boolean isNegationInOperator = getAllNegationInOperators().contains(
                listCondition.getOperatorKey());
        myBuffer.append("(");
        while (valuesList.size() > 0) {
            // Chunk end: the smaller of the remaining count and the limit.
            final int lastIndex = valuesList.size()<maxLengthOfValuesForInClause?valuesList.size():maxLengthOfValuesForInClause;
            final List<Object> subValuesList = valuesList.subList(0, lastIndex);
            clonedListCondition.setValues(subValuesList.toArray());
            insertColumn(clonedListCondition);
            myBuffer.append(" ");
            myBuffer.append(listOperator.getDisplayName().toUpperCase());
            myBuffer.append(" (");
            for (int i = 0; i < subValuesList.size(); i++) {
                parameterList.add(subValuesList.get(i));
                insertParameter(clonedListCondition);
                if (i < (subValuesList.size() - 1)) {
                    myBuffer.append(", ");
                } else {
                    myBuffer.append(")");
                }
            }
            // Drops the chunk just written; the loop ends when no values remain.
            valuesList = valuesList.subList(lastIndex, valuesList.size());
            if (valuesList.size() > 0) {
                if (isNegationInOperator) {
                    myBuffer.append(SQL_AND);
                } else {
                    myBuffer.append(" OR ");
                }
            }
        }
        // Negated IN operators also match rows where the column is NULL.
        if (isNegationInOperator) {
            myBuffer.append(" OR");
            insertNULLClause(listCondition);
        }

        myBuffer.append(")");
        LOGGER.log(Level.FINEST,"List Condition:",myBuffer);
        addToSql(myBuffer.toString());
        LOGGER.exiting(CLASS_NAME, methodName);

    }

    /**
     * Writes "column between ? and ?" and then adds the low value and the high value, matching the
     * two placeholders in order. Both placeholders follow the column's case rule.
     */
    public void visitRangeCondition(RangeCondition rangeCondition) {
        myBuffer.setLength(0);
        insertColumn(rangeCondition);
        myBuffer.append(" between ");
        insertParameter(rangeCondition);
        myBuffer.append(" and ");
        insertParameter(rangeCondition);
        parameterList.add(rangeCondition.getLow());
        parameterList.add(rangeCondition.getHigh());
        addToSql(myBuffer.toString());
    }

    /**
     * Chooses the SQL shape by operator. bitsSet and bitsNotSet compare BITAND of the column and
     * the BitSet, converted to a long, against zero. LIKE operators convert the value to SQL
     * wildcards. "<>", "<" and "<=" are wrapped in parentheses. Any other operator with an
     * empty-string value writes only "column IS NULL"; otherwise the standard clause is used.
     */
    public void visitRelationalCondition(RelationalCondition relationalCondition) {
        myBuffer.setLength(0);
        Operator myOp = myRepository.getOperatorByKey(relationalCondition
                .getOperatorKey());

        Object value = relationalCondition.getValue();
        if ("bitsSet".equals(myOp.getName())) {
            myBuffer.append("BITAND").append("(");
            insertColumn(relationalCondition);
            myBuffer.append(", ?")
                    .append(") <> 0");
            parameterList.add(TypeConversion.fromBitSetToLong((BitSet) value));
        } else if ("bitsNotSet".equals(myOp.getName())) {
            myBuffer.append("BITAND").append("(");
            insertColumn(relationalCondition);
            myBuffer.append(", ?")
                    .append(") = 0");
            parameterList.add(TypeConversion.fromBitSetToLong((BitSet) value));
        } else if (getAllLikeOperatorSet().contains(myOp.getName())) {
            myBuffer.append("(");
            insertStandardRelationalClause(relationalCondition,myOp);
            // Declares backslash as the escape character for the converted pattern.
            myBuffer.append("ESCAPE '\\\' ");
            parameterList.add(TypeConversion.fromStandardToSqlWildcards((String) value));
            // Negated LIKE operators also match rows where the column is NULL.
            if(getNegationLikeOperatorSet().contains(myOp.getName())) {
                myBuffer.append("OR");
                insertNULLClause(relationalCondition);
            }
            myBuffer.append(")");
        } else if ("<>".equals(myOp.getDisplayName()) || "<".equals(myOp.getDisplayName())
                || "<=".equals(myOp.getDisplayName())) {
            // "<>", "<" and "<=" against a value also match rows where the column is NULL.
            myBuffer.append(" (");
            insertStandardRelationalClause(relationalCondition,myOp);
            // A RelationalCondition value means a column-to-column comparison: no placeholder is
            // written, so neither the NULL branch nor a parameter is added.
            if(!(value instanceof RelationalCondition)) {
                myBuffer.append("OR");
                insertNULLClause(relationalCondition);
            }
            myBuffer.append(") ");
            if(!(value instanceof RelationalCondition)) {
                parameterList.add(value);
            }
        } else {
            // With an empty-string value the operator is not used and no parameter is bound.
            if ("".equals(value)) {
                insertNULLClause(relationalCondition);
            } else {
                insertStandardRelationalClause(relationalCondition, myOp);
                if (!(value instanceof RelationalCondition)) {
                    parameterList.add(value);
                }
            }
        }

        LOGGER.log(Level.FINEST,"Relational Condition: ",myBuffer);
        addToSql(myBuffer.toString());
    }

    /**
     * Writes "column op rhs " where rhs is a second column when the value is itself a condition,
     * and a placeholder otherwise; the caller binds the value.
     */
    private void insertStandardRelationalClause(RelationalCondition relationalCondition, Operator myOp) {
        insertColumn(relationalCondition);
        myBuffer.append(" ");
        myBuffer.append(myOp.getDisplayName());
        myBuffer.append(" ");
        Object value = relationalCondition.getValue();
        if (value instanceof RelationalCondition ) {
            insertColumn((BasicCondition)value);
        } else {
            insertParameter(relationalCondition);
        }
        myBuffer.append(" ");
    }
    /**
     * The leading space keeps the column separate from a preceding "OR".
     */
    private void insertNULLClause(BasicCondition basicCondition) {
        myBuffer.append(' ');
        insertColumn(basicCondition);
        myBuffer.append(" IS NULL ");
    }
    /**
     * Stores the result selector before the walk, since column aliases are read from it while
     * visiting; after the walk the collected fragments are split between join conditions and the
     * filter clause.
     */
    public void iterateOver(FilterValueImpl filter,
            ResultSelector resultSelector,
            Map tableInfoMap) {
        myResultSelector = resultSelector;
        super.iterateOver(filter, resultSelector, tableInfoMap);
        LOGGER.log(Level.FINEST,"in IterateOver before merging AND buffer value is ",myBuffer );
        mergeToBuffer (SQL_AND);
    }

    public void setParameterList(List list) {
        parameterList = list;
    }

    /**
     * Writes the join equality for a non-root table: the parent table's foreign key column equals
     * the joined table's primary key column, or that key's result selector alias. For a key path
     * starting with an entity class key, the parent is that class's table; for one starting with a
     * relationship key, it is the table keyed by the path without its last key. The last key is
     * read as the joined aspect's key, and any other first key throws.
     */
    public void visitTableInfo(TableInformation information) {
        LOGGER.fine(CLASS_NAME+" visitTableInfo Begins !!! ");
        if (information.isRoot()){
            LOGGER.fine(CLASS_NAME+" This is root information. So returning !!! ");
            return;
         }
        LOGGER.fine(CLASS_NAME+" Dealing with joined Aspects !!! ");
         TableInformation fromTable;
         TableInformation toTable;

         RepositoryKeyComposite context = (RepositoryKeyComposite)information.getID();
         RepositoryKey [] keys = context.getKeys();
         if (keys[0] instanceof EntityClassKey){
            LOGGER.fine(CLASS_NAME+" Key is of type EntityClassKey !!! ");
            fromTable = (TableInformation)getTableInfoMap().get(keys[0]);
            toTable = information;
        } else if (keys[0] instanceof RelationshipKey){
            LOGGER.fine(CLASS_NAME+" Key is of type RelationshipKey !!! ");
            // Copies all keys except the last to rebuild the parent table's composite key.
            RepositoryKey[] relKeys = new RepositoryKey[keys.length-1];
            System.arraycopy(keys,0,relKeys,0,relKeys.length);
            fromTable = (TableInformation)getTableInfoMap().get(getRepoKey(relKeys));
            toTable = information;
        }else {
            throw new RuntimeException("invalid table information.");
        }

        JoinedAspect jAspect = (JoinedAspect) getJoinedAspect(keys);

        myBuffer.setLength(0);
        myBuffer.append(fromTable.getAlias()).append(".").append(jAspect
                .getForeignKey().getDbColumnName())
                .append(" = ")
                .append(toTable.getAlias()).append(".");

        DbAttributeKey myKey = jAspect.getDbPrimaryKey().getDbKey();
        String aliasForAttribute = getAliasFormResultSelector(myKey);

        if(aliasForAttribute != null) {
            myBuffer.append(aliasForAttribute);
        } else {
            myBuffer.append(jAspect.getDbPrimaryKey().getDbColumnName());
        }

        LOGGER.fine("In Join Aspects  " + fromTable.getAlias() + ":" + toTable.getAlias());
        LOGGER.log(Level.FINE," myBuffer now contains:: {0}",myBuffer.toString());
        addToSql(myBuffer.toString());
        LOGGER.fine(CLASS_NAME+" visitTableInfo DONE !!! ");
    }

    protected RepositoryKeyCompositeImpl getRepoKey(RepositoryKey[] relKeys) {
        return new RepositoryKeyCompositeImpl(relKeys);
    }

    protected String getAliasFormResultSelector(DbAttributeKey myKey) {
        return myResultSelector.getAliasForAttribute(myKey);
    }
    protected Aspect getJoinedAspect(RepositoryKey[] keys) {
        return myRepository.getAspectByKey((AspectKey)keys[keys.length-1]);
    }
    /**
     * Adds the WHERE keyword only when there is some text; null or empty text is returned
     * unchanged.
     */
    public String getStatement() {
        String statement = super.getStatement();

        if( statement != null && !"".equals(statement)) {
            return  "WHERE " + statement;

        }
        return statement;

    }
    // Intentionally empty: the result selector contributes nothing to the where clause.
    public void visitResultSelector(ResultSelector resultSelector) {
    }
    /**
     * Operator keys that make a relational condition compare in upper case; built once per
     * instance.
     */
    private Set getOperatorsIgnoreCase() {
        if (ignoreCaseOps == null) {
            ignoreCaseOps = new HashSet();
            KeyFactory keyFactory = myRepository.getKeyFactory();
            ignoreCaseOps.add(keyFactory.makeOperatorKeyFromName("equalIgnoreCase"));
            ignoreCaseOps.add(keyFactory
                    .makeOperatorKeyFromName("notEqualIgnoreCase"));
            ignoreCaseOps.add(keyFactory
                    .makeOperatorKeyFromName("betweenIgnoreCase"));
            ignoreCaseOps.add(keyFactory
                    .makeOperatorKeyFromName("lessThanIgnoreCase"));
            ignoreCaseOps.add(keyFactory
                    .makeOperatorKeyFromName("lessThanOrEqualIgnoreCase"));
            ignoreCaseOps.add(keyFactory
                    .makeOperatorKeyFromName("greaterThanIgnoreCase"));
            ignoreCaseOps.add(keyFactory
                    .makeOperatorKeyFromName("greaterThanOrEqualIgnoreCase"));
            ignoreCaseOps.add(keyFactory
                    .makeOperatorKeyFromName("likeIgnoreCase"));
            ignoreCaseOps.add(keyFactory
                    .makeOperatorKeyFromName("notLikeIgnoreCase"));
            ignoreCaseOps.add(keyFactory
                    .makeOperatorKeyFromName("inIgnoreCase"));
        }
        return ignoreCaseOps;
    }

    /**
     * Operator names, not display names, that take the LIKE branch in visitRelationalCondition.
     */
    private Set<String> getAllLikeOperatorSet() {
        if (allLikeOperatorsSet == null) {
            allLikeOperatorsSet = new HashSet<String>();
            allLikeOperatorsSet.add("like");
            allLikeOperatorsSet.add("notLike");
            allLikeOperatorsSet.add("likeIgnoreCase");
            allLikeOperatorsSet.add("notLikeIgnoreCase");
            allLikeOperatorsSet.add("objectClassLike");
        }
        return allLikeOperatorsSet;
    }
    /**
     * LIKE operators whose fragment also matches rows where the column is NULL.
     */
    private Set<String> getNegationLikeOperatorSet() {
        if (negationLikeOperatorSet == null) {
            negationLikeOperatorSet = new HashSet<String>();
            negationLikeOperatorSet.add("notLike");
            negationLikeOperatorSet.add("notLikeIgnoreCase");
        }
        return negationLikeOperatorSet;
    }
    /**
     * Built on every call, unlike the cached operator sets.
     */
    private OperatorKey getBetweenIgnoreCaseKey() {
        KeyFactory keyFactory = myRepository.getKeyFactory();
        return keyFactory.makeOperatorKeyFromName("betweenIgnoreCase");
    }
    /**
     * Must be positive: with zero, visitListCondition would take empty chunks and never finish.
     */
    protected void setMaxLengthOfValuesForInClause(int maxLengthOfValuesForInClause) {
        this.maxLengthOfValuesForInClause = maxLengthOfValuesForInClause;
    }

    void setMyResultSelector(ResultSelector myResultSelector) {
          this.myResultSelector = myResultSelector;
      }
    /**
     * Returns a copy, so callers cannot change the fragment list.
     */
    List<String> getSqlItems() {
        List<String> sqlItemList=new ArrayList<String>();
        sqlItemList.addAll(sqlItems);
        return sqlItemList;
    }
    /**
     * Clears the shared operator sets so they are rebuilt from the repository's key factory on
     * their next use.
     */
    static synchronized void resetAllStaticVariables() {
    allInIgnoreCaseOperators = null;
    allNegationInOperators = null;    
}
}
