package com.nokia.oss.desexp.explor.table;

/**
 * 
 * Implementing interface outsource a tool tip mechanism to client
 */
public interface ToolTipSupport
    {
    // -- Interface --------------------------------------------------------------
    /**
     * Returns tool tip for a table row view index
     * @param table appropriate table
     * @param row row view index
     */
    String getToolTip(EntityTable table,int row);

    }
