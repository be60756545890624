/*
 * Holds a named view definition: its view tables in definition order, with the first one as the
 * root, its view columns with a lookup by name, and optional mappings from view indexes to indexes
 * of single view tables. Instances come from SQLViewBuilder. qualify makes a fresh QSQLView for
 * each alias, so join state is never shared between two uses of the view. derive and autoJoin wrap
 * the view in a decorator that runs an initializer on every QSQLView the wrapper qualifies. When
 * printed as SQL, the view itself gives only its name; the join tree comes from QSQLView.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbIndex;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprDecorator;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbIndex;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.util.KeyProvider;
import com.jalrorio.oss.nasda.common.util.UnmodifiableKeyedValueMap;

import java.util.List;
import java.util.Map;

public class SQLView extends SQLObject implements DbTable {

    @Override
    public final QDbTable qualify(DbTableAlias alias) {
        // A new instance on every call keeps joins made under one alias out of every other alias.
        return new QSQLView(this, alias);
    }

    @Override
    public final String getName() {
        return myViewName;
    }

    @Override
    public final DbColumn getDbColumn(String name) {
        return getViewColumn(name);
    }

    @Override
    public final List<? extends DbColumn> getDbColumns() {
        return myViewColumns;
    }

    @Override
    public void appendTo(SQLBuffer buf) {
        buf.append(myViewName);
    }

    public DbTableExpr derive(QSQLViewInitializer initializer) {
        return new ViewDecorator(this, initializer);
    }

    /**
     * Every view qualified through the returned expression has viewTable joined at once, even if
     * none of its columns is used.
     */
    public DbTableExpr autoJoin(final ViewTable viewTable) {
        return new ViewDecorator(this, new QSQLViewInitializer() {
            @Override
            public void initialize(QSQLView qView) {
                qView.join(viewTable);
            }
        });
    }

    @Override
    public int compareTo(DbTable o) {
        // Orders by name only, against any DbTable.
        return myViewName.compareTo(o.getName());
    }

    // Use SQLViewBuilder to obtain an instance of this class.
    SQLView(String viewName, List<ViewTable> viewTables, List<ViewColumn> viewDbCols, DbIndexMap[] dbIndexMaps) {
        myViewName = viewName;
        myViewTables = viewTables;
        myViewColumns = viewDbCols;
        // The name map serves getViewColumn, which both getDbColumn and QSQLView.qualify use for
        // columns given by name.
        myViewColumnByName =  new UnmodifiableKeyedValueMap<String, ViewColumn>(viewDbCols, NAME_FROM_VIEW_COLUMN);
        myDbIndexMaps = dbIndexMaps;
    }

    int getViewTableCnt() {
        return myViewTables.size();
    }

    int getViewColumnCnt() {
        // Sizes the column cache in QSQLView, which ViewColumn ids index.
        return myViewColumnByName.size();
    }

    ViewTable getRootViewTable() {
        // The builder lets only the first view table go without a join handler, so the first one
        // is the root. An empty list throws IndexOutOfBoundsException.
        return myViewTables.get(0);
    }

    ViewColumn getViewColumn(String name) {
        return myViewColumnByName.get(name);
    }

    /**
     * Searches the maps in order and stops at the first whose view index matches. It joins that
     * map's target view table if needed and qualifies the target index on it. It returns null when
     * there are no maps or none matches.
     */
    QDbIndex qualify(QSQLView qView, DbIndex dbIndex) {
        QDbIndex qIndex = null;
        if(myDbIndexMaps != null) {
            for(int i = 0; i < myDbIndexMaps.length; i++) {
                DbIndexMap dbIndexMap = myDbIndexMaps[i];
                // Matching is by identity, so the same DbIndex object given to defineIndex must be
                // passed here.
                if(dbIndexMap.viewIndex == dbIndex) {
                    QDbTable qTbl = qView.getQDbTable(dbIndexMap.tgtViewTable, true);
                    if(qTbl != null) {
                        qIndex = qTbl.qualify(dbIndexMap.tgtIndex);
                    }
                    break;
                }
            }
        }
        return qIndex;
    }

    private static final KeyProvider<String, ViewColumn> NAME_FROM_VIEW_COLUMN = new KeyProvider<String, ViewColumn>() {
        @Override
        public String getKey(ViewColumn o) {
            return o.getName();
        }
    };

    private final String myViewName;
    private final List<ViewTable> myViewTables;
    private final List<ViewColumn> myViewColumns;
    private final Map<String, ViewColumn> myViewColumnByName;
    private final DbIndexMap[] myDbIndexMaps;

    /**
     * One view index, the view table that carries it, and that table's own index.
     */
    static final class DbIndexMap {
        DbIndexMap(DbIndex viewIndex, ViewTable tgtViewTable, DbIndex tgtIndex) {
            this.viewIndex = viewIndex;
            this.tgtViewTable = tgtViewTable;
            this.tgtIndex = tgtIndex;
        }

        private final DbIndex viewIndex;
        private final ViewTable tgtViewTable;
        private final DbIndex tgtIndex;
    }

    /**
     * Wraps the view so that each qualification runs an initializer on the new QSQLView before
     * handing it out.
     */
    private static final class ViewDecorator extends DbTableExprDecorator {
        public ViewDecorator(SQLView view, QSQLViewInitializer initializer) {
            super(view);
            ValidateArgument.notNull(initializer);
            myInitializer = initializer;
        }

        @Override
        public QDbTable qualify(DbTableAlias alias) {
            // The cast relies on the base qualify yielding the QSQLView of the wrapped view.
            QSQLView qView = (QSQLView)super.qualify(alias);
            myInitializer.initialize(qView);
            return qView;
        }

        private final QSQLViewInitializer myInitializer;
    }
}
