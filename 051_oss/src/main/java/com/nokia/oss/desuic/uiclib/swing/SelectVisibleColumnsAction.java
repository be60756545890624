/*
 * Supplies the visible-columns command to the shared action base by fixing its action-map key and
 * the bundle key of its display title.
 */
package com.nokia.oss.desuic.uiclib.swing;

import org.openide.util.NbBundle;

/**
 * Class intent is to provide an action to select the visible columns
 * <P>
 *
 */
public class SelectVisibleColumnsAction extends CommonAbstractAction {

    private String actionKey = null;
    private String titleKey = null;
    public static final String ACTION_KEY = "SelectVisibleColumnsAction";

    public SelectVisibleColumnsAction()
    {
        actionKey = ACTION_KEY;
        titleKey = "SelectVisibleColumnsAction.Title";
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
        return NbBundle.getMessage(SelectVisibleColumnsAction.class, getTitleKey());
    }
}
