/*
 * Supplies the save-preference command to the shared action base by fixing its action-map key and
 * the bundle key of its display title.
 */
package com.nokia.oss.desuic.uiclib.swing;

import org.openide.util.NbBundle;

/**
 * Class intent is to provide an save user preference (table layout)action to the system.
 * <P>
 *
 */
public class SaveUserPreferenceAction extends CommonAbstractAction {

    private String actionKey = null;
    private String titleKey = null;
    /**
     * Key the base class looks up in the event source's action map, so a component must register
     * its handler under exactly this string.
     */
    public static final String ACTION_KEY = "SaveUserPreferenceAction";

    public SaveUserPreferenceAction()
    {
        actionKey = ACTION_KEY;
        titleKey = "SaveUserPreferenceAction.Title";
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
        return NbBundle.getMessage(SaveUserPreferenceAction.class, getTitleKey());
    }
}
