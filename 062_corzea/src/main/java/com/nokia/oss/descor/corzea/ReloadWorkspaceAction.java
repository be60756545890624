/*
 * Runs the inherited configuration reload, then looks up the workspace observable in the default
 * lookup and tells it to notify its observers.
 */
package com.nokia.oss.descor.corzea;

import com.nokia.oss.desuic.uiclib.interfaces.ReloadWorkspaceObservableIF;

import org.netbeans.modules.zeroadmin.actions.ReloadConfigAction;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class ReloadWorkspaceAction extends ReloadConfigAction
{
    public String getName()
    {
        return NbBundle.getMessage(getClass(), "Reload");
    }

    public void performAction()
    {
        // Called first, so observers are notified only after the reload has finished.
        super.performAction();

        final ReloadWorkspaceObservableIF reloadWorkspaceObservableIF = Lookup.getDefault().
            lookup(ReloadWorkspaceObservableIF.class);
        reloadWorkspaceObservableIF.notifyObservers();
    }
}
