/*
 * Supplies the export command to the shared action base by fixing its action-map key and the
 * bundle key of its display title.
 */
package com.nokia.oss.desuic.uiclib.swing;

import org.openide.util.NbBundle;

/**
 * Class intent is to provide an export action to the system.
 * <P>
 *
 */
public class ExportAction extends CommonAbstractAction {

    /**
     * Key the base class looks up in the event source's action map to find the real handler.
     */
    public static final String ACTION_KEY = "ExportAction";

    private String actionKey = null;
    private String titleKey = null;

    public ExportAction()
    {
        actionKey = ACTION_KEY;
        titleKey = "ExportAction.Title";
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
        return NbBundle.getMessage(ExportAction.class, getTitleKey());
    }
}
