/*
 * When an action fires, stores the controller's current table settings as the defaults through the
 * shared ObjectStausTableSettings instance.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SavePreferencesActionListener implements ActionListener {

    private ObjectStatusToolController controller;

    public SavePreferencesActionListener(ObjectStatusToolController controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ObjectStausTableSettings saver = ObjectStausTableSettings.getInstance();
        saver.setDefaultTableSettings(controller);
    }

}
