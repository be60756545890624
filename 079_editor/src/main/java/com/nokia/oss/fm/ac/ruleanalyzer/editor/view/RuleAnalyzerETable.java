package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;

import java.awt.event.MouseEvent;

import org.netbeans.swing.etable.ETable;

/**
 * Table of the rule analyzer panels. A cell under the mouse shows its value as tool tip where the
 * hit is valid.
 */
public class RuleAnalyzerETable extends ETable {

    private static final long serialVersionUID = 2093365826541184305L;

    public RuleAnalyzerETable(final RuleAnalyzerTableModel tableModel) {
        super(tableModel);
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        int hitColumnIndex = columnAtPoint(event.getPoint());
        int hitRowIndex = rowAtPoint(event.getPoint());
        if (isValidRowColumnIndices(hitColumnIndex, hitRowIndex)) {
            Object value = getValueAt(hitRowIndex, hitColumnIndex);
            if (value != null && value.toString().length() > 0) {
                return value.toString();
            }
        }
        return super.getToolTipText(event);
    }

    /**
     * Whether a hit at the given view column and row lies on a cell.
     */
    protected boolean isValidRowColumnIndices(int hitColumnIndex, int hitRowIndex) {
        return hitColumnIndex != -1 && hitRowIndex != -1;
    }
}
