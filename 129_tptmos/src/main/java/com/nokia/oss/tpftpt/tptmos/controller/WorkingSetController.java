package com.nokia.oss.tpftpt.tptmos.controller;

import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;

import org.openide.nodes.Node;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;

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

    /**
     * Saves the working set (the save cookie that the lookup controller puts in the view's lookup).
     */
    public void save();

    /**
     * The tool window whose lookup holds the selected nodes and the save cookie.
     */
    public TopComponent getView();

    public InstanceContent getLookupContent();
}
