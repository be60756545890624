package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import javax.swing.tree.DefaultTreeSelectionModel;

/**
 * Customized Selection Model for ObjectStatus TreeTable
 *
 */
public class ObjectStatusTreeTableSelectionModel extends DefaultTreeSelectionModel {

    private static final long serialVersionUID = -9070864514388906399L;

    /**
     * The custom list model becomes both this model's listSelectionModel and the table's selection
     * model, so tree and table rows share one selection.
     */
    public ObjectStatusTreeTableSelectionModel(final ObjectStatusTreeTable treeTable) {
        listSelectionModel = new ObjectStausListSelectionModel(treeTable);
        treeTable.setSelectionModel(listSelectionModel);
        treeTable.getSelectionModel().addListSelectionListener(new ObjectStatusListSelectionListener());
    }

    /**
     * The selection model is kept in sync with row changes. When
     * rows are inserted and removed, they are always selected. We don't
     * want that behavior in this application, therefore this method
     * is empty.
     */
    @Override
    public void resetRowSelection() {
        // ignore selection
    }

}
