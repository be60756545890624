package com.nokia.oss.desuic.uiclib;

import com.nokia.oss.desuic.uiclib.laf.DFLookAndFeel;
import com.nokia.oss.desuic.uiclib.laf.DFWidgetResources;
import com.nokia.oss.desuic.uiclib.tablecolumnselector.TableColumnSelectorAdapter;
import com.nokia.oss.interfaces.uimodule.uicomponents.validators.DatatypeValidator;
import com.nokia.oss.interfaces.uimodule.uicomponents.validators.DatatypeValidatorDefaults;

import org.netbeans.swing.etable.ETable;
import org.openide.modules.ModuleInstall;

/**
 * Module startup hook. It installs the validators, property editors, table column selector and
 * look and feel.
 */
public class UiclibModuleInstall extends ModuleInstall {

    PropertyEditorDefaults propertyEditors;

    /**
     * This no-arg constructor is required by the NetBeans Module System.
     */
    public UiclibModuleInstall() {
        propertyEditors = new PropertyEditorDefaults();
    }

    /**
     * This constructor is added to support Unit Testing.
     *
     * @param propertyEditorDefaults is the PropertyEditorDefaults this instance will use to setup the
     * Property Editors
     */
    protected UiclibModuleInstall(PropertyEditorDefaults propertyEditorDefaults) {
        propertyEditors = propertyEditorDefaults;
    }

    /**
     * This method is called by the NetBeans Module System.
     */
    @Override
    public void restored() {
        installDefaultDatatypeValidators();
        installDefaultPropertyEditors();
        setTableColumnSelectorDialog();
        DFLookAndFeel.install();  
        DFWidgetResources.install(); 
    }

    private void installDefaultDatatypeValidators() {
        new DatatypeValidatorDefaults().installValidatorsFor(new DatatypeValidator());
    }

    private void setTableColumnSelectorDialog() {
        // Static call, so the selector is set on ETable as a class, not on a single table.
        ETable.setDefaultColumnSelector(new TableColumnSelectorAdapter());
    }

    private void installDefaultPropertyEditors() {
        propertyEditors.registerPropertyEditors();
    }

}
