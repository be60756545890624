package com.nokia.oss.pem.gui;

import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

/**
 * 
 * This class is used to control the permission to launch the PEM GUI
 * 
 */

public class PEMGUILaunchPermission implements AuthorizableAction {


    

    /**
     * The setters ignore their input, so the object and operation names always stay "PEMGUI" and
     * "Launch".
     */
    @Override
    public void setObjectName(String in_objectName) {

    }

    @Override
    public void setOperationName(String in_operationName) {

    }

    @Override
    public String getObjectName() {
        return "PEMGUI";
    }

    @Override
    public String getOperationName() {
        return "Launch";
    }
}
