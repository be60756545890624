package com.nokia.oss.tpftpt.tptmos.action;

import org.openide.awt.Mnemonics;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;

public class SaveAction extends org.netbeans.modules.tool.actions.SaveAction {

    private static final long serialVersionUID = 1L;

    public SaveAction(Lookup lookup) {
        super(lookup);
        // We need to remove the mnemonic from the display name.

        String name = (String) getValue(NAME);
        // This strips the mnemonic marker, so "&Save" becomes "Save".
        int index = Mnemonics.findMnemonicAmpersand(name);
        if (index >= 0) {
            name = name.substring(0, index) + name.substring(index + 1);
        }
        putValue(NAME, name);
    }

    /**
     * Fired when the lookup result changes; refires the enabled state.
     */
    public void resultChanged(LookupEvent ev) {
        Boolean newValue = isEnabled();
        // The old value is always the opposite of the new one, so the change is never dropped as
        // equal and listeners always hear it.
        Boolean oldValue = !newValue;
        firePropertyChange("enabled", oldValue, newValue);
    }

}
