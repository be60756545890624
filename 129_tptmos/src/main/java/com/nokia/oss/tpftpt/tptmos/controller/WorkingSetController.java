package com.nokia.oss.tpftpt.tptmos.controller;

import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;

import org.openide.nodes.Node;

/**
 * Operations a view uses to drive its working set controller.
 */
public interface WorkingSetController
{
    /**
     * Activate the working set controller.
     */
    public void grabFocus();
    
    WorkingSetModel getModel();

    public void setSelectedNodes(Node[] selection);

    public void updateActions();
}
