/*
 * Toolbar label that shows the row count of an MoList's table. setMoList moves a single listener
 * from the previous MoList to the new one, creating it on first use. The listener rewrites the
 * text from a bundle pattern whenever an OBJECT_COUNT_CHANGED event arrives, so the text is empty
 * until the first such event. dispose detaches the listener and drops both references.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.tpftpt.tptmol.MoList;
import com.nokia.oss.tpftpt.tptmol.event.MoListEvent;
import com.nokia.oss.tpftpt.tptmol.event.MoListListener;

import org.openide.util.NbBundle;

public class ObjectCountLabel extends DFLabel implements MoListToolBarComponent {
    private static final long serialVersionUID = 1L;

    private MoList myMoList;

    private MoListListener myMoListListener;

    public ObjectCountLabel() {
        super();
        setForTip(true);
        setName("countLabel");
        setFocusable(false);
    }

    @Override
    public void dispose() {
        if (myMoList != null && myMoListListener != null) {
            myMoList.getModel().removeMoListListener(myMoListListener);
        }
        myMoListListener = null;
        myMoList = null;
    }

    @Override
    public void setMoList(MoList moList) {
        // Detaching from the old list first keeps the one listener registered on only one model.
        if (myMoList != null && myMoListListener != null) {
            myMoList.getModel().removeMoListListener(myMoListListener);
        }

        myMoList = moList;

        if (myMoListListener == null) {
            myMoListListener = createMoListListener();
        }

        // moList must be non-null, because its model is used directly.
        myMoList.getModel().addMoListListener(myMoListListener);
    }

    private MoListListener createMoListListener() {
        return new MoListListener() {
            public void stateChanged(MoListEvent e) {
                if (e.getID() == MoListEvent.OBJECT_COUNT_CHANGED) {
                    // The count is read from the table model of whichever MoList is bound when the
                    // event fires.
                    final Integer count = myMoList.getTableModel()
                            .getRowCount();
                    final String text = NbBundle.getMessage(
                            ObjectCountLabel.class, "ObjectCountLabel.Count",
                            count);
                    setText(text);
                }
            }
        };
    }

}
