package com.nokia.oss.mofcli.cliwiz.editor;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextArea;

/**
 * A <code>WizardArgumentController</code> is a class used to maintain
 * the attribute types in the Argument panel of entity wizard for Create
 * and Update commands
 *
 */

public class WizardArgumentController {
    private WizardAttributeType myModelFilter;

    private WizardArgumentView myView;
    /**
     * Static, so every controller and editor component shares one description area; the last
     * setEditArea call wins.
     */
    private static DFTextArea myEditArea;

    public WizardArgumentController(final WizardArgumentView view) {
        myView  = view;
    }

    public WizardAttributeType getModelFilter() {
        return myModelFilter;
    }

    /**
     * The filter is stored before the view is built, because the view reads it back through
     * getModelFilter.
     */
    public void setModelFilter(final WizardAttributeType filter, final int initialcount) {
        myModelFilter   = filter;
        getView().setArgumentValueModels(initialcount);
    }

    private WizardArgumentView getView() {
        return myView;
    }

    public static void setEditArea (DFTextArea textArea ){
        myEditArea = textArea;
    }

    public static DFTextArea getEditArea (){
        return myEditArea;
    }
}
