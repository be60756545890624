// Stand-in for NetBeans' org.netbeans.modules.tool.actions.SaveAction (tool module, served by no registry): saves what a tool's lookup offers to save.
package org.netbeans.modules.tool.actions;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;

import org.openide.cookies.SaveCookie;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;

/** Enabled while the lookup holds a SaveCookie; performing it saves through that cookie. */
public class SaveAction extends AbstractAction implements LookupListener {

    private final Lookup.Result<SaveCookie> result;

    public SaveAction(Lookup lookup) {
        super(NbBundle.getMessage(SaveAction.class, "CTL_Save"));
        result = lookup.lookupResult(SaveCookie.class);
        result.addLookupListener(this);
        resultChanged(null);
    }

    @Override
    public boolean isEnabled() {
        return !result.allInstances().isEmpty();
    }

    public void resultChanged(LookupEvent ev) {
        firePropertyChange("enabled", null, isEnabled());
    }

    public void actionPerformed(ActionEvent e) {
        for (SaveCookie cookie : result.allInstances()) {
            try {
                cookie.save();
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }
}
