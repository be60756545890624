package com.nokia.oss.desexp.explor.table;

import java.awt.datatransfer.Transferable;

/**
 * DragSupport interface
 */
public interface DragSupport {

    /**
     * Create Transferable for EntityTable
     * @param entitytable
     * @return Transferable of selected Nodes
     */
    public Transferable createTransferable(EntityTable entitytable);  
}
