/*
 * Supplies the reload command to the shared action base by fixing its action-map key and the
 * bundle key of its display title.
 */
package com.nokia.oss.desuic.uiclib.swing;

import org.openide.util.NbBundle;

/**
 * Class intent is to provide an reload action(Clear filter) to the system.
 * <P>
 *
 */
public class ReloadAction extends CommonAbstractAction {

    private String actionKey = null;
    private String titleKey = null;
    public static final String ACTION_KEY = "ReloadAction";

    public ReloadAction()
    {
        actionKey = ACTION_KEY;
        titleKey = "ReloadAction.Title";
    }

    @Override
    protected String getActionKey()
    {
        return actionKey;
    }

    @Override
    protected String getTitleKey()
    {
        return titleKey;
    }

    public String getName()
    {
        // Resolves the menu text from this class's resource bundle, using the title key set in the
        // constructor.
        return NbBundle.getMessage(ReloadAction.class, getTitleKey());
    }
}
