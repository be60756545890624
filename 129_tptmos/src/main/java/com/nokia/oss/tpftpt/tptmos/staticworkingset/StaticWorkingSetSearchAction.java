/*
 * Menu or button action that opens the static working set search tool for the model's domain
 * entity and starts a search over the model's current object keys.
 */
package com.nokia.oss.tpftpt.tptmos.staticworkingset;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpftpt.tptmol.StaticWorkingSetModel;
import com.nokia.oss.tpftpt.tptmol.StaticWorkingSetTool;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

public class StaticWorkingSetSearchAction extends AbstractAction {

    private static final long serialVersionUID = -4620509636698910049L;
    private StaticWSModel workingSetModel;

    public StaticWorkingSetSearchAction(String message, StaticWSModel workingSetModel) {
        super(message);
        this.workingSetModel = workingSetModel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        
        DomainEntity entity = workingSetModel.getDomainEntity();
        // The assertion is only checked when assertions are enabled, and by then the entity has
        // already been read.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        StaticWorkingSetTool staticWorkingSetTool = StaticWorkingSetTool.open(entity);
        StaticWorkingSetModel model = (StaticWorkingSetModel) staticWorkingSetTool.getModel();
            // getObjectKeyList hands over a copy, so the search tool gets a snapshot of the keys.
            model.search(entity, workingSetModel.getObjectKeyList());
        

    }

}
