package com.nokia.oss.mofcli.client.relationship.ui;

import com.nokia.oss.mofcli.client.relationship.controller.RelationshipController;

import javax.swing.JButton;

/**
 * Contract for a relationship dialog view: it supplies aspects and a display name, exposes its
 * controller and OK button, and can stop loading via closeProgressBarHandle.
 */
public interface RelationshipView {

    /**
     * This method should return a name for an object (
     * Example: Birthday site ) for the selection object browser.
     *
     * @return name of the object for the selection object browser
     */
    String getObjectClassName();

    String[] getAspects();

    RelationshipController getController();
    
    void closeProgressBarHandle();

    JButton getOkButton();

  
    
}
