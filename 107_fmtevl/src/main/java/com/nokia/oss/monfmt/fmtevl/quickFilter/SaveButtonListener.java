/*
 * Listens for a click and, on each one, creates a new SaveQuickFilterAction, gives it the
 * attribute list passed to the constructor and runs its save flow, so no chooser state carries
 * over between clicks.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

public class SaveButtonListener implements ActionListener {

    private List<AnchoredAttribute> supportedAttributes = new ArrayList<AnchoredAttribute>();

    public SaveButtonListener(List<AnchoredAttribute> supportedAttributes) {
        // The caller's list is stored by reference, so later changes to it are seen by the next
        // click.
        this.supportedAttributes = supportedAttributes;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SaveQuickFilterAction quickFilterAction = getSaveQuickFilterAction();
        quickFilterAction.setSupportedAttributes(supportedAttributes);
        quickFilterAction.saveAttributesAsFilter();

    }

    SaveQuickFilterAction getSaveQuickFilterAction() {
        return new SaveQuickFilterAction();
    }


}
